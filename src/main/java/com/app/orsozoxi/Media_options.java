/*
 * Menu screen whose four buttons open other screens. The radio and channel buttons first check
 * connectivity and show an alert dialog when there is none. The channel button opens the in-app
 * YouTube list when Orsozoxi.isPlay_Store() is true, and otherwise opens a web screen on the
 * channel page. The images button opens the card list with a feed URL, and the games button opens
 * its screen directly.
 */
package com.app.orsozoxi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.app.orsozoxi.Others.AlertDialogManager;
import com.app.orsozoxi.Others.ConnectionDetector;
import com.app.orsozoxi.Youtube.MainActivityYoutube;

public class Media_options extends Activity {

    /**
     * Replaced by a new detector on each checkinternet call.
     */
    private ConnectionDetector cd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_options);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        final AlertDialogManager alert = new AlertDialogManager();
        // Opens the radio screen only when a connection is present.
        findViewById(R.id.radio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkinternet()) {
                    Intent i = new Intent(Media_options.this, NewRadioActivity.class);
                    startActivity(i);
                } else {

                    alert.showAlertDialog(Media_options.this,
                            "No Internet Connection", getString(R.string.connect_internet), false);
                }
            }
        });
        // Starts the card screen without a connectivity check, handing it the feed URL as the
        // "url" extra.
        findViewById(R.id.images).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i2 = new Intent(Media_options.this, MainActivityCards.class);
                String website2 = "https://www.feeds.example/archives/category/cards/feed";
                i2.putExtra("url", website2);
                startActivity(i2);
            }
        });
        findViewById(R.id.channal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkinternet()) {
                    // Chooses between the in-app video list and the web page of the channel.
                    if (Orsozoxi.isPlay_Store()) {
                        Intent i2 = new Intent(Media_options.this, MainActivityYoutube.class);
                        startActivity(i2);
                    } else {
                        // The web screen receives the page URL, a heading text as "preact" and the
                        // tag "new" as "type".
                        Intent i2 = new Intent(Media_options.this, zweilawebsite.class);
                        String website3 = "https://www.youtube.com/channel/YOUR_CHANNEL_ID";
                        String preact3 = "قناة اليوتيوب";
                        String tag3 = "new";
                        i2.putExtra("url", website3);
                        i2.putExtra("preact", preact3);
                        i2.putExtra("type", tag3);

                        startActivity(i2);
                    }
                } else {

                    alert.showAlertDialog(Media_options.this,
                            "No Internet Connection", getString(R.string.connect_internet), false);
                }


            }
        });
        findViewById(R.id.games).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i2 = new Intent(Media_options.this, Games.class);
                startActivity(i2);
            }
        });
    }
    /**
     * Returns the ConnectionDetector's answer for the application context.
     */
    public boolean checkinternet() {
        cd = new ConnectionDetector(getApplicationContext());

        Boolean isInternetPresent = cd.isConnectingToInternet();
        if (isInternetPresent) {
            return true;
        } else {
            return false;
        }
    }
}
