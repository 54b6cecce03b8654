/*
 * Holds bit positions for the device flag mask; position 1 maps to the lowest bit in
 * DeviceFlagCheckListener.
 */
package com.a51.fo.activity.discover;

/**
 * 设备标识
 */
final class DeviceFlag {
	public static final int FLAG_FIRST;
	public static final int FLAG_SECOND;
	private static final int FLAGS[];
	
	static {
		FLAG_FIRST = 1;
		FLAG_SECOND = 2;
		FLAGS = (new int[] {
			FLAG_FIRST, FLAG_SECOND
		});
	}

}
