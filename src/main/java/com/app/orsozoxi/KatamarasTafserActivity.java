/*
 * Shows one day's commentary text. The day number and title come from the launching intent, and
 * the text is decoded from a bundled file, colored line by line and shown as HTML. Tapping the
 * text copies the title and the raw text. The background follows the saved white-background
 * preference, and the usual side drawer is attached.
 */
package com.app.orsozoxi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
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

public class KatamarasTafserActivity extends BaseActivity {
	/**
	 * Holds the decoded plain text that the copy action uses; it stays "" if decoding fails, so a
	 * copy then yields only the title and a space.
	 */
	private String text="";
	private Context ctx;
	private int tafserDay =-1;

	private GestureDetector gestureDetector;
	private String title = "";
	TextView tafserTextView;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tafser);
	
		final TextView header = findViewById(R.id.tv_header_title); 
		final Intent extraIntent = getIntent();
		tafserTextView = findViewById(R.id.tv_tafser);
		
		title = extraIntent.getStringExtra("title");
		checksim chk = new checksim();
		// Without the extra, the day stays -1 and readFile looks for "-1.orso".
		tafserDay = extraIntent.getIntExtra("tafserDay", -1);
		// The size from checksim is applied to the text view before the content is loaded.
		float fontSize = Float.valueOf(chk.checkfontsize(this));
		tafserTextView.setTextSize(fontSize);
		
		header.setText(extraIntent.getStringExtra("title"));

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		readFile();

		tafserTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Copies the plain text, not the colored HTML that is shown.
				app.copyText(KatamarasTafserActivity.this, title+" "+text);
			}
		});
		
		SavePrefs<WhiteBackgroundActivition> savePrefs = new  SavePrefs<WhiteBackgroundActivition>(this,WhiteBackgroundActivition.class);
		WhiteBackgroundActivition whiteBackgroundActivition = savePrefs.load();
		// White background on: keep the window default and switch the text to black. Off or
		// nothing saved: use the drawable background and keep the layout's text color.
		if (whiteBackgroundActivition != null) {
			if(!whiteBackgroundActivition.isWhiteBackground()){
				getWindow().setBackgroundDrawableResource(R.drawable.background);
			}else{
				tafserTextView.setTextColor(Color.BLACK);  
			}
		}else{
			getWindow().setBackgroundDrawableResource(R.drawable.background);
		}

		
		ctx = this;
		final Button btn = findViewById(R.id.btn_slide);
		final SimpleSideDrawer slide_me = new SimpleSideDrawer(
				KatamarasTafserActivity.this);
		slide_me.setLeftBehindContentView(R.layout.left_menu_ex);
		btn.setVisibility(View.VISIBLE);

		// List data must be prepared here, before the adapter reads Slider's static lists.
		Slider.prepareListData(ctx);
		ExpandableListView expListView = findViewById(R.id.lvExp);
		ExpandableListAdapter listAdapter = new ExpandableListAdapter(this,ctx, 
				Slider.listDataHeader, Slider.listDataChild);
		expListView.setAdapter(listAdapter);
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				slide_me.toggleLeftDrawer();
			}

		});
	}
	
	
	
	private void readFile(){
		try {
			// The path is built from the day number; for example, day 12 reads
			// "katamars/KatamrasSoomKeberTafser/12.orso", and the decoded bytes become the text.
			text = new String(app.decodeFile2(this,"orsozoxi",
					"katamars/KatamrasSoomKeberTafser/"+tafserDay+".orso"));
			String str="";
			String[] lines = text.split("\n");

			for (int i = 0; i < lines.length; i++) {
				if (lines[i] != null) {
					// A line containing "**" gets the second color, a line with a "*" but no "**"
					// gets the first color, and other lines stay plain. Each line ends in "<br>"
					// so the line breaks survive the HTML rendering.
					if(lines[i].contains("*") && !lines[i].contains("**")){
						str+= "<font color=\"#FF0000\">"+lines[i]+"</font>"+"<br>";
					}else if (lines[i].contains("**")){
						str+= "<font color=\"#EE7429\">"+lines[i]+"</font>"+"<br>";
					}else{
						str+= lines[i] + "<br>";
					}
				}else{
					str+= "<br>";
				}
			}
			tafserTextView.setText(Html.fromHtml(str));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}


}
