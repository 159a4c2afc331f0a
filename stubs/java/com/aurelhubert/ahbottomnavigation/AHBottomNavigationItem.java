// Stand-in for com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem (not served by the
// registry): one tab of the bottom bar, from a title, an icon and a colour resource.
package com.aurelhubert.ahbottomnavigation;

public class AHBottomNavigationItem {
    final int titleRes;
    final int drawableRes;
    final int colorRes;

    public AHBottomNavigationItem(int titleRes, int drawableRes, int colorRes) {
        this.titleRes = titleRes;
        this.drawableRes = drawableRes;
        this.colorRes = colorRes;
    }
}
