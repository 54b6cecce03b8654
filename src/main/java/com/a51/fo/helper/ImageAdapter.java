package com.a51.fo.helper;

import com.a51.fo.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

final class ImageAdapter extends BaseAdapter
{
	Context context;
	ArrayList bigUrls;
	final ItemAdapter owner;
	private ArrayList urls;

	public ImageAdapter(ItemAdapter owner, ArrayList urls, ArrayList bigUrls, Context context) {
		this.owner = owner;
		this.urls = urls;
		this.context = context;
		this.bigUrls = bigUrls;
	}

	public final int getCount() {
		return urls.size();
	}

	public final Object getItem(int paramInt) {
		return urls.get(paramInt);
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		String str = (String)urls.get(paramInt);
		LayoutInflater localLayoutInflater = LayoutInflater.from(context);
		View localView = localLayoutInflater.inflate(R.layout.item_image, null);
		ImageView localImageView = (ImageView)localView.findViewById(R.id.image_item);
		RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(owner.gridWidth / 3, owner.imageHeight);
		localImageView.setLayoutParams(localLayoutParams);
		ImageLoaderHelper.displayImage(str, localImageView, context, null);
		localImageView.setOnClickListener(new ImageClickListener(this, paramInt));
		return localView;
	}
}
