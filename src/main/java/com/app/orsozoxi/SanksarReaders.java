/*
 * Picks the day's readings for the current Coptic date and loads them into two public lists: sayer
 * for text blocks and sayerTitle for heading lines. The constructor can move the date one day
 * ahead after 17:00. It then compares the date with Orthodox Easter, Easter plus 39 days and
 * Easter plus 49 days. A match loads one of three special files; otherwise the regular file for
 * the Coptic day and month is loaded. copticToString picks the file and builds the label, and
 * ReadData reads and splits it.
 */
package com.app.orsozoxi;

import android.app.Activity;
import android.util.Log;

import com.app.orsozoxi.Beans.Bible;
import com.ibm.icu.util.CopticCalendar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

public class SanksarReaders {

	private Activity activity;
	private ArrayList<Bible> bibleList;

	private boolean isEaster = false;
	private boolean isSood = false;
	private boolean isKamasen = false;

	/**
	 * Filled by ReadData, where each entry is one text block with its lines joined by "\n";
	 * cleared on every ReadData call.
	 */
	public ArrayList<String> sayer = new ArrayList<String>();
	public ArrayList<String> sayerTitle = new ArrayList<String>();
	
	CopticCalendar copticCalendar;

	public SanksarReaders(Activity activity , boolean k) {
		this.activity = activity;
		copticCalendar = new CopticCalendar();

		Calendar currentCal = Calendar.getInstance();
		
		if(k){
			if(currentCal.get(Calendar.HOUR_OF_DAY) >= 17){
				 Log.d("orso","now"+currentCal.getTime());
			}
		}

		Calendar currentEaster = getOrthodoxEaster(currentCal.get(Calendar.YEAR));

		// compare Easter
		
		if(k){
			// With k set and the hour at 17 or later, the Coptic date and currentCal move one day
			// ahead, so the Easter checks below test the next day.
			if(currentCal.get(Calendar.HOUR_OF_DAY) >= 17){
				copticCalendar.set(Calendar.DAY_OF_YEAR, copticCalendar.get(Calendar.DAY_OF_YEAR)+1);
				 currentCal.set(Calendar.DAY_OF_YEAR, currentCal.get(Calendar.DAY_OF_YEAR) + 1);
			}
		}
		
		
		// Compares year, month and day only, because the Calendar from getOrthodoxEaster still
		// carries the current time of day.
		if ((currentEaster.get(Calendar.YEAR) == currentCal.get(Calendar.YEAR))
				&& (currentEaster.get(Calendar.DATE) == currentCal.get(Calendar.DATE))
				&& currentEaster.get(Calendar.MONTH) == currentCal.get(Calendar.MONTH)) {

			isEaster = true;
			sanksarDayTitle = copticToString(0);
		}

		// compare Sood

		currentEaster.set(Calendar.DAY_OF_YEAR, currentEaster.get(Calendar.DAY_OF_YEAR) + 39);

		// Easter plus 39 days.
		if ((currentEaster.get(Calendar.YEAR) == currentCal.get(Calendar.YEAR)) && (currentEaster.get(Calendar.DATE) == currentCal.get(Calendar.DATE))
				&& currentEaster.get(Calendar.MONTH) == currentCal.get(Calendar.MONTH)) {

			isSood = true;
			sanksarDayTitle = copticToString(1);
		}

		// compare Kamasen

		Calendar tempEaster = getOrthodoxEaster(currentCal.get(Calendar.YEAR));
		// Recomputed from a fresh Easter.
		tempEaster.set(Calendar.DAY_OF_YEAR, tempEaster.get(Calendar.DAY_OF_YEAR) + 49);

		// For 2024 Easter is 5 May, so this matches on 23 June and the Sood check above matches on
		// 13 June.
		if ((tempEaster.get(Calendar.YEAR) == currentCal.get(Calendar.YEAR)) && (tempEaster.get(Calendar.DATE) == currentCal.get(Calendar.DATE))
				&& tempEaster.get(Calendar.MONTH) == currentCal.get(Calendar.MONTH)) {

			isKamasen = true;
			sanksarDayTitle = copticToString(2);
		}

		// The three dates are different days, so at most one matches; when none does, the regular
		// day file is loaded instead.
		if (!isEaster && !isKamasen && !isSood) {
			sanksarDayTitle = copticToString(-1);
		}
		loadData();
	}

