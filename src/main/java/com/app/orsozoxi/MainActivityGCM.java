/*
 * Displays a pushed message from the name, email and image extras of the launching intent. When
 * email equals "22", name is rendered as the HTML body of a transparent WebView. The image value
 * is then matched against three fixed addresses to choose a background and logo pair. Any other
 * email value gets the default background. The Next button opens MainActivity and finishes this
 * screen.
 */
package com.app.orsozoxi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import com.app.orsozoxi.Others.AlertDialogManager;
import com.app.orsozoxi.Others.ConnectionDetector;
import com.app.orsozoxi.Others.checksim;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class MainActivityGCM extends BaseActivity {
    AlertDialogManager alert = new AlertDialogManager();
    ConnectionDetector cd;
    /**
     * Static fields overwritten on every onCreate, so they hold the extras of the most recent
     * launch.
     */
    public static String name;
    public static String email;
    WebView lblMessage;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gcm);
        lblMessage = findViewById(R.id.lblMessage);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        checksim checker = new checksim();
        // Firebase is activated only when isPlay_Store reports false and Play services report
        // SUCCESS.
        if (!Orsozoxi.isPlay_Store() && isGooglePlayServicesAvailable(this)) {
            Orsozoxi.activateFireBase(this);
        }
        Button btnAlert = findViewById(R.id.next);
        btnAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(getApplicationContext(),
                        MainActivity.class);
                startActivity(i);
                // Finishing here keeps Back from returning to this message after moving on.
                finish();
            }
        });
        Intent i = getIntent();
        ImageView img = findViewById(R.id.img_logo);

        name = i.getStringExtra("name");
        email = i.getStringExtra("email");
        String image = i.getStringExtra("image");
        // The value "22" selects the message layout; any other email value only sets the default
        // background.
        if (email.equals("22")) {
            lblMessage.getSettings().setJavaScriptEnabled(true);
            lblMessage.setBackgroundColor(0x00000000);
            lblMessage.getSettings().setDefaultFontSize(Integer.valueOf(checker.checkfontsize(this)));
            // The style sets white text so the message stays readable over the chosen background,
            // which shows through the transparent WebView.
            String text = "<html><head>"
                    + "<style type=\"text/css\">body{color: #fff; "
                    + "}"
                    + "</style></head>"
                    + "<body>"
                    + name
                    + "</body></html>";
            lblMessage.loadDataWithBaseURL("", text, "text/html", "UTF-8", "");
            // Exact string matches only pick local drawables, and nothing is downloaded. An image
            // value matching none of the three addresses leaves the background and the logo as
            // they were.
            if (image.equals("https://www.daily-messages.example/bishopsms/images/bishop.jpg")) {
                getWindow().setBackgroundDrawableResource(R.drawable.saydna);
                img.setImageResource(R.drawable.saydnalogo);
            }
            if (image.equals("https://www.daily-messages.example/gcmsms/images/familysms.jpg")) {
                getWindow().setBackgroundDrawableResource(R.drawable.orso);
                img.setImageResource(R.drawable.orsologo);
            }
            if (image.equals("https://www.daily-messages.example/gcmnews/images/news.jpg")) {
                getWindow().setBackgroundDrawableResource(R.drawable.newsss);
                img.setImageResource(R.drawable.newsslogo);
            }

        } else {
            getWindow().setBackgroundDrawableResource(R.drawable.background);
        }
    }


    /**
     * Returns true only for ConnectionResult.SUCCESS; any other status, such as missing or
     * outdated services, returns false.
     */
    public boolean isGooglePlayServicesAvailable(Activity activity) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(activity);
        if (status != ConnectionResult.SUCCESS) {
            return false;
        }
        return true;
    }
}
