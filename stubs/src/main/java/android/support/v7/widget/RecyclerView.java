// Stand-in for recyclerview-v7 RecyclerView (not served by any registry here): creates one ViewHolder per
// adapter item (no recycling), stacks them vertically in spanCount columns (reverse order if asked), scrolls by drag.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView owner;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) { return 0; }

        /**
         * Unlike the library, which only marks the data stale and rebinds during the next layout
         * pass, this rebuilds every holder at once, so onCreateViewHolder and onBindViewHolder run
         * before notifyDataSetChanged returns.
         */
        public final void notifyDataSetChanged() { if (owner != null) owner.rebuild(); }

        /**
         * Every narrower notify call here recreates and rebinds all items, whereas the library
         * updates only the named range and animates the change.
         */
        public final void notifyItemChanged(int position) { notifyDataSetChanged(); }

        public final void notifyItemRangeChanged(int start, int count) { notifyDataSetChanged(); }

        public final void notifyItemRangeInserted(int start, int count) { notifyDataSetChanged(); }

        public final void notifyItemRemoved(int position) { notifyDataSetChanged(); }

    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {}

        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {}
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        int top, col;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        /**
         * This is the index from the last rebuild; the library can instead give -1 (NO_POSITION)
         * while adapter updates are still pending.
         */
        public final int getAdapterPosition() { return position; }
    }

    public abstract static class LayoutManager {
        RecyclerView rv;
        final int spans;
        boolean reverse, fromEnd;

        /**
         * The library's LayoutManager has a public no-argument constructor; here each subclass
         * must pass a column count, raised to at least 1.
         */
        LayoutManager(int spans) { this.spans = Math.max(1, spans); }

        void relayout() { if (rv != null) rv.requestLayout(); }
    }

    Adapter adapter;
    private LayoutManager layout;
    private final List<ViewHolder> holders = new ArrayList<ViewHolder>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<OnScrollListener>();
    private int contentHeight, pendingPosition = -1, anchorPosition = -1, anchorOffset;
    private float lastY;
    private boolean dragging, fresh;
    private final int slop;

    public RecyclerView(Context context) { this(context, null); }

    public RecyclerView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        setVerticalScrollBarEnabled(true);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.owner = null;
        this.adapter = adapter;
        if (adapter != null) adapter.owner = this;
        removeAllViews();
        holders.clear();
        fresh = true;
        scrollTo(0, 0);
        rebuild();
    }

    public void setLayoutManager(LayoutManager lm) {
        layout = lm;
        if (lm != null) lm.rv = this;
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener l) { scrollListeners.add(l); }

    public void scrollToPosition(int position) {
        pendingPosition = position;
        requestLayout();
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        if (!holders.isEmpty() && pendingPosition < 0) {
            int first = firstVisiblePosition();
            if (first >= 0) {
                anchorPosition = first;
                anchorOffset = holders.get(first).itemView.getTop() - getScrollY();
            }
        }
        removeAllViews();
        holders.clear();
        int n = adapter == null ? 0 : adapter.getItemCount();
        // A new holder is created and bound for every item, with no recycling or view-type pool,
        // whereas the library creates and binds only the items that are on screen.
        for (int i = 0; i < n; i++) {
            ViewHolder h = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            h.position = i;
            adapter.onBindViewHolder(h, i);
            holders.add(h);
            addView(h.itemView);
        }
        requestLayout();
        invalidate();
    }

    int firstVisiblePosition() {
        int top = getScrollY(), bottom = top + getHeight(), first = -1;
        for (ViewHolder h : holders) {
            View v = h.itemView;
            if (v.getBottom() > top && v.getTop() < bottom && (first < 0 || h.position < first)) first = h.position;
        }
        return first;
    }

    @Override protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int spans = layout == null ? 1 : layout.spans;
        int inner = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int colW = inner / spans;
        int[] cols = new int[spans];
        int n = holders.size();
        for (int k = 0; k < n; k++) {
            ViewHolder h = holders.get(layout != null && layout.reverse ? n - 1 - k : k);
            View v = h.itemView;
            MarginLayoutParams lp = (MarginLayoutParams) v.getLayoutParams();
            int avail = Math.max(0, colW - lp.leftMargin - lp.rightMargin);
            int ws = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(avail, lp.width == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            int hs = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            v.measure(ws, hs);
            int col = 0;
            for (int c = 1; c < spans; c++) if (cols[c] < cols[col]) col = c;
            h.top = cols[col] + lp.topMargin;
            cols[col] += lp.topMargin + v.getMeasuredHeight() + lp.bottomMargin;
            h.col = col;
        }
        int max = 0;
        for (int c : cols) max = Math.max(max, c);
        contentHeight = max + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(contentHeight, heightSpec));
    }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int spans = layout == null ? 1 : layout.spans;
        int colW = (getWidth() - getPaddingLeft() - getPaddingRight()) / spans;
        int shift = getPaddingTop();
        boolean atEnd = layout != null && (layout.reverse ^ layout.fromEnd);
        if (atEnd && contentHeight < getHeight()) shift += getHeight() - contentHeight;
        for (ViewHolder h : holders) {
            View v = h.itemView;
            MarginLayoutParams lp = (MarginLayoutParams) v.getLayoutParams();
            int x = getPaddingLeft() + h.col * colW + lp.leftMargin;
            v.layout(x, h.top + shift, x + v.getMeasuredWidth(), h.top + shift + v.getMeasuredHeight());
        }
        int y = getScrollY();
        if (pendingPosition >= 0 && pendingPosition < holders.size()) {
            View v = holders.get(pendingPosition).itemView;
            if (v.getTop() < y) y = v.getTop();
            else if (v.getBottom() > y + getHeight()) y = v.getBottom() - getHeight();
        } else if (anchorPosition >= 0 && anchorPosition < holders.size()) {
            y = holders.get(anchorPosition).itemView.getTop() - anchorOffset;
        } else if (fresh && layout != null && layout.reverse) {
            y = maxScroll();
        }
        if (getHeight() > 0) fresh = false;
        pendingPosition = -1;
        anchorPosition = -1;
        scrollTo(0, Math.max(0, Math.min(y, maxScroll())));
    }

    private int maxScroll() { return Math.max(0, contentHeight - getHeight()); }

    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging && Math.abs(ev.getY() - lastY) > slop) {
            startDrag(ev);
        }
        return dragging;
    }

    private void startDrag(MotionEvent ev) {
        dragging = true;
        lastY = ev.getY();
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        for (OnScrollListener l : new ArrayList<OnScrollListener>(scrollListeners)) l.onScrollStateChanged(this, SCROLL_STATE_DRAGGING);
    }

    @Override public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getY() - lastY) > slop) startDrag(ev);
                if (dragging) {
                    int target = Math.max(0, Math.min(getScrollY() + (int) (lastY - ev.getY()), maxScroll()));
                    int dy = target - getScrollY();
                    lastY = ev.getY();
                    if (dy != 0) {
                        scrollTo(0, target);
                        // onScrolled fires here only for drag moves; the library also calls it
                        // after layout passes.
                        for (OnScrollListener l : new ArrayList<OnScrollListener>(scrollListeners)) l.onScrolled(this, 0, dy);
                    }
                }
                return true;
            // Lifting the finger only ends the drag: there is no fling and no
            // SCROLL_STATE_SETTLING, unlike the library.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    for (OnScrollListener l : new ArrayList<OnScrollListener>(scrollListeners)) l.onScrollStateChanged(this, SCROLL_STATE_IDLE);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override protected int computeVerticalScrollRange() { return contentHeight; }

    @Override protected int computeVerticalScrollOffset() { return getScrollY(); }

    @Override protected int computeVerticalScrollExtent() { return getHeight(); }

    @Override protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override public LayoutParams generateLayoutParams(AttributeSet attrs) { return new MarginLayoutParams(getContext(), attrs); }

    @Override protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override protected boolean checkLayoutParams(LayoutParams p) { return p instanceof MarginLayoutParams; }
}
