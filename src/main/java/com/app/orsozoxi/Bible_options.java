/*
 * Shows four buttons, and each starts another screen when clicked. Two open MainActivity_Bible and
 * tell it which testament to show through the boolean extra "isOld". The other two open the daily
 * reading plans with no extras. The screen stays on while this activity's window is visible.
 */
package com.app.orsozoxi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

/**
 * Menu of the Bible section, opened from home (extra type2 "bib"): the Old and New Testament
 * readers and the one-year and two-year daily reading plans, as in the drawer's Bible group.
 */
public class Bible_options extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible_options);
        // FLAG_KEEP_SCREEN_ON belongs to this activity's window only, so it does not carry over to
        // the screens started from here.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        findViewById(R.id.old_bible).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Bible_options.this, MainActivity_Bible.class);
                // The two Bible intents differ only in this extra: it is true here and false for
                // the New Testament button below.
                intent.putExtra("isOld", true);
                startActivity(intent);
            }
        });
        findViewById(R.id.new_bible).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Bible_options.this, MainActivity_Bible.class);
                intent.putExtra("isOld", false);
                startActivity(intent);
            }
        });
        findViewById(R.id.daily_bible_one_year).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Bible_options.this, Daily_bible.class));
            }
        });
        findViewById(R.id.daily_bible_two_years).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Bible_options.this, Daily_bible_twoyears.class));
            }
        });
    }
}
