/*
 * Supplies images for Html.fromHtml without blocking. Each img source gets an empty UrlDrawable at
 * once, while the image loads in the background and BitmapLoadingListener fills it in later.
 */
package com.a51.fo.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

public final class HtmlImageGetter
	implements Html.ImageGetter
{
	/**
	 * True by default; the constructor with the byte argument turns off the shrink step in
	 * BitmapLoadingListener.
	 */
	boolean scaleImage;
	TextView textView;
	Context context;

	public HtmlImageGetter(Context context, TextView textView)
	{
		this.context = context;
		this.textView = textView;
		this.scaleImage = true;
	}

	public HtmlImageGetter(Context context, TextView textView, byte unused) {
		this.context = context;
		this.textView = textView;
		this.scaleImage = false;
	}

	/**
	 * Returns before the image arrives; the drawable is resized once the load completes.
	 */
	public final Drawable getDrawable(String source) {
		UrlDrawable drawable = new UrlDrawable(this);
		String link = StringUtil.normalizeUrl(source);
		ImageLoaderHelper.loadImage(context, link, new BitmapLoadingListener(this, drawable));
		return drawable;
	}
}
