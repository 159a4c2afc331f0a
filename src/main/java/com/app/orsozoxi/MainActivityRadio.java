/*
 * Shows a header title and a WebView that loads the radio's track list with JavaScript on; each
 * creation of the activity reloads the page from the network.
 */
package com.app.orsozoxi;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

/** The station's track list (Radiooptions' list button): the radio's track-list page. */
public class MainActivityRadio extends BaseActivity {
    public static final String TRACKS = "https://radio.app.example/public/tracks1.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio_list);
        ((TextView) findViewById(R.id.tv_header_title)).setText(R.string.radio_orso);
        WebView page = findViewById(R.id.wv_radio);
        page.getSettings().setJavaScriptEnabled(true);
        // Without this client, link taps would leave the app for an external browser.
        page.setWebViewClient(new WebViewClient());
        page.loadUrl(TRACKS);
    }
}
