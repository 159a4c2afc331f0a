package com.app.orsozoxi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.orsozoxi.Others.CommonUtilities;
import com.rajat.pdfviewer.PdfViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MainActivity_kholagy_menuTest {

    private static final String ONE_PAGE_PDF = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
            + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
            + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";

    @Test
    public void signLanguagePdfOpensInTheViewerWhenPresent() throws Exception {
        MainActivity_kholagy_menu menu = Robolectric.buildActivity(MainActivity_kholagy_menu.class).setup().get();
        String path = CommonUtilities.getInternalPath(menu) + "kholagy.pdf";
        try (FileOutputStream out = new FileOutputStream(new File(path))) {
            out.write(ONE_PAGE_PDF.getBytes("US-ASCII"));
        }

        menu.findViewById(R.id.btn_sign_langauge).performClick();
        Intent viewer = shadowOf(menu).getNextStartedActivity();
        assertEquals(PdfViewerOrsoActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(path, viewer.getStringExtra("filepath"));

        PdfViewerOrsoActivity orso = Robolectric.buildActivity(PdfViewerOrsoActivity.class, viewer).setup().get();
        Intent pages = shadowOf(orso).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), pages.getComponent().getClassName());
        Robolectric.buildActivity(PdfViewerActivity.class, pages).setup();
    }
}
