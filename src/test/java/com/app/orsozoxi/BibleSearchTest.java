/*
 * Tests Bible search under Robolectric against the database that setUp copies from the assets.
 * search() opens SearchResultActivity with the given words and scope, then drains the RxJava work
 * that InlineIo runs inline. found and count read the result list and its label. Other tests check
 * SearchActivity's validation and the intent it sends, and follow a result into
 * MainActivity_Bible.
 */
package com.app.orsozoxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.app.orsozoxi.BibleDataBase.BibleDataBase;
import com.app.orsozoxi.BibleDataBase.UseDatabaseHandler;
import com.app.orsozoxi.Beans.Bible;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * Installs the SpinnerAsOnDevice shadow for these tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SpinnerAsOnDevice.class)
public class BibleSearchTest {

    /**
     * Runs RxJava's io scheduler inline for the duration of each test.
     */
    @Rule
    public final InlineIo inlineIo = new InlineIo();

    @Before
    public void copyTheDatabaseAsTheAppDoesAtStart() throws Exception {
        // the handler is a process-wide singleton: forget the one of an earlier test's app
        Field instance = UseDatabaseHandler.class.getDeclaredField("instance");
        // Because instance is static, the null receiver sets the class field itself. The
        // getInstance call below then builds a handler for this test's application.
        instance.setAccessible(true);
        instance.set(null, null);
        Context context = RuntimeEnvironment.getApplication();
        // Copies the asset database into this application's data directory, under database_v2_,
        // before any screen opens.
        UseDatabaseHandler.getInstance(context, app.getSqKey(context))
                .CopyDataBaseFromAsset(context.getApplicationInfo().dataDir + "/database_v2_/");
    }

    /**
     * category 0 is every book, 1 and 2 are the two testaments, and -1 is a single book whose
     * index goes in bible_id. For other categories the book argument is ignored.
     */
    private static SearchResultActivity search(String words, int category, int book) {
        Intent intent = new Intent().putExtra("search", words).putExtra("category", category);
        if (category == -1)
            intent.putExtra("bible_id", book);
        SearchResultActivity a = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        InlineIo.drain();
        return a;
    }

    private static int found(SearchResultActivity a) {
        ListView list = a.findViewById(R.id.liss);
        // A list with no adapter counts as zero results.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    private static String count(SearchResultActivity a) {
        return ((TextView) a.findViewById(R.id.tv_result_num)).getText().toString();
    }

    @Test
    public void eachScopeFindsExactlyItsMatchingVerses() {
        SearchResultActivity all = search("البدء", 0, 0);
        // Scope counts must agree: three hits in all books, split as one in category 1 and two in
        // category 2.
        assertEquals(3, found(all));
        assertEquals("نتائج البحث : 3", count(all));

        SearchResultActivity old = search("البدء", 1, 0);
        assertEquals(1, found(old));
        assertEquals("سفر التكوين", ((BibleDataBase) ((ListView) old.findViewById(R.id.liss)).getAdapter().getItem(0)).getBookName());

        assertEquals(2, found(search("البدء", 2, 0)));
        // Both category-2 hits are in book 49, and book 46 has none, which shows the no-results
        // label.
        assertEquals(2, found(search("البدء", -1, 49)));

        SearchResultActivity none = search("البدء", -1, 46);
        assertEquals(0, found(none));
        assertEquals("لا توجد نتائج", count(none));

        // typed with hamza and diacritics, the words are normalized as the database column is
        assertEquals(3, found(search("الأَرْض", 1, 0)));
        // two words: the phrase, or both words in one verse
        assertEquals(3, found(search("النور الظلمة", 0, 0)));
    }

    @Test
    public void theFormChecksItsFieldAndSendsTheChosenBook() {
        SearchActivity form = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // With the field empty, a toast is shown and no activity is started.
        form.findViewById(R.id.btn_search).performClick();
        assertEquals("كلمة البحث", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());

        ((EditText) form.findViewById(R.id.et_search)).setText("الكلمة");
        ((RadioButton) form.findViewById(R.id.rb_private)).setChecked(true);
        ((Spinner) form.findViewById(R.id.spinner11)).setSelection(49);
        // Choosing rb_private sends category -1 with the spinner position (49) as bible_id.
        form.findViewById(R.id.btn_search).performClick();
        Intent sent = shadowOf(form).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), sent.getComponent().getClassName());
        assertEquals("الكلمة", sent.getStringExtra("search"));
        assertEquals(-1, sent.getIntExtra("category", 0));
        assertEquals(49, sent.getIntExtra("bible_id", 0));
    }

    @Test
    public void goOpensTheReaderAtThatVerse() {
        SearchResultActivity results = search("الخمر", 0, 0);
        ListView list = results.findViewById(R.id.liss);
        // The row view comes from the adapter because the ListView is never laid out. The click
        // opens a dialog whose positive button starts the reader.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        InlineIo.drain();
        Intent go = shadowOf(results).getNextStartedActivity();
        // The hit is in the second testament: isOld false, safr 50, as7a7 1.
        assertEquals(false, go.getBooleanExtra("isOld", true));
        assertEquals(50, go.getIntExtra("safr", 0));
        assertEquals(1, go.getIntExtra("as7a7", 0));

        MainActivity_Bible reader = Robolectric.buildActivity(MainActivity_Bible.class, go).setup().get();
        InlineIo.drain();
        assertEquals("إنجيل يوحنا", ((Spinner) reader.findViewById(R.id.spinner1)).getSelectedItem());
        assertEquals(1, ((Spinner) reader.findViewById(R.id.spinner2)).getSelectedItemPosition());
        ListView verses = reader.findViewById(R.id.liss1);
        assertEquals(3, verses.getAdapter().getCount());
        // The reader opens at that chapter, and its row 2 holds the same verse text as the clicked
        // search result.
        assertEquals(((BibleDataBase) list.getAdapter().getItem(0)).getAyah(),
                ((Bible) verses.getAdapter().getItem(2)).getNick());
    }
}
