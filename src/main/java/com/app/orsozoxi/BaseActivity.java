package com.app.orsozoxi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: keeps the current activity in app and lets the content draw under the
 * system bars (EdgeToEdge pads it once the subclass sets its layout).
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app.setActivity(this);
        EdgeToEdge.apply(this);
    }
}
