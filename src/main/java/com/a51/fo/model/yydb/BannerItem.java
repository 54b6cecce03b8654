package com.a51.fo.model.yydb;

import java.io.Serializable;

public final class BannerItem
	implements Serializable
{
	private String name;
	private int id;

	public final int getId()
	{
		return this.id;
	}

	public final void setImage(String paramString) {
		this.name = paramString;
	}

	public final void setId(int paramInt) {
		this.id = paramInt;
	}

	public final String getImageUrl() {
		return this.name;
	}
}
