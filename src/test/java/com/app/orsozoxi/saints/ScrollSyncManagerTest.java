/*
 * Checks that ScrollSyncManager keeps its registered HorizontalScrollViews at one horizontal
 * offset: scrolling either of two rows sets the other's scrollX to the same value.
 */
package com.app.orsozoxi.saints;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScrollSyncManagerTest {

    private HorizontalScrollView row() {
        // Each row is measured and laid out 500 pixels wide around a 4000-pixel child. It can
        // scroll up to 3500, so scrollTo(300) is not clamped.
        HorizontalScrollView row = new HorizontalScrollView(RuntimeEnvironment.getApplication());
        View wide = new View(row.getContext());
        wide.setMinimumWidth(4000);
        row.addView(wide, new LinearLayout.LayoutParams(4000, 50));
        row.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 500, 50);
        return row;
    }

    @Test
    public void scrollingOneRowMovesTheOthers() {
        ScrollSyncManager manager = new ScrollSyncManager();
        HorizontalScrollView first = row();
        HorizontalScrollView second = row();
        manager.registerScrollView(first);
        manager.registerScrollView(second);
        // Runs anything queued on the main looper during registration, before the first scroll.
        ShadowLooper.idleMainLooper();

        first.scrollTo(300, 0);
        // No looper idle comes between the scroll and this check, so the other row must follow
        // within the scrollTo call itself.
        assertEquals(300, second.getScrollX());
        second.scrollTo(120, 0);
        assertEquals(120, first.getScrollX());
    }
}
