/*
 * Sets up the messages screen: its header and background, the shared side drawer built from
 * Slider's groups, and one listener per tab. Each listener opens Messages with that tab's index as
 * the "type" extra.
 */
package com.app.orsozoxi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.app.orsozoxi.Adapters.ExpandableListAdapter;
import com.navdrawer.SimpleSideDrawer;

/**
 * The messages inbox: one tab per category (bishop, family, news); a tab opens Messages for that
 * type (0, 1, 2).
 */
public class TabMessagesActivity extends BaseActivity {

    /**
     * Order matters: a tab's index in this array is the type it sends, so reordering changes which
     * messages each tab opens.
     */
    private static final int[] TABS = {R.id.tab_bishop, R.id.tab_family, R.id.tab_news};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_messages);
        ((TextView) findViewById(R.id.tv_header_title)).setText(R.string.s_messages);
        getWindow().setBackgroundDrawableResource(R.drawable.background);

        final Button btn = findViewById(R.id.btn_slide);
        final SimpleSideDrawer slide_me = new SimpleSideDrawer(this);
        slide_me.setLeftBehindContentView(R.layout.left_menu_ex);
        btn.setVisibility(View.VISIBLE);
        // Must run before the adapter is built, since the adapter is handed the static lists this
        // fills.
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

        for (int type = 0; type < TABS.length; type++) {
            // Copied into a final local so each anonymous listener keeps its own tab's value
            // rather than the changing loop variable.
            final int messagesType = type;
            findViewById(TABS[type]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent messages = new Intent(TabMessagesActivity.this, Messages.class);
                    messages.putExtra("type", messagesType);
                    startActivity(messages);
                }
            });
        }
    }
}
