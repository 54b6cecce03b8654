/*
 * Renders the account-binding rows that FOMyBindFragment builds, one map per row, read by the keys
 * "title", "detailTitle" and "img". getView turns one map into an inflated row with an icon, a
 * title and a status text. A row whose status is the not-bound label gets a highlighted colour;
 * every other row is greyed and its arrow dimmed.
 */
package com.a51.fo.fragment.my;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.a51.fo.R;

import java.util.List;
import java.util.Map;

final class BindListAdapter extends BaseAdapter {
	final FOMyBindFragment fragment;

	public BindListAdapter(FOMyBindFragment fOMyBindFragment,
			List<Map<String, Object>> items2, Context context) {
		super();

		this.fragment = fOMyBindFragment;

		this.items = items2;
		this.context = context;
	}

	private List items;
	private Context context;

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater Inflater = LayoutInflater.from(context);
		// A new row is inflated on every call instead of reusing convertView, so the dimmed arrow
		// of a bound row never carries over into an unbound row.
		convertView = Inflater.inflate(R.layout.lv_bind_item, parent, false);
		ImageView icon = (ImageView) convertView.findViewById(R.id.img);
		TextView titleview = (TextView) convertView.findViewById(R.id.title);

		TextView detailTitle = (TextView) convertView
				.findViewById(R.id.detailTitle);

		// Every item map must hold "detailTitle", "title" and an Integer drawable id under "img";
		// a missing key fails with a NullPointerException here or below.
		String detailStr =((Map) items.get(position)).get("detailTitle").toString();
		if(detailStr.equals("未绑定")){
			detailTitle.setTextColor(Color.parseColor("#1E90FF"));
		}else{
			detailTitle.setTextColor(Color.LTGRAY);
			ImageView arrow = (ImageView) convertView.findViewById(R.id.arrow);
			arrow.setImageAlpha(100);
		}
		
		icon.setImageResource((Integer) ((Map) items.get(position)).get("img"));
		titleview.setText(((Map) items.get(position)).get("title").toString());
		detailTitle.setText(detailStr);
		return convertView;

	}

}
