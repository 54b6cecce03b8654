/*
 * Builds each timeline row: an HTML title with inline images, a time, a button and a photo grid
 * three cells wide. getView recomputes screen metrics and grid size on every call and stores them
 * in fields that the row's ImageAdapter reads for cell size. It reuses the holder kept in a
 * recycled view's tag.
 */
package com.a51.fo.helper;

import com.a51.fo.R;
import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a51.fo.account.WeiboItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ItemAdapter extends BaseAdapter
{
	private Context context;
	private List items;
	/**
	 * Set in getView and read by ImageAdapter for cell width, so it must be computed before that
	 * adapter is built.
	 */
	int gridWidth;
	/**
	 * 150 dp in pixels; ImageAdapter also uses it as each cell's height.
	 */
	int imageHeight;
	private int padding;
	private float density;
	private int screenWidth;
	private int photoCount;
	private int rowBase;
	private int rowExtra;
	private int rowCount;
	private int gridHeight;

	public ItemAdapter(List items, Context context)
	{
		this.items = items;
		this.context = context;
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		WindowManager windowManager = (WindowManager)context.getSystemService("window");
		DisplayMetrics displayMetrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(displayMetrics);
		this.screenWidth = displayMetrics.widthPixels;
		Resources resources = context.getResources();
		DisplayMetrics resourceMetrics = resources.getDisplayMetrics();
		this.density = resourceMetrics.density;
		// dp-to-pixel conversion: at density 2.0, padding becomes 40 and image height 300.
		this.padding = ((int)(20.0F * density));
		this.imageHeight = ((int)(150.0F * density));
		WeiboItem weiboItem = (WeiboItem)this.items.get(position);
		ArrayList urls = new ArrayList();
		ArrayList bigUrls = new ArrayList();
		// Both lists grow together from the same map, so one index picks a matching thumbnail and
		// full-size URL.
		Iterator iterator = weiboItem.getContextImages().iterator();
		while (iterator.hasNext()) {
			HashMap image = (HashMap)iterator.next();
			urls.add(image.get("photourl"));
			bigUrls.add(image.get("photobigurl"));
		}
		this.gridWidth = (this.screenWidth - this.padding);
		this.photoCount = urls.size();
		// Rows are photoCount divided by three, rounded up: 5 photos give 1 full row plus 1 extra,
		// so 2 rows, while 6 photos give exactly 2.
		this.rowBase = (this.photoCount / 3);
		int i;
		if (this.photoCount % 3 == 0)
			i = 0;
		else
			i = 1;
		this.rowExtra = i;
		this.rowCount = (this.rowBase + this.rowExtra);
		// Adds a 2 dp gap between rows: 2 rows at density 2.0 are 300*2 + 4 = 604 pixels tall.
		this.gridHeight = (this.imageHeight * rowCount + (int)(2 * (rowCount - 1) * density));
		ItemViewHolder holder;
		// A new row inflates the layout and caches its views in the tag; a recycled row takes them
		// back from the tag.
		if (convertView == null) {
			holder = new ItemViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_timeline_grid, null);
		    holder.titleView = ((TextView)convertView.findViewById(R.id.item_title));
			holder.timeView = ((TextView)convertView.findViewById(R.id.item_time));
			holder.moreButton = ((Button)convertView.findViewById(R.id.item_more));
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder)convertView.getTag();
		}
		// Looked up on every call, because the branch above does not store the grid in the holder.
		holder.gridView = ((GridView)convertView.findViewById(R.id.item_grid));
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.gridWidth, this.gridHeight);
		holder.gridView.setLayoutParams(layoutParams);
		// A new adapter is built on each bind and carries this row's URL lists.
		ImageAdapter imageAdapter = new ImageAdapter(this, urls, bigUrls, this.context);
		holder.gridView.setAdapter(imageAdapter);
		// Passing the title view lets loaded images re-lay it out; null means no custom tag
		// handler.
		holder.titleView.setText(Html.fromHtml(weiboItem.getContextText(), new HtmlImageGetter(this.context, holder.titleView), null));
		Log.i("appdebug", "" + weiboItem.getContextText());
		holder.timeView.setText(weiboItem.getAddTime());
		// The listener keeps the row position.
		holder.moreButton.setOnClickListener(new PositionClickListener(this, position));
		return convertView;
	}
}
