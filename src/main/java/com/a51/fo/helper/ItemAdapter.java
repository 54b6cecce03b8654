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
	int gridWidth;
	int imageHeight;
	private int padding;
	private float density;
	private int screenWidth;
	private int photoCount;
	private int rowBase;
	private int rowExtra;
	private int rowCount;
	private int gridHeight;

	public ItemAdapter(List paramList, Context paramContext)
	{
		this.items = paramList;
		this.context = paramContext;
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		WindowManager localWindowManager = (WindowManager)context.getSystemService("window");
		DisplayMetrics localDisplayMetrics = new DisplayMetrics();
		localWindowManager.getDefaultDisplay().getMetrics(localDisplayMetrics);
		this.screenWidth = localDisplayMetrics.widthPixels;
		Resources localResources = context.getResources();
		DisplayMetrics localDisplayMetrics2 = localResources.getDisplayMetrics();
		this.density = localDisplayMetrics2.density;
		this.padding = ((int)(20.0F * density));
		this.imageHeight = ((int)(150.0F * density));
		WeiboItem localWeiboItem = (WeiboItem)this.items.get(paramInt);
		ArrayList localArrayList1 = new ArrayList();
		ArrayList localArrayList2 = new ArrayList();
		Iterator localIterator = localWeiboItem.getContextImages().iterator();
		while (localIterator.hasNext()) {
			HashMap localHashMap = (HashMap)localIterator.next();
			localArrayList1.add(localHashMap.get("photourl"));
			localArrayList2.add(localHashMap.get("photobigurl"));
		}
		this.gridWidth = (this.screenWidth - this.padding);
		this.photoCount = localArrayList1.size();
		this.rowBase = (this.photoCount / 3);
		int i;
		if (this.photoCount % 3 == 0)
			i = 0;
		else
			i = 1;
		this.rowExtra = i;
		this.rowCount = (this.rowBase + this.rowExtra);
		this.gridHeight = (this.imageHeight * rowCount + (int)(2 * (rowCount - 1) * density));
		ItemViewHolder localViewHolder2;
		if (paramView == null) {
			localViewHolder2 = new ItemViewHolder(this);
			paramView = LayoutInflater.from(context).inflate(R.layout.item_timeline_grid, null);
		    localViewHolder2.titleView = ((TextView)paramView.findViewById(R.id.item_title));
			localViewHolder2.timeView = ((TextView)paramView.findViewById(R.id.item_time));
			localViewHolder2.moreButton = ((Button)paramView.findViewById(R.id.item_more));
			paramView.setTag(localViewHolder2);
		} else {
			localViewHolder2 = (ItemViewHolder)paramView.getTag();
		}
		localViewHolder2.gridView = ((GridView)paramView.findViewById(R.id.item_grid));
		LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(this.gridWidth, this.gridHeight);
		localViewHolder2.gridView.setLayoutParams(localLayoutParams);
		ImageAdapter localImageAdapter = new ImageAdapter(this, localArrayList1, localArrayList2, this.context);
		localViewHolder2.gridView.setAdapter(localImageAdapter);
		localViewHolder2.titleView.setText(Html.fromHtml(localWeiboItem.getContextText(), new HtmlImageGetter(this.context, localViewHolder2.titleView), null));
		Log.i("appdebug", "" + localWeiboItem.getContextText());
		localViewHolder2.timeView.setText(localWeiboItem.getAddTime());
		localViewHolder2.moreButton.setOnClickListener(new PositionClickListener(this, paramInt));
		return paramView;
	}
}