	/**
	 * Clears the three day flags after the constructor has used them, so they read false once
	 * construction ends.
	 */
	protected void loadData() {
		isEaster = false;
		isKamasen = false;
		isSood = false;
	}

	/**
	 * Adds 1 to the 0-based MONTH, so cmonth runs from 1 to 13. For type -1, month 4 and a Coptic
	 * year whose last two digits divide by 4 (1740 gives 40 % 4 = 0), day 27 loads the day 28 file
	 * and days 28 and 29 load day 29. substring(2, 4) expects a year of at least four digits. Each
	 * path calls ReadData.
	 */
	public String copticToString(int type) {

		String mday = String.valueOf(copticCalendar.get(Calendar.DAY_OF_MONTH));
		String myear = String.valueOf(copticCalendar.get(Calendar.YEAR));
		int cmonth = copticCalendar.get(Calendar.MONTH) + 1;
		
		if(type == -1){
			if ((Integer.valueOf(myear.substring(2, 4)) % 4) == 0) {
				if (cmonth == 4) {
					if (copticCalendar.get(Calendar.DATE) == 27) {
						ReadData(28, cmonth, copticCalendar.get(Calendar.YEAR) , type);
					} else if (copticCalendar.get(Calendar.DATE) == 29 || copticCalendar.get(Calendar.DATE) == 28) {
						ReadData(29, cmonth, copticCalendar.get(Calendar.YEAR) ,type);
					} else {
						ReadData(copticCalendar.get(Calendar.DATE), cmonth, copticCalendar.get(Calendar.YEAR) , type);
					}
				} else {
					ReadData(copticCalendar.get(Calendar.DATE), cmonth, copticCalendar.get(Calendar.YEAR) ,type);
				}
			} else {
				ReadData(copticCalendar.get(Calendar.DATE), cmonth, copticCalendar.get(Calendar.YEAR) , type);
			}
		}
		else{
			ReadData(copticCalendar.get(Calendar.DATE), cmonth, copticCalendar.get(Calendar.YEAR) , type);
		}
		
		
		Log.d("sanksar", mday+" "+copticMonth(cmonth)+" "+myear);

		return myear + " " + copticMonth(cmonth) + " " + mday;
	}

	/**
	 * Maps Coptic months 1 to 13 to their string resources; any other number gives an empty
	 * string.
	 */
	public String copticMonth(int month) {
		if (month == 1) {
			return activity.getString(R.string.c_1);
		} else if (month == 2) {
			return activity.getString(R.string.c_2);
		} else if (month == 3) {
			return activity.getString(R.string.c_3);
		} else if (month == 4) {
			return activity.getString(R.string.c_4);
		} else if (month == 5) {
			return activity.getString(R.string.c_5);
		} else if (month == 6) {
			return activity.getString(R.string.c_6);
		} else if (month == 7) {
			return activity.getString(R.string.c_7);
		} else if (month == 8) {
			return activity.getString(R.string.c_8);
		} else if (month == 9) {
			return activity.getString(R.string.c_9);
		} else if (month == 10) {
			return activity.getString(R.string.c_10);
		} else if (month == 11) {
			return activity.getString(R.string.c_11);
		} else if (month == 12) {
			return activity.getString(R.string.c_12);
		} else if (month == 13) {
			return activity.getString(R.string.c_13);
		}
		return "";
	}

	/**
	 * Turns a three-letter English month abbreviation into Calendar's 0-based month; matching is
	 * case-sensitive and any other text returns 0, like "Jan".
	 */
	public int getmonthInt(String s) {
		if (s.equals("Jan")) {
			return 0;
		} else if (s.equals("Feb")) {
			return 1;
		} else if (s.equals("Mar")) {
			return 2;
		} else if (s.equals("Apr")) {
			return 3;
		} else if (s.equals("May")) {
			return 4;
		} else if (s.equals("Jun")) {
			return 5;
		} else if (s.equals("Jul")) {
			return 6;
		} else if (s.equals("Aug")) {
			return 7;
		} else if (s.equals("Sep")) {
			return 8;
		} else if (s.equals("Oct")) {
			return 9;
		} else if (s.equals("Nov")) {
			return 10;
		} else if (s.equals("Dec")) {
			return 11;
		}
		return 0;

	}

