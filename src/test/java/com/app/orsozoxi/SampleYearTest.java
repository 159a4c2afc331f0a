package com.app.orsozoxi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ibm.icu.util.CopticCalendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SampleYearTest {

    @Rule
    public final InlineIo inlineIo = new InlineIo();

    @Test
    public void everyDayOfACopticYearFindsItsSamples() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        SanksarReaders synaxarium = new SanksarReaders(activity, false);
        Daily_bible oneYear = Robolectric.buildActivity(Daily_bible.class).setup().get();
        Daily_bible_twoyears twoYears = Robolectric.buildActivity(Daily_bible_twoyears.class).setup().get();
        InlineIo.drain();

        // 1743 (11 September 2026 to 11 September 2027) ends with six days of Nasie.
        CopticCalendar coptic = new CopticCalendar(1743, CopticCalendar.TOUT, 1);
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(coptic.getTimeInMillis());
        day.set(Calendar.HOUR_OF_DAY, 10);
        for (; coptic.get(Calendar.YEAR) == 1743; coptic.setTimeInMillis(day.getTimeInMillis())) {
            String date = day.getTime().toString();

            katamarsReaders readings = new katamarsReaders(activity, false, day);
            assertTrue(date, readings.isNewKatamarasFromExcel
                    ? readings.katamarasDay.getKodasBible() != null : !readings.engelBaker.isEmpty());

            synaxarium.copticCalendar.setTimeInMillis(day.getTimeInMillis());
            synaxarium.copticToString(-1);
            assertFalse(date, synaxarium.sayer.isEmpty());

            // (the liturgy-index check of the day goes here)

            int dayOfMonth = day.get(Calendar.DAY_OF_MONTH);
            int month = day.get(Calendar.MONTH) + 1;
            assertFalse(date, oneYear.loading(dayOfMonth, oneYear.getmonth(month)).isEmpty());
            // past the overview, the "+++" row, comes the day's text
            assertTrue(date, twoYears.loading(dayOfMonth, twoYears.getmonth(month), day.get(Calendar.YEAR)).size() > 1);

            day.add(Calendar.DAY_OF_YEAR, 1);
        }
    }
}
