// Stand-in for support-v4 SwipeRefreshLayout (not in the served r7 jar): wraps one child; pulling it
// down from its top calls OnRefreshListener.onRefresh and shows a spinner until setRefreshing(false).
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends FrameLayout {
    public interface OnRefreshListener { void onRefresh(); }

    private OnRefreshListener listener;
    private final ProgressBar spinner;
    private boolean refreshing;
    private float downY = -1;
    private final int slop;

    public SwipeRefreshLayout(Context context) { this(context, null); }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        spinner = new ProgressBar(context);
        spinner.setVisibility(GONE);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        lp.topMargin = size / 2;
        addView(spinner, lp);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        bringChildToFront(spinner);
    }

    public void setOnRefreshListener(OnRefreshListener l) { listener = l; }

    public void setRefreshing(boolean r) {
        refreshing = r;
        spinner.setVisibility(r ? VISIBLE : GONE);
        if (r) bringChildToFront(spinner);
    }

    public boolean isRefreshing() { return refreshing; }

    private boolean targetAtTop() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c != spinner && c.canScrollVertically(-1)) return false;
        }
        return true;
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && downY >= 0)
            return ev.getY() - downY > slop && targetAtTop();
        return false;
    }

    /**
     * The spinner appears only after the finger is lifted more than 64dp below where it went down.
     * The support-library layout instead moves its indicator along with the finger during the
     * drag.
     */
    @Override public boolean onTouchEvent(MotionEvent ev) {
        int a = ev.getActionMasked();
        if (a == MotionEvent.ACTION_UP && downY >= 0 && !refreshing
                && ev.getY() - downY > 64 * getResources().getDisplayMetrics().density) {
            setRefreshing(true);
            if (listener != null) listener.onRefresh();
        }
        if (a == MotionEvent.ACTION_UP || a == MotionEvent.ACTION_CANCEL) downY = -1;
        return true;
    }
}
