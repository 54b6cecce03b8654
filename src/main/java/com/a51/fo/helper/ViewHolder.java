/*
 * Holds one ImageView for a ThumbnailAdapter; it is built only through the package constructor,
 * which ignores its byte argument.
 */
package com.a51.fo.helper;

import android.widget.ImageView;

final class ViewHolder
{
	public ImageView imageView;
	final ThumbnailAdapter owner;

	private ViewHolder(ThumbnailAdapter owner)
	{
		this.owner = owner;
	}

	ViewHolder(ThumbnailAdapter owner, byte unused) { this(owner); }

}
