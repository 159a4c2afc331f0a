/*
 * Lets the user write a subject and message and send them by email to one of four fixed
 * recipients, chosen with a radio group. onCreate sets the header title from the "preact" extra,
 * the background and the side drawer, and sets type to the recipient tied to r_report. The radio
 * listener changes type when a different choice is checked. The send button reads type at click
 * time and builds an ACTION_SEND intent. If ConnectionDetector reports a connection, a chooser
 * opens and this activity finishes; otherwise an alert is shown and MainActivity is started.
 */
package com.app.orsozoxi;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.app.orsozoxi.Adapters.ExpandableListAdapter;
import com.app.orsozoxi.Others.AlertDialogManager;
import com.app.orsozoxi.Others.ConnectionDetector;
import com.app.orsozoxi.Others.checksim;
import com.navdrawer.SimpleSideDrawer;

public class SendEmailActivityOptions extends BaseActivity {

    private GestureDetector gestureDetector;
    Button buttonSend;
    EditText textTo;
    EditText textSubject;
    EditText textMessage;

    /**
     * The current recipient, written by onCreate and by the radio listener, and read by the send
     * button.
     */
    String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.raselnamainoptions);
        TextView tv = findViewById(R.id.tv_header_title);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        checksim check = new checksim();

        getWindow().setBackgroundDrawableResource(R.drawable.background);

        Intent intent = getIntent();

        // The extra is read, but the next line overwrites it. The starting recipient is therefore
        // always the one tied to r_report, whatever the intent carries.
        type = intent.getStringExtra("email");
        type = "report@app.example";
        tv.setText(intent.getStringExtra("preact"));

        Button left_menu_butt = findViewById(R.id.btn_slide);
        final SimpleSideDrawer slide_me = new SimpleSideDrawer(this);
        slide_me.setLeftBehindContentView(R.layout.left_menu_ex);
        left_menu_butt.setVisibility(View.VISIBLE);
        // preparing list data
        Slider.prepareListData(this);
        ExpandableListView expListView = findViewById(R.id.lvExp);
        expListView.setAdapter(new ExpandableListAdapter(this, this, Slider.listDataHeader,
                Slider.listDataChild));

        left_menu_butt.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                slide_me.toggleLeftDrawer();
            }
        });


        // Until the checked choice changes, type keeps the starting value set above.
        RadioGroup radioSexGroup = findViewById(R.id.radioGroup1);

        radioSexGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Three ids map to their own addresses. Any other id falls to the last branch,
                // including -1, which RadioGroup reports when its check is cleared.
                if (checkedId == R.id.r_report) {
                    type = "report@app.example";
                } else if (checkedId == R.id.r_suggest) {
                    type = "suggest@app.example";
                } else if (checkedId == R.id.r_ask) {
                    type = "ask@app.example";
                } else {
                    type = "pray@app.example";
                }
            }
        });

        buttonSend = findViewById(R.id.buttonSend);
        textSubject = findViewById(R.id.editTextSubject);
        textMessage = findViewById(R.id.editTextMessage);

        buttonSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // type is read when send is pressed, so the latest radio choice decides the
                // recipient.
                String to[] = {type};
                String subject = textSubject.getText().toString();
                String message = textMessage.getText().toString();

                // EXTRA_EMAIL takes an array of addresses. The message/rfc822 type makes the
                // chooser offer apps that handle email messages.
                Intent email = new Intent(Intent.ACTION_SEND);
                email.putExtra(Intent.EXTRA_EMAIL, to);
                email.putExtra(Intent.EXTRA_SUBJECT, subject);
                email.putExtra(Intent.EXTRA_TEXT, message);

                email.setType("message/rfc822");

                Boolean isInternetPresent = false;

                ConnectionDetector cd = new ConnectionDetector(getApplicationContext());

                // Check for internet connection
                isInternetPresent = cd.isConnectingToInternet();
                // The activity finishes only when the chooser is started. Without a connection it
                // stays, with the typed text, underneath the MainActivity started after the alert.
                if (isInternetPresent) {
                    startActivity(Intent.createChooser(email, "Choose an Email client :"));
                    finish();
                } else {
                    AlertDialogManager alert = new AlertDialogManager();
                    // Internet Connection is not present
                    alert.showAlertDialog(SendEmailActivityOptions.this,
                            "No Internet Connection",
                            "You don't have internet connection.", false);
                    Intent i = new Intent(SendEmailActivityOptions.this, MainActivity.class);
                    startActivity(i);
                }
            }
        });
    }
}
