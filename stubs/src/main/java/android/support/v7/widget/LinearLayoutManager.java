// Stand-in for recyclerview-v7 LinearLayoutManager (vertical list).
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) { super(1); }

    public void setReverseLayout(boolean reverseLayout) { reverse = reverseLayout; relayout(); }

    public void setStackFromEnd(boolean stackFromEnd) { fromEnd = stackFromEnd; relayout(); }

    public int findFirstVisibleItemPosition() { return rv == null ? -1 : rv.firstVisiblePosition(); }

    public int getItemCount() { return rv == null || rv.adapter == null ? 0 : rv.adapter.getItemCount(); }
}
