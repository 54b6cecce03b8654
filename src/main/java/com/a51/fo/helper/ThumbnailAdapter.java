/*
 * Feeds a grid of square thumbnails. Each new cell inflates gridview_layout once, sizes its image
 * to the owner's itemSize on both sides, and keeps the ImageView in a tag holder so recycled cells
 * skip the lookup. Thumbnails are shown through ImageLoaderHelper with no listener.
 */
package com.a51.fo.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.a51.fo.R;

import java.util.List;

final class ThumbnailAdapter extends BaseAdapter {

	private List<String> items;
	private Context context;

	final ImageGridAdapter owner;

	public ThumbnailAdapter(ImageGridAdapter owner, List<String> items,
			Context context) {
		super();
		this.owner = owner;
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.gridview_layout, null);

			// init gridview layout
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.photo_item);
			// set imageView layout params
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					owner.itemSize, owner.itemSize);
			holder.imageView.setLayoutParams(params);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The count comes from items, but the URI is read from owner.smallImages at the same
		// position, so smallImages must be at least as long as items, or get throws.
		ImageLoaderHelper.displayImage((String) owner.smallImages.get(position),
				holder.imageView, context,null);
		return convertView;
	}

	private final class ViewHolder {
		ImageView imageView;
	}

}
