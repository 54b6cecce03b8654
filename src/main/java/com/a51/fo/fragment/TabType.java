/*
 * Defines the tab codes 1 and 2 that the friend callbacks compare against the fragment's tabType.
 */
package com.a51.fo.fragment;

// Int-backed enum of the two friend tabs
final class TabType {
    public static final int MODE_FIRST;
    public static final int MODE_SECOND;
    private static final int MODE_VALUES[];

    static {
        MODE_FIRST = 1;
        MODE_SECOND = 2;
        MODE_VALUES = (new int[]{
                MODE_FIRST, MODE_SECOND
        });
    }

    protected TabType() {
    }
}
