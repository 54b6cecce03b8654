/*
 * A ScrollView that passes each new scroll position to an optional DimensionCallback, after the
 * base class has handled the change.
 */
package com.a51.fo.definedview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.a51.fo.callback.DimensionCallback;

/** ScrollView that reports each scroll offset (x, y) to a DimensionCallback. */
public class FOScrollView extends ScrollView {
    private DimensionCallback callback;

    public FOScrollView(Context context) {
        this(context, null);
    }

    public FOScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passing null stops the reports; a callback set later replaces the earlier one.
     */
    public void setScrollCallback(DimensionCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (callback != null) {
            // Only the new left and top offsets are passed on; the old offsets are dropped.
            callback.onDimensions(l, t);
        }
    }
}
