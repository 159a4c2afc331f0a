/*
 * Offers four links: three open a web page in zweilawebsite and one opens SendEmailActivityOptions
 * with a contact address. Every click first asks checkinternet for connectivity; without it, the
 * same no-internet alert is shown and nothing is started. Web pages receive the url, a title in
 * "preact" and a "type" of "new", while the mail screen receives "email" and "preact".
 */
package com.app.orsozoxi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;

import com.app.orsozoxi.Others.AlertDialogManager;
import com.app.orsozoxi.Others.ConnectionDetector;
import com.app.orsozoxi.Others.checksim;

public class Follow_options extends Activity {
	private ConnectionDetector cd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_follow_options);
		// Keeps the screen on while this activity is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		new checksim();
		// One alert manager reused by all four click handlers.
		final AlertDialogManager alert = new AlertDialogManager();

		
		findViewById(R.id.facebook).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Connectivity is checked at click time, not at creation, so each tap reflects the
				// current network state.
				if (checkinternet()) {
					Intent intent = new Intent(Follow_options.this,zweilawebsite.class);
					intent.putExtra("url", "https://www.facebook.com/example");
					intent.putExtra("preact", getString(R.string.t_facebook));
					intent.putExtra("type", "new");
					startActivity(intent);
				}else{
					 alert.showAlertDialog(Follow_options.this,
				                getString(R.string.no_internet),
				                getString(R.string.fail_response), false);	
				}
			}
		});
		
		findViewById(R.id.twitter).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (checkinternet()) {
					Intent intent = new Intent(Follow_options.this,zweilawebsite.class);
					intent.putExtra("url", "https://mobile.twitter.com/example");
					intent.putExtra("preact", getString(R.string.t_twitter));
					intent.putExtra("type", "new");
					startActivity(intent);
				}else{
					 alert.showAlertDialog(Follow_options.this,
				                getString(R.string.no_internet),
				                getString(R.string.fail_response), false);	
				}
				

			}
		});
		
		findViewById(R.id.web).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (checkinternet()) {
					Intent intent = new Intent(Follow_options.this,zweilawebsite.class);
					intent.putExtra("url", "https://www.app.example/");
					intent.putExtra("preact", getString(R.string.t_website));
					intent.putExtra("type", "new");
					startActivity(intent);
				}else{
					alert.showAlertDialog(Follow_options.this, 
							getString(R.string.no_internet),
							getString(R.string.fail_response),
							false);	
				}
			}
		});
		
		
		findViewById(R.id.raslna).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (checkinternet()) {
					// Unlike the web links, this passes an address under "email" and no "type"
					// extra.
					Intent mail = new Intent(Follow_options.this , SendEmailActivityOptions.class);
					mail.putExtra("email", "contact@app.example");
					mail.putExtra("preact", getString(R.string.t_raslna));
					startActivity(mail);
				}else{
					 alert.showAlertDialog(Follow_options.this,
				                getString(R.string.no_internet),
				                getString(R.string.fail_response), false);	
				}
			}
		});
	}

	/**
	 * Builds a fresh ConnectionDetector from the application context on every call and keeps the
	 * latest one in cd; returns the detector's answer unchanged.
	 */
	public boolean checkinternet() {
		cd = new ConnectionDetector(getApplicationContext());
		if (cd.isConnectingToInternet()) {
			return true;
		} 
		return false;
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding items, so the menu shown is empty.
		return true;
	}
}
