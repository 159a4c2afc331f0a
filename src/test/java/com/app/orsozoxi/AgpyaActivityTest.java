/*
 * Robolectric tests drive AgpyaActivity through its intent "type" extra, its two spinners
 * (spinner11 picks a section, spinner12 a title within it) and its list liss1, then compare the
 * first row's trimmed text with fixed strings. Other cases cover the highlight and copy buttons.
 * The sign-language case starts StandInWeb, sets it online, confirms the dialog, and then follows
 * the started intent through PdfViewerOrsoActivity into PdfViewerActivity.
 */
package com.app.orsozoxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.orsozoxi.Others.CommonUtilities;
import com.rajat.pdfviewer.PdfViewerActivity;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.stream.IntStream;

@RunWith(RobolectricTestRunner.class)
public class AgpyaActivityTest {

    /**
     * setup brings the activity to resumed. The loop then advances the main looper six times by
     * 100 ms, 600 ms of simulated time, so tasks posted with delays up to that long have run
     * before assertions.
     */
    private static AgpyaActivity open(String type) {
        AgpyaActivity activity = Robolectric.buildActivity(AgpyaActivity.class,
                new Intent().putExtra("type", type)).setup().get();
        for (int i = 0; i < 6; i++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    /**
     * Asks the adapter for a new view with a null convertView, so the row is bound fresh for that
     * position rather than taken from the screen, then reads its gcm_msg text.
     */
    private static TextView row(AgpyaActivity activity, int position) {
        ListView list = activity.findViewById(R.id.liss1);
        return list.getAdapter().getView(position, null, list).findViewById(R.id.gcm_msg);
    }

    @Test
    public void eachTypeOpensOnItsFirstSection() {
        // Each entry holds the type extra, the expected selected item of spinner11 and the
        // expected text of row 0.
        String[][] firstTexts = {
                {"agypa", "صلاة باكر", "طوبى للرجل الذي لم يسلك في مشورة الأشرار، وفي طريق الخطاة لم يقف."},
                {"kandil", "الصلاة الأولى", "أيها الآب القدوس طبيب نفوسنا وأجسادنا."},
                {"lakan", "لقان عيد الغطاس", "من سفر حبقوق النبي بركته المقدسة تكون معنا."},
                {"kism", "قسمة للآب", "أيها السيد الرب الإله ضابط الكل، الذي خلق كل شيء بكلمته."},
                {"taks", "طقس رفع بخور عشية", "يبدأ الكاهن بصلاة الشكر ثم أوشية الراقدين."}};
        for (String[] type : firstTexts) {
            AgpyaActivity activity = open(type[0]);
            assertEquals(type[1], ((Spinner) activity.findViewById(R.id.spinner11)).getSelectedItem());
            assertEquals(type[2], row(activity, 0).getText().toString().trim());
        }
    }

    @Test
    public void choosingAnotherSectionShowsItsText() {
        AgpyaActivity activity = open("agypa");
        ((Spinner) activity.findViewById(R.id.spinner11)).setSelection(1);
        // Idling lets the posted selection callbacks run before spinner12 and the list are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("المزمور التاسع عشر", ((Spinner) activity.findViewById(R.id.spinner12)).getSelectedItem());
        assertEquals("يستجيب لك الرب في يوم شدتك. ليرفعك اسم إله يعقوب.", row(activity, 0).getText().toString().trim());
    }

    @Test
    public void eachTitleOfTheSecondSpinnerOpensItsOwnSubsection() {
        // Each array holds the type and then title/text pairs. type.length / 2 leaves out the type
        // by integer division: agypa has 7 entries, so 3 titles, and lakan has 5, so 2. Pair i
        // sits at 1 + 2i and 2 + 2i, so i = 1 reads indexes 3 and 4.
        String[][] subsections = {
                {"agypa", "المزمور الأول", "طوبى للرجل الذي لم يسلك في مشورة الأشرار، وفي طريق الخطاة لم يقف.",
                        "المزمور الثاني", "لماذا ارتجت الأمم، وتفكر الشعوب في الباطل؟",
                        "المزمور الثالث", "يا رب لماذا كثر الذين يحزنونني؟ كثيرون قاموا علي."},
                {"lakan", "النبوة الأولى", "من سفر حبقوق النبي بركته المقدسة تكون معنا.",
                        "البولس", "من رسالة معلمنا بولس الرسول الأولى إلى أهل كورنثوس."}};
        for (String[] type : subsections) {
            AgpyaActivity activity = open(type[0]);
            Spinner titles = activity.findViewById(R.id.spinner12);
            assertEquals(type.length / 2, titles.getCount());
            for (int i = 0; i < titles.getCount(); i++) {
                titles.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(type[1 + 2 * i], titles.getSelectedItem());
                assertEquals(type[2 + 2 * i], row(activity, 0).getText().toString().trim());
            }
        }
    }

    @Test
    public void theHighlightMarksTheShownRowAndCopyTakesIt() {
        AgpyaActivity activity = open("agypa");
        ListView list = activity.findViewById(R.id.liss1);
        // The opening subsection shows a single row, so row 0 holds all of its text.
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Row 0 is clicked before the buttons are pressed and must not be red yet, so the red
        // after fb_highlight comes from the button.
        assertNotEquals(Color.RED, row(activity, 0).getCurrentTextColor());
        activity.findViewById(R.id.fb_highlight).performClick();
        assertEquals(Color.RED, row(activity, 0).getCurrentTextColor());

        activity.findViewById(R.id.fb_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The expected clip joins section title, subsection title and row text with newlines.
        // These are the same agypa values the other tests read from spinner11, spinner12 and row
        // 0.
        assertEquals("صلاة باكر\nالمزمور الأول\n"
                        + "طوبى للرجل الذي لم يسلك في مشورة الأشرار، وفي طريق الخطاة لم يقف.",
                clipboard.getText().toString());
    }

    /**
     * Runs once after all tests of the class, and only the download test starts StandInWeb.
     */
    @AfterClass
    public static void stopServer() {
        StandInWeb.stop();
    }

    /** Opens the viewer started by the app's PDF screen and checks it shows the file's pages. */
    static void assertViewerShowsPages(Intent viewer) {
        // The intent goes to PdfViewerOrsoActivity first. The intent that activity starts next is
        // used to build the library's PdfViewerActivity.
        PdfViewerOrsoActivity orso = Robolectric.buildActivity(PdfViewerOrsoActivity.class, viewer).setup().get();
        Activity pdf = Robolectric.buildActivity(PdfViewerActivity.class, shadowOf(orso).getNextStartedActivity()).setup().get();
        // Walks from the content view to its first child and then that child's first child, the
        // container of page views, which must hold at least one page.
        ViewGroup pages = (ViewGroup) ((ViewGroup) pdf.findViewById(android.R.id.content)).getChildAt(0);
        pages = (ViewGroup) pages.getChildAt(0);
        assertTrue(pages.getChildCount() > 0);
        Bitmap page = ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap();
        // Copies the first page's pixels. More than one distinct color means something was drawn,
        // so a blank bitmap of a single color fails.
        int[] pixels = new int[page.getWidth() * page.getHeight()];
        page.getPixels(pixels, 0, page.getWidth(), 0, 0, page.getWidth(), page.getHeight());
        assertTrue(IntStream.of(pixels).distinct().count() > 1);
    }

    @Test
    public void theSignLanguageBookIsDownloadedThenShownInThePdfViewer() throws Exception {
        StandInWeb.start();
        StandInWeb.setOnline(true);
        AgpyaActivity activity = open("agypa");
        // The expected target is agbeya.pdf under the app's internal path, later matched against
        // the filepath extra.
        File pdf = new File(CommonUtilities.getInternalPath(activity) + "agbeya.pdf");
        activity.findViewById(R.id.btn_sign_language).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peekNextStartedActivity does not consume the intent, so getNextStartedActivity below
        // still returns it.
        StandInWeb.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerOrsoActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(pdf.getPath(), viewer.getStringExtra("filepath"));
        assertViewerShowsPages(viewer);
    }
}