	/**
	 * Both lists are cleared before the file is opened, so an exception while reading leaves them
	 * empty; exceptions are printed, not thrown.
	 */
	public void ReadData(int day, int month, int year , int type) {

		try {
			sayer.clear();
			sayerTitle.clear();
			
			String lines = null;
			
			if(type == -1){
				// Month 3 day 7 gives sanksar2/3/03 (7).orso: only the file name pads the month to
				// two digits.
				String niceDay = "";
				if(month<10){
					niceDay = "0"+month+" ("+day+")";
				}
				else{
					niceDay = ""+month+" ("+day+")";
				}
				lines = new String(app.decodeFile2(activity, "orsozoxi", "sanksar2/"+month+"/"+niceDay+".orso"));
			}
			else{
				if(type == 0){
					lines = new String(app.decodeFile2(activity, "orsozoxi", "sanksar2/special/1.orso"));					
				}
				else if(type == 1){
					lines = new String(app.decodeFile2(activity, "orsozoxi", "sanksar2/special/40.orso"));	
				}
				else if(type == 2){
					lines = new String(app.decodeFile2(activity, "orsozoxi", "sanksar2/special/50.orso"));	
				}
			}
			
			
			

			String[] str_array = lines.split("\n");

			boolean isTitle = false;

			String pray = "";

			int count = 0;

			// Lines shorter than 3 characters, including a CRLF blank "\r", are separators. Lines
			// before the first separator are headings, and each later separator closes a block.
			// Example: H, T1, T2, blank, b1, b2, blank, c1 gives titles T1 and T2 and blocks
			// "H\nb1\nb2\n" and "c1\n". The first separator (count 0) adds nothing, so H heads the
			// first block.
			for (int i = 0; i < str_array.length; i++) {

				System.out.println(str_array[i] + "=size" + str_array[i].length());

				if (i == 0) {
					pray += str_array[i] + "\n";
				} else {

					// a blank or too short line starts a new pray
					if (str_array[i] == null || str_array[i].equals("") || str_array[i].length() < 3 || str_array[i].equals("\r")) {
						if (count != 0) {
							sayer.add(pray);
							pray = "";
						}
						isTitle = true;

						count++;

						continue;
					}

					if (!isTitle) { // add Title

						sayerTitle.add(str_array[i]);

					} else {

						// The last line closes its block itself, since no separator follows it.
						if (i == str_array.length - 1) {
							pray += str_array[i] + "\n";
							sayer.add(pray);
							pray = "";
						} else {
							if (count > 0) {
								pray += str_array[i] + "\n";
							}
						}
					}

				}
			}

			String[] s_array = new String[sayerTitle.size()];

			for (int i = 0; i < sayerTitle.size(); i++) {
				s_array[i] = sayerTitle.get(i);
			}

		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Computes Julian-calendar Easter as 22 March plus e plus x, then shifts it 13 days to
	 * Gregorian, giving March e+x+35, which rolls into April or May. Example for 2024: a=0, b=1,
	 * d=10, e=25, x=6, and e+x+13=44 > 39, so the date is May 31-26 = 5 May.
	 */
	public Calendar getOrthodoxEaster(int year) {

		Calendar c = Calendar.getInstance();

		int a, b, d, e, x;

		a = year % 4;
		b = year % 7;
		d = year % 19;
		e = (d * 19 + 15) % 30;
		x = (2 * a + 4 * b + 6 * e + 6) % 7;

		if (e + x + 13 > 39) {
			// Easter falls in May
			c.set(year, Calendar.MAY, e + x - 26);
			return (c);
		}

		if (e + x + 13 > 9) {
			// Easter falls in April
			c.set(year, Calendar.APRIL, e + x + 4);
			return (c);
		}

		c.set(year, Calendar.MARCH, e + x + 35);
		return (c);
	}

	private String sanksarDayTitle;
}
