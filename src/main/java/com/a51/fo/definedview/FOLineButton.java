/*
 * Builds a horizontal row in code: icon, then title, then subtitle, then a grey ">" arrow, with
 * 10dp padding. The row registers itself as its own click listener and forwards clicks to an
 * optional DetailButtonListener. Callers should react through that listener, because calling
 * setOnClickListener from outside would replace the forwarding.
 */
package com.a51.fo.definedview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Row button: icon, title, grey subtitle and an arrow; reports clicks to a DetailButtonListener with itself. */
public class FOLineButton extends LinearLayout implements View.OnClickListener {
    private final ImageView iconView;
    private final TextView titleView;
    private final TextView subtitleView;
    private DetailButtonListener listener;

    public FOLineButton(Context context) {
        this(context, null);
    }

    public FOLineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 10dp is converted to pixels by truncation, so at density 3.0 this is 30px. The value is
        // used for the outer padding and for the gaps around the title and before the arrow.
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        iconView = new ImageView(context);
        titleView = new TextView(context);
        titleView.setPadding(pad, 0, pad, 0);
        subtitleView = new TextView(context);
        subtitleView.setTextColor(Color.GRAY);
        subtitleView.setGravity(Gravity.RIGHT);
        TextView arrow = new TextView(context);
        arrow.setText(">");
        arrow.setTextColor(Color.GRAY);
        arrow.setPadding(pad, 0, 0, 0);
        addView(iconView);
        addView(titleView);
        // Width 0 with weight 1 gives the subtitle all the width left over, so its right-aligned
        // text ends just before the arrow.
        addView(subtitleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(arrow);
        setOnClickListener(this);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setSubtitle(String subtitle) {
        subtitleView.setText(subtitle);
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public void setOnButtonClickListener(DetailButtonListener l) {
        listener = l;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a click does nothing.
        if (listener != null) {
            listener.onButtonClick(this);
        }
    }
}
