/*
 * Receives the vertical scroll offset, in pixels, from FOservableScrollView.
 */
package com.a51.fo.definedview;

public interface ScrollListener {
    void onScroll(int position);
}
