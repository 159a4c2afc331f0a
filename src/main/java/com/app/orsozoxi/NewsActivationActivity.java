/*
 * Shows the news-receiving screen with the shared side menu and a yes/no radio group whose choice
 * is stored through SavePrefs as a NewsActivition object. The change listener is attached before
 * the stored value is loaded, so restoring the checked button also triggers a save. With nothing
 * stored, the screen selects no and persists a false value.
 */
package com.app.orsozoxi;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.orsozoxi.Adapters.ExpandableListAdapter;
import com.app.orsozoxi.Beans.AlamSettings;
import com.app.orsozoxi.Beans.NewsActivition;
import com.app.orsozoxi.Others.SavePrefs;
import com.navdrawer.SimpleSideDrawer;

public class NewsActivationActivity extends BaseActivity {
    private NewsActivition news;
    private AlamSettings alamSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.news_service);

        TextView tv =  findViewById(R.id.tv_header_title);
        tv.setText(R.string.receive_news);

        // ---- slider
        Button button = findViewById(R.id.btn_slide);
        final SimpleSideDrawer slide_me = new SimpleSideDrawer(this);
        slide_me.setLeftBehindContentView(R.layout.left_menu_ex);
        button.setVisibility(View.VISIBLE);

        // preparing list data
        Slider.prepareListData(this);

        ExpandableListView expListView = findViewById(R.id.lvExp);
        ExpandableListAdapter listAdapter = new ExpandableListAdapter(this, this,
                Slider.listDataHeader, Slider.listDataChild);
        expListView.setAdapter(listAdapter);
        // ----- end slider

        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                slide_me.toggleLeftDrawer();
            }
        });
        news = new NewsActivition();
        final RadioGroup group = findViewById(R.id.radat);
        final SavePrefs terms = new SavePrefs<>(this, NewsActivition.class);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Any id other than yes, including no or a cleared group, stores false.
                switch (checkedId) {
                    case R.id.yes:
                        news.setNewsActivated(true);
                        terms.save(news);
                        break;

                    default:
                        news.setNewsActivated(false);
                        terms.save(news);
                        break;
                }

            }
        });
        // The cast matches the NewsActivition class this SavePrefs instance was created with.
        NewsActivition newsActivition = (NewsActivition) terms.load();
        if (newsActivition != null) {
            if ((newsActivition).isNewsActivated()) {
                group.check(R.id.yes);
            } else {
                group.check(R.id.no);
            }
        } else {
            // Checking no already fires the listener and saves false; the explicit save below
            // writes the same value again.
            group.check(R.id.no);
            NewsActivition newss = new NewsActivition();
            newss.setNewsActivated(false);
            terms.save(newss);
        }
    }

    /**
     * The View parameter fits a layout onClick binding. It closes the screen without saving, since
     * each choice was already saved when made.
     */
    public void cancelButtonAction(View view) {
        finish();
    }

}
