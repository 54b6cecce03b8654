// Stand-in for recyclerview-v7 RecyclerView.Adapter under its shrunk name di (not served by any registry here).
// RecyclerView.Adapter extends it. Every change notice rebuilds the attached RecyclerView's items.
package android.support.v7.widget;

import android.view.ViewGroup;

public abstract class di<VH extends RecyclerView.ViewHolder> {
    RecyclerView owner;

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    public abstract int getItemCount();

    public int getItemViewType(int position) { return 0; }

    public final void notifyDataSetChanged() { if (owner != null) owner.rebuild(); }

    public final void notifyItemChanged(int position) { notifyDataSetChanged(); }

    public final void notifyItemRangeChanged(int start, int count) { notifyDataSetChanged(); }

    public final void notifyItemRangeInserted(int start, int count) { notifyDataSetChanged(); }

    public final void notifyItemRemoved(int position) { notifyDataSetChanged(); }

    public final void d() { notifyDataSetChanged(); }

    public final void a(int start, int count) { notifyItemRangeInserted(start, count); }

    public final void refreshItem(int position) { notifyItemChanged(position); }

    public final void removeItem(int position) { notifyItemRemoved(position); }

    public final void notifyRangeChanged(int start, int count) { notifyItemRangeChanged(start, count); }
}
