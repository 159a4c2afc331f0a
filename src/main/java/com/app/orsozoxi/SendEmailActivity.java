/*
 * Lets the user write a subject and message and hand them to an email app, addressed to the
 * recipient from the "email" extra. onCreate sets the header title from the "preact" extra,
 * applies the background and side drawer, and wires the send button. On send, an ACTION_SEND
 * intent is built. If ConnectionDetector reports a connection, a chooser opens and this activity
 * finishes. Otherwise an alert is shown and MainActivity is started.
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
import android.widget.TextView;

import com.app.orsozoxi.Adapters.ExpandableListAdapter;
import com.app.orsozoxi.Others.AlertDialogManager;
import com.app.orsozoxi.Others.ConnectionDetector;
import com.app.orsozoxi.Others.checksim;
import com.navdrawer.SimpleSideDrawer;

public class SendEmailActivity extends BaseActivity {

    Button buttonSend;
    EditText textSubject;
    EditText textMessage;
    private GestureDetector gestureDetector;
    /**
     * The recipient address, read once from the "email" extra in onCreate. If the extra is absent
     * this is null, and the recipient array then holds null.
     */
    String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.raselnamain);
        TextView tv = findViewById(R.id.tv_header_title);
        // The title and recipient both come from this intent's extras, so the launcher must set
        // "preact" and "email".
        Intent intent = getIntent();

        type = intent.getStringExtra("email");

        tv.setText(intent.getStringExtra("preact"));

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        checksim check = new checksim();
        getWindow().setBackgroundDrawableResource(R.drawable.background);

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

        buttonSend = findViewById(R.id.buttonSend);
        textSubject = findViewById(R.id.editTextSubject);
        textMessage = findViewById(R.id.editTextMessage);

        buttonSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // EXTRA_EMAIL takes an array of addresses, so the single recipient is wrapped in a
                // one-element array.
                String to[] = {type};
                String subject = textSubject.getText().toString();
                String message = textMessage.getText().toString();

                Intent email = new Intent(Intent.ACTION_SEND);
                email.putExtra(Intent.EXTRA_EMAIL, to);
                email.putExtra(Intent.EXTRA_SUBJECT, subject);
                email.putExtra(Intent.EXTRA_TEXT, message);

                // The message/rfc822 type makes the chooser offer apps that handle email messages.
                email.setType("message/rfc822");

                Boolean isInternetPresent = false;

                // Connectivity is checked at click time, so the result reflects the network state
                // when send is pressed.
                ConnectionDetector cd = new ConnectionDetector(getApplicationContext());

                // Check for internet connection
                isInternetPresent = cd.isConnectingToInternet();
                // The activity finishes only when the chooser is started. Without a connection it
                // stays in the back stack, with the typed text, underneath MainActivity.
                if (isInternetPresent) {
                    startActivity(Intent.createChooser(email, "Choose an Email client :"));
                    finish();
                } else {
                    AlertDialogManager alert = new AlertDialogManager();
                    // Internet Connection is not present
                    alert.showAlertDialog(SendEmailActivity.this, "No Internet Connection",
                            "You don't have internet connection.", false);
                    // MainActivity is started right after the alert is shown, without waiting for
                    // the user to dismiss it.
                    Intent i = new Intent(SendEmailActivity.this, MainActivity.class);
                    startActivity(i);
                }
            }
        });
    }
}
