/*
 * Fills two text views once, on creation: the app's name from resources and the version name from
 * the build configuration.
 */
package com.app.orsozoxi;

import android.os.Bundle;
import android.widget.TextView;

/** About the app: its name and version. */
public class MainActivity_About extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.tv_about_name)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.tv_about_version)).setText(BuildConfig.VERSION_NAME);
    }
}
