/*
 * Binds a list of feed entries to list rows, and each row shows a title, a subtitle, the publish
 * time, HTML content with inline images, an avatar that opens the poster's profile, and a grid of
 * thumbnails. The constructor measures the screen width once and derives imageSize, which
 * ImageGridAdapter reads to size each thumbnail. getView reuses recycled rows through the holder
 * kept in the view tag. It resets the content, avatar and grid on every bind, so a reused row does
 * not keep the previous entry's data.
 */
package com.a51.fo.b.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;

import com.a51.fo.R;
import com.a51.fo.account.WeiboItem;
import com.a51.fo.model.dynamic.DynamicBean;
import com.a51.fo.helper.HtmlImageGetter;
import com.a51.fo.helper.ImageLoaderHelper;
import com.a51.fo.helper.StringUtil;
import com.logging.core.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class FeedAdapter extends BaseAdapter {
    /**
     * Read by ImageGridAdapter as both the width and the height of each thumbnail, so a 1080 px
     * wide screen gives 270 px squares; it is set only here and is not recomputed later.
     */
    int imageSize;
    Context context;
    /**
     * Raw list whose elements getFeedItem casts to DynamicBean, so any other element type throws
     * ClassCastException when its row is bound.
     */
    private ArrayList items;
    private int screenWidth;

    public FeedAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        WindowManager windowManager = (WindowManager) context.getSystemService(
            Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        this.screenWidth = displayMetrics.widthPixels;
        // four grid images per screen width
        imageSize = screenWidth / 4;
    }

    @Override public final int getCount() {
        return items.size();
    }

    @Override public final Object getItem(int position) {
        return getFeedItem(position);
    }

    @Override public final long getItemId(int position) {
        // The id is just the position, so ids are not stable when the list changes.
        return position;
    }

    @Override public final View getView(int position, View view, ViewGroup viewGroup) {
        FeedCardHolder holder;
        // A new row is inflated with no parent; a recycled row brings its holder back through its
        // tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_feed, null);
            holder = new FeedCardHolder(this, view);
        } else {
            holder = (FeedCardHolder) view.getTag();
        }

        DynamicBean item = FeedAdapter.this.getFeedItem(position);
        WeiboItem weiboItem = item.getWeiboItem();
        ArrayList smallImageUrls = new ArrayList();
        ArrayList bigImageUrls = new ArrayList();
        // Each context image is a map, and its small URL ("photourl") and big URL ("photobigurl")
        // go into parallel lists. Index i in both lists always refers to the same image, and a
        // missing key adds null, which keeps the lists aligned.
        Iterator imageIterator = weiboItem.getContextImages().iterator();

        while (imageIterator.hasNext()) {
            HashMap imageMap = (HashMap) imageIterator.next();
            Object smallImageUrl = imageMap.get("photourl");
            Object bigImageUrl = imageMap.get("photobigurl");
            smallImageUrls.add(smallImageUrl);
            bigImageUrls.add(bigImageUrl);
        }

        holder.title.setText(item.getTitle());
        holder.subtitle.setText(item.getSubtitle());
        // A fixed suffix is appended to the add time.
        holder.publishInfo.setText(weiboItem.getAddTime() + "发表");
        String dbCode = item.getDbCode();
        String html = weiboItem.getContextText();
        Logger.debug("html:" + html, new Object[0]);
        // Null or empty HTML clears the text, so a recycled row does not show the previous entry's
        // content.
        if (html != null && html.length() > 0) {
            // HtmlImageGetter receives the content TextView so that img tags in the HTML can be
            // drawn into it; no tag handler is given.
            Spanned content = Html.fromHtml(html, new HtmlImageGetter(context, holder.content),
                null);
            holder.content.setText(content);
        } else {
            holder.content.setText("");
        }

        String smallbatar = item.getAvatarUrl();
        // The placeholder is set before loading, so a reused row shows the default avatar until
        // the loader finishes.
        holder.avatar.setTag(smallbatar);
        holder.avatar.setImageResource(R.drawable.default_avatar_small);
        if ((holder.avatar.getTag() != null) && holder.avatar.getTag().equals(smallbatar)) {
            // The avatar value is turned into a full image URL by StringUtil.toImageUrl before
            // loading.
            ImageLoaderHelper.displayImage(StringUtil.toImageUrl(smallbatar), holder.avatar, context, null);
        }

        // A new listener is created on each bind and carries this entry's dbCode as the user id
        // for the profile screen.
        holder.avatar.setOnClickListener(new OpenProfileListener(this, dbCode));
        // The grid is shown only when there is at least one image. Otherwise it is hidden and
        // given empty lists, so its getCount returns 0.
        if (smallImageUrls.size() > 0) {
            Logger.debug("yydbShareBean.getImageList():" + smallImageUrls.size(), new Object[] {  });
            holder.imageGrid.setVisibility(View.VISIBLE);
            holder.imageAdapter.setImageUrls(smallImageUrls);
            holder.imageAdapter.setBigImageUrls(bigImageUrls);
        } else {
            holder.imageGrid.setVisibility(View.GONE);
            holder.imageAdapter.setImageUrls(new ArrayList());
            holder.imageAdapter.setBigImageUrls(new ArrayList());
        }

        // Required because the setters only swap list references, and the inner grid redraws only
        // after this notification.
        holder.imageAdapter.notifyDataSetChanged();
        return view;
    }

    private DynamicBean getFeedItem(int position) {
        return (DynamicBean) items.get(position);
    }
}
