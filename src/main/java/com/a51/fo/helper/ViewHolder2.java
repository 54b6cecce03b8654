package com.a51.fo.helper;

import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

final class ViewHolder2
{
	public Button moreButton;
	public TextView timeView;
	public TextView titleView;
	public GridView gridView;
	final ItemAdapter owner;

	ViewHolder2(ItemAdapter paramItemAdapter)
	{
		this.owner = paramItemAdapter;
	}
}
