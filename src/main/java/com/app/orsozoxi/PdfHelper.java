package com.app.orsozoxi;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens a PDF file (e.g. a downloaded sign-language book) in the app's PDF viewer screen.
 */
public class PdfHelper {

    public static void openPdf(Activity activity, String filePath, String title) {
        Intent intent = new Intent(activity, PdfViewerOrsoActivity.class);
        intent.putExtra("filepath", filePath);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }
}
