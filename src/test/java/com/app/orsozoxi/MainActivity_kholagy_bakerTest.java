/*
 * Tests MainActivity_kholagy_baker, whose section list depends on the day: today's date or a
 * picked one becomes an eidName in BakeAshyarReaders, with keys starting sanwy_ or kiak_, and
 * spinner11's titles follow that key. The tests build BakeAshyarReaders themselves to learn
 * today's key or to call calculateEvents on fixed dates, pick dates through the screen's
 * DatePickerDialog, and choose a saint in NewSaintsSelectionActivity before opening the matins so
 * that saint's doxology joins the list.
 */
package com.app.orsozoxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.orsozoxi.saints.NewSaintsSelectionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivity_kholagy_bakerTest {

    @Rule
    public final InlineIo inlineIo = new InlineIo();

    private static final String MIDNIGHT_HOS = "الهوس الأول";
    private static final String ANNUAL_PSALI = "ابصالية واطس";
    private static final String KIAHK_THEOTOKIA = "ثيئوطوكية كيهك";

    private MainActivity_kholagy_baker open() {
        MainActivity_kholagy_baker activity = Robolectric.buildActivity(MainActivity_kholagy_baker.class,
                new Intent().putExtra("type", "baker")).setup().get();
        InlineIo.drain();
        return activity;
    }

    /**
     * Copies every spinner11 title in order, so tests can check both membership and position.
     */
    private static List<String> titles(MainActivity_kholagy_baker activity) {
        Spinner spinner = activity.findViewById(R.id.spinner11);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++)
            titles.add((String) spinner.getItemAtPosition(i));
        return titles;
    }

    /** Picks a Gregorian date (month from 0) in the screen's date dialog. */
    private static void pickDate(MainActivity_kholagy_baker activity, int year, int month, int day) {
        // The date only changes through the dialog's positive button; months count from 0 as in
        // Calendar, so (2026, 9, 13) is 13 October 2026.
        activity.findViewById(R.id.btn_melady_cal).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        InlineIo.drain();
    }

    @Test
    public void todayListsTheRowsOfTodaysColumn() {
        MainActivity_kholagy_baker activity = open();
        // The key is worked out for today, so these checks hold in any season: the Kiahk theotokia
        // is listed exactly when the key starts with kiak_, the annual psali exactly when it
        // starts with sanwy_.
        String eid = new BakeAshyarReaders(activity, true).eidName;
        List<String> titles = titles(activity);
        assertEquals(MIDNIGHT_HOS, titles.get(0));
        assertTrue(titles.contains("ذكصولوجية العذراء مريم"));
        assertEquals(eid.startsWith("kiak_"), titles.contains(KIAHK_THEOTOKIA));
        assertEquals(eid.startsWith("sanwy_"), titles.contains(ANNUAL_PSALI));

        ListView list = activity.findViewById(R.id.liss1);
        TextView firstRow = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_one);
        assertEquals("حينئذ موسى وبني إسرائيل سبحوا الرب", firstRow.getText().toString());
    }

    @Test
    public void sundaysTakeTheVariantOfTheirSeason() {
        BakeAshyarReaders readers = new BakeAshyarReaders(null, false);
        // calculateEvents takes Coptic day, month from 0 and year, then Gregorian day, month from
        // 0 and year, then the weekday; Baba 9 1742 is 19 October 2025, a Sunday, and gives
        // sanwy_sun_2.
        readers.calculateEvents(9, 1, 1742, 19, 9, 2025, "Sun");        // Baba 9: an ordinary Sunday
        assertEquals("sanwy_sun_2", readers.eidName);
        readers.calculateEvents(23, 4, 1743, 31, 0, 2027, "Sun");       // Toba 23: between Christmas and Lent
        assertEquals("sanwy_sun_1", readers.eidName);
    }

    @Test
    public void aPickedDateChangesTheColumn() {
        MainActivity_kholagy_baker activity = open();
        pickDate(activity, 2026, 9, 13);                        // Tuesday 3 Baba: an annual day
        List<String> titles = titles(activity);
        assertTrue(titles.toString(), titles.contains(ANNUAL_PSALI));
        assertFalse(titles.contains(KIAHK_THEOTOKIA));

        pickDate(activity, 2026, 11, 22);                       // Tuesday 13 Kiahk
        titles = titles(activity);
        assertTrue(titles.toString(), titles.contains(KIAHK_THEOTOKIA));
        assertFalse(titles.contains(ANNUAL_PSALI));
    }

    @Test
    public void aSaintChosenInTheSelectionJoinsTheMatins() {
        NewSaintsSelectionActivity selection = Robolectric.buildActivity(NewSaintsSelectionActivity.class).setup().get();
        RecyclerView rows = selection.findViewById(R.id.mainRecycler);
        // Measuring and laying out by hand makes the RecyclerView bind its rows, so
        // findViewHolderForAdapterPosition has a holder to return.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals(2, rows.getAdapter().getItemCount());      // the Virgin is always in: not offered
        RecyclerView.ViewHolder george = rows.findViewHolderForAdapterPosition(1);
        assertEquals("مار جرجس", ((TextView) george.itemView.findViewById(R.id.rowTextView)).getText().toString());
        // Ticking this saint's doxology box and pressing btn_add saves the choice and closes the
        // selection screen.
        george.itemView.findViewById(R.id.checkZoxology).performClick();
        selection.findViewById(R.id.btn_add).performClick();
        assertTrue(selection.isFinishing());

        MainActivity_kholagy_baker matins = open();
        // On a date that is not his feast, his doxology can only come from the saved selection,
        // while another saint's stays absent.
        pickDate(matins, 2026, 9, 13);                          // not his feast day
        assertTrue(titles(matins).toString(), titles(matins).contains("ذكصولوجية مار جرجس"));
        assertFalse(titles(matins).contains("ذكصولوجية الملاك ميخائيل"));
    }
}
