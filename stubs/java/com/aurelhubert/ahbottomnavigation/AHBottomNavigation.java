// Stand-in for com.aurelhubert.ahbottomnavigation.AHBottomNavigation (not served by the
// registry): a bottom bar of tabs, each an icon over a title. A tap selects the tab, colours it
// with the accent colour (the others with the inactive colour) and tells the tab listener. The
// bar never hides on scroll here, so the position listener is kept but never called.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AHBottomNavigation extends LinearLayout {

    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }

    public interface OnNavigationPositionListener {
        void onPositionChange(int y);
    }

    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private final List<LinearLayout> tabs = new ArrayList<>();
    private int current = -1;
    private int accentColor = Color.WHITE;
    private int inactiveColor = Color.GRAY;
    private boolean forceTint = true;
    private boolean forceTitles = true;
    private OnTabSelectedListener tabSelectedListener;
    private OnNavigationPositionListener positionListener;

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addItem(AHBottomNavigationItem item) {
        final int position = items.size();
        items.add(item);
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        tab.setClickable(true);
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(item.drawableRes);
        tab.addView(icon, new LayoutParams(dp(24), dp(24)));
        TextView title = new TextView(getContext());
        title.setText(item.titleRes);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setGravity(Gravity.CENTER);
        tab.addView(title);
        tab.setOnClickListener(v -> setCurrentItem(position));
        tabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        refresh();
    }

    public void setDefaultBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    /** The bar never hides on scroll in this stand-in. */
    public void setBehaviorTranslationEnabled(boolean enabled) {
    }

    public void setAccentColor(int color) {
        accentColor = color;
        refresh();
    }

    public void setInactiveColor(int color) {
        inactiveColor = color;
        refresh();
    }

    public void setForceTint(boolean forceTint) {
        this.forceTint = forceTint;
        refresh();
    }

    public void setForceTitlesDisplay(boolean forceTitles) {
        this.forceTitles = forceTitles;
        refresh();
    }

    /** Each tab keeps the bar's background colour; coloured tabs are not drawn here. */
    public void setColored(boolean colored) {
    }

    /** No tab shows a notification badge here. */
    public void setNotificationBackgroundColor(int color) {
    }

    /** Selects a tab and tells the tab listener, if one is set. */
    public void setCurrentItem(int position) {
        if (position < 0 || position >= items.size()) return;
        boolean wasSelected = position == current;
        current = position;
        refresh();
        if (tabSelectedListener != null) tabSelectedListener.onTabSelected(position, wasSelected);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        tabSelectedListener = listener;
    }

    public void setOnNavigationPositionListener(OnNavigationPositionListener listener) {
        positionListener = listener;
    }

    private void refresh() {
        for (int i = 0; i < tabs.size(); i++) {
            int color = i == current ? accentColor : inactiveColor;
            ImageView icon = (ImageView) tabs.get(i).getChildAt(0);
            TextView title = (TextView) tabs.get(i).getChildAt(1);
            icon.setImageTintList(forceTint ? ColorStateList.valueOf(color) : null);
            title.setTextColor(color);
            title.setVisibility(forceTitles || i == current ? VISIBLE : GONE);
            tabs.get(i).setSelected(i == current);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
