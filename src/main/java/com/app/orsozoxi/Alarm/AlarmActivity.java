/*
 * Shows the stored alarms in a list under a header and beside a slide-out menu. onCreate builds
 * the views and the adapter once. onResume reloads the backing list from Database every time the
 * screen comes back, so edits made elsewhere appear. Flipping a row's switch saves that alarm and
 * then broadcasts to AlarmServiceBroadcastReciever, which picks the next alarm to schedule.
 */
package com.app.orsozoxi.Alarm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.app.orsozoxi.Adapters.ExpandableListAdapter;
import com.app.orsozoxi.Alarm.Database.Database;
import com.app.orsozoxi.Alarm.Services.AlarmServiceBroadcastReciever;
import com.app.orsozoxi.BaseActivity;
import com.app.orsozoxi.R;
import com.app.orsozoxi.Slider;
import com.navdrawer.SimpleSideDrawer;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the stored alarms with their time and days; each row's switch turns its alarm on or off
 * and reschedules the next alarm.
 */
public class AlarmActivity extends BaseActivity {

    /**
     * Backing list owned by the adapter; onResume empties and refills this same object, so it must
     * never be replaced.
     */
    private final List<Alarm> alarms = new ArrayList<>();
    /**
     * Created in onCreate and used by onResume, which Android always calls after onCreate.
     */
    private ArrayAdapter<Alarm> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm);
        TextView header = findViewById(R.id.tv_header_title);
        header.setText(R.string.alarm_title);
        getWindow().setBackgroundDrawableResource(R.drawable.background);

        final Button btn = findViewById(R.id.btn_slide);
        final SimpleSideDrawer slide_me = new SimpleSideDrawer(this);
        slide_me.setLeftBehindContentView(R.layout.left_menu_ex);
        btn.setVisibility(View.VISIBLE);
        // Fills Slider's static header and child lists; it must run before the
        // ExpandableListAdapter below reads them.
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

        ListView list = findViewById(R.id.alarm_list);
        // Shown instead of the list while the adapter has no rows, for example when the alarms
        // table is empty.
        list.setEmptyView(findViewById(R.id.tv_no_alarms));
        adapter = new ArrayAdapter<Alarm>(this, R.layout.alarm_row, R.id.alarm_name, alarms) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Inflates or reuses the row and puts the alarm's toString into alarm_name; the
                // next lines overwrite that text.
                View row = super.getView(position, convertView, parent);
                final Alarm alarm = getItem(position);
                ((TextView) row.findViewById(R.id.alarm_name)).setText(alarm.getAlarmName());
                ((TextView) row.findViewById(R.id.alarm_time)).setText(
                        alarm.getAlarmTimeString() + "  " + daysText(alarm));
                Switch active = row.findViewById(R.id.alarm_active);
                // A recycled row keeps its old listener; drop it before setting the state.
                active.setOnCheckedChangeListener(null);
                active.setChecked(alarm.getAlarmActive());
                active.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                        // The listener captures this position's alarm, so a toggle changes the
                        // alarm bound when the row was last drawn.
                        setAlarmActive(alarm, isChecked);
                    }
                });
                return row;
            }
        };
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every static Database call needs init first; setAlarmActive's update relies on this call
        // as well.
        Database.init(this);
        alarms.clear();
        alarms.addAll(Database.getAll());
        adapter.notifyDataSetChanged();
    }

    /**
     * The order matters: the field is set, then saved, then the broadcast goes out, because the
     * scheduler reads alarms back from Database and would otherwise see the old state.
     */
    private void setAlarmActive(Alarm alarm, boolean active) {
        alarm.setAlarmActive(active);
        Database.update(alarm);
        sendBroadcast(new Intent(this, AlarmServiceBroadcastReciever.class), null);
        Toast.makeText(this, active ? R.string.alarm_activated : R.string.alarm_deactivated,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns the every-day string when the alarm has as many days as Day has constants; otherwise
     * it joins the day names in getDays order with an Arabic comma. For example MONDAY and FRIDAY
     * give the mon string, the separator, then the fri string. With no days it returns "".
     */
    private String daysText(Alarm alarm) {
        Alarm.Day[] days = alarm.getDays();
        if (days.length == Alarm.Day.values().length)
            return getString(R.string.alarm_every_day);
        StringBuilder sb = new StringBuilder();
        for (Alarm.Day day : days) {
            if (sb.length() > 0)
                sb.append("، ");
            sb.append(getString(dayName(day)));
        }
        return sb.toString();
    }

    /**
     * Maps a day to its name resource; SUNDAY and any constant not listed fall through to the sun
     * string.
     */
    private static int dayName(Alarm.Day day) {
        switch (day) {
            case MONDAY: return R.string.mon;
            case TUESDAY: return R.string.tues;
            case WEDNESDAY: return R.string.wed;
            case THURSDAY: return R.string.thurs;
            case FRIDAY: return R.string.fri;
            case SATURDAY: return R.string.satur;
            default: return R.string.sun;
        }
    }
}
