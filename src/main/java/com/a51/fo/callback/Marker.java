/*
 * Empty interface with no methods.
 */
package com.a51.fo.callback;

public interface Marker {
}
