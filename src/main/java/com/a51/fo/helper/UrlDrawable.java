/*
 * Placeholder drawable for an HTML image. It draws nothing until BitmapLoadingListener stores a
 * bitmap, then paints it at the top-left with the drawable's own paint.
 */
package com.a51.fo.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

public final class UrlDrawable extends BitmapDrawable
{
	/**
	 * Null until a load completes; written by BitmapLoadingListener in the same package.
	 */
	protected Bitmap bitmap;
	final HtmlImageGetter owner;

	public UrlDrawable(HtmlImageGetter owner)
	{
		this.owner = owner;
	}

	public final void draw(Canvas canvas) {
		if (bitmap != null) {
			Paint paint = getPaint();
			canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
		}
	}
}
