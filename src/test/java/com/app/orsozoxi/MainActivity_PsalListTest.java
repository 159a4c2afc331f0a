/*
 * Exercises MainActivity_PsalList: opening a Kiahk day from the day list, and reordering a saved
 * favourite list in ApsalmodyArrangeFavouriteActivity before reading it. Favourites pass through
 * SavePrefs as a FavouritListEntity, which the test writes before the list screen loads it and
 * reads back after the arrange screen saves. Each screen started by another is built by the test
 * from the intent Robolectric recorded, and openKiahk drains InlineIo so the day's rows are ready.
 */
package com.app.orsozoxi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.orsozoxi.ApsalmodyBeans.FavouritListEntity;
import com.app.orsozoxi.Others.SavePrefs;
import com.app.orsozoxi.Views.DropDown.DragNDropListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivity_PsalListTest {

    @Rule
    public final InlineIo inlineIo = new InlineIo();

    private static MainActivity_absalmodyaKiahk openKiahk(Intent intent) {
        MainActivity_absalmodyaKiahk kiahk = Robolectric.buildActivity(MainActivity_absalmodyaKiahk.class, intent).setup().get();
        InlineIo.drain();
        return kiahk;
    }

    @Test
    public void theListOpensAKiahkDayWithItsText() {
        MainActivity_PsalList psalList = Robolectric.buildActivity(MainActivity_PsalList.class).setup().get();
        ListView days = psalList.findViewById(R.id.lv_days);
        // performItemClick with a null view still reaches the click listener; position 1 opens the
        // Monday entry, whose spinner lists two parts.
        days.performItemClick(null, 1, 1);                           // Monday
        MainActivity_absalmodyaKiahk kiahk = openKiahk(shadowOf(psalList).getNextStartedActivity());

        Spinner spinner = kiahk.findViewById(R.id.spinner11);
        assertEquals(2, spinner.getCount());
        assertEquals("الهوس الأول", spinner.getItemAtPosition(0));
        assertEquals("ثيؤطوكية الإثنين", spinner.getItemAtPosition(1));
        assertEquals("Pihwc `nhouit", ((TextView) kiahk.findViewById(R.id.tv_cop_title)).getText().toString());
        ListView list = kiahk.findViewById(R.id.liss1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("حينئذ امتلأ فمنا فرحاً ولساننا تهليلاً.", ((TextView) row.findViewById(R.id.tv_one)).getText().toString());
    }

    @Test
    public void aFavouriteOrderChangedInTheArrangeScreenIsKept() {
        FavouritListEntity favourites = new FavouritListEntity();
        // One favourite list holding 1, 2, 3 in that order, saved before the list screen reads it.
        favourites.getFavouriteList().add(new int[]{1, 2, 3});
        new SavePrefs<>(RuntimeEnvironment.getApplication(), FavouritListEntity.class).save(favourites);

        MainActivity_PsalList psalList = Robolectric.buildActivity(MainActivity_PsalList.class).setup().get();
        ListView lists = psalList.findViewById(R.id.lv_favourites);
        // The arrange button of the first favourite row starts the arrange screen for that list.
        lists.getAdapter().getView(0, null, lists).findViewById(R.id.btn_arrange).performClick();
        ApsalmodyArrangeFavouriteActivity arrange = Robolectric.buildActivity(ApsalmodyArrangeFavouriteActivity.class,
                shadowOf(psalList).getNextStartedActivity()).setup().get();
        // Idling the main looper lets the arrange list lay out its rows, since the drag below
        // reads their child views and positions.
        shadowOf(Looper.getMainLooper()).idle();

        // drag the third row by its handle to the top
        DragNDropListView list = arrange.findViewById(R.id.mainListView);
        View third = list.getChildAt(2);
        View handle = third.findViewById(R.id.handler);
        // All three touches use the horizontal middle of the handle: down at the third row's
        // centre, move 1 px into the second row, up 1 px into the first row.
        float x = handle.getLeft() + handle.getWidth() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, third.getTop() + third.getHeight() / 2f);
        touch(list, MotionEvent.ACTION_MOVE, x, list.getChildAt(1).getTop() + 1);
        touch(list, MotionEvent.ACTION_UP, x, list.getChildAt(0).getTop() + 1);
        // btn_add stores the new order; dragging the third entry to the top turns {1, 2, 3} into
        // {3, 1, 2}.
        arrange.findViewById(R.id.btn_add).performClick();

        int[] kept = new SavePrefs<>(arrange, FavouritListEntity.class).load().getFavouriteList().get(0);
        assertArrayEquals(new int[]{3, 1, 2}, kept);

        // reading the list follows the new order
        lists.performItemClick(null, 0, 0);
        // Opening the same favourite again lists its parts in the stored order, so the former
        // second part now comes first.
        Spinner spinner = openKiahk(shadowOf(psalList).getNextStartedActivity()).findViewById(R.id.spinner11);
        assertEquals("ثيؤطوكية الإثنين", spinner.getItemAtPosition(0));
        assertEquals("الهوس الأول", spinner.getItemAtPosition(1));
    }

    /**
     * Sends one event straight to the view with down and event time 0; MotionEvent.obtain takes
     * from a pool, so the event is recycled once dispatched.
     */
    private static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
