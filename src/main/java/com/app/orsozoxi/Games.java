/*
 * Games menu screen that sets the header, builds the left slide-out drawer from the shared Slider
 * data, and starts PuzzleActivity or Manager from its two buttons.
 */
package com.app.orsozoxi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.app.orsozoxi.Adapters.ExpandableListAdapter;
import com.navdrawer.SimpleSideDrawer;

public class Games extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_games);
		final TextView header = findViewById(R.id.tv_header_title);
		header.setText(R.string.t_games);
		final Button btn = findViewById(R.id.btn_slide);
		final SimpleSideDrawer slide_me = new SimpleSideDrawer(Games.this);
		final Context ctx = this;
		slide_me.setLeftBehindContentView(R.layout.left_menu_ex);
		btn.setVisibility(View.VISIBLE);
		// Must run before the adapter below is built, since the adapter is given Slider's static
		// header and child lists as they stand at that moment.
		Slider.prepareListData(ctx);
		ExpandableListView expListView = findViewById(R.id.lvExp);
		ExpandableListAdapter listAdapter = new ExpandableListAdapter(this,ctx, 
				Slider.listDataHeader, Slider.listDataChild);
		// setting list adapter
		expListView.setAdapter(listAdapter);
		// The header button only opens or closes the drawer.
		btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				slide_me.toggleLeftDrawer();
			}
		});
		
		
		findViewById(R.id.puzzle).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Games.this,PuzzleActivity.class);
				startActivity(intent);
			}
		});
		
		findViewById(R.id.menory).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(Games.this,Manager.class);
				startActivity(intent);
				
			}
		});
	}

}
