// Stand-in for recyclerview-v7 LinearLayoutManager (vertical list) with the shrunk names the app calls.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) { super(1); }

    public void a(boolean reverseLayout) { reverse = reverseLayout; relayout(); }

    public void b(boolean stackFromEnd) { fromEnd = stackFromEnd; relayout(); }

    public int k() { return rv == null ? -1 : rv.firstVisiblePosition(); }

    public int x() { return rv == null || rv.adapter == null ? 0 : rv.adapter.getItemCount(); }
}
