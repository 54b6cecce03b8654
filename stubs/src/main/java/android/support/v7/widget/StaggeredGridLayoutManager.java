// Stand-in for recyclerview-v7 StaggeredGridLayoutManager (vertical): each item goes to the shortest of spanCount columns.
package android.support.v7.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    int gapStrategy;

    /**
     * Orientation is ignored, although the library also supports HORIZONTAL.
     */
    public StaggeredGridLayoutManager(int spanCount, int orientation) { super(spanCount); }

    public void setGapStrategy(int strategy) { gapStrategy = strategy; }

    public void invalidateSpanAssignments() { relayout(); }
}
