package com.app.orsozoxi;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import com.app.orsozoxi.KholgayBeans.CopticDate;
import com.ibm.icu.util.CopticCalendar;

/**
 * Lets the user pick a Coptic day, month (Tout .. Nasie) and year, starting from today's Coptic
 * date. OK hands the date to the caller through app.setCopticDate (month 1-based) and finishes;
 * the caller reads it in onResume.
 */
public class SanksarCopticDataPickerActivity extends BaseActivity {

	NumberPicker dayPicker;
	NumberPicker monthPicker;
	NumberPicker yearPicker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coptic_date_picker);

		CopticCalendar today = new CopticCalendar();

		int[] monthNames = {R.string.c_1, R.string.c_2, R.string.c_3, R.string.c_4, R.string.c_5, R.string.c_6,
				R.string.c_7, R.string.c_8, R.string.c_9, R.string.c_10, R.string.c_11, R.string.c_12, R.string.c_13};
		String[] months = new String[13];
		for (int i = 0; i < 13; i++) {
			months[i] = getString(monthNames[i]);
		}
		monthPicker = findViewById(R.id.np_coptic_month);
		monthPicker.setMinValue(0);
		monthPicker.setMaxValue(12);
		monthPicker.setDisplayedValues(months);
		monthPicker.setValue(today.get(CopticCalendar.MONTH));

		yearPicker = findViewById(R.id.np_coptic_year);
		yearPicker.setMinValue(today.get(CopticCalendar.YEAR) - 50);
		yearPicker.setMaxValue(today.get(CopticCalendar.YEAR) + 50);
		yearPicker.setValue(today.get(CopticCalendar.YEAR));

		dayPicker = findViewById(R.id.np_coptic_day);
		dayPicker.setMinValue(1);
		updateDayRange();
		dayPicker.setValue(today.get(CopticCalendar.DAY_OF_MONTH));

		NumberPicker.OnValueChangeListener rangeListener = new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				updateDayRange();
			}
		};
		monthPicker.setOnValueChangedListener(rangeListener);
		yearPicker.setOnValueChangedListener(rangeListener);

		Button ok = findViewById(R.id.btn_coptic_ok);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				app.setCopticDate(new CopticDate(dayPicker.getValue(), monthPicker.getValue() + 1, yearPicker.getValue()));
				finish();
			}
		});
	}

	/**
	 * Months have 30 days; Nasie has 5, or 6 in the year before a Coptic leap year (year % 4 == 3).
	 */
	private void updateDayRange() {
		int max = 30;
		if (monthPicker.getValue() == 12) {
			max = yearPicker.getValue() % 4 == 3 ? 6 : 5;
		}
		dayPicker.setMaxValue(max);
	}
}
