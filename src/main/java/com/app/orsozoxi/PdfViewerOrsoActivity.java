/*
 * Forwards a PDF path from its launching intent to the library's viewer, titled with the app name.
 */
package com.app.orsozoxi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.rajat.pdfviewer.PdfViewerActivity;
import com.rajat.pdfviewer.util.CacheStrategy;
import com.rajat.pdfviewer.util.saveTo;

public class PdfViewerOrsoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String filepath = getIntent().getStringExtra("filepath");

        // With no filepath extra nothing is launched. Otherwise the viewer asks where to save
        // every time and uses the performance cache strategy.
        if (filepath != null)
            PdfViewerActivity.Companion.launchPdfFromPath(this, filepath, getString(R.string.app_name),
                    saveTo.ASK_EVERYTIME, false, true, null,
                    CacheStrategy.MAXIMIZE_PERFORMANCE);
    }
}
