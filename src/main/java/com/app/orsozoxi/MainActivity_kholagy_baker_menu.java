/*
 * Builds a menu screen with a header title, a left slide-out drawer filled from Slider's shared
 * menu data, and four buttons that each start another activity, passing a "type" extra where the
 * target needs one. While the screen is created it also works out which day counts as today and
 * stores it in two calendar fields, moving to the next day from 17:00 on. Slider.prepareListData
 * is called before Slider's lists are handed to the drawer's adapter.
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

public class MainActivity_kholagy_baker_menu extends BaseActivity {
    /**
     * Coptic-calendar form of the day held in mTodayCalendar; both are set together by
     * getCalendarForCurrentDay.
     */
    private CopticCalendar        mTodayCopticCalendar;
    /**
     * Gregorian date this screen treats as today, one day ahead from 17:00 on.
     */
    private Calendar mTodayCalendar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake as long as this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_baker_menu);

        TextView t = findViewById(R.id.tv_header_title);
        t.setText(R.string.baker);

        Button btn_slide = findViewById(R.id.btn_slide);
        // The drawer is created for each activity instance; its behind view is inflated from
        // left_menu_ex before the list below is looked up and given its adapter.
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
        // Passing true turns on the 17:00 rule, so an evening visit fills the calendar fields with
        // the next day.
        getCalendarForCurrentDay(true);
        Button btn_today = findViewById(R.id.btn_today_psalmody);

        btn_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity_kholagy_baker_menu.this,MainActivity_kholagy_baker.class);
                // The target activity gets "baker" under the "type" key; the other buttons pass
                // their own values to a different activity.
                intent.putExtra("type","baker");
                startActivity(intent);
            }
        });
        findViewById(R.id.btn_saints_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity_kholagy_baker_menu.this, NewSaintsSelectionActivity.class);

                startActivity(intent);
            }
        });
        findViewById(R.id.btn_all_zoxologies).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity_kholagy_baker_menu.this,MainActivity_psalmody_sanawy.class);
                intent.putExtra("type","zoxlogies");
                startActivity(intent);
            }
        });
        findViewById(R.id.btn_all_apsalyat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity_kholagy_baker_menu.this,MainActivity_psalmody_sanawy.class);
                intent.putExtra("type","apsalies");
                startActivity(intent);
            }
        });

    }
    /**
     * Maps a Calendar.DAY_OF_WEEK value (1 is Sunday up to 7 for Saturday) to a three-letter key;
     * 7 and any value outside 1 to 6 fall through to "Sat", e.g. 4 gives "Wed".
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
     * Turns a key from dayOfWeek into a localized string resource; any unmatched key yields
     * Saturday's string, and d must not be null because equals is called on it.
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
     * Both calendars start from the current time. With After5 true and the hour at 17 or later,
     * new instances are taken and each is moved on by one DAY_OF_YEAR, so 18:30 on a Tuesday
     * yields Wednesday while 16:59 keeps Tuesday; stepping past the year's last day rolls into the
     * next year, because Calendar is lenient by default.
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
            // The Coptic date is advanced separately, so both fields move forward by the same
            // single day.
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
