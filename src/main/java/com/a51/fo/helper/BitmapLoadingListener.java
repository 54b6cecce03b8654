/*
 * Finishes the lazy image load that HtmlImageGetter starts. When the loader delivers a bitmap, it
 * may shrink it, hands it to the placeholder UrlDrawable, sizes the drawable to match and makes
 * the owner's TextView lay out again.
 */
package com.a51.fo.helper;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class BitmapLoadingListener extends SimpleImageLoadingListener
{
	final UrlDrawable drawable;
	final HtmlImageGetter owner;

	BitmapLoadingListener(HtmlImageGetter owner, UrlDrawable drawable) {
		this.owner = owner;
		this.drawable = drawable;
	}

	@Override
	@TargetApi(value=19) 
	public final void onLoadingComplete(String imageUri, android.view.View view, Bitmap bitmap) {
		if (owner.scaleImage) {
			// scale the bitmap to a quarter of the screen-to-image width ratio
			float scaleRate = DensityUtil.getScreenWidth() / bitmap.getWidth();
			Matrix matrix = new Matrix();
			// Example: a 1080-pixel screen and a 540-pixel-wide bitmap give a ratio of 2 and a
			// factor of 0.5, so a 540x400 image becomes 270x200.
			matrix.postScale(scaleRate / 4.0F, scaleRate / 4.0F);
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();
			boolean filter = true;
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, filter);
		}
		drawable.bitmap = bitmap;
		// Bounds must match the bitmap, or the span keeps its placeholder size.
		drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
		owner.textView.invalidate();
		// Setting the same text again makes the TextView re-measure its image spans with the new
		// bounds; invalidate alone only redraws.
		owner.textView.setText(owner.textView.getText());
	}
}
