/*
 * Serializable banner record holding an image reference and an integer id, both filled through
 * setters.
 */
package com.a51.fo.model.yydb;

import java.io.Serializable;

public final class BannerItem
	implements Serializable
{
	private String image;
	private int id;

	public final int getId()
	{
		return this.id;
	}

	public final void setImage(String image) {
		this.image = image;
	}

	public final void setId(int id) {
		this.id = id;
	}

	/**
	 * Returns exactly the value stored by setImage.
	 */
	public final String getImageUrl() {
		return this.image;
	}
}
