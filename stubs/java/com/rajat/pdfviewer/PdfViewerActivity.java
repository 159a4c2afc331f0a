// Stand-in for com.rajat.pdfviewer.PdfViewerActivity of the PDF viewer library (the served
// version pulls unserved parts): a screen that shows every page of a PDF file, one under the
// other, rendered with Apache PDFBox (android.graphics.pdf.PdfRenderer has no native part on
// this host) into Bitmaps. Only what PdfViewerOrsoActivity calls.
package com.rajat.pdfviewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.rajat.pdfviewer.util.CacheStrategy;
import com.rajat.pdfviewer.util.saveTo;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;

/**
 * The screen is built only from the path and title extras and offers no toolbar, zoom or download,
 * all of which the library's viewer provides; every launch option other than those two is dropped.
 */
public class PdfViewerActivity extends Activity {

    public static final String EXTRA_PATH = "pdf_file_path";
    public static final String EXTRA_TITLE = "pdf_file_title";

    public static final Companion Companion = new Companion();

    public static class Companion {

        /** Starts the viewer on the PDF file at path (this stand-in reads files, not assets). */
        public void launchPdfFromPath(Context context, String path, String pdfTitle, saveTo saveTo,
                                      boolean fromAssets, boolean enableZoom, HashMap<String, String> headers,
                                      CacheStrategy cacheStrategy) {
            Intent intent = new Intent(context, PdfViewerActivity.class);
            intent.putExtra(EXTRA_PATH, path);
            intent.putExtra(EXTRA_TITLE, pdfTitle);
            if (!(context instanceof Activity))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private LinearLayout pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (title != null)
            setTitle(title);

        ScrollView scroll = new ScrollView(this);
        pages = new LinearLayout(this);
        pages.setOrientation(LinearLayout.VERTICAL);
        pages.setBackgroundColor(Color.LTGRAY);
        scroll.addView(pages);
        setContentView(scroll);

        String path = getIntent().getStringExtra(EXTRA_PATH);
        try (PDDocument document = PDDocument.load(new File(path))) {
            PDFRenderer renderer = new PDFRenderer(document);
            int width = getResources().getDisplayMetrics().widthPixels;
            // All pages are rendered up front on the main thread before the screen shows, unlike
            // the library, which renders each page as its list scrolls to it.
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                float dpi = 72f * width / document.getPage(i).getCropBox().getWidth();
                BufferedImage page = renderer.renderImageWithDPI(i, dpi);
                int[] pixels = page.getRGB(0, 0, page.getWidth(), page.getHeight(), null, 0, page.getWidth());
                Bitmap bitmap = Bitmap.createBitmap(pixels, page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                ImageView image = new ImageView(this);
                image.setAdjustViewBounds(true);
                image.setImageBitmap(bitmap);
                pages.addView(image);
            }
        } catch (Exception e) {
            TextView error = new TextView(this);
            error.setText("Cannot open PDF: " + path);
            pages.addView(error);
        }
    }
}
