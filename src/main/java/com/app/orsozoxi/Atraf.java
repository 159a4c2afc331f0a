/*
 * Lets the user pick a date and time, then schedules a one-shot wake-up alarm that broadcasts to
 * AlarmReceiver_afr with a title and a fixed note as extras, or cancels that alarm. onCreate
 * builds one PendingIntent that both setAlarm and cancelalarm use, so the save and cancel buttons
 * act on the same alarm slot. The activity finishes after scheduling or cancelling, but an invalid
 * choice keeps it open. The header, side drawer and keep-screen-on flag are set up the same way as
 * on the app's other screens.
 */
package com.app.orsozoxi;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.app.orsozoxi.Adapters.ExpandableListAdapter;
import com.app.orsozoxi.Beans.AlarmReceiver_afr;
import com.app.orsozoxi.Others.checksim;
import com.navdrawer.SimpleSideDrawer;

import java.util.Calendar;

public class Atraf extends BaseActivity {
    AlarmManager alarmManager;
    /**
     * Built once per onCreate with request code 9 and the same receiver. A later visit rebuilds a
     * matching PendingIntent, so cancelling from a new instance still removes an alarm set
     * earlier.
     */
    private PendingIntent operation1;
    Intent alarmintent;
    Button update,savee;
    DatePicker datePicker;
    TimePicker timePicker;
    RadioButton radioOption2, radioOption3;
    String type="";
    private GestureDetector gestureDetector;
    private RadioGroup optionGroup;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atraf);
        TextView textView =  findViewById(R.id.tv_header_title);
        textView.setText(R.string.s_etraf);




        radioOption2= findViewById(R.id.radio2);
        radioOption3= findViewById(R.id.radio3);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        new checksim();



        final Button button = findViewById(R.id.btn_slide);
        final SimpleSideDrawer slide_me = new SimpleSideDrawer(this);
        slide_me.setLeftBehindContentView(R.layout.left_menu_ex);
        button.setVisibility(View.VISIBLE);
        Slider.prepareListData(this);
        ExpandableListView lvEx =  findViewById(R.id.lvExp);

        ExpandableListAdapter mAdapter=new ExpandableListAdapter(this,this,Slider.listDataHeader,Slider.listDataChild);
        lvEx.setAdapter(mAdapter);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                slide_me.toggleLeftDrawer();
            }
        });

        datePicker = findViewById(R.id.daat);
        timePicker = findViewById(R.id.tiat);
        savee = findViewById(R.id.save3);
        update = findViewById(R.id.update22);
        optionGroup = findViewById(R.id.radat);
        alarmintent = new Intent(this.getApplicationContext(), AlarmReceiver_afr.class);
        alarmintent.putExtra("title", getString(R.string.s_etraf));
        alarmintent.putExtra("note", "موعد الاعتراف");
        alarmManager = (AlarmManager) getBaseContext().getSystemService(ALARM_SERVICE);
        // FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent and refreshes its extras
        // instead of making a second one. A mutability flag such as FLAG_IMMUTABLE is required on
        // Android 12 and later.
        operation1 = PendingIntent.getBroadcast(this.getApplicationContext(), 9, alarmintent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE | Intent.FILL_IN_DATA);
        Calendar calendar = Calendar.getInstance();
        // The pickers start at the current moment, so saving without changing them picks a time in
        // the current minute, which the check below rejects.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        savee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Calendar calendar=Calendar.getInstance();
                Calendar calendar1=Calendar.getInstance();
                // Seconds are forced to 0, but milliseconds keep the value from getInstance. For
                // example, at 10:15:30 with the pickers on 10:15, the target is 10:15:00, which is
                // before now.
                calendar1.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
                // A target in the past or at exactly now is refused with a toast, and nothing is
                // scheduled.
                if (calendar1.compareTo(calendar)<=0)
                {
                    Toast.makeText(getApplicationContext(),"Invalid Date/Time",Toast.LENGTH_LONG).show();

                }
                else
                {
                    setAlarm(calendar1);
                    Toast.makeText(getApplicationContext(), R.string.alarm_activated, Toast.LENGTH_LONG).show();
                    finish();

                }
            }
        });

        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), R.string.alarm_deactivated, Toast.LENGTH_LONG).show();
                // Cancel runs whether or not an alarm is pending; when none is pending it removes
                // nothing.
                cancelalarm();
                finish();
            }
        });
    }

    public void setAlarm(Calendar targetCal)
    {
        // Sets a single non-repeating wall-clock alarm that wakes the device; since Android 4.4,
        // set() may deliver it somewhat after the requested time. Scheduling again replaces the
        // earlier alarm because the same PendingIntent is used.
        alarmManager.set(AlarmManager.RTC_WAKEUP, targetCal.getTimeInMillis(), operation1);
    }
    public void cancelalarm() {
        alarmManager.cancel(operation1);}

}
