/*
 * Binds one MmInfo record to a single inflated moment_info row: seven text views, a cover image
 * and an optional badge, plus an embedded GridView of thumbnails. getView reads the screen width
 * and density on every call, fills the views, then sizes the GridView so all of smallImages fits
 * in four columns without scrolling. It then attaches a ThumbnailAdapter and a
 * GridItemClickListener, both given this adapter.
 */
package com.a51.fo.helper;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.account.MmInfo;

import java.util.ArrayList;

public final class ImageGridAdapter extends BaseAdapter {

	/**
	 * The view fields are reassigned on every getView call, so they refer to the views of the most
	 * recently bound row.
	 */
	private TextView titleView;
	private TextView authorView;
	private TextView dateView;
	private TextView tagsView;
	private TextView summaryView;
	private TextView statusView;
	private TextView countView;
	private TextView badgeView;
	private ImageView coverView;

	private GridView gridView;

	private MmInfo info;
	/**
	 * Its size sets the number of grid rows, and it is handed to ThumbnailAdapter as the grid's
	 * data.
	 */
	ArrayList smallImages;
	ArrayList images;
	Context context;

	private int screenWidth;
	private int sideMargin;
	private int verticalPadding;
	private float density;

	int itemSize;

	public ImageGridAdapter(MmInfo info, Context context,
			ArrayList smallImages, ArrayList images) {
		this.info = info;
		this.context = context;
		this.smallImages = smallImages;
		this.images = images;
	}

	@Override
	public int getCount() {
		// The whole list shows exactly one row for info, so getItem ignores position.
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return info;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A recycled convertView is reused as is, and all its children are looked up and
		// overwritten below.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.moment_info, null);
		}
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		density = context.getResources().getDisplayMetrics().density;
		sideMargin = (int) (50 * density);
		verticalPadding = (int) (20 * density);

		// init un-disposal views
		titleView = (TextView) convertView.findViewById(R.id.title);
		titleView.setText(info.getUserDesc());
		authorView = (TextView) convertView.findViewById(R.id.author);
		authorView.setText(info.getStature());
		dateView = (TextView) convertView.findViewById(R.id.date);
		dateView.setText(info.getShape());
		tagsView = (TextView) convertView.findViewById(R.id.tags);
		tagsView.setText(info.getWork());
		summaryView = (TextView) convertView.findViewById(R.id.summary);
		summaryView.setText(info.getStudy());
		statusView = (TextView) convertView.findViewById(R.id.status);
		statusView.setText(info.getSprov());
		countView = (TextView) convertView.findViewById(R.id.count);
		countView.setText(info.getIdea());

		// init grid view
		gridView = (GridView) convertView.findViewById(R.id.photoGridView);
		// init background and badge
		badgeView = (TextView) convertView.findViewById(R.id.badge);
		coverView = (ImageView) convertView.findViewById(R.id.author_image);

		//加载大头像
		if (info.getVideo() != null) {
			ImageLoaderHelper.displayImage(info.getVideo(), coverView,context,null);
		}
		// The badge is filled only for a non-null, non-empty user type, and hidden otherwise.
		if (info.getUserType() != null && !info.getUserType().equals("")) {
			badgeView.setText(info.getUserType());
			badgeView.setBackgroundResource(R.drawable.king_bg_img);
		} else {
			badgeView.setVisibility(View.GONE);
		}

		// 计算整个GridView的高度
		itemSize = (screenWidth - (sideMargin)) / 4;
		int totalCount = smallImages.size();
		int preRowCount = totalCount / 4;
		int rowCount = preRowCount + (totalCount % 4 != 0 ? 1 : 0);
		int gridViewheight = itemSize * rowCount + verticalPadding;
		// 填充高度
		gridViewheight += (int) (((rowCount - 1) * 4) * density);
		LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, gridViewheight);

		gridView.setLayoutParams(gridParams);
		ThumbnailAdapter thumbnail = new ThumbnailAdapter(this, smallImages,
				context);

		gridView.setAdapter(thumbnail);
		gridView.setOnItemClickListener(new GridItemClickListener(this));

		return convertView;
	}

}
