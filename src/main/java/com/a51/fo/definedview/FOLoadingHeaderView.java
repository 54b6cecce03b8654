/*
 * A horizontal spinner-plus-hint row that works both as a standalone loading indicator and as a
 * PtrFrameLayout header. startLoading and stopLoading drive it by hand. The PtrUIHandler callbacks
 * switch it between pull, release, loading and done states as a pull-to-refresh moves through its
 * cycle. Both paths write the same two views, so the most recent call decides what is shown.
 */
package com.a51.fo.definedview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/** "Loading" header: a spinner and a hint; also the pull-to-refresh header of a PtrFrameLayout. */
public class FOLoadingHeaderView extends LinearLayout implements PtrUIHandler {
    private final ProgressBar progressBar;
    private final TextView hintView;

    public FOLoadingHeaderView(Context context) {
        this(context, null);
    }

    public FOLoadingHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        hintView = new TextView(context);
        hintView.setTextColor(Color.GRAY);
        hintView.setPadding(pad / 2, 0, 0, 0);
        addView(progressBar);
        addView(hintView);
        // Starts in the loading state, so a header added with no further calls shows the spinner
        // and the loading text.
        startLoading();
    }

    public void startLoading() {
        progressBar.setVisibility(View.VISIBLE);
        hintView.setText("正在加载...");
    }

    public void stopLoading() {
        progressBar.setVisibility(View.GONE);
        hintView.setText("加载完成");
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        progressBar.setVisibility(View.GONE);
        hintView.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        // Preparing shows the same hidden spinner and pull hint as a reset.
        onUIReset(frame);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        startLoading();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        progressBar.setVisibility(View.GONE);
        hintView.setText("刷新完成");
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
        // The hint changes only while the finger is down in the prepare phase. Once the pull
        // passes the refresh offset it reads release-to-refresh, and dropping back below that
        // offset restores pull-to-refresh.
        if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
            hintView.setText(indicator.isOverOffsetToRefresh() ? "松开刷新" : "下拉刷新");
        }
    }
}
