// Stand-in for com.hieupt.android.standalonescrollbar.StandaloneScrollBar (served only outside the
// registries here): a thin vertical bar whose thumb follows the attached NestedScrollView2.
package com.hieupt.android.standalonescrollbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.hieupt.android.standalonescrollbar.view.NestedScrollView2;

public class StandaloneScrollBar extends View {

    private final Paint thumb = new Paint();
    private NestedScrollView2 scrollView;

    public StandaloneScrollBar(Context context) {
        this(context, null);
    }

    public StandaloneScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumb.setColor(0xFF8B1A1A);
    }

    void attach(NestedScrollView2 view) {
        scrollView = view;
        view.setScrollListener(this::invalidate);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (scrollView == null) return;
        float thumbHeight = getHeight() / 8f;
        float top = scrollView.scrollFraction() * (getHeight() - thumbHeight);
        canvas.drawRect(0, top, getWidth(), top + thumbHeight, thumb);
    }
}
