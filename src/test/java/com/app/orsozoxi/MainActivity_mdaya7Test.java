/*
 * Opens MainActivity_mdaya7, chooses the second of its three praises and checks the text and
 * header shown, then that back returns to the list instead of closing the screen.
 */
package com.app.orsozoxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivity_mdaya7Test {

    @Test
    public void praiseTitleOpensItsText() {
        MainActivity_mdaya7 activity = Robolectric.buildActivity(MainActivity_mdaya7.class).setup().get();
        ListView list = activity.findViewById(R.id.mdaya7_list);
        assertEquals(3, list.getAdapter().getCount());
        // The click shows the praise in tv_mdaya7 on this same screen, with its title in the
        // header, rather than starting another activity.
        list.performItemClick(null, 1, 1);
        TextView text = activity.findViewById(R.id.tv_mdaya7);
        assertTrue(text.getText().toString().startsWith("رئيس الملائكة ميخائيل"));
        assertEquals("مديح الملاك ميخائيل",
                ((TextView) activity.findViewById(R.id.tv_header_title)).getText().toString());
        activity.onBackPressed();               // back to the list, not out of the screen
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
