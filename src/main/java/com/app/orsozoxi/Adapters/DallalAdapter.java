package com.app.orsozoxi.Adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.app.orsozoxi.Beans.AlamSettings;
import com.app.orsozoxi.Beans.Items;
import com.app.orsozoxi.Beans.item_details;
import com.app.orsozoxi.Others.SavePrefs;
import com.app.orsozoxi.R;

import java.util.ArrayList;

/**
 * The Holy Week guide's pages: one page per Items, its title and then its lines. Arabic and
 * Coptic lines take the colour and size saved by DallalSettingsActivity (AlamSettings), or that
 * screen's defaults when nothing is saved; Coptic lines are drawn with the app's Coptic font. The list is the caller's own and may change in place;
 * every notifyDataSetChanged rebuilds all pages, so a settings change shows at once.
 */
public class DallalAdapter extends PagerAdapter {

	/** DallalSettingsActivity's defaults: Coptic orange, Arabic white, both 25 px. */
	private static final String DEFAULT_COPTIC_COLOR = "#FCB514";
	private static final String DEFAULT_ARABIC_COLOR = "#FFFFFF";
	private static final int DEFAULT_SIZE = 25;

	private final Activity activity;
	private final ArrayList<Items> items;
	private final Typeface copticFace;

	public DallalAdapter(Activity activity, ArrayList<Items> items) {
		this.activity = activity;
		this.items = items;
		copticFace = Typeface.createFromAsset(activity.getAssets(), "ABRAAM_0.TTF");
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View page = LayoutInflater.from(activity).inflate(R.layout.row_dallal_page, container, false);
		Items item = items.get(position);
		((TextView) page.findViewById(R.id.tv_page_title)).setText(item.getTitle());

		AlamSettings settings = new SavePrefs<AlamSettings>(activity, AlamSettings.class).load();
		String arabicColor = DEFAULT_ARABIC_COLOR, copticColor = DEFAULT_COPTIC_COLOR;
		int arabicSize = DEFAULT_SIZE, copticSize = DEFAULT_SIZE;
		if (settings != null) {
			if (settings.getAraColor() != null) arabicColor = settings.getAraColor();
			if (settings.getCopColor() != null) copticColor = settings.getCopColor();
			if (settings.getAraSize() > 0) arabicSize = settings.getAraSize();
			if (settings.getCopSize() > 0) copticSize = settings.getCopSize();
		}

		LinearLayout lines = page.findViewById(R.id.ll_lines);
		if (item.getItem_details() != null) {
			for (item_details detail : item.getItem_details()) {
				TextView line = new TextView(activity);
				line.setText(detail.getContent());
				line.setPadding(0, 4, 0, 4);
				if (detail.isIsarabic()) {
					line.setGravity(Gravity.RIGHT);
					line.setTextColor(Color.parseColor(arabicColor));
					line.setTextSize(TypedValue.COMPLEX_UNIT_PX, arabicSize);
				} else {
					line.setGravity(Gravity.LEFT);
					line.setTypeface(copticFace);
					line.setTextColor(Color.parseColor(copticColor));
					line.setTextSize(TypedValue.COMPLEX_UNIT_PX, copticSize);
				}
				lines.addView(line);
			}
		}
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
