/*
 * Builds the annual psalmody menu with a drawer from Slider's shared lists and four buttons that
 * start other activities, three of them with a "type" extra. The today button's label names the
 * weekday of the computed day, so getCalendarForCurrentDay must run before that label is set,
 * because mTodayCalendar is null until then. From 17:00 on the computed day is the next one, so
 * the label and the calendar fields move forward together.
 */
package com.app.orsozoxi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.app.orsozoxi.Adapters.ExpandableListAdapter;
import com.app.orsozoxi.saints.NewSaintsSelectionActivity;
import com.ibm.icu.util.CopticCalendar;
import com.navdrawer.SimpleSideDrawer;

import java.util.Calendar;

public class MainActivity_psalmody_sanawy_menu extends BaseActivity {
    /**
     * Coptic form of the chosen day, kept alongside mTodayCalendar.
     */
    private CopticCalendar        mTodayCopticCalendar;
    /**
     * Chosen day used for the today button's label; read only after getCalendarForCurrentDay has
     * set it.
     */
    private Calendar mTodayCalendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_psalmody_sanawy_index);

        TextView t = findViewById(R.id.tv_header_title);
        t.setText(R.string.t_apsalomdy_sanawy);

        Button btn_slide = findViewById(R.id.btn_slide);
        final SimpleSideDrawer slide_me = new SimpleSideDrawer(this);
        slide_me.setLeftBehindContentView(R.layout.left_menu_ex);
        btn_slide.setVisibility(View.VISIBLE);
        Slider.prepareListData(this);
        ExpandableListAdapter listAdapter = new ExpandableListAdapter(this, this, Slider.listDataHeader, Slider.listDataChild);
        ExpandableListView expListView = findViewById(R.id.lvExp);
        expListView.setAdapter(listAdapter);
        btn_slide.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                slide_me.toggleLeftDrawer();
            }
        });
        getCalendarForCurrentDay(true);
        Button btn_today = findViewById(R.id.btn_today_psalmody);
        // Example: on a Friday at 20:00 the chosen day is Saturday, DAY_OF_WEEK is 7, dayOfWeek
        // gives "Sat", and the satur string follows psalmody_day and a space.
        btn_today.setText(getString(R.string.psalmody_day)+" "+dayOfWeekArabic(dayOfWeek(mTodayCalendar.get(Calendar.DAY_OF_WEEK))));

        btn_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               Intent intent = new Intent(MainActivity_psalmody_sanawy_menu.this,MainActivity_psalmody_sanawy.class);
                // "today" lets the target pick the current day's content, while the two buttons
                // below pass "zoxlogies" and "apsalies" to the same activity.
                intent.putExtra("type","today");
                startActivity(intent);
            }
        });
        findViewById(R.id.btn_saints_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity_psalmody_sanawy_menu.this, NewSaintsSelectionActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.btn_all_zoxologies).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity_psalmody_sanawy_menu.this,MainActivity_psalmody_sanawy.class);
                intent.putExtra("type","zoxlogies");
                startActivity(intent);
            }
        });
        findViewById(R.id.btn_all_apsalyat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity_psalmody_sanawy_menu.this,MainActivity_psalmody_sanawy.class);
                intent.putExtra("type","apsalies");
                startActivity(intent);
            }
        });

    }
    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; anything not 1 to 6 returns
     * "Sat".
     */
    private String dayOfWeek(int d) {
        if (d == 1) {
            return "Sun";
        } else if (d == 2) {
            return "Mon";
        } else if (d == 3) {
            return "Tue";
        } else if (d == 4) {
            return "Wed";
        } else if (d == 5) {
            return "Thu";
        } else if (d == 6) {
            return "Fri";
        } else {
            return "Sat";
        }
    }
    /**
     * Maps a key from dayOfWeek to its localized string resource; unmatched keys give Saturday's
     * string, and a null key would throw.
     */
    private String dayOfWeekArabic(String d) {
        if (d.equals("Sun")) {
            return getString(R.string.sun);
        } else if (d.equals("Mon")) {
            return getString(R.string.mon);
        } else if (d.equals("Tue")) {
            return getString(R.string.tues);
        } else if (d.equals("Wed")) {
            return getString(R.string.wed);
        } else if (d.equals("Thu")) {
            return getString(R.string.thurs);
        } else if (d.equals("Fri")) {
            return getString(R.string.fri);
        } else {
            return getString(R.string.satur);
        }
    }
    /**
     * With After5 true and the hour 17 or later, both calendars are rebuilt from now and advanced
     * one DAY_OF_YEAR, e.g. 17:05 on Sunday gives Monday; before 17:00 the current day stays.
     */
    private void getCalendarForCurrentDay(boolean After5) {

        Calendar tmpCal = Calendar.getInstance();
        tmpCal.set(Calendar.HOUR_OF_DAY, tmpCal.get(Calendar.HOUR_OF_DAY));
        CopticCalendar tmpCopt = new CopticCalendar();

        // from 17:00 on, the next day is used
        if (After5 && tmpCal.get(Calendar.HOUR_OF_DAY) >= 17) {
            tmpCal = Calendar.getInstance();
            tmpCal.set(Calendar.HOUR_OF_DAY, tmpCal.get(Calendar.HOUR_OF_DAY));
            tmpCopt = new CopticCalendar();
            tmpCal.set(Calendar.DAY_OF_YEAR, tmpCal.get(Calendar.DAY_OF_YEAR) + 1);
            tmpCopt.set(Calendar.DAY_OF_YEAR, tmpCopt.get(Calendar.DAY_OF_YEAR) + 1);
        }
        mTodayCalendar = tmpCal;
        mTodayCopticCalendar = tmpCopt;
    }
    @Override
    protected void onStart() {
        super.onStart();
    }
}
