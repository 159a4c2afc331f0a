/*
 * Shows one commentary text passed in the starting Intent under its title, using the user's saved
 * font size and background choice, alongside the shared left slide menu. Tapping the text copies
 * the title and the text, joined by a space, through app.copyText.
 */
package com.app.orsozoxi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.app.orsozoxi.Adapters.ExpandableListAdapter;
import com.app.orsozoxi.Beans.WhiteBackgroundActivition;
import com.app.orsozoxi.Others.SavePrefs;
import com.app.orsozoxi.Others.checksim;
import com.navdrawer.SimpleSideDrawer;

public class TafserActivity extends BaseActivity {
	private Context ctx;
	private String title = "";
	/**
	 * Holds the "tafser" extra so the click listener can copy it later.
	 */
	private String text = "";
	private GestureDetector gestureDetector;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tafser);
		TextView header=findViewById(R.id.tv_header_title);


		Intent i=getIntent();
		TextView t=findViewById(R.id.tv_tafser);

		title=i.getStringExtra("title");
		
		checksim fontChecker=new checksim();

		text = i.getStringExtra("tafser");
		
		// The size from checksim is passed through Float.valueOf and applied with setTextSize,
		// which reads it in scaled pixels.
		t.setTextSize(Float.valueOf(fontChecker.checkfontsize(TafserActivity.this)));
		t.setText(i.getStringExtra("tafser"));
		header.setText(i.getStringExtra("title"));
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		t.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				app.copyText(TafserActivity.this, title + " " + text);

			}
		});


		WhiteBackgroundActivition whiteBackgroundActivition = (WhiteBackgroundActivition) new SavePrefs<WhiteBackgroundActivition>(this, WhiteBackgroundActivition.class).load();
		// A saved white background keeps the default window background and switches the text to
		// black. A missing preference is treated like the non-white case.
		if(whiteBackgroundActivition != null) {
			if (!whiteBackgroundActivition.isWhiteBackground()) {
				getWindow().setBackgroundDrawableResource(R.drawable.background);
			} else {
				t.setTextColor(Color.BLACK);
			}
		} else {
			getWindow().setBackgroundDrawableResource(R.drawable.background);
		}


		ctx = this;

		
	
	final	Button button = findViewById(R.id.btn_slide);
		final SimpleSideDrawer slide_me = new SimpleSideDrawer(this);
		slide_me.setLeftBehindContentView(R.layout.left_menu_ex);
		button.setVisibility(View.VISIBLE);

		// Must run before the adapter below, which reads Slider's static header and child lists.
		Slider.prepareListData(this);

		ExpandableListView exlist = findViewById(R.id.lvExp);

		exlist.setAdapter(new ExpandableListAdapter(this,this, Slider.listDataHeader,Slider.listDataChild));

		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				slide_me.toggleLeftDrawer();
			}
		});
	}
}
