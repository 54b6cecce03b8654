/*
 * Binds one chat timeline row for a RecyclerView. The constructor looks up the row's date label,
 * avatar, progress bar, time label and container once, and the adapter's later calls fill them in.
 * The progress, date and long-click setters skip a view that the layout lacks. bindAvatar reads
 * the avatar URL from the adapter's extraData and hands the adapter's context to the image loader,
 * so both must be set before binding.
 */
package com.a51.fo.b.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.helper.DateUtil;
import com.a51.fo.helper.ImageLoaderHelper;
import com.a51.fo.helper.JsonHelper;
import com.a51.fo.helper.StringUtil;

public final class TimelineViewHolder extends RecyclerView.ViewHolder {
    final TimelineAdapter adapter;
    private TextView timeLabel;
    private RelativeLayout container;
    private ImageView avatar;
    private ProgressBar progressBar;
    private TextView dateView;

    public TimelineViewHolder(TimelineAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        dateView = (TextView)view.findViewById(R.id.leancloud_chat_date);
        avatar = (ImageView)view.findViewById(R.id.chat_avatar);
        progressBar = (ProgressBar)view.findViewById(R.id.progressBar);
        timeLabel = (TextView)view.findViewById(R.id.leancloud_chat_time);
        container = (RelativeLayout)view.findViewById(R.id.leancloud_chat_container);
    }

    public final void setProgressVisible(Boolean progressVisible) {
        if(progressBar != null) {
            // The Boolean is unboxed here, so the caller must pass a non-null value.
            if(progressVisible) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    public final void setDateText(String dateText) {
        if(dateView != null) {
            dateView.setText(dateText);
        }
    }

    public final void bindTime(String currentTime,String prevTime) {
        // Millisecond strings are cut to whole seconds, and an empty string counts as 0. For
        // example, current "1000000" and previous "700000" give 1000 and 700, a diff of 300, which
        // hides the label. An empty previous time makes diff the full current seconds, so the
        // label shows.
        int currentTimestamp = StringUtil.isEmpty(currentTime) ? 0 : (int)(new Long(currentTime) / 1000);
        int prevTimestamp = StringUtil.isEmpty(prevTime) ? 0 : (int)(new Long(prevTime) / 1000);
        int diff = currentTimestamp - prevTimestamp;
        // An empty currentTime leaves both the text and the visibility untouched.
        if(!StringUtil.isEmpty(currentTime)) {
            String dateDisplay = DateUtil.format(DateUtil.parseMillis(currentTime));
            timeLabel.setText(dateDisplay);
            // only show the time when more than five minutes passed since the previous message
            if(diff > 300) {
                timeLabel.setVisibility(View.VISIBLE);
            } else {
                timeLabel.setVisibility(View.GONE);
            }
        }
    }

    public final void bindAvatar(int state) {
        // Only a positive state loads an image. Zero or a negative state leaves the avatar as it
        // was, and a missing "face" key passes a null URL.
        if(state > 0) {
            String avatarUrl = JsonHelper.getString(adapter.extraData, "face", null);
            ImageLoaderHelper.displayImage(avatarUrl, avatar,adapter.context, null);
        }
    }

    public final void setupLongClick() {
        if(container != null) {
            // A new listener wrapping this holder replaces any earlier one on each call.
            container.setOnLongClickListener(new TimelineLongClickListener(this));
        }
    }
}
