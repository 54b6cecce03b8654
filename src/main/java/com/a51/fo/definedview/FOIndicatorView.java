/*
 * Adapts ImageIndicatorView with plainer method names. Every public method forwards exactly one
 * call to the superclass and adds no state or checks of its own.
 */
package com.a51.fo.definedview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.panxw.android.imageindicator.ImageIndicatorView;
import com.panxw.android.imageindicator.g;

/** Banner / image pager: ImageIndicatorView fed either with image urls or with views added one by one. */
public class FOIndicatorView extends ImageIndicatorView {
    public FOIndicatorView(Context context) {
        super(context);
    }

    public FOIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPage(View page) {
        addViewItem(page);
    }

    public void setupPages() {
        show();
    }

    public void setCurrentPage(int index) {
        setCurrentItem(index);
    }

    public void startShow() {
        // Forwards to the superclass method g and does nothing else.
        g();
    }

    public void setIndicatorListener(g listener) {
        a(listener);
    }
}
