/*
 * Builds a two-state screen: a list of praise titles and, in its place, the scrolling text of the
 * chosen praise, both inside the app's side-drawer layout. onCreate decodes the title index
 * through app.decodeFile2 and fills the list. showPraise decodes the matching text, stores it in
 * the text field and swaps the list for the text. onBackPressed swaps back. The titles list, the
 * text field and the header are shared by these steps, and a tap on the text copies the header
 * plus the stored text.
 */
package com.app.orsozoxi;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.orsozoxi.Adapters.ExpandableListAdapter;
import com.app.orsozoxi.Beans.WhiteBackgroundActivition;
import com.app.orsozoxi.Others.SavePrefs;
import com.app.orsozoxi.Others.checksim;
import com.navdrawer.SimpleSideDrawer;

import java.util.ArrayList;
import java.util.List;

/**
 * The praises (madayeh): a list of titles read from the packed asset mdaya7/index.orso (one title
 * per line); a title opens its text, mdaya7/N.orso for the N-th title (from 1). Back returns from
 * a text to the list.
 */
public class MainActivity_mdaya7 extends BaseActivity {

    /**
     * Holds only trimmed, non-blank lines of the index, so a row's position plus one is its file
     * number; e.g. index lines "A", "", "B" give "B" position 1 and file 2.orso.
     */
    private final List<String> titles = new ArrayList<>();
    private ListView listView;
    private View textScroll;
    private TextView textView;
    private TextView header;
    /**
     * Starts empty and keeps the last opened praise after Back, until another title replaces it.
     */
    private String text = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdaya7);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        header = findViewById(R.id.tv_header_title);
        header.setText(R.string.mdaya7_title);
        listView = findViewById(R.id.mdaya7_list);
        textScroll = findViewById(R.id.mdaya7_scroll);
        textView = findViewById(R.id.tv_mdaya7);
        // checkfontsize returns the size as a string, so it is parsed back to a float for
        // setTextSize.
        textView.setTextSize(Float.valueOf(new checksim().checkfontsize(this)));

        WhiteBackgroundActivition white = new SavePrefs<WhiteBackgroundActivition>(this,
                WhiteBackgroundActivition.class).load();
        // With no saved setting (null) the window gets the background drawable and the text keeps
        // its layout color.
        if (white != null && white.isWhiteBackground()) {
            textView.setTextColor(Color.BLACK);
        } else {
            getWindow().setBackgroundDrawableResource(R.drawable.background);
        }

        final Button btn = findViewById(R.id.btn_slide);
        final SimpleSideDrawer slide_me = new SimpleSideDrawer(this);
        slide_me.setLeftBehindContentView(R.layout.left_menu_ex);
        btn.setVisibility(View.VISIBLE);
        // The drawer menu adapter reads Slider's static lists, so prepareListData must fill them
        // before the adapter is built.
        Slider.prepareListData(this);
        ExpandableListView expListView = findViewById(R.id.lvExp);
        expListView.setAdapter(new ExpandableListAdapter(this, this,
                Slider.listDataHeader, Slider.listDataChild));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slide_me.toggleLeftDrawer();
            }
        });

        try {
            // A failed decode is only logged; titles stays empty and the list shows no rows.
            for (String line : app.decodeFile2(this, "orsozoxi", "mdaya7/index.orso").split("\n")) {
                if (!line.trim().isEmpty())
                    titles.add(line.trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        listView.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_item_white, titles));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showPraise(position);
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                app.copyText(MainActivity_mdaya7.this, header.getText() + "\n" + text);
            }
        });
    }

    private void showPraise(int position) {
        try {
            // Positions count from 0 and files from 1, so the first row reads mdaya7/1.orso.
            text = app.decodeFile2(this, "orsozoxi", "mdaya7/" + (position + 1) + ".orso");
        } catch (Exception e) {
            e.printStackTrace();
            // On a failed decode the list stays shown and the earlier text is kept.
            return;
        }
        header.setText(titles.get(position));
        textView.setText(text);
        listView.setVisibility(View.GONE);
        textScroll.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // While a text is shown, Back only returns to the list and restores the list title; only
        // from the list does it leave the screen.
        if (textScroll.getVisibility() == View.VISIBLE) {
            textScroll.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            header.setText(R.string.mdaya7_title);
            return;
        }
        super.onBackPressed();
    }
}
