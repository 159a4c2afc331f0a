/*
 * Drives MainActivity_Bible under Robolectric, with spinners shadowed by SpinnerAsOnDevice and an
 * InlineIo rule, through reading, swiping between chapters, copying, highlighting, saving the last
 * place, cross-references, introductions and the English text. The static helpers open the
 * activity from an intent, read and tap rows of the verse list liss1, click views and fling across
 * the screen, and each one ends with InlineIo.drain() so a test can assert straight after calling
 * it. The tests share no mutable fields; where state must carry from one screen to another, such
 * as a saved place or a highlight, the test builds the second activity itself.
 */
package com.app.orsozoxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.orsozoxi.Beans.Bible;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SpinnerAsOnDevice.class)
public class MainActivity_BibleTest {

    @Rule
    public final InlineIo inlineIo = new InlineIo();

    /**
     * Verse texts the tests expect: GEN_1_1 is what row 0 holds for chapter 1 of the first Old
     * Testament book, GEN_2_1 what it holds after moving to chapter 2, and GEN_1_2_START is only
     * ever matched as a prefix.
     */
    static final String GEN_1_1 = "فِي الْبَدْءِ خَلَقَ اللهُ السَّمَاوَاتِ وَالأَرْضَ.";
    static final String GEN_1_2_START = "وَكَانَتِ الأَرْضُ";
    static final String GEN_2_1 = "فَأُكْمِلَتِ السَّمَاوَاتُ وَالأَرْضُ وَكُلُّ جُنْدِهَا.";

    /**
     * setup() runs the whole create-start-resume lifecycle, and draining afterwards lets the first
     * chapter's rows be in the adapter before the caller reads them.
     */
    static MainActivity_Bible open(Intent intent) {
        MainActivity_Bible activity = Robolectric.buildActivity(MainActivity_Bible.class, intent).setup().get();
        InlineIo.drain();
        return activity;
    }

    static ListView list(MainActivity_Bible a) {
        return a.findViewById(R.id.liss1);
    }

    /**
     * Reads the verse through the adapter item, a Bible bean, and its nick, not through a row
     * view, so the result does not depend on the row layout.
     */
    static String verse(MainActivity_Bible a, int position) {
        return ((Bible) list(a).getAdapter().getItem(position)).getNick();
    }

    /**
     * performItemClick needs a row view, so the adapter makes one for that position; the position
     * also serves as the row id.
     */
    static void tap(MainActivity_Bible a, int position) {
        ListView list = list(a);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        InlineIo.drain();
    }

    static void click(MainActivity_Bible a, int id) {
        a.findViewById(id).performClick();
        InlineIo.drain();
    }

