package com.a51.fo.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

public final class HtmlImageGetter
	implements Html.ImageGetter
{
	boolean scaleImage;
	TextView textView;
	Context context;

	public HtmlImageGetter(Context paramContext, TextView paramTextView)
	{
		this.context = paramContext;
		this.textView = paramTextView;
		this.scaleImage = true;
	}

	public HtmlImageGetter(Context paramContext, TextView paramTextView, byte paramByte) {
		this.context = paramContext;
		this.textView = paramTextView;
		this.scaleImage = false;
	}

	public final Drawable getDrawable(String source) {
		UrlDrawable localUrlDrawable = new UrlDrawable(this);
		String link = StringUtil.normalizeUrl(source);
		ImageLoaderHelper.loadImage(context, link, new BitmapLoadingListener(this, localUrlDrawable));
		return localUrlDrawable;
	}
}
