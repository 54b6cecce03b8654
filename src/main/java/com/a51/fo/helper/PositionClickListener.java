package com.a51.fo.helper;

import android.view.View;

import com.common.log.Logger;

final class PositionClickListener
	implements View.OnClickListener
{
	final ItemAdapter owner;
	final int position;

	PositionClickListener(ItemAdapter paramItemAdapter, int paramInt)
	{
		this.owner = paramItemAdapter;
		this.position = paramInt;
	}

	public final void onClick(View paramView)
	{
		Logger.debug("" + this.position, new Object[0]);
	}
}
