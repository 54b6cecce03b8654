/*
 * Plain name-and-count pair with getters and setters and no checks.
 */
package com.a51.fo.model.info;

public final class FilterItem
{
	private int count;
	private String name;

	public final String getName(){
		return this.name;
	}

	public final void setCount(int count) {
		this.count = count;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final int getCount() {
		return this.count;
	}
}
