/*
 * Tests the sign-language PDF download from MainActivity_kholagy_menu against StandInWeb, a server
 * the tests start, stop and mark online. acceptDownload deletes any saved kholagy.pdf so the menu
 * asks to download, then accepts the prompt. The outcome arrives later, so each test polls with
 * StandInWeb.waitUntil until a viewer has started or the no_internet toast is shown.
 */
package com.app.orsozoxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.app.orsozoxi.Others.CommonUtilities;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivity_kholagy_menuTest {

    @AfterClass
    public static void stopServer() {
        // Runs once after all tests, so the server the first test starts does not outlive this
        // class.
        StandInWeb.stop();
    }

    /** Opens the menu with no PDF on file and accepts its download prompt. */
    private static MainActivity_kholagy_menu acceptDownload() {
        MainActivity_kholagy_menu menu = Robolectric.buildActivity(MainActivity_kholagy_menu.class).setup().get();
        // With no file on disk the button leads to the download prompt that the next line accepts.
        new File(CommonUtilities.getInternalPath(menu) + "kholagy.pdf").delete();
        menu.findViewById(R.id.btn_sign_langauge).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return menu;
    }

    @Test
    public void signLanguagePdfIsDownloadedThenShownInTheViewer() throws Exception {
        StandInWeb.start();
        StandInWeb.setOnline(true);
        MainActivity_kholagy_menu menu = acceptDownload();
        String path = CommonUtilities.getInternalPath(menu) + "kholagy.pdf";
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // finds it.
        StandInWeb.waitUntil(() -> shadowOf(menu).peekNextStartedActivity() != null);

        Intent viewer = shadowOf(menu).getNextStartedActivity();
        assertEquals(PdfViewerOrsoActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(path, viewer.getStringExtra("filepath"));
        // The viewer receives the downloaded file's path as filepath, and the page check is shared
        // with AgpyaActivityTest.
        AgpyaActivityTest.assertViewerShowsPages(viewer);
    }

    @Test
    public void aFailedDownloadOpensNoViewerAndSaysSo() throws Exception {
        StandInWeb.stop();                                      // online, but no server answers
        StandInWeb.setOnline(true);
        MainActivity_kholagy_menu menu = acceptDownload();
        String path = CommonUtilities.getInternalPath(menu) + "kholagy.pdf";
        // With no server answering, the no_internet toast is shown, no viewer starts and no file
        // is left at the path.
        StandInWeb.waitUntil(() -> menu.getString(R.string.no_internet).equals(ShadowToast.getTextOfLatestToast()));

        assertNull(shadowOf(menu).getNextStartedActivity());
        assertFalse(new File(path).exists());
    }
}
