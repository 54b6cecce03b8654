/*
 * Binds ShareEntry posts to rows of a share list, each showing a winner name, period, HTML
 * content, lucky number, open time, avatar and a nested image grid. getView reuses a row's
 * ShareViewHolder when a recycled view is offered; otherwise it inflates a row and builds the
 * holder from this adapter and the new view.
 */
package com.a51.fo.adapter;

import android.content.Context;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;

import com.a51.fo.R;
import com.a51.fo.model.yydb.ShareEntry;
import com.a51.fo.helper.ImageLoaderHelper;
import com.a51.fo.helper.StringUtil;
import com.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public final class ShareListAdapter extends BaseAdapter {
    Context           context;
    /**
     * A quarter of the screen width in pixels, e.g. 270 on a 1080 px screen; it is package-visible
     * and not read by this class's own methods.
     */
    int               imageSize;
    private int       screenWidth;
    private List shares;

    public ShareListAdapter(Context context, List shares) {
        this.context = context;
        this.shares = shares;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        imageSize = screenWidth / 4;
    }

    @Override
    public final int getCount() {
        return shares.size();
    }

    @Override
    public final Object getItem(int position) {
        return shares.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Uses the entry's own id, so ids follow entries rather than row positions.
        return ((ShareEntry) shares.get(position)).getId();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ShareViewHolder viewHolder = null;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.share_list_item, null);
            viewHolder = new ShareViewHolder(this, convertView);
        } else {
            // This adapter never calls setTag, so a recycled row must already carry its
            // ShareViewHolder as its tag for this cast to work.
            viewHolder = (ShareViewHolder) convertView.getTag();
        }
        // set data into views

        ShareEntry share = (ShareEntry) getItem(position);
        viewHolder.nameView.setText(share.getName());
        viewHolder.titleView.setText("第" + share.getPeriod() + "期幸运得主");
        // Content is parsed as HTML, so markup in it is rendered rather than shown as text.
        viewHolder.contentView.setText(Html.fromHtml(share.getContent()));
        viewHolder.luckyNumberView.setText("幸运号码：" + share.getLuckyNumber());
        viewHolder.openTimeView.setText("开奖时间：" + share.getOpenTime());
        List arrayList = share.getImages();
        Logger.debug("yydbShareBean.getImageList()" + arrayList.toString());
        // The nested image adapter gets a list on every bind, an empty one when the entry has no
        // images, and is then refreshed, so a recycled row's grid does not keep an earlier entry's
        // list.
        if (arrayList.size() > 0) {
            Logger.debug("yydbShareBean.getImageList():" + arrayList.size());
            Logger.debug("why:" + share.getImages().toString());
            viewHolder.imageGrid.setVisibility(View.VISIBLE);
            viewHolder.imageAdapter.setImages(arrayList);
        } else {
            viewHolder.imageGrid.setVisibility(View.GONE);
            viewHolder.imageAdapter.setImages(new ArrayList());
        }
        viewHolder.imageAdapter.notifyDataSetChanged();


        String url = StringUtil.formatUrl(share.getAvatar());
        ImageLoaderHelper.displayImage(url, viewHolder.avatarView,
                context, null);
        return convertView;
    }
}
