/*
 * Shows a web page chosen by intent extras, in a screen that also has a left slide-out menu built
 * from Slider's shared header and child lists. The type extra picks one of three modes. "new"
 * loads url with JavaScript and a WebViewClient that keeps navigation in the view and hides the
 * progress bar. "agenda" adds a year spinner that loads a bundled page for each year, and any
 * other value just loads url with JavaScript on. The preact extra becomes both the window title
 * and the header text.
 */
package com.app.orsozoxi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.app.orsozoxi.Adapters.ExpandableListAdapter;
import com.navdrawer.SimpleSideDrawer;

import java.util.ArrayList;
import java.util.Calendar;

public class zweilawebsite extends FragmentActivity {
    WebView myWebView;
    /**
     * Holds the preact extra shown as the title.
     */
    String act = null;
    private GestureDetector gestureDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zweilawebsite);
        final TextView tv = findViewById(R.id.tv_header_title);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        final Button btn_slide = findViewById(R.id.btn_slide);

        final SimpleSideDrawer slide_me;
        slide_me = new SimpleSideDrawer(this);
        slide_me.setLeftBehindContentView(R.layout.left_menu_ex);
        btn_slide.setVisibility(View.VISIBLE);
        // Slider.prepareListData must run before the adapter is built, because the adapter is
        // handed Slider.listDataHeader and listDataChild.
        Slider.prepareListData(this);
        ExpandableListView expListView = findViewById(R.id.lvExp);

        ExpandableListAdapter listAdapter = new ExpandableListAdapter(this, this ,Slider.listDataHeader, Slider.listDataChild);

        expListView.setAdapter(listAdapter);
        btn_slide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slide_me.toggleLeftDrawer();
            }

        });
        myWebView = findViewById(R.id.webView122);

        Intent i = getIntent();
        final String url = i.getStringExtra("url");
        // Color 0 is fully transparent, so the layout background shows through the page.
        myWebView.setBackgroundColor(0);
        // equals is called on type directly below, so an intent without a type extra throws
        // NullPointerException.
        final String type = i.getStringExtra("type");

        // Only agenda mode shows linearLayout2.
        if (type.equals("agenda")) {
            findViewById(R.id.linearLayout2).setVisibility(View.VISIBLE);
        }

        // The assignment stores preact in act and passes it to setTitle in one step.
        setTitle(act = i.getStringExtra("preact"));
        tv.setText(act);

        if (type.equals("new")) {
            myWebView.getSettings().setJavaScriptEnabled(true);

            myWebView.setWebViewClient(new myWebClient());
            myWebView.getSettings().setLoadWithOverviewMode(true);
            myWebView.getSettings().setUseWideViewPort(true);
            myWebView.loadUrl(url);
        } else if (type.equals("agenda")) {

            myWebView.setFocusableInTouchMode(false);
            myWebView.setFocusable(false);
            WebSettings settings = myWebView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            // This first load of url is replaced by the year's bundled page whenever the spinner
            // reports a selection.
            myWebView.loadUrl(url);
            Spinner spinner = findViewById(R.id.spinner12);
            final Calendar c = Calendar.getInstance();
            int year2 = c.get(Calendar.YEAR);
            int pos = 0;
            int i2 = 0;
            final ArrayList<String> years = new ArrayList<>();

            // Years offered in the spinner; preselect the current one.
            for (int j = 2016; j < 2031; j++) {
                // pos records the index of the current year. For example, in 2024 the loop reaches
                // j = 2024 when i2 is 8, so pos = 8; a year outside 2016 to 2030 leaves pos at 0,
                // which selects 2016.
                if (year2 == j) {
                    pos = i2;
                }
                i2++;
                years.add(j + "");
            }

            ArrayAdapter<String> databaseList = new ArrayAdapter<String>(
                    this, R.layout.spinner_item_white, years);
            databaseList
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(databaseList);
            spinner.setPrompt("الأعوام");
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> arg0,
                                           View arg1, int arg2, long arg3) {
                    // arg2 is the position in years, so position 8 loads Agenda/2024.htm from the
                    // app assets.
                    myWebView.loadUrl("file:///android_asset/Agenda/" + years.get(arg2) + ".htm");
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
            // Preselects the current year after the listener is attached, so that listener handles
            // this position.
            spinner.setSelection(pos);
        } else {
            // No custom WebViewClient is set in this mode or in agenda mode, so progressBar1 is
            // hidden only in the "new" mode.
            myWebView.getSettings().setJavaScriptEnabled(true);
            myWebView.getSettings().setUseWideViewPort(true);
            myWebView.loadUrl(url);
        }

    }

    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL in this view and returning true keeps every link inside the WebView
            // instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);
            // progressBar1 is looked up on the activity, so the layout must contain it; it is
            // hidden after each finished page, not just the first.
            findViewById(R.id.progressBar1).setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        // Stops any pending load before clearing form data and back history, and all of this runs
        // before super.onDestroy.
        myWebView.stopLoading();
        myWebView.clearFormData();
        myWebView.clearHistory();
        super.onDestroy();

    }

}
