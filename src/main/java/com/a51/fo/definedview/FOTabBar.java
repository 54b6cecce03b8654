/*
 * A vertical, centred stack of an icon over a 12sp label, with an optional red dot drawn over the
 * icon's top-right corner. The badge flag is the only drawing state: showBadge and hideBadge set
 * it and invalidate. dispatchDraw paints the dot after the children, so it sits on top of them.
 * Several setters are aliases that reach the same two views.
 */
package com.a51.fo.definedview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Bottom tab / round button: icon over a label, with a red badge dot. */
public class FOTabBar extends LinearLayout {
    private ImageView iconView;
    private TextView labelView;
    private boolean badge;
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FOTabBar(Context context) {
        this(context, null);
    }

    public FOTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setWillNotDraw(false);
        badgePaint.setColor(Color.RED);
        iconView = new ImageView(context);
        labelView = new TextView(context);
        labelView.setTextSize(12);
        labelView.setGravity(Gravity.CENTER);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public void setIconResource(int resId) {
        setIcon(resId);
    }

    public void setLabel(int stringRes) {
        labelView.setText(stringRes);
    }

    public void setText(String text) {
        labelView.setText(text);
    }

    public void setLabelColor(int color) {
        labelView.setTextColor(color);
    }

    public void setTextColor(int color) {
        setLabelColor(color);
    }

    public void showBadge() {
        badge = true;
        invalidate();
    }

    public void hideBadge() {
        badge = false;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (badge) {
            // The radius is 4dp. At density 2.0, r is 8px, so the dot is centred 4px right of the
            // icon's right edge and 8px below its top, overlapping the icon's corner.
            float r = 4 * getResources().getDisplayMetrics().density;
            canvas.drawCircle(iconView.getRight() + r / 2, iconView.getTop() + r, r, badgePaint);
        }
    }
}
