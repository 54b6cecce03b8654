/*
 * ItemAdapter binds this to a timeline row's button; a tap only logs the row position it was
 * created with.
 */
package com.a51.fo.helper;

import android.view.View;

import com.common.log.Logger;

final class PositionClickListener
	implements View.OnClickListener
{
	final ItemAdapter owner;
	final int position;

	PositionClickListener(ItemAdapter owner, int position)
	{
		this.owner = owner;
		this.position = position;
	}

	public final void onClick(View view)
	{
		Logger.debug("" + this.position, new Object[0]);
	}
}
