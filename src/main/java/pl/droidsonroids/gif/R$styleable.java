/*
 * Holds one static final int constant and two static final int arrays.
 */
package pl.droidsonroids.gif;

public final class R$styleable {

    public static final int c = 0; 

    public static final int[] a = {
        2130772174, 2130772175
    };
    public static final int[] b = {
        2130772176
    };
}
