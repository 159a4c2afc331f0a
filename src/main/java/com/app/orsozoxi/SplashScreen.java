/*
 * Shows a splash screen whose background is picked from a katamarsReaders holiday key, and
 * animates five dot images before opening MainActivity. onCreate may activate Firebase, picks the
 * background and looks up the dot views. onResume starts a worker thread that, about every 700 ms,
 * posts a UI step turning the next dot blue, and calls jump when its time runs out. onPause clears
 * splashThread and interrupts the worker. The worker loops and jumps only while it is still the
 * current splashThread, so a paused screen does not launch MainActivity.
 */
package com.app.orsozoxi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;

public class SplashScreen extends Activity {

	// Splash screen timer
	protected int splashTime = 3001;
	Boolean isInternetPresent = false;
	private boolean showbuzz=false;
	private boolean firstTime = false;
	private ImageView firstNavImageView;
	private ImageView secondNavImageView;
	private ImageView thirdNavImageView;
	private ImageView fourthNavImageView;
	private ImageView fifthNavImageView;

	/**
	 * Set by a back press so the worker's finally block does not start MainActivity after the user
	 * has left.
	 */
	private volatile boolean isFinish = false;

	/**
	 * counter is the index of the next dot to colour and waited is the simulated elapsed time.
	 * Both are shared between the worker and the UI thread, and neither is reset on resume, so a
	 * resumed splash continues where it stopped.
	 */
	private volatile int counter = 0;
	private volatile int waited = 0;
	private volatile Thread splashThread;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Firebase is activated only for builds where isPlay_Store is false and Google Play
		// services report SUCCESS.
		if (!Orsozoxi.isPlay_Store()) {
			if (isGooglePlayServicesAvailable(this)) {
				//Activate firebase
				Orsozoxi.activateFireBase(this);
			}
		}

		katamarsReaders katamarsReaders = new katamarsReaders(this, false);
		Calendar calendar =  Calendar.getInstance();
		if(katamarsReaders.splashEid.equals("kyama")){
			findViewById(R.id.linear_splash).setBackgroundResource(R.drawable.kyama_eid);
		} else if(katamarsReaders.splashEid.equals("alam")){
			findViewById(R.id.linear_splash).setBackgroundResource(R.drawable.alam_eid);
		} else if(katamarsReaders.splashEid.equals("a7d_shaaneen") && calendar.get(Calendar.HOUR_OF_DAY) >= 13 ){
			findViewById(R.id.linear_splash).setBackgroundResource(R.drawable.alam_eid);
		}else if(katamarsReaders.splashEid.equals("gotas")){
			findViewById(R.id.linear_splash).setBackgroundResource(R.drawable.splash_gotas);
		}else if(katamarsReaders.splashEid.equals("melad")){
			findViewById(R.id.linear_splash).setBackgroundResource(R.drawable.splash_melad);
		}

		initNavBuzz();

	}

	public boolean isGooglePlayServicesAvailable(Activity activity) {
		GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
		int status = googleApiAvailability.isGooglePlayServicesAvailable(activity);
		if (status != ConnectionResult.SUCCESS) {
			googleApiAvailability.isUserResolvableError(status);
			return false;
		}
		return true;
	}

	public void getHashCode() {
		try {
			Log.d("KeyHash:", getPackageName());
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);

			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
	}
	public void initNavBuzz(){

		 firstNavImageView = findViewById(R.id.iv_nav1);
		 secondNavImageView = findViewById(R.id.iv_nav2);
		 thirdNavImageView = findViewById(R.id.iv_nav3);
		 fourthNavImageView = findViewById(R.id.iv_nav4);
		 fifthNavImageView = findViewById(R.id.iv_nav5);

	}

	@Override
	protected void onResume() {
		final Thread splashTread = new Thread() {
			@Override
			public void run() {
				try {
					// Checking splashThread == this lets onPause stop the loop by clearing the
					// field, even if the interrupt arrives outside sleep.
					while (waited <= splashTime && splashThread == this) {
						SplashScreen.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// The posted step reads waited when it runs, not when it was
								// posted, so the first post is skipped only if waited is still 0
								// at that moment.
								if(waited != 0) {
									switch (counter) {
										case 0:
											firstNavImageView.setImageResource(R.drawable.m_splash_nav_blue);
											break;
										case 1:
											secondNavImageView.setImageResource(R.drawable.m_splash_nav_blue);
											break;
										case 2:
											thirdNavImageView.setImageResource(R.drawable.m_splash_nav_blue);
											break;
										case 3:
											fourthNavImageView.setImageResource(R.drawable.m_splash_nav_blue);
											break;
										case 4:
											fifthNavImageView.setImageResource(R.drawable.m_splash_nav_blue);
											break;
									}

									counter++;
								}
							}
						});

						// Once counter reaches 4 the sleep is skipped, so the remaining passes
						// finish at once and the jump follows quickly.
						if(counter < 4) {
							sleep(700);
						}
						waited += 600;
					}
				} catch (InterruptedException e) {
				} finally {
					// An interrupt from onPause also ends the loop here, but splashThread is
					// already null by then, so no jump happens.
					if (!isFinish && splashThread == this) {
						jump();
					}
				}
			}
		};

		splashThread = splashTread;
		splashTread.start();

		super.onResume();
	}

	@Override
	protected void onPause() {
		Thread running = splashThread;
		splashThread = null;
		if (running != null) {
			running.interrupt();
		}
		super.onPause();
	}

	public void jump() {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	public void onBackPressed() {
		super.onBackPressed();
		isFinish = true;
		finish();
	}

}
