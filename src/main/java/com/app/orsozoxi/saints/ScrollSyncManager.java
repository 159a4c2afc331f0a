/*
 * Keeps every registered HorizontalScrollView at the same horizontal offset. When one view
 * scrolls, syncScroll records the offset and applies it to all of them, and a newly registered
 * view starts at the last recorded offset.
 */
package com.app.orsozoxi.saints;

import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class ScrollSyncManager {

    private final List<HorizontalScrollView> scrollViews = new ArrayList<>();
    /**
     * Stops the scrollTo calls inside syncScroll from re-entering it through the other views'
     * scroll listeners.
     */
    private boolean isSyncing = false;
    private int currentScrollX = 0;

    public ScrollSyncManager() {}

    // تسجيل كل ScrollView
    public void registerScrollView(HorizontalScrollView scrollView) {
        if (scrollViews.contains(scrollView)) return; // لو موجود، مايتضافش تاني
        // The first scroll is posted so that it runs after the view is laid out and can take the
        // offset.
        scrollViews.add(scrollView);

        // اجعل السكرول الأولي متزامن
        scrollView.post(() -> scrollView.scrollTo(currentScrollX, 0));

        // برمجة الحدث عند السحب
        scrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (!isSyncing) {
                syncScroll(scrollX);
            }
        });
    }

    private void syncScroll(int scrollX) {
        currentScrollX = scrollX;
        isSyncing = true;

        for (HorizontalScrollView view : scrollViews) {
            view.scrollTo(scrollX, 0);
        }

        isSyncing = false;
    }
}
