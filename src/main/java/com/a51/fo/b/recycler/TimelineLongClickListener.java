/*
 * Forwards a long press on a timeline row to the adapter's CodeCallback, passing the row's current
 * adapter position.
 */
package com.a51.fo.b.recycler;

import android.view.View;

final class TimelineLongClickListener implements View.OnLongClickListener {
    final TimelineViewHolder holder;

    TimelineLongClickListener(TimelineViewHolder holder) {
        this.holder = holder;
    }

    @Override public final boolean onLongClick(View view) {
        if(holder.adapter.listener != null) {
            holder.adapter.listener.onCode(holder.getAdapterPosition());
        }

        // Returning true consumes the long press even when no callback is set.
        return true;
    }
}
