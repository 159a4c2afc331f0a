package com.app.orsozoxi;

import static org.junit.Assert.assertEquals;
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

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivity_kholagy_menuTest {

    @AfterClass
    public static void stopServer() {
        StandInWeb.stop();
    }

    @Test
    public void signLanguagePdfIsDownloadedThenShownInTheViewer() throws Exception {
        StandInWeb.start();
        StandInWeb.setOnline(true);
        MainActivity_kholagy_menu menu = Robolectric.buildActivity(MainActivity_kholagy_menu.class).setup().get();
        String path = CommonUtilities.getInternalPath(menu) + "kholagy.pdf";
        new File(path).delete();

        menu.findViewById(R.id.btn_sign_langauge).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandInWeb.waitUntil(() -> shadowOf(menu).peekNextStartedActivity() != null);

        Intent viewer = shadowOf(menu).getNextStartedActivity();
        assertEquals(PdfViewerOrsoActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(path, viewer.getStringExtra("filepath"));
        AgpyaActivityTest.assertViewerShowsPages(viewer);
    }
}
