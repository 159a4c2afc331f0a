// Stand-in for com.marshalchen.ultimaterecyclerview.UltimateRecyclerView (the library is not
// served for androidx): a frame around an androidx RecyclerView. Once a load-more listener is
// set, scrolling to the last row calls it (once per change of the adapter's data) until
// disableLoadmore().
package com.marshalchen.ultimaterecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Only a bare RecyclerView sits in this frame, with none of the library's swipe-to-refresh layout
 * or custom attribute handling; the AttributeSet goes to FrameLayout alone.
 */
public class UltimateRecyclerView extends FrameLayout {

    public interface OnLoadMoreListener {
        void loadMore(int itemsCount, int maxLastVisiblePosition);
    }

    public final RecyclerView mRecyclerView;
    private UltimateViewAdapter<?> adapter;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled;
    private boolean loading;

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            loading = false;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            loading = false;
        }
    };

    public UltimateRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    public void setAdapter(UltimateViewAdapter<?> adapter) {
        if (this.adapter != null) this.adapter.unregisterAdapterDataObserver(dataObserver);
        this.adapter = adapter;
        loading = false;
        adapter.registerAdapterDataObserver(dataObserver);
        adapter.setLoadMore(loadMoreEnabled);
        mRecyclerView.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        mRecyclerView.setHasFixedSize(hasFixedSize);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        loadMoreEnabled = true;
        if (adapter != null) adapter.setLoadMore(true);
    }

    public void disableLoadmore() {
        loadMoreEnabled = false;
        if (adapter != null) adapter.setLoadMore(false);
    }

    private void checkLoadMore() {
        if (!loadMoreEnabled || loading || loadMoreListener == null || adapter == null) return;
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        // With a StaggeredGridLayoutManager, load-more never fires here, while the library also
        // finds the last visible position of staggered grids; GridLayoutManager passes because it
        // extends LinearLayoutManager.
        if (!(manager instanceof LinearLayoutManager)) return;
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        if (last >= adapter.getItemCount() - 1) {
            loading = true;
            final int count = adapter.getAdapterItemCount();
            // Run after the scroll callback: the listener may change the adapter.
            mRecyclerView.post(() -> loadMoreListener.loadMore(count, last));
        }
    }
}
