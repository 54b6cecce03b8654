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

	ImageClickListener(ImageAdapter paramImageAdapter, int paramInt)
	{
		this.owner = paramImageAdapter;
		this.position = paramInt;
	}

	public final void onClick(View paramView)
	{
		Intent localIntent = new Intent(owner.context, FOImageShowActivity.class);
		localIntent.putStringArrayListExtra("com.a51.fo.show", owner.bigUrls);
		localIntent.putExtra("position", this.position);
		Logger.debug("" + this.position, new Object[0]);
		owner.context.startActivity(localIntent);
	}
}
