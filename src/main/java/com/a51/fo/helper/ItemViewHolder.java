/*
 * Holds a timeline row's title, time and button views in its tag, so ItemAdapter can rebind a
 * recycled row without looking them up again.
 */
package com.a51.fo.helper;

import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

final class ItemViewHolder
{
	public Button moreButton;
	public TextView timeView;
	public TextView titleView;
	public GridView gridView;
	final ItemAdapter owner;

	ItemViewHolder(ItemAdapter owner)
	{
		this.owner = owner;
	}
}
