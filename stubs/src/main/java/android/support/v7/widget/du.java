// Stand-in for recyclerview-v7 RecyclerView.OnScrollListener under its shrunk name du (a = onScrolled).
package android.support.v7.widget;

public abstract class du {
    public void a(RecyclerView recyclerView, int dx, int dy) {}

    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {}
}
