/*
 * Shows a menu layout whose eleven buttons each start one screen, and keeps the display on while
 * the menu is visible. Four buttons open AgpyaActivity and differ only in the type extra they
 * send: agypa, kandil, lakan or kism. The other seven start their target activity with no extras.
 */
package com.app.orsozoxi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

public class mangalya_options extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mangalyaa_options);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // findViewById returns null when the layout lacks an id, so every listener line here needs
        // the matching view in activity_mangalyaa_options.
        findViewById(R.id.kolagy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mangalya_options.this, MainActivity_kholagy_menu.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.agpya).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mangalya_options.this, AgpyaActivity.class);
                // The value agypa is spelled differently from the view id agpya, so any code that
                // matches on it needs this exact spelling.
                intent.putExtra("type","agypa");
                startActivity(intent);
            }
        });
        findViewById(R.id.sanksar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mangalya_options.this,
                        MainActivity_sanksar.class);
                startActivity(i);
            }
        });
        findViewById(R.id.katamras).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(mangalya_options.this,
                        Katamaras.class);
                startActivity(i);
            }

        });
        // There are two psalmody entries: psalmody_sanawy opens the menu screen, and psalmody
        // opens the list screen.
        findViewById(R.id.psalmody_sanawy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mangalya_options.this,
                        MainActivity_psalmody_sanawy_menu.class);
                startActivity(i);
            }
        });
        findViewById(R.id.psalmody).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mangalya_options.this,
                        MainActivity_PsalList.class);
                startActivity(i);

            }
        });
        findViewById(R.id.dallal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mangalya_options.this,
                        MainActivity_dallal.class);
                startActivity(i);
            }
        });

        findViewById(R.id.kandil).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent =  new Intent(mangalya_options.this,AgpyaActivity.class);
                // The same screen as the agpya button, told apart only by the type kandil.
                intent.putExtra("type","kandil");
                startActivity(intent);

            }
        });
        findViewById(R.id.lakan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =  new Intent(mangalya_options.this,AgpyaActivity.class);
                // The type lakan picks this entry inside AgpyaActivity.
                intent.putExtra("type","lakan");
                startActivity(intent);
            }
        });
        findViewById(R.id.sagda).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sagda has its own menu screen instead of an AgpyaActivity type.
                Intent intent =  new Intent(mangalya_options.this,Sagda_menu.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.kism).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =  new Intent(mangalya_options.this,AgpyaActivity.class);
                // The fourth AgpyaActivity entry, with the type kism.
                intent.putExtra("type","kism");
                startActivity(intent);
            }
        });
    }
}
