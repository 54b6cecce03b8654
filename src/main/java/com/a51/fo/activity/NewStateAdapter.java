/*
 * Adapter for the status list, where each row shows an item's time, its HTML text and a grid of
 * its pictures. For rows with pictures it computes the grid's pixel size from the screen width,
 * writing the width to the activity's count field and the height to ratio. It then creates an
 * ImageGridAdapter that reads count to size each cell, so count must be written first. Rows are
 * reused through ViewHolder tags, but the grid's size and adapter are reset on every call because
 * a recycled row may have held a different number of pictures.
 */
package com.a51.fo.activity;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.account.WeiboItem;
import com.a51.fo.helper.DensityUtil;
import com.a51.fo.helper.HtmlImageGetter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class NewStateAdapter extends BaseAdapter {

    /**
     * Shared with the activity, which appends to it; new entries appear once notifyDataSetChanged
     * is called.
     */
    private List items;
    private Context context;
    /**
     * Refreshed from the display metrics on every getView call.
     */
    private int screenWidth;
    final FONewStateActivity activity;
    /**
     * 构造器
     *
     * @param items
     * @param context 传递一个上下文到适配器，用于加载布局
     */
    public NewStateAdapter(FONewStateActivity activity, List items, Context context) {
        this.activity=activity;
        this.items = items;
        this.context = context;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        WeiboItem item = (WeiboItem) items.get(position);
        // oils collects the thumbnail urls ("photourl") and bigUrls the large ones
        // ("photobigurl"), index for index, as ImageGridAdapter expects.
        ArrayList<String> oils = new ArrayList<String>();
        ArrayList<String> bigUrls = new ArrayList<String>();
        List<HashMap<String, Object>> imageInfo = item.getContextImages();

        for (HashMap<String, Object> map : imageInfo) {
            oils.add((String) map.get("photourl"));
            bigUrls.add((String) map.get("photobigurl"));
        }

        ViewHolder viewHolder = null;

        if (convertView == null) {
            viewHolder = new ViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_fo_new_state_item, null);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_miniblog_title);
            viewHolder.contentView = (TextView) convertView.findViewById(R.id.tv_miniblog_content);
            viewHolder.actionButton = (Button) convertView.findViewById(R.id.btn_more);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The grid is looked up on every call, not only when the holder is created.
        viewHolder.gridView = (GridView) convertView.findViewById(R.id.grid);

        if (item.getContextImages() != null && item.getContextImages().size() > 0) {
            int padding;
            // One picture gets a single column as wide as the screen minus 40dp, with a height
            // equal to that width.
            if (item.getContextImages().size() == 1) {
                padding = DensityUtil.dpToPx(40f);
                activity.count = screenWidth - padding;
                activity.ratio = activity.count;
                viewHolder.gridView.setNumColumns(1);
            } else {
                // Several pictures use two columns, and the height is the row count times the cell
                // size. For example, a 1080px screen with 135px of padding gives count 945; five
                // pictures give rows = ceil(2.5) = 3 and ratio = 3 * 472 = 1416.
                padding = DensityUtil.dpToPx(45f);
                activity.count = screenWidth - padding;
                double imageCount = item.getContextImages().size();
                // imageCount is a double so the division keeps its fraction and ceil rounds an odd
                // last row up.
                double rows = Math.ceil(imageCount / 2);
                activity.ratio = rows * (activity.count / 2);
                viewHolder.gridView.setNumColumns(2);
            }

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.gridView.getLayoutParams();
            layoutParams.width = activity.count;
            // The double height is truncated to an int pixel value.
            layoutParams.height = new Double(activity.ratio).intValue();
            viewHolder.gridView.setLayoutParams(layoutParams);
            ImageGridAdapter imageAdapter = new ImageGridAdapter(activity, oils, bigUrls, context, viewHolder.gridView);
            viewHolder.gridView.setAdapter(imageAdapter);
        } else {
            // Without pictures the grid collapses to zero size and its adapter is cleared, so a
            // recycled row cannot show the previous item's images.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.gridView.getLayoutParams();
            layoutParams.width = 0;
            layoutParams.height = 0;
            viewHolder.gridView.setLayoutParams(layoutParams);
            viewHolder.gridView.setAdapter(null);
        }

        if (!TextUtils.isEmpty(item.getContextText())) {
            HtmlImageGetter imgGetter = new HtmlImageGetter(context, viewHolder.contentView);
            // Html.fromHtml turns the text into styled spans, and HtmlImageGetter supplies
            // drawables for embedded img tags.
            viewHolder.contentView.setText(Html.fromHtml(item.getContextText(), imgGetter, null));
            viewHolder.contentView.setVisibility(View.VISIBLE);
        } else {
            // Empty or null text removes the content view from the layout.
            viewHolder.contentView.setVisibility(View.GONE);
        }

        viewHolder.titleView.setText(item.getAddTime());

        return convertView;
    }
}
