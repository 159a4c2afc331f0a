/*
 * Shows one YouTube video in a full-screen WebView. The window is made full screen and kept awake,
 * the WebView gets JavaScript and autoplay, and the selected playlist entry's video id is appended
 * to the embed URL.
 */
package com.app.orsozoxi.Youtube;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.orsozoxi.BaseActivity;
import com.app.orsozoxi.Orsozoxi;
import com.app.orsozoxi.R;
import com.app.orsozoxi.Youtube.Beans.PlaylistItemDetails;

/**
 * Plays the video of the playlist item chosen in PlayListItemsActivity (Orsozoxi's selected
 * item; the "playlistId" extra is the item's own id) full screen in YouTube's embed page.
 */
public class FullscreenDemoActivity extends BaseActivity {
    public static final String EMBED = "https://www.youtube.com/embed/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_fullscreen_demo);
        setTitle(getIntent().getStringExtra("title"));

        WebView player = findViewById(R.id.wv_video);
        // Hides the navigation and status bars over the player, on top of the window's full-screen
        // flag.
        player.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        player.getSettings().setJavaScriptEnabled(true);
        // Without this the WebView waits for a tap before playing, so autoplay=1 would not start
        // playback.
        player.getSettings().setMediaPlaybackRequiresUserGesture(false);
        player.setWebChromeClient(new WebChromeClient());
        // With a WebViewClient set, pages navigated from the embed load in this WebView instead of
        // leaving the app.
        player.setWebViewClient(new WebViewClient());
        PlaylistItemDetails item = Orsozoxi.getSelectedPlaylistItem();
        // With no selected entry nothing is loaded, and the WebView stays blank.
        if (item != null) {
            player.loadUrl(EMBED + item.getSnippet().getResourceId().getVideoId() + "?autoplay=1");
        }
    }
}
