// Stand-in for panxw ImageIndicatorView's item-click listener under its shrunk name g (a = onItemClick).
package com.panxw.android.imageindicator;

public interface g {
    void a(int position);
}