    /**
     * One down, move and up sequence at y=300, 10 ms apart, with the move at the midpoint;
     * fling(a, 100, 500) moves at 300 and lifts at 500. The first test shows that a left-to-right
     * fling selects the next chapter and a right-to-left fling the previous one.
     */
    private static void fling(MainActivity_Bible a, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 300, 0));
        InlineIo.drain();
    }

    @Test
    public void fromTheDrawerAChapterShowsAndAFlingMovesToTheNext() {
        // With isOld=true the first Old Testament book opens at chapter 1; spinner2 offers its 50
        // chapters and the list holds 5 rows.
        MainActivity_Bible a = open(new Intent().putExtra("isOld", true));
        assertEquals("سفر التكوين", ((Spinner) a.findViewById(R.id.spinner1)).getSelectedItem());
        assertEquals(50, ((Spinner) a.findViewById(R.id.spinner2)).getCount());
        assertEquals(5, list(a).getAdapter().getCount());
        assertEquals(GEN_1_1, verse(a, 0));

        // A left-to-right fling selects chapter index 1 and reloads the list, which now has 3 rows
        // and starts with GEN_2_1.
        fling(a, 100, 500);
        assertEquals(1, ((Spinner) a.findViewById(R.id.spinner2)).getSelectedItemPosition());
        assertEquals(3, list(a).getAdapter().getCount());
        assertEquals(GEN_2_1, verse(a, 0));

        // The opposite fling goes back to index 0 and the first chapter's text.
        fling(a, 500, 100);
        assertEquals(0, ((Spinner) a.findViewById(R.id.spinner2)).getSelectedItemPosition());
        assertEquals(GEN_1_1, verse(a, 0));
    }

    @Test
    public void copyPutsTheSelectedVerseWithItsPlaceOnTheClipboard() {
        MainActivity_Bible a = open(new Intent().putExtra("isOld", true));
        // Tapping row 0 selects verse 1:1; the copied text is the verse, a space, then the book
        // name joined directly to chapter:verse.
        tap(a, 0);
        click(a, R.id.fb_copy);
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(GEN_1_1 + " سفر التكوين1:1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aHighlightIsSavedAndListed() {
        MainActivity_Bible a = open(new Intent().putExtra("isOld", true));
        // Row 1 is verse 1:2, so the single listed highlight must start with GEN_1_2_START.
        tap(a, 1);
        click(a, R.id.fb_highlight);
        // Robolectric only records the intent fb_show_colored starts, so the test builds
        // ShowHighlightsActivity from it to see the saved highlight.
        click(a, R.id.fb_show_colored);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ShowHighlightsActivity.class.getName(), next.getComponent().getClassName());

        ShowHighlightsActivity shown = Robolectric.buildActivity(ShowHighlightsActivity.class, next).setup().get();
        InlineIo.drain();
        ListView highlights = shown.findViewById(R.id.liss);
        assertEquals(1, highlights.getAdapter().getCount());
        assertTrue(((String) highlights.getAdapter().getItem(0)).startsWith(GEN_1_2_START));
    }

    @Test
    public void withNoHighlightsTheListSaysSoAndCloses() {
        // Robolectric gives each test fresh app storage, so nothing is highlighted here; the
        // activity shows the empty toast and finishes during setup.
        ShowHighlightsActivity shown = Robolectric.buildActivity(ShowHighlightsActivity.class).setup().get();
        InlineIo.drain();
        assertEquals("لا يوجد محتوى", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(shown.isFinishing());
    }

    @Test
    public void theSavedPlaceComesBack() {
        // isOld=false opens the New Testament books; choosing book, then chapter, each with a
        // drain, sets the place that fb_save_last_read stores.
        MainActivity_Bible a = open(new Intent().putExtra("isOld", false));
        ((Spinner) a.findViewById(R.id.spinner1)).setSelection(3);     // إنجيل يوحنا
        InlineIo.drain();
        ((Spinner) a.findViewById(R.id.spinner2)).setSelection(1);
        InlineIo.drain();
        click(a, R.id.fb_save_last_read);

        // A second activity opened with the same extra starts on the saved book and chapter
        // instead of the first ones, so the place outlives the first instance.
        MainActivity_Bible again = open(new Intent().putExtra("isOld", false));
        assertEquals("إنجيل يوحنا", ((Spinner) again.findViewById(R.id.spinner1)).getSelectedItem());
        assertEquals(1, ((Spinner) again.findViewById(R.id.spinner2)).getSelectedItemPosition());
        assertTrue(verse(again, 0).contains("قَانَا الْجَلِيلِ"));
    }

    @Test
    public void aCrossReferenceShowsItsVerse() {
        MainActivity_Bible a = open(new Intent().putExtra("isOld", false));
        ((Spinner) a.findViewById(R.id.spinner1)).setSelection(3);     // إنجيل يوحنا
        InlineIo.drain();
        ((CheckBox) a.findViewById(R.id.radio_shawahed)).setChecked(true);
        InlineIo.drain();
        ListView list = list(a);
        // Once radio_shawahed is ticked, a freshly built first row carries one reference as a
        // ClickableSpan; clicking it opens an AlertDialog whose message holds the referenced
        // verse, GEN_1_1.
        TextView first = list.getAdapter().getView(0, null, list).findViewById(R.id.gcm_msg);
        assertTrue(first.getText().toString().contains("(تك1:1)"));
        android.text.style.ClickableSpan[] spans = ((android.text.Spanned) first.getText())
                .getSpans(0, first.getText().length(), android.text.style.ClickableSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(first);
        InlineIo.drain();
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains(GEN_1_1));
    }

    @Test
    public void theIntroOpensTafserActivityWithItsText() {
        MainActivity_Bible a = open(new Intent().putExtra("isOld", true));
        // Moving sp_intro to position 1 is what starts TafserActivity with the intro's title; the
        // page built from that same intent shows the text in tv_tafser, compared after trim().
        Spinner intro = a.findViewById(R.id.sp_intro);
        intro.setSelection(1);
        InlineIo.drain();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TafserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("مقدمة سفر الخروج", next.getStringExtra("title"));

        TafserActivity page = Robolectric.buildActivity(TafserActivity.class, next).setup().get();
        assertEquals("سفر الخروج يروي خروج بني إسرائيل من أرض مصر.",
                ((TextView) page.findViewById(R.id.tv_tafser)).getText().toString().trim());
    }

    @Test
    public void theEnglishTextOpensAndBooksWithoutItOrWithoutQuestionsSaySo() {
        MainActivity_Bible a = open(new Intent().putExtra("isOld", true));
        // fb_english starts an activity whose title extra names the book and chapter in English
        // and whose tafser extra holds the English text.
        click(a, R.id.fb_english);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("Genesis chapter 1", next.getStringExtra("title"));
        assertTrue(next.getStringExtra("tafser").startsWith("In the beginning God created"));

        ((Spinner) a.findViewById(R.id.sp_asks)).setSelection(5);      // سفر يشوع
        // Choosing a book in sp_asks that has no questions only shows a toast.
        InlineIo.drain();
        assertEquals("لا توجد أسئلة على هذا السفر", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        ((Spinner) a.findViewById(R.id.spinner1)).setSelection(16);    // سفر طوبيا
        InlineIo.drain();
        // getNextStartedActivity already removed the first intent from the queue, so the null
        // below means this click on a book without English text started nothing and only showed
        // the toast.
        click(a, R.id.fb_english);
        assertEquals("هذا السفر غير متاح بالإنجليزية", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }
}
