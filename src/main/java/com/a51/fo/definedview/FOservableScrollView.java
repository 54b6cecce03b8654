/*
 * Reports every vertical scroll offset to an optional ScrollListener. When a header image is set,
 * a downward drag at the very top zooms that image instead of scrolling. downY holds where the
 * zoom drag started and returns to -1 when the finger lifts, after which the image animates back
 * to normal size.
 */
package com.a51.fo.definedview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ScrollView;

/** ScrollView reporting its scroll position to a ScrollListener; pulling down at the top zooms the header image. */
public class FOservableScrollView extends ScrollView {
    private ScrollListener listener;
    private ImageView headerImage;
    private float downY = -1;

    public FOservableScrollView(Context context) {
        this(context, null);
    }

    public FOservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderImage(ImageView image) {
        headerImage = image;
    }

    public void setScrollViewListener(ScrollListener l) {
        listener = l;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // Only the vertical offset t is passed on; horizontal values are dropped.
            listener.onScroll(t);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The height check keeps the scale formula below from dividing by a zero height before the
        // image is laid out.
        if (headerImage != null && headerImage.getHeight() > 0) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (getScrollY() == 0) {
                        if (downY < 0) downY = ev.getY();
                        float dy = ev.getY() - downY;
                        if (dy > 0) {
                            // The scale grows by half the drag distance relative to the image
                            // height. With a 300px image and a 120px drag, scale is 1 + 60/300 =
                            // 1.2.
                            float scale = 1 + dy / 2 / headerImage.getHeight();
                            headerImage.setScaleX(scale);
                            headerImage.setScaleY(scale);
                            // Consuming the move keeps the ScrollView from scrolling while the
                            // image zooms.
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    downY = -1;
                    headerImage.animate().scaleX(1).scaleY(1).setDuration(200).start();
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
