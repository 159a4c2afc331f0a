// Stand-in for com.navdrawer.SimpleSideDrawer (a side-drawer jar that no registry here serves):
// the members the app calls. It puts the given behind view under the activity's content and slides
// the content aside to show it, and back.
package com.navdrawer;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SimpleSideDrawer extends FrameLayout {

    private final Activity activity;
    private View behind;
    private View above;
    private boolean opened;

    public SimpleSideDrawer(Activity activity) {
        super(activity);
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ViewGroup content = decor.findViewById(android.R.id.content);
        // the activity's content moves into this drawer, above the behind view
        above = content;
        ViewGroup parent = (ViewGroup) content.getParent();
        int index = parent.indexOfChild(content);
        parent.removeView(content);
        parent.addView(this, index, content.getLayoutParams());
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View setLeftBehindContentView(int layout) {
        if (behind != null) removeView(behind);
        behind = LayoutInflater.from(activity).inflate(layout, this, false);
        behind.setVisibility(View.INVISIBLE);
        addView(behind, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return behind;
    }

    public void toggleLeftDrawer() {
        if (opened) closeLeftSide(); else openLeftSide();
    }

    public void openLeftSide() {
        if (behind == null) return;
        opened = true;
        behind.setVisibility(View.VISIBLE);
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        above.animate().translationX(width * 0.8f).setDuration(250).start();
    }

    public void closeLeftSide() {
        opened = false;
        above.animate().translationX(0).setDuration(250).withEndAction(() -> {
            if (!opened && behind != null) behind.setVisibility(View.INVISIBLE);
        }).start();
    }

    public boolean isClosed() {
        return !opened;
    }
}
