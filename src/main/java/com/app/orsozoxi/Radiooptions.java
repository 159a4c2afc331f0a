/*
 * Shows a radio menu screen with a left slide-out drawer and three buttons, each of which opens
 * another screen only when a network connection is found. onCreate builds the layout, fills the
 * drawer's expandable list from Slider's static header and child data, and wires the click
 * handlers. Every handler calls checkinternet, which builds a new ConnectionDetector and stores
 * its result in the cd and isInternetPresent fields. When no connection is reported, an alert
 * dialog is shown instead of starting the target activity.
 */
package com.app.orsozoxi;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.app.orsozoxi.Adapters.ExpandableListAdapter;
import com.app.orsozoxi.Others.AlertDialogManager;
import com.app.orsozoxi.Others.ConnectionDetector;
import com.app.orsozoxi.Others.checksim;
import com.navdrawer.SimpleSideDrawer;

public class Radiooptions extends BaseActivity {

    /**
     * Both cd and isInternetPresent are replaced on every checkinternet call, so they only ever
     * hold the outcome of the most recent check.
     */
    ConnectionDetector cd;
    Boolean isInternetPresent = false;
    private GestureDetector gestureDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followus);

        // Keeps the display from dimming or locking while this activity is in the foreground.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ///check if sim card there or not
        new checksim();
        getWindow().setBackgroundDrawableResource(R.drawable.background);
        TextView title = findViewById(R.id.tv_header_title);
        title.setText(R.string.radio_orso);
        Button btnslider = findViewById(R.id.btn_slide);

        ///slider
        final SimpleSideDrawer slide_me = new SimpleSideDrawer(this);

        // The drawer's hidden panel uses the left_menu_ex layout, and the lvExp list looked up
        // below is expected to come from that inflated panel.
        slide_me.setLeftBehindContentView(R.layout.left_menu_ex);
        btnslider.setVisibility(View.VISIBLE);

        // Must run before the adapter is built, because the adapter is handed
        // Slider.listDataHeader and Slider.listDataChild, which this call fills.
        Slider.prepareListData(Radiooptions.this);
        ExpandableListView listview = findViewById(R.id.lvExp);
        listview.setAdapter(new ExpandableListAdapter(Radiooptions.this, Radiooptions.this, Slider.listDataHeader, Slider.listDataChild));


        btnslider.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                slide_me.toggleLeftDrawer();
            }
        });
        findViewById(R.id.btn_orders).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When the first check succeeds, the email screen starts; otherwise checkinternet
                // runs a second time, and the alert appears only if that second check also reports
                // no connection.
                if (checkinternet() == true) {

                    // create the get Intent object
                    Intent intent = new Intent(Radiooptions.this, SendEmailActivity.class);

                    // pass the string to display to the next Intent
                    intent.putExtra( "email", "radio@station.example");
                    intent.putExtra( "preact", "المقترحات");

                    // start the specified activity
                    startActivity( intent);
                }
                else if (!checkinternet()) {
                    // No Internet Connection
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(Radiooptions.this, "No Internet Connection",
                            getString(R.string.connect_internet), false);
                }
            }
        });
        findViewById(R.id.btn_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same two-step check as the suggestions button, but the radio list screen is
                // started with no extras.
                if (checkinternet() == true) {

                    // create the get Intent object
                    Intent intent = new Intent(Radiooptions.this, MainActivityRadio.class);

                    // start the specified activity
                    startActivity(intent);
                } else if (!checkinternet()) {
                    // No Internet Connection
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(Radiooptions.this, "No Internet Connection",
                            getString(R.string.connect_internet), false);
                }
            }
        });
        findViewById(R.id.btn_times).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the schedule web page in zweilawebsite, passing the page address, a type
                // value and the header text taken from a string resource.
                if (checkinternet() == true) {

                    // create the get Intent object
                    Intent intent = new Intent(Radiooptions.this, zweilawebsite.class);
                    intent.putExtra( "url", "https://station.example/radio/radio_sch.html");
                    intent.putExtra( "type", "old");
                    intent.putExtra( "preact", getString( R.string.radio_program));

                    startActivity(intent);
                } else if (!checkinternet()) {
                    // No Internet Connection
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(Radiooptions.this, "No Internet Connection",
                            getString(R.string.connect_internet), false);
                }
            }
        });


    }



    /**
     * Returns true only when the new detector reports a connection, and false otherwise.
     */
    public boolean checkinternet() {
        cd = new ConnectionDetector(getApplicationContext());
        isInternetPresent = cd.isConnectingToInternet();

        if (isInternetPresent != true) {
            return false;

        }

        return true;
    }
}
