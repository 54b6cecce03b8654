/*
 * A RecyclerView sits in a vertical LinearLayout between a header that grows as the user drags
 * down from the top and a footer that shows while more items load. onInterceptTouchEvent decides
 * when a downward drag becomes a pull. onTouchEvent then sizes the header and, on a release past
 * the threshold, calls onRefresh. Reaching the bottom calls onLoadMore once, until finishLoadMore
 * is called. Refresh needs setRefreshMode and loading more needs setLoadMoreMode, and both start
 * off.
 */
package com.a51.fo.PullToRefresh;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/** RecyclerView with a pull-down refresh header and a load-more footer. */
public class PullToRefreshRecyclerView extends LinearLayout {
    private final RecyclerView recyclerView;
    private final TextView header;
    private final TextView footer;
    /**
     * Touch slop in pixels. Moves shorter than this start neither a pull nor a swipe load-more.
     */
    private final int slop;
    /**
     * 50dp in pixels. It is the footer's height, the header height that arms a refresh, and the
     * height the header holds while refreshing.
     */
    private final int refreshHeight;
    private PullRefreshListener listener;
    private boolean refreshMode, loadMoreMode, swipeLoadMore, loadMoreAdvance;
    /**
     * refreshing and loadingMore block new requests until finishRefresh or finishLoadMore. pulling
     * means this layout owns the current gesture.
     */
    private boolean refreshing, loadingMore, pulling;
    private float downY;

    public PullToRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshHeight = (int) (50 * density);
        header = hint(context, "下拉刷新");
        footer = hint(context, "正在加载更多...");
        recyclerView = new RecyclerView(context);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        // Height 0 with weight 1 gives the list all the space the header and footer leave.
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, refreshHeight));
        header.setVisibility(View.GONE);
        footer.setVisibility(View.GONE);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int state) {
                // Normally the check runs only when scrolling stops. With loadMoreAdvance, any
                // state change, including the start of a drag, can trigger loading.
                if (state == RecyclerView.SCROLL_STATE_IDLE || loadMoreAdvance) {
                    checkLoadMore();
                }
            }
        });
    }

    private static TextView hint(Context context, String text) {
        TextView v = new TextView(context);
        v.setText(text);
        v.setTextColor(Color.GRAY);
        v.setGravity(Gravity.CENTER);
        return v;
    }

    public void setRefreshMode() {
        refreshMode = true;
    }

    public void setLoadMoreMode() {
        loadMoreMode = true;
    }

    public void setSwipeLoadMore() {
        swipeLoadMore = true;
    }

    public void setLoadMoreAdvance() {
        loadMoreAdvance = true;
    }

    public void setRefreshListener(PullRefreshListener l) {
        listener = l;
    }

    public void addScrollListener(RecyclerView.OnScrollListener l) {
        recyclerView.addOnScrollListener(l);
    }

    public void setLayoutManager(RecyclerView.LayoutManager lm) {
        recyclerView.setLayoutManager(lm);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void finishRefresh() {
        refreshing = false;
        setHeaderHeight(0);
    }

    public void finishLoadMore() {
        loadingMore = false;
        footer.setVisibility(View.GONE);
    }

    public void onLoadMoreComplete() {
        finishLoadMore();
    }

    private void checkLoadMore() {
        // canScrollVertically(1) being false means the list is at its bottom. loadingMore is set
        // before the listener is called, so later checks do nothing until finishLoadMore.
        if (loadMoreMode && !loadingMore && !refreshing && listener != null && !recyclerView.canScrollVertically(1)) {
            loadingMore = true;
            footer.setVisibility(View.VISIBLE);
            listener.onLoadMore();
        }
    }

    private void setHeaderHeight(int h) {
        header.getLayoutParams().height = h;
        header.setVisibility(h > 0 ? View.VISIBLE : View.GONE);
        // The refreshing text takes priority. Otherwise the text asks the user to release once the
        // header reaches refreshHeight.
        header.setText(refreshing ? "正在刷新..." : h >= refreshHeight ? "松开刷新" : "下拉刷新");
        header.requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Taking over needs a downward move past the slop while the list is at its top.
                // Returning true sends the rest of the gesture to onTouchEvent.
                if (dy > slop && refreshMode && !refreshing && !recyclerView.canScrollVertically(-1)) {
                    pulling = true;
                    return true;
                }
                // An upward swipe only calls checkLoadMore, which still requires the list to be at
                // its bottom. The gesture stays with the list.
                if (dy < -slop && swipeLoadMore) {
                    checkLoadMore();
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pulling) {
            return super.onTouchEvent(ev);
        }
        // The header grows at half the finger's travel from the down position. Example at density
        // 2: refreshHeight is 100px. A 250px drag gives 125, and releasing refreshes. A 150px drag
        // gives 75 and collapses.
        int h = Math.max(0, (int) ((ev.getY() - downY) / 2));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setHeaderHeight(h);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                // A cancelled gesture never refreshes, and neither does a release with no
                // listener. A refresh holds the header at refreshHeight until finishRefresh.
                if (h >= refreshHeight && ev.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
                    refreshing = true;
                    setHeaderHeight(refreshHeight);
                    listener.onRefresh();
                } else {
                    setHeaderHeight(0);
                }
                break;
        }
        return true;
    }
}
