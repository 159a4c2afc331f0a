/*
 * Builds a tab whose whole content is one WebView, which loads the station's schedule page each
 * time the view is created.
 */
package com.app.orsozoxi.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.app.orsozoxi.R;

/** The radio's programme schedule tab: the station's schedule page. */
public class ScheduleFragment extends Fragment {
    public static final String SCHEDULE = "https://station.example/radio/radio_sch.html";

    public ScheduleFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_schedule, container, false);
        WebView page = root.findViewById(R.id.wv_schedule);
        page.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to an
        // external browser.
        page.setWebViewClient(new WebViewClient());
        // Colour 0 is fully transparent, so the layout's background shows behind the page.
        page.setBackgroundColor(0);
        page.loadUrl(SCHEDULE);
        return root;
    }
}
