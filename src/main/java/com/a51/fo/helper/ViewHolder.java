package com.a51.fo.helper;

import android.widget.ImageView;

final class ViewHolder
{
	public ImageView imageView;
	final ThumbnailAdapter owner;

	private ViewHolder(ThumbnailAdapter paramThumbnailAdapter)
	{
		this.owner = paramThumbnailAdapter;
	}

	ViewHolder(ThumbnailAdapter paramThumbnailAdapter, byte paramByte) { this(paramThumbnailAdapter); }

}
