/*
 * Feeds one row's thumbnail grid. Each cell is sized to a third of the owner's gridWidth and to
 * its imageHeight, and a tap opens the full-size viewer. urls and bigUrls are parallel lists, so a
 * cell's position indexes both.
 */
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
	/**
	 * Full-size URLs, read by ImageClickListener when a cell is tapped.
	 */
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

	public final Object getItem(int position) {
		return urls.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		String str = (String)urls.get(position);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.item_image, null);
		ImageView imageView = (ImageView)view.findViewById(R.id.image_item);
		// Integer division gives three equal columns. For example, a gridWidth of 1040 gives cells
		// 346 pixels wide, and the remainder is dropped.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(owner.gridWidth / 3, owner.imageHeight);
		imageView.setLayoutParams(layoutParams);
		ImageLoaderHelper.displayImage(str, imageView, context, null);
		// The listener keeps this cell's position so it can pass it on.
		imageView.setOnClickListener(new ImageClickListener(this, position));
		return view;
	}
}
