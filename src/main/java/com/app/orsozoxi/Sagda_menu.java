/*
 * Shows a menu screen with a titled header, a left side drawer holding an expandable list, and
 * four buttons that each open SagdaActivity. The screen stays on while this activity's window is
 * shown. A header button toggles the drawer, and each of the four buttons passes a different
 * "type" extra, so one target activity serves all four choices.
 */
package com.app.orsozoxi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.app.orsozoxi.Adapters.ExpandableListAdapter;
import com.navdrawer.SimpleSideDrawer;

public class Sagda_menu extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_sagda_menu);
		
		TextView title = ((TextView) findViewById(R.id.tv_header_title));
		title.setText(R.string.sagda_prays);
		
		final Button btn_slide = findViewById(R.id.btn_slide);
		final SimpleSideDrawer slideMe = new SimpleSideDrawer( this );
		slideMe.setLeftBehindContentView( R.layout.left_menu_ex );
		
		btn_slide.setVisibility(View.VISIBLE);
		
		// Fills Slider's static listDataHeader and listDataChild, which the adapter below reads,
		// so this call has to come before the adapter is built.
		Slider.prepareListData(this);
		
		ExpandableListView elv = findViewById(R.id.lvExp);
		ExpandableListAdapter listAdapter = new ExpandableListAdapter(this, this, Slider.listDataHeader, Slider.listDataChild);
		elv.setAdapter(listAdapter);

		btn_slide.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Opens the left drawer when it is closed and closes it when it is open.
				slideMe.toggleLeftDrawer();

			}
		});
		
		

		// The four buttons differ only in the "type" extra: tasbeha, first, second or third;
		// SagdaActivity receives the chosen value under that key.
		findViewById(R.id.btn_tasbeha).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent mIntent = new Intent(Sagda_menu.this, SagdaActivity.class);
				mIntent.putExtra("type", "tasbeha");
				startActivity(mIntent);
			}
		});
		
		findViewById(R.id.btn_first).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent mIntent = new Intent(Sagda_menu.this, SagdaActivity.class);
				mIntent.putExtra("type", "first");
				startActivity(mIntent);
			}
		});
		
		findViewById(R.id.btn_second).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent mIntent = new Intent(Sagda_menu.this, SagdaActivity.class);
				mIntent.putExtra("type", "second");
				startActivity(mIntent);				
			}
		});
		
		findViewById(R.id.btn_third).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent mIntent = new Intent(Sagda_menu.this, SagdaActivity.class);
				mIntent.putExtra("type", "third");
				startActivity(mIntent);				
			}
		});
	}

}
