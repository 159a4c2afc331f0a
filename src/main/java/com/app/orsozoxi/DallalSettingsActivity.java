/*
 * Shows four spinners that pick a color and a text size for two kinds of text, one pair labelled
 * coptic and one arabic, and keeps the choices in an AlamSettings held by the activity. Each
 * spinner's listener turns the chosen position into a concrete value and also records the position
 * itself, so the same position can be restored later. On start, the saved AlamSettings, if any,
 * only decides which positions the spinners show; the field is filled by the listeners as those
 * selections are reported. Save writes the field through SavePrefs and closes, while cancel closes
 * without writing.
 */
package com.app.orsozoxi;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.app.orsozoxi.Beans.AlamSettings;
import com.app.orsozoxi.Others.SavePrefs;

import java.util.ArrayList;

public class DallalSettingsActivity extends BaseActivity{
	/**
	 * Working copy that the listeners write into and saveButtonAction persists; it starts empty
	 * and gets values only from spinner selections.
	 */
	private AlamSettings alamSettings;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_dallal_settings);
		alamSettings = new AlamSettings();
		
		
		// Seven entries whose order is the contract with the color listeners: position i here must
		// match branch i there.
		ArrayList<String> colorList = new ArrayList<String>();
		colorList.add(getString(R.string.c_red));
		colorList.add(getString(R.string.c_gray));
		colorList.add(getString(R.string.c_white));
		colorList.add(getString(R.string.c_yellow));
		colorList.add(getString(R.string.c_green));
		colorList.add(getString(R.string.c_blue));
		colorList.add(getString(R.string.c_orange));
		
		
		 ArrayAdapter<String> colorAdapter = new ArrayAdapter<String>(this, 
				 R.layout.big_spinner_item_white,colorList);
		// Size labels where position p stands for 15 + 5 * p; for example, position 3 is "30px"
		// and becomes size 30 in the listeners.
		ArrayList<String> sizeList = new ArrayList<String>();
		sizeList.add("15px");
		sizeList.add("20px");
		sizeList.add("25px");
		sizeList.add("30px");
		sizeList.add("35px");
		sizeList.add("40px");
		sizeList.add("45px");
		sizeList.add("50px");
		
		 ArrayAdapter<String> sizeAdapter = new ArrayAdapter<String>(this, 
				 R.layout.big_spinner_item_white,sizeList);
		 
		 sizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 colorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		
		final Spinner copticColorSpinner = findViewById(R.id.sp_coptic_font_color);
		final Spinner copticSizeSpinner = findViewById(R.id.sp_coptic_font_size);
		final Spinner arabicColorSpinner = findViewById(R.id.sp_arabic_font_color);
		final Spinner arabicSizeSpinner = findViewById(R.id.sp_arabic_font_size);
		
		// The two color spinners share one adapter and the two size spinners share another, so
		// editing a list changes both spinners of that kind.
		copticColorSpinner.setAdapter(colorAdapter);
		arabicColorSpinner.setAdapter(colorAdapter);
		copticSizeSpinner.setAdapter(sizeAdapter);
		arabicSizeSpinner.setAdapter(sizeAdapter);
		
		copticColorSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// Positions 0 to 6 follow the colorList order, and any other position leaves the
				// settings unchanged. The position is stored alongside the color so the spinner
				// can later be restored to it.
				if (position == 0) {
					alamSettings.setCopColor("#FF0033");
					alamSettings.setSpcopcol(position);
				}else if (position == 1) {
					alamSettings.setCopColor("#949494");
					alamSettings.setSpcopcol(position);
				}else if (position == 2) {
					alamSettings.setCopColor("#FFFFFF");
					alamSettings.setSpcopcol(position);
				}else if (position == 3) {
					alamSettings.setCopColor("#EEEE00");
					alamSettings.setSpcopcol(position);
				}else if (position == 4) {
					alamSettings.setCopColor("#61B329");
					alamSettings.setSpcopcol(position);
				}else if (position == 5) {
					alamSettings.setCopColor("#6600FF");
					alamSettings.setSpcopcol(position);
				}else if (position == 6) {
					alamSettings.setCopColor("#FCB514");
					alamSettings.setSpcopcol(position);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
        });
		
		copticSizeSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// Eight positions map to 15, 20 ... 50, matching sizeList; position 7 gives 50,
				// and an out-of-range position changes nothing.
				if (position == 0) {
					alamSettings.setCopSize(15);
					alamSettings.setSpcopfon(position);
				}else if (position == 1) {
					alamSettings.setCopSize(20);
					alamSettings.setSpcopfon(position);
				}else if (position == 2) {
					alamSettings.setCopSize(25);
					alamSettings.setSpcopfon(position);
				}else if (position == 3) {
					alamSettings.setCopSize(30);
					alamSettings.setSpcopfon(position);
				}else if (position == 4) {
					alamSettings.setCopSize(35);
					alamSettings.setSpcopfon(position);
				}else if (position == 5) {
					alamSettings.setCopSize(40);
					alamSettings.setSpcopfon(position);
				}else if (position == 6) {
					alamSettings.setCopSize(45);
					alamSettings.setSpcopfon(position);
				}else if (position == 7) {
					alamSettings.setCopSize(50);
					alamSettings.setSpcopfon(position);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
        });
		
		arabicSizeSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// Same mapping as the coptic size listener, written to the arabic size and its
				// stored position.
				if (position == 0) {
					alamSettings.setAraSize(15);
					alamSettings.setSparafon(position);
				}else if (position == 1) {
					alamSettings.setAraSize(20);
					alamSettings.setSparafon(position);
				}else if (position == 2) {
					alamSettings.setAraSize(25);
					alamSettings.setSparafon(position);
				}else if (position == 3) {
					alamSettings.setAraSize(30);
					alamSettings.setSparafon(position);
				}else if (position == 4) {
					alamSettings.setAraSize(35);
					alamSettings.setSparafon(position);
				}else if (position == 5) {
					alamSettings.setAraSize(40);
					alamSettings.setSparafon(position);
				}else if (position == 6) {
					alamSettings.setAraSize(45);
					alamSettings.setSparafon(position);
				}else if (position == 7) {
					alamSettings.setAraSize(50);
					alamSettings.setSparafon(position);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
        });
		arabicColorSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// Same color table as the coptic color listener; keep the two in step if the
				// colors change.
				if (position == 0) {
					alamSettings.setAraColor("#FF0033");
					alamSettings.setSparacol(position);
				}else if (position == 1) {
					alamSettings.setAraColor("#949494");
					alamSettings.setSparacol(position);
				}else if (position == 2) {
					alamSettings.setAraColor("#FFFFFF");
					alamSettings.setSparacol(position);
				}else if (position == 3) {
					alamSettings.setAraColor("#EEEE00");
					alamSettings.setSparacol(position);
				}else if (position == 4) {
					alamSettings.setAraColor("#61B329");
					alamSettings.setSparacol(position);
				}else if (position == 5) {
					alamSettings.setAraColor("#6600FF");
					alamSettings.setSparacol(position);
				}else if (position == 6) {
					alamSettings.setAraColor("#FCB514");
					alamSettings.setSparacol(position);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
        });
		
		
		 SavePrefs<AlamSettings> savePrefs = new SavePrefs<AlamSettings>(
				 this, 
				 AlamSettings.class);
		// This local copy hides the field of the same name and is used only to pick spinner
		// positions; the field itself is filled when the spinners report those selections to the
		// listeners.
		AlamSettings alamSettings = savePrefs.load();
		if (alamSettings != null) {
			// Stored positions are passed straight to setSelection, so they must still lie within
			// the lists above.
			copticColorSpinner.setSelection(alamSettings.getSpcopcol());
			copticSizeSpinner.setSelection(alamSettings.getSpcopfon());
			arabicColorSpinner.setSelection(alamSettings.getSparacol());
			arabicSizeSpinner.setSelection(alamSettings.getSparafon());
		}else{
			// Defaults when nothing was saved: the last color for coptic, the third color for
			// arabic, and 25 for both sizes (position 2).
			copticColorSpinner.setSelection(6);
			copticSizeSpinner.setSelection(2);
			arabicColorSpinner.setSelection(2);
			arabicSizeSpinner.setSelection(2);
		}
	}

	/**
	 * Its single View parameter fits a click handler. It saves whatever the listeners last wrote,
	 * including values set by the initial selections, then closes the screen.
	 */
	public void saveButtonAction(View v){
		 SavePrefs<AlamSettings> savePrefs = new SavePrefs<AlamSettings>(
				 this, 
				 AlamSettings.class);
		savePrefs.save(alamSettings);
		finish();
	}
	public void cancelButtonAction(View v){
		finish();
	}
}
