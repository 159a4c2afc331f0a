// Stand-in for com.marshalchen.ultimaterecyclerview.UltimateViewAdapter (the library is not
// served for androidx): an adapter over getAdapterItemCount() data rows that, while load-more is
// on, ends with one footer row (a progress spinner) built with newFooterHolder. Data rows keep
// their data index as position. Headers are not shown here; the sticky-header members stay
// abstract for the subclasses that declare them.
package com.marshalchen.ultimaterecyclerview;

import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

public abstract class UltimateViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private boolean loadMore = false;

    public abstract VH newFooterHolder(android.view.View view);

    public abstract VH newHeaderHolder(android.view.View view);

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract int getAdapterItemCount();

    public abstract long generateHeaderId(int position);

    public abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position);

    void setLoadMore(boolean loadMore) {
        if (this.loadMore == loadMore) return;
        this.loadMore = loadMore;
        if (loadMore) notifyItemInserted(getAdapterItemCount());
        else notifyItemRemoved(getAdapterItemCount());
    }

    @Override
    public int getItemCount() {
        return getAdapterItemCount() + (loadMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return loadMore && position == getAdapterItemCount() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            ProgressBar footer = new ProgressBar(parent.getContext());
            footer.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return newFooterHolder(footer);
        }
        return onCreateViewHolder(parent);
    }
}
