/*
 * Starts FOImageShowActivity with the full-size URL list and the tapped cell's index as extras.
 */
package com.a51.fo.helper;

import android.content.Intent;
import android.view.View;

import com.a51.fo.activity.FOImageShowActivity;
import com.common.log.Logger;

final class ImageClickListener
	implements View.OnClickListener
{
	final ImageAdapter owner;
	final int position;

	ImageClickListener(ImageAdapter owner, int position)
	{
		this.owner = owner;
		this.position = position;
	}

	public final void onClick(View view)
	{
		Intent intent = new Intent(owner.context, FOImageShowActivity.class);
		intent.putStringArrayListExtra("com.a51.fo.show", owner.bigUrls);
		// The index points into bigUrls, which ItemAdapter fills in step with the thumbnail list.
		intent.putExtra("position", this.position);
		Logger.debug("" + this.position, new Object[0]);
		owner.context.startActivity(intent);
	}
}
