/*
 * Shows a menu layout, wires six buttons that each start another screen with its own intent
 * extras, and keeps the display on while the menu is visible. Only the history button branches, on
 * Orsozoxi.isPlay_Store(). When that is true, it opens the video list screen with isHistory set.
 * Otherwise it loads a channel page in zweilawebsite with type "new".
 */
package com.app.orsozoxi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.app.orsozoxi.Others.ConnectionDetector;
import com.app.orsozoxi.Youtube.MainActivityYoutube;

public class gawhara_options extends Activity {
    private ConnectionDetector connectionDetector;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gwhara_options);
        // FLAG_KEEP_SCREEN_ON lasts only while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        findViewById(R.id.iv_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Orsozoxi.isPlay_Store()) {
                    Intent intent = new Intent(gawhara_options.this, MainActivityYoutube.class);
                    intent.putExtra("isHistory", true);
                    startActivity(intent);
                }else{
                    // zweilawebsite calls equals on the type extra without a null check, so type
                    // must be set. "new" selects its mode that turns JavaScript on and keeps link
                    // clicks inside the WebView, and preact becomes its header title.
                    Intent intent2 = new Intent(gawhara_options.this,
                            zweilawebsite.class);
                    intent2.putExtra("url","https://www.youtube.com/channel/UCexampleChannelId000000");
                    intent2.putExtra("preact", "برنامج H120");
                    intent2.putExtra("type","new");
                    startActivity(intent2);

                }

            }
        });
        findViewById(R.id.taks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =  new Intent(gawhara_options.this,AgpyaActivity.class);
                // AgpyaActivity is shared by several menus and is told apart by the type string;
                // this menu sends taks, while mangalya_options sends agypa, kandil, lakan and
                // kism.
                intent.putExtra("type","taks");

                startActivity(intent);
            }
        });
        findViewById(R.id.akwal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent =  new Intent(gawhara_options.this,AkwalActivity.class);
                // The feed address goes in the url extra of AkwalActivity.
                intent.putExtra("url","https://www.radio-site.example/archives/category/konuz/akwaal/feed");
                startActivity(intent);
            }
        });
        findViewById(R.id.iv_tip_in_word).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =  new Intent(gawhara_options.this,TipInWordActivity.class);

                startActivity(intent);
            }
        });
        findViewById(R.id.trueayah).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(gawhara_options.this,
                        MainActivitysite_aya3t.class);
                // MainActivitysite_aya3t also gets its feed address through the url extra.
                i.putExtra("url", "https://radio-site.example/archives/category/trueaya/feed");
                startActivity(i);
            }
        });
        findViewById(R.id.mdaya7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(gawhara_options.this,
                        MainActivity_mdaya7.class);
                // Starts with no extras, like the tip screen above.
                startActivity(i);

            }
        });

    }
}
