/*
 * Caches one news row's child views, stored as the row's tag.
 */
package com.a51.fo.fragment.gamebox;

import android.widget.ImageView;
import android.widget.TextView;

final class NewsViewHolder
{
	public ImageView image;
	public TextView title;
	public TextView category;
	public TextView language;
}
