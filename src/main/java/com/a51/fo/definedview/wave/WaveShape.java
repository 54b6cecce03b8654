/*
 * Integer constants for the two shapes: circle is 0 and square is 1.
 */
package com.a51.fo.definedview.wave;

public final class WaveShape {
    public static final int CIRCLE = 0;
    public static final int SQUARE = 1;
}
