package com.app.orsozoxi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.orsozoxi.Others.CommonUtilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

@RunWith(RobolectricTestRunner.class)
public class MainActivity_kholagy_menuTest {

    @Test
    public void signLanguagePdfOpensInTheViewerWhenPresent() throws Exception {
        MainActivity_kholagy_menu menu = Robolectric.buildActivity(MainActivity_kholagy_menu.class).setup().get();
        String path = CommonUtilities.getInternalPath(menu) + "kholagy.pdf";
        Files.copy(Paths.get("stubs/webserver/sites/downloads.example/app_update/dd/kholagy.pdf"), Paths.get(path),
                StandardCopyOption.REPLACE_EXISTING);

        menu.findViewById(R.id.btn_sign_langauge).performClick();
        Intent viewer = shadowOf(menu).getNextStartedActivity();
        assertEquals(PdfViewerOrsoActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(path, viewer.getStringExtra("filepath"));
        AgpyaActivityTest.assertViewerShowsPages(viewer);
    }
}
