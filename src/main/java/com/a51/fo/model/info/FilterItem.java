package com.a51.fo.model.info;

public final class FilterItem
{
	private int count;
	private String name;

	public final String getName(){
		return this.name;
	}

	public final void setCount(int paramInt) {
		this.count = paramInt;
	}

	public final void setName(String paramString) {
		this.name = paramString;
	}

	public final int getCount() {
		return this.count;
	}
}
