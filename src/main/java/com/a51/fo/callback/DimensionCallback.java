/*
 * Receives a width and height pair through one callback method.
 */
package com.a51.fo.callback;

public interface DimensionCallback {
	public void onDimensions(int width, int height);
}
