/*
 * Turns a list of psalomdyItem entries into list rows, each showing up to three stacked texts
 * (Arabic, Arabic-Coptic, Coptic) chosen by the three flags given at construction. getView
 * inflates a fresh psalfour row on every call and hides any text whose flag is off or whose text
 * is empty. A divider is shown only between two visible sections. The typeface and the
 * isCustomCoptic choice are fixed once in the constructor, so every row renders Coptic the same
 * way.
 */
package com.app.orsozoxi.ApsalmodyBeans;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.orsozoxi.Others.checksim;
import com.app.orsozoxi.R;
import com.app.orsozoxi.Views.CustomCopticTextView;

import java.util.ArrayList;

public class PsalmodyAdapter extends BaseAdapter {



	private Context activity;
	private ArrayList<psalomdyItem> psalmodyItems;
	private Typeface faceltr;

	private boolean isArabic;
	private boolean isCoptic, isArabicCoptic;
	/**
	 * Set in the constructor to true on Android 8.0 (API 26) and later, where Coptic text goes to
	 * the CustomCopticTextView instead of the plain TextView.
	 */
	private boolean isCustomCoptic = false;
	public PsalmodyAdapter(Context activity,
			ArrayList<psalomdyItem> psalmodyItems, boolean isArabic,
			boolean isCoptic, boolean isArabicCoptic) {

		this.psalmodyItems = psalmodyItems;
		this.activity = activity;
		this.isArabicCoptic = isArabicCoptic;
		this.isCoptic = isCoptic;
		this.isArabic = isArabic;
		faceltr = Typeface.createFromAsset(activity.getAssets(),"ABRAAM_0.TTF");
		// Every branch loads the same font asset, so faceltr is the same on any API level and only
		// isCustomCoptic differs.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			//is more than 8.0
			isCustomCoptic = true;
			faceltr = Typeface.createFromAsset(activity.getAssets(),"ABRAAM_0.TTF");
		} else {
			isCustomCoptic = false;
			faceltr = Typeface.createFromAsset(activity.getAssets(),"ABRAAM_0.TTF");

		}
	}
    
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
		psalomdyItem p = (psalomdyItem) psalmodyItems.get(position);

		checksim con=new checksim();
		ViewGroup vg = (ViewGroup) mInflater.inflate(
				R.layout.psalfour, parent, false);



		TextView tv_one = vg.findViewById(R.id.tv_one);
		TextView tv_two = vg.findViewById(R.id.tv_two);
		CustomCopticTextView tv_three_customer = vg.findViewById(R.id.tv_three_custom_coptic);
		TextView tv_three = vg.findViewById(R.id.tv_three);
		TextView tv_four = vg.findViewById(R.id.tv_four);
		// tv_four is always hidden, so the visibility checks below that include it depend only on
		// tv_one and tv_two.
		tv_four.setVisibility(View.GONE);
		if (isArabic && p.getArabicText() != null &&  !TextUtils.isEmpty(p.getArabicText()) ) {
			tv_one.setVisibility(View.VISIBLE);
			tv_one.setTypeface(faceltr);
			tv_one.setText(p.getArabicText());
		} else {
			tv_one.setVisibility(View.GONE);
		}

		if (isArabicCoptic && p.getArabicCopticText() != null &&  !TextUtils.isEmpty(p.getArabicCopticText()))  {
			tv_two.setVisibility(View.VISIBLE);
			tv_two.setText(p.getArabicCopticText());
			// The first divider follows tv_one's visibility, so it appears only when Arabic text
			// is shown above the Arabic-Coptic text.
			if (tv_one.getVisibility() == View.VISIBLE) {
				vg.findViewById(R.id.v_divider_1).setVisibility(View.VISIBLE);
			}
		} else {
			tv_two.setVisibility(View.GONE);
			vg.findViewById(R.id.v_divider_1).setVisibility(View.GONE);

		}

		if (isCoptic && p.getCopticText() != null  && !TextUtils.isEmpty(p.getCopticText()))  {
			if(isCustomCoptic) {
				tv_three_customer.setVisibility(View.VISIBLE);
				tv_three_customer.setTypeface(faceltr);
				if (p.getCopticText()!=null) {
					// When Coptic is the only visible text, letters are drawn tighter (-0.03) than
					// when it shares the row with other texts (0.02).
					if(tv_one.getVisibility() == View.GONE && tv_two.getVisibility() == View.GONE && tv_four.getVisibility() == View.GONE) {
						// Spaces before '>' are dropped and the remaining spaces become '%', e.g.
						// "ab >cd ef" becomes "ab>cd%ef"; the custom view receives the text in
						// this form.
						String betweenWord = p.getCopticText().replaceAll(" >",">").replaceAll(" ", "%");
						tv_three_customer.setLetterSpacing(-0.03f);
						tv_three_customer.setText(betweenWord);
					} else {
						String betweenWord = p.getCopticText().replaceAll(" >",">").replaceAll(" ", "%");

						tv_three_customer.setLetterSpacing(0.02f);
						tv_three_customer.setText(betweenWord);
					}
				}
			} else {
				tv_three.setVisibility(View.VISIBLE);
				tv_three.setTypeface(faceltr);
				if (p.getCopticText()!=null){
					// Older devices get the raw text with each run of four spaces collapsed to
					// one, e.g. "a    b" becomes "a b".
					tv_three.setText(p.getCopticText().replaceAll("    " , " "));
				}
			}

			if (tv_one.getVisibility() == View.VISIBLE || tv_two.getVisibility() == View.VISIBLE) {
				vg.findViewById(R.id.v_divider_2).setVisibility(View.VISIBLE);
			}
		} else {
			tv_three.setVisibility(View.GONE);
			tv_three_customer.setVisibility(View.GONE);
			vg.findViewById(R.id.v_divider_2).setVisibility(View.GONE);

		}

		tv_one.setTextColor(Color.parseColor("#31698a"));
		tv_two.setTextColor(Color.parseColor("#008080"));
		tv_three_customer.setTextColor(Color.parseColor("#000080"));
		tv_three.setTextColor(Color.parseColor("#000080"));
		// All four text views get the same size from checksim.checkfontsize, so one setting scales
		// every language together.
		tv_one.setTextSize(Float.valueOf(con.checkfontsize(activity)));
		tv_two.setTextSize(Float.valueOf(con.checkfontsize(activity)));
		tv_three.setTextSize(Float.valueOf(con.checkfontsize(activity)));
		tv_three_customer.setTextSize(Float.valueOf(con.checkfontsize(activity)));

		LinearLayout ll=vg.findViewById(R.id.item);
		// No else branch is needed because the row was just inflated, so an uncolored item keeps
		// the layout's own background rather than a leftover grey.
		if (p.isColored()) {
			ll.setBackgroundColor(Color.parseColor("#d3d3d3"));
		}

		
		return vg;
	}
	@Override
	public int getCount() {

		// A null list counts as empty, so the list shows no rows instead of failing.
		return psalmodyItems != null ? psalmodyItems.size() : 0;
	}

	@Override
	public Object getItem(int arg0) {
		return psalmodyItems.get(arg0);
	}
}
