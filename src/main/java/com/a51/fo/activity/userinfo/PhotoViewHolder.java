/*
 * Holds the image view for one cell of a PhotoGridAdapter; the byte-parameter constructor only
 * delegates to the private one.
 */
package com.a51.fo.activity.userinfo;

import android.widget.ImageView;

final class PhotoViewHolder {
	public ImageView image;
	final PhotoGridAdapter adapter;
	private PhotoViewHolder(PhotoGridAdapter adapter)
	{
		this.adapter = adapter;
	}

	PhotoViewHolder(PhotoGridAdapter adapter, byte unused)
	{
		this(adapter);
	}

}
