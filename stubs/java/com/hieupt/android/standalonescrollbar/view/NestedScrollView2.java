// Stand-in for com.hieupt.android.standalonescrollbar.view.NestedScrollView2 (a scroll-bar
// library served only outside the registries here): a NestedScrollView that reports its scroll
// to an attached StandaloneScrollBar.
package com.hieupt.android.standalonescrollbar.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class NestedScrollView2 extends NestedScrollView {

    private Runnable scrollListener;

    public NestedScrollView2(Context context) {
        super(context);
    }

    public NestedScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollListener(Runnable listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) scrollListener.run();
    }

    /** Fraction (0..1) of the content scrolled. */
    public float scrollFraction() {
        int range = getChildCount() == 0 ? 0 : getChildAt(0).getHeight() - getHeight();
        return range <= 0 ? 0f : Math.min(1f, getScrollY() / (float) range);
    }
}
