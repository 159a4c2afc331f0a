// Stand-in for the Kotlin extension class of the scroll-bar library (served only outside the
// registries here): attachTo joins a scroll bar to its scroll view.
package com.hieupt.android.standalonescrollbar;

import com.hieupt.android.standalonescrollbar.view.NestedScrollView2;

public final class ViewExtensionsKt {
    private ViewExtensionsKt() {}

    public static void attachTo(StandaloneScrollBar scrollBar, NestedScrollView2 view) {
        scrollBar.attach(view);
    }
}
