/*
 * Works out which liturgical reading key applies to a day, from that day's date in ICU's
 * CopticCalendar and its Gregorian date, with the Orthodox Easter of the Gregorian year as the
 * anchor for the movable seasons. The constructor runs calculateEvents for today and, when asked
 * to and the hour is 17 or later, runs it again for tomorrow after resetting state.
 * calculateEvents walks an ordered chain of checks (Easter itself, the Jonah window, Great Lent,
 * the fifty days, then fixed Coptic dates and Kiahk weeks) and stops at the first branch that
 * returns. Its result is left in the public eidName field, and its return value is a descriptive
 * string. dayOfWeek, eitAppendDayName and namekiahEidName turn weekdays into the suffixes used in
 * those keys.
 */
package com.app.orsozoxi;

import android.app.Activity;
import android.util.Log;

import com.app.orsozoxi.Beans.Bible;
import com.ibm.icu.util.CopticCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.List;

/**
 * Month numbers passed to calculateEvents follow ICU's CopticCalendar numbering, where 0 is Tout,
 * 3 is Kiahk, 4 is Toba, 5 is Amshir, 6 is Baramhat and 8 is Bashans.
 */
public class BakeAshyarReaders {
	String[] books;
	Dictionary<Integer, String> d;
	/**
	 * Key for the selected day's readings; calculateEvents overwrites it on every call, starting
	 * with a weekday-based default.
	 */
	public String eidName = "";
	/**
	 * True when the constructor moved the calculation to the next day because it ran at or after
	 * 17:00.
	 */
	public boolean after5 = false;
	/**
	 * Always the name of the real current weekday, even when after5 made eidName describe
	 * tomorrow.
	 */
	private String realDayName = "";

	List<Bible> bibleList = new ArrayList<Bible>();
	HashMap<String, ArrayList<String>> levelsMap;
	ArrayList<String> levels;
	private Activity activity;

	/**
	 * saveOldState enables the evening roll-over; without it, eidName always describes today
	 * whatever the hour.
	 */
	public BakeAshyarReaders(Activity activity, boolean saveOldState) {
		this.activity = activity;
		levelsMap = new HashMap<String, ArrayList<String>>();
		levels = new ArrayList<String>();
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
		CopticCalendar calendar = new CopticCalendar();
		// Coptic fields come from a fresh CopticCalendar and Gregorian fields from cal, so both
		// describe the same instant.
		calculateEvents(calendar.get(Calendar.DAY_OF_MONTH),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR),
				cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH),
				cal.get(Calendar.YEAR), dayOfWeek(cal.get(Calendar.DAY_OF_WEEK)));
		realDayName = dayOfWeek(cal.get(Calendar.DAY_OF_WEEK));
		// The first calculation has already run, so its eidName and the lists are cleared before
		// the next-day pass writes new values.
		if (saveOldState && cal.get(Calendar.HOUR_OF_DAY) >= 17) {
			after5 = true;
			eidName = "";
			bibleList = new ArrayList<Bible>();
			levelsMap = new HashMap<String, ArrayList<String>>();
			levels = new ArrayList<String>();
			// from 5 pm on, the readings of the next day are calculated
			Calendar nextDay = Calendar.getInstance();
			nextDay.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
			calendar = new CopticCalendar();
			// Adding one to DAY_OF_YEAR relies on the lenient Calendar rolling past the last day
			// of the year into the next year, for both calendars.
			calendar.set(Calendar.DAY_OF_YEAR,
					calendar.get(Calendar.DAY_OF_YEAR) + 1);
			nextDay.set(Calendar.DAY_OF_YEAR, nextDay.get(Calendar.DAY_OF_YEAR) + 1);
			calculateEvents(calendar.get(Calendar.DAY_OF_MONTH),
					calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR),
					nextDay.get(Calendar.DAY_OF_MONTH), nextDay.get(Calendar.MONTH),
					nextDay.get(Calendar.YEAR),
					dayOfWeek(nextDay.get(Calendar.DAY_OF_WEEK)));

		}
	}

	/**
	 * Maps Calendar.DAY_OF_WEEK (SUNDAY is 1, SATURDAY is 7) to the three-letter names that the
	 * rest of the class compares against; any value other than 1 to 6 yields "Sat".
	 */
	private String dayOfWeek(int day) {
		String dayName;
		if (day == 1) {
			dayName = "Sun";
		} else if (day == 2) {
			dayName = "Mon";
		} else if (day == 3) {
			dayName = "Tue";
		} else if (day == 4) {
			dayName = "Wed";
		} else if (day == 5) {
			dayName = "Thu";
		} else if (day == 6) {
			dayName = "Fri";
		} else {
			dayName = "Sat";
		}
		return dayName;
	}

	/**
	 * Computes the Julian-calendar Orthodox Easter for year y and converts it to a Gregorian date
	 * by adding 13 days. f is the number of days after 22 March in the Julian calendar, so the
	 * Gregorian date is "March 35 + f". Example for 2024: a=0, b=1, c=10, d=25, e=6, f=31; f+13=44
	 * is above 39, so the date is May 31-26 = May 5. The time-of-day fields keep the values from
	 * Calendar.getInstance().
	 */
	public Calendar getOrthodoxEaster(int y) {
		Calendar cal = Calendar.getInstance();
		int a = y % 4;
		int b = y % 7;
		int c = y % 19;
		int d = (19 * c + 15) % 30;
		int e = (2 * a + 4 * b + 6 * d + 6) % 7;
		int f = d + e;
		// f+13 > 39 means f+35 passes 61 (31 March days plus 30 April days), so the date falls in
		// May at day f+35-61 = f-26.
		if (f + 13 > 39) {
			int h = f - 26;
			cal.set(y, Calendar.MAY, h);
			return cal;
		} else if (f + 13 > 9) {
			// April date: f+35 minus the 31 days of March.
			int h = f + 4;
			cal.set(y, Calendar.APRIL, h);
			return cal;
		} else {
			int h = f + 35;
			cal.set(y, Calendar.MARCH, h);
			return cal;
		}

	}

	/**
	 * day, month and year2 are the Coptic date, while day2, month2 and year22 are the Gregorian
	 * date of the same day; dayName comes from dayOfWeek. Sets eidName as a side effect, and the
	 * order of the checks matters because most branches return at once, so a later check never
	 * sees a date an earlier one claimed.
	 */
	public String calculateEvents(int day, int month, int year2, int day2,
			int month2, int year22, String dayName) {
		// Default weekday key; most later branches replace it, and any path that does not will
		// leave this value.
		if (dayName.equals("Sun")) {
			eidName = "sanwy_sun";
		} else {
			eidName = eitAppendDayName("sanwy_", dayName);
		}
		// cal keeps the current time of day, as do the Easter-based calendars below, so
		// comparisons use compareTo for order and isCalendarsEqual for same-day tests that
		// tolerate the few milliseconds between their creation.
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, year22);
		cal.set(Calendar.MONTH, month2);
		cal.set(Calendar.DAY_OF_MONTH, day2);
		Log.d("cal", "cal " + cal.getTime().toString());
		Log.d("cal", "cal gmt " + cal.getTime().toGMTString());
		Calendar datePaschalCatholic1 = getOrthodoxEaster(year22);
		int day1 = datePaschalCatholic1.get(Calendar.DAY_OF_MONTH);
		int month1 = datePaschalCatholic1.get(Calendar.MONTH);
		// On Easter Sunday itself nothing else is checked.
		if (year22 == datePaschalCatholic1.get(Calendar.YEAR)
				&& month2 == month1 && day2 == day1) {
			eidName = "kyama_sun";
			return "read eid kyama";
		}
		// datePaschalCatholic is 69 days and datePaschalCatholic2 is 66 days before Easter; the
		// large if below is skipped only for dates between these two bounds, which then reach the
		// Jonah branch at the end of the method.
		Calendar datePaschalCatholic = getOrthodoxEaster(year22);
		datePaschalCatholic.set(Calendar.DAY_OF_YEAR,
				datePaschalCatholic.get(Calendar.DAY_OF_YEAR) - 69);
		Log.d("cal", "" + datePaschalCatholic.getTime().toString());
		Calendar datePaschalCatholic2 = getOrthodoxEaster(year22);
		datePaschalCatholic2.set(Calendar.DAY_OF_YEAR,
				datePaschalCatholic2.get(Calendar.DAY_OF_YEAR) - 66);
		// outside the fast of Jonah
		if ((isCalendarsEqual(cal, datePaschalCatholic) != 0
				&& cal.compareTo(datePaschalCatholic) != 1
				|| cal.compareTo(datePaschalCatholic2) != -1)
				&& cal.compareTo(datePaschalCatholic2) != 0) {
			// lentStart (Easter minus 57) is where the lent day counter starts at 1, and lentEnd
			// (Easter minus 9) is where that counter reaches 49.
			Calendar lentStart = getOrthodoxEaster(year22);
			lentStart.set(Calendar.DAY_OF_YEAR,
					lentStart.get(Calendar.DAY_OF_YEAR) - 57);
			Calendar lentEnd = getOrthodoxEaster(year22);
			lentEnd.set(Calendar.DAY_OF_YEAR,
					lentEnd.get(Calendar.DAY_OF_YEAR) - 9);
			// Takes the last two digits of the Coptic year and tests them against 4, e.g. year
			// 1740 gives "40" and true; year2 needs at least four digits, or substring throws
			// StringIndexOutOfBoundsException.
			boolean isLeapYear = Integer
					.valueOf(String.valueOf(year2).substring(2, 4)) % 4 == 0;
			// Example: in a non-leap year Kiahk 29 gives false and Kiahk 30 gives true; in a leap
			// year Kiahk 29 already gives true.
			boolean afterKiahk29 = isLeapYear ? month == 3 && day > 28
					|| month > 3 : month == 3 && day > 29 || month > 3;
			boolean beforeLent;
			// Both flags are only true together for dates between Kiahk 29 and lentStart in the
			// same Gregorian year; once the date is on or after lentStart, afterKiahk29 is forced
			// to false too.
			if (cal.compareTo(lentStart) == -1
					&& cal.compareTo(getOrthodoxEaster(year22)) == -1) {
				beforeLent = true;
			} else {
				beforeLent = false;
				afterKiahk29 = false;
			}
			if (day == 29 && month == 6) {
				eidName = eitAppendDayName("eid_beshara_", dayName);
			}
			// Splits the plain Sunday key into _1 for Sundays between Kiahk 29 and Lent and _2 for
			// all others.
			if (eidName.equals("sanwy_sun")) {
				if (afterKiahk29 && beforeLent)
					eidName = "sanwy_sun_1";
				else
					eidName = "sanwy_sun_2";
			}
			// The 29th of any month except Toba and Amshir gets a 29_ key, Sundays again split by
			// the same two flags.
			if (month != 4 && month != 5) {
				if (day == 29 && dayName.equals("Sun")) {
					if (afterKiahk29 && beforeLent) {
						eidName = "29_sun_1";
					} else
						eidName = "29_sun_2";
				} else if (day == 29 && !dayName.equals("Sun")) {
					eidName = eitAppendDayName("29_", dayName);
				}
			}
			// outside the Great Lent
			if (isCalendarsEqual(cal, lentStart) != 0
					&& cal.compareTo(lentStart) != 1
					|| cal.compareTo(getOrthodoxEaster(year22)) != -1) {
				// dayAfterEaster and pentecost (Easter plus 49) bound the fifty-day window tested
				// next.
				Calendar dayAfterEaster = getOrthodoxEaster(year22);
				dayAfterEaster.set(Calendar.DAY_OF_YEAR,
						dayAfterEaster.get(Calendar.DAY_OF_YEAR) + 1);
				Calendar pentecost = getOrthodoxEaster(year22);
				pentecost.set(Calendar.DAY_OF_YEAR,
						pentecost.get(Calendar.DAY_OF_YEAR) + 49);
				// the fifty days after Easter
				if ((isCalendarsEqual(cal, dayAfterEaster) == 0 || cal
						.compareTo(dayAfterEaster) == 1)
						&& cal.compareTo(pentecost) == -1
						|| isCalendarsEqual(cal, pentecost) == 0) {
					// Counts Easter itself as day 1, so Easter Monday is 2 and Easter plus 49 is
					// 50; inside this window paschalDay runs from 2 to 50. Example: Easter plus 39
					// gives 39 - 1 + 2 = 40, the "soud" key.
					int paschalDay = cal.get(Calendar.DAY_OF_YEAR)
							- dayAfterEaster.get(Calendar.DAY_OF_YEAR) + 2;
					// Days 7, 14, 21, 28 and 35 are the Saturdays after Easter, 8 and 15 the
					// following Sundays; days 41 to 49 take the soud_ prefix with the weekday, and
					// all remaining days take "kyama_mon".
					if (paschalDay == 2) {
						eidName = "sham_nessim";
					} else if (paschalDay == 8) {
						eidName = "sun_toma";
					} else if (paschalDay == 15) {
						eidName = "kyama_sun_2";
					} else if (paschalDay == 7 || paschalDay == 14
							|| paschalDay == 21 || paschalDay == 28
							|| paschalDay == 35) {
						eidName = "sats_50";
					} else if (paschalDay == 40) {
						eidName = "soud";
					} else if (paschalDay == 50) {
						eidName = "helol";
					} else if (paschalDay > 40) {
						eidName = eitAppendDayName("soud_", dayName);
					} else {
						eidName = "kyama_mon";
					}
					if (paschalDay != 51) {
						// Bashans 24 inside the fifty days gets its own key, chosen by whether the
						// date is past paschal day 39 and whether it is a Saturday.
						if (day == 24 && month == 8) {
							if (paschalDay > 39) {
								if (dayName.equals("Sat"))
									eidName = "masr_50_sat_after 39";
								else
									eidName = "masr_50_days_after 39";

							} else {
								if (dayName.equals("Sat"))
									eidName = "masr_50_sat";
								else
									eidName = "masr_50_days";
							}
						}
						return "read from katmars el kamaseen we are in day="
								+ paschalDay;
					}
				}
				// Reached only after the fifty days have been ruled out, so Bashans 24 here always
				// keeps the weekday-based key set on this line.
				if (day == 24 && month == 8) {
					if (!eidName.equals("soud") && !eidName.equals("helol")) {
						eidName = eitAppendDayName("jesus_inside_egypt_", dayName);

						return "";
					}
				}
				// Because the fifty-day window has already returned, this test in effect covers
				// Easter plus 50 to Easter plus 99, and only renames dates before Epep 5 or on
				// Epep 5 itself.
				Calendar datePaschalCatholic3 = getOrthodoxEaster(year22);
				datePaschalCatholic3.set(Calendar.DAY_OF_YEAR,
						datePaschalCatholic3.get(Calendar.DAY_OF_YEAR) + 99);
				if ((isCalendarsEqual(cal, dayAfterEaster) == 0 || cal
						.compareTo(dayAfterEaster) == 1)
						&& cal.compareTo(datePaschalCatholic3) == -1
						|| isCalendarsEqual(cal, datePaschalCatholic3) == 0) {
					if (month < 10 || (day < 5 && month == 10)) {
						eidName = eitAppendDayName("rosol_soom_", dayName);
					}
					if (month == 10 && day == 5) {
						eidName = eitAppendDayName("rosol_", dayName);
					}
				}
				// Exclusive upper bound of the fourth Kiahk week used below; a leap year moves it
				// one day earlier because the feast dates move from Kiahk 29 to 28.
				int day_29_kiahk = 28;
				if (isLeapYear) {
					day_29_kiahk = 27;
					// In a leap year Kiahk 27 takes the eve key and Kiahk 28 and 29 take the feast
					// key, each returning at once.
					if (day == 27 && month == 3) {
						eidName = eitAppendDayName("barmoon_melad_", dayName);
						return "read barmoon 28 kiahk instead of 27kiahk";
					}

					if ((day == 28 && month == 3) || (day == 29 && month == 3)) {
						eidName = eitAppendDayName("eid_melad_", dayName);

						return "read 29 kiahk";
					}

					if (day == 27 && month == 3 && dayName.equals("Fri")) {
						eidName = eitAppendDayName("barmoon_melad_", dayName);
						return "read barmon melad 28 kiahk";
					}
					// The Friday and Saturday checks for Kiahk 25 and 26 move the eve key earlier
					// in leap years when the eve would fall on a weekend.
					if (day == 26 && month == 3 && dayName.equals("Fri")) {
						eidName = eitAppendDayName("barmoon_melad_", dayName);
						return "read barmon melad 28 kiahk";
					}
					if (day == 27 && month == 3 && dayName.equals("Sat")) {
						eidName = eitAppendDayName("barmoon_melad_", dayName);
						return "read barmon melad 28 kiahk";
					}
					if (day == 25 && month == 3 && dayName.equals("Fri")) {
						eidName = eitAppendDayName("barmoon_melad_", dayName);
						return "read barmon melad 28 kiahk";
					}
					if (day == 26 && month == 3 && dayName.equals("Sat")) {
						eidName = eitAppendDayName("barmoon_melad_", dayName);
						return "read barmon melad 28 kiahk";
					}
					if (day == 27 && month == 3 && dayName.equals("Sun")) {
						eidName = eitAppendDayName("barmoon_melad_", dayName);
						return "read barmon melad 28 kiahk";
					}
				}
				// Non-leap years: the eve key covers Kiahk 26 to 28 when the eve is shifted by a
				// Friday, Saturday or Sunday, and Kiahk 29 on a Sunday takes the feast key. A leap
				// year that did not return above also falls through to these checks.
				if (month == 3 && day == 28 && dayName.equals("Fri")) {
					eidName = eitAppendDayName("barmoon_melad_", dayName);
					return "read barmon melad 28 kiahk";
				}
				if (day == 30 && month == 3 && dayName.equals("Sun")) {
					eidName = eitAppendDayName("eid_melad_after_", dayName);
					return "read 30 kiahk";
				}

				if (month == 3 && day == 27 && dayName.equals("Fri")) {
					eidName = eitAppendDayName("barmoon_melad_", dayName);
					return "read barmon melad 28 kiahk";
				}
				if (month == 3 && day == 28 && dayName.equals("Sat")) {
					eidName = eitAppendDayName("barmoon_melad_", dayName);
					return "read barmon melad 28 kiahk";
				}
				if (month == 3 && day == 29 && dayName.equals("Sun")) {
					eidName = eitAppendDayName("eid_melad_", dayName);
					return "read melad 29 kiahk";
				}
				if (month == 3 && day == 26 && dayName.equals("Fri")) {
					eidName = eitAppendDayName("barmoon_melad_", dayName);
					return "read barmon melad 28 kiahk";
				}
				if (month == 3 && day == 27 && dayName.equals("Sat")) {
					eidName = eitAppendDayName("barmoon_melad_", dayName);
					return "read barmon melad 28 kiahk";
				}
				if (month == 3 && day == 28 && dayName.equals("Sun")) {
					eidName = eitAppendDayName("barmoon_melad_", dayName);
					return "read barmon melad 28 kiahk";
				}
				// The weeks of Kiahk are counted from Sundays, so the weekday of Kiahk 1 decides
				// where weeks 2 to 4 start; the two flags remember the Monday and Tuesday cases
				// for the Sunday block further down.
				boolean monthStartswithMonday = false;
				boolean monthStartswithTuesday = false;
				if (month == 2 || month == 3) {
					// cal3 is set to Kiahk 1 of the same Coptic year; dayOfWeek returns string
					// literals, so the == comparisons below match the identical literals.
					CopticCalendar cal3 = new CopticCalendar();
					cal3.set(Calendar.DAY_OF_MONTH, 1);
					cal3.set(Calendar.MONTH, 3);
					cal3.set(Calendar.YEAR, year2);
					if (dayOfWeek(cal3.get(Calendar.DAY_OF_WEEK)) == "Sun"
							&& month == 3) {
						if (day >= 1 && day < 8) {
							namekiahEidName(1, dayName);
							return "Kiahk month";
						} else if (day >= 8 && day < 15) {
							namekiahEidName(2, dayName);
							return "Kiahk month";
						} else if (day >= 15 && day < 22) {
							namekiahEidName(3, dayName);
							return "Kiahk month";
						} else if (day >= 22 && day < day_29_kiahk) {
							namekiahEidName(4, dayName);
							return "Kiahk month";
						}
					} else if (dayOfWeek(cal3.get(Calendar.DAY_OF_WEEK)) == "Mon") {
						// When Kiahk 1 is a Monday, the Sunday before it (Hator 30) already counts
						// as week 1, and later weeks start on Kiahk 7, 14 and 21. Example: Kiahk
						// 15 gives week 3.
						if (month == 2 && day == 30) {
							namekiahEidName(1, dayName);
							return "Kiahk month";
						} else if (month == 3) {
							if (day >= 1 && day < 7) {
								namekiahEidName(1, dayName);
								return "Kiahk month";
							} else if (day >= 7 && day < 14) {
								namekiahEidName(2, dayName);
								return "Kiahk month";
							} else if (day >= 14 && day < 21) {
								namekiahEidName(3, dayName);
								return "Kiahk month";
							} else if (day >= 21 && day < day_29_kiahk) {
								namekiahEidName(4, dayName);
								return "Kiahk month";
							}
						}
						// The flag is set whenever Kiahk 1 is a Monday and no branch above
						// returned, including dates outside the week ranges.
						monthStartswithMonday = true;

					} else if (dayOfWeek(cal3.get(Calendar.DAY_OF_WEEK)) == "Tue") {
						// With Kiahk 1 on a Tuesday, Hator 29 and 30 count as week 1 and later
						// weeks start on Kiahk 6, 13 and 20.
						if (month == 2) {
							if (day == 30) {
								namekiahEidName(1, dayName);
								return "Kiahk month";
							} else if (day == 29) {
								namekiahEidName(1, dayName);
								return "Kiahk month";
							}
						} else if (month == 3) {
							if (day >= 1 && day < 6) {
								namekiahEidName(1, dayName);
								return "Kiahk month";
							} else if (day >= 6 && day < 13) {
								namekiahEidName(2, dayName);
								return "Kiahk month";
							} else if (day >= 13 && day < 20) {
								namekiahEidName(3, dayName);
								return "Kiahk month";
							} else if (day >= 20 && day < day_29_kiahk) {
								namekiahEidName(4, dayName);
								return "Kiahk month";
							}
						}
						monthStartswithTuesday = true;
					} else if (dayOfWeek(cal3.get(Calendar.DAY_OF_WEEK)) == "Wed"
							&& month == 3) {
						// With Kiahk 1 on a Wednesday its first Sunday is Kiahk 5, so week 1 spans
						// days 1 to 11 and week 2 starts on the second Sunday, day 12; the
						// Thursday, Friday and Saturday cases below follow the same rule.
						if (day >= 1 && day < 12) {
							namekiahEidName(1, dayName);
							return "Kiahk month";
						} else if (day >= 12 && day < 19) {
							namekiahEidName(2, dayName);
							return "Kiahk month";
						} else if (day >= 19 && day < 26) {
							namekiahEidName(3, dayName);
							return "Kiahk month";
						} else if (day >= 26 && day < day_29_kiahk) {
							namekiahEidName(4, dayName);
							return "Kiahk month";
						}
					} else if (dayOfWeek(cal3.get(Calendar.DAY_OF_WEEK)) == "Thu"
							&& month == 3) {
						if (day >= 1 && day < 11) {
							namekiahEidName(1, dayName);
							return "Kiahk month";
						} else if (day >= 11 && day < 18) {
							namekiahEidName(2, dayName);
							return "Kiahk month";
						} else if (day >= 18 && day < 25) {
							namekiahEidName(3, dayName);
							return "Kiahk month";
						} else if (day >= 25 && day < day_29_kiahk) {
							namekiahEidName(4, dayName);
							return "Kiahk month";
						}
					} else if (dayOfWeek(cal3.get(Calendar.DAY_OF_WEEK)) == "Fri"
							&& month == 3) {
						if (day >= 1 && day < 10) {
							namekiahEidName(1, dayName);
							return "Kiahk month";
						} else if (day >= 10 && day < 17) {
							namekiahEidName(2, dayName);
							return "Kiahk month";
						} else if (day >= 17 && day < 24) {
							namekiahEidName(3, dayName);
							return "Kiahk month";
						} else if (day >= 24 && day < day_29_kiahk) {
							namekiahEidName(4, dayName);
							return "Kiahk month";
						}
					} else if (dayOfWeek(cal3.get(Calendar.DAY_OF_WEEK)) == "Sat"
							&& month == 3) {
						if (day >= 1 && day < 9) {
							namekiahEidName(1, dayName);
							return "Kiahk month";
						} else if (day >= 9 && day < 16) {
							namekiahEidName(2, dayName);
							return "Kiahk month";
						} else if (day >= 16 && day < 23) {
							namekiahEidName(3, dayName);
							return "Kiahk month";
						} else if (day >= 23 && day < day_29_kiahk) {
							namekiahEidName(4, dayName);
							return "Kiahk month";
						}
					}
				}

				// Toba 8 to 10 take the eve key when a Friday, Saturday or Sunday shifts it,
				// mirroring the Kiahk eve checks.
				if (month == 4 && day == 10 && dayName.equals("Fri")) {
					eidName = eitAppendDayName("barmoon_gotas_", dayName);
					return "read barmon eid 7'otas 10 tobak";
				}
				if (month == 4 && day == 9 && dayName.equals("Fri")) {
					eidName = eitAppendDayName("barmoon_gotas_", dayName);
					return "read barmon eid 7'otas 10 toba";
				}
				if (month == 4 && day == 10 && dayName.equals("Sat")) {
					eidName = eitAppendDayName("barmoon_gotas_", dayName);
					return "read barmon eid 7'otas 10 toba";
				}
				if (month == 4 && day == 8 && dayName.equals("Fri")) {
					eidName = eitAppendDayName("barmoon_gotas_", dayName);
					return "read barmon eid 7'otas 10 toba";
				}
				if (month == 4 && day == 9 && dayName.equals("Sat")) {
					eidName = eitAppendDayName("barmoon_gotas_", dayName);
					return "read barmon eid 7'otas 10 toba";
				}
				if (month == 4 && day == 10 && dayName.equals("Sun")) {
					eidName = eitAppendDayName("barmoon_gotas_", dayName);
					return "read barmon eid 7'otas 10 toba";
				}
				// Nayrooz
				if (month == 0 && day <= 16) {
					// Every day of Tout up to the 16th returns with the nayrooz_ key, and Tout 17
					// to 19 with the elSaleb_ key.
					eidName = eitAppendDayName("nayrooz_", dayName);
					return "";
				} else if (month == 0 && day > 16 && day < 20) {
					eidName = eitAppendDayName("elSaleb_", dayName);
					return "";
				} else if (dayName.equals("Sun")) {

					// Sundays on fixed feast dates return immediately with the feast key; Mesra 13
					// sets its key but continues through the rest of this block.
					if (day == 6 && month == 4) {
						eidName = eitAppendDayName("eid_7etan_", dayName);
						return "read 7'tan";
					} else if (day == 11 && month == 4) {
						eidName = eitAppendDayName("eid_gotas_", dayName);
						return "read 3id gohats";
					} else if (day == 12 && month == 4) {
						eidName = eitAppendDayName("eid_after_gotas_", dayName);
						return "read 3id gohats second day";
					} else if (day == 13 && month == 4) {
						eidName = eitAppendDayName("ors_kana_elgalel_", dayName);
						return "";
					} else if (day == 13 && month == 11) {
						eidName = eitAppendDayName("tagali_", dayName);
					}

					else if (day == 8 && month == 5) {
						eidName = eitAppendDayName("jesus_hakal_", dayName);

						loadingAyam(8, 5);
						return "read 3id";
					} else if (day == 10 && month == 6) {
						eidName = eitAppendDayName("elSaleb_", dayName);
						return "read 3id ";

					} else if (day == 29 && month == 6) {

						loadingAyam(28, 6);
						eidName = eitAppendDayName("eid_beshara_", dayName);
						return "read 3id ";

					} else if (day == 24 && month == 8) {
						eidName = eitAppendDayName("jesus_inside_egypt_",
								dayName);

						loadingAyam(24, 8);
						return "read 3id ";

					}

					else if (day == 17 && month == 0) {
						eidName = eitAppendDayName("elSaleb_", dayName);
						return "read 3id ";
					} else if (day == 30 && month == 3) {
						eidName = eitAppendDayName("eid_melad_after_", dayName);
						return "read 3id ";
					} else if (day < 6 && month == 4) {
						eidName = eitAppendDayName("eid_melad_after_", dayName);
						return "read 3id ";
					}
					// Reapplies the Baramhat 29, plain Sunday and 29th rules from the start of the
					// method, because the feast checks above may have run after them.
					if (day == 29 && month == 6) {
						eidName = eitAppendDayName("eid_beshara_", dayName);
					}
					if (eidName.equals("sanwy_sun")) {
						if (afterKiahk29 && beforeLent)
							eidName = "sanwy_sun_1";
						else
							eidName = "sanwy_sun_2";
					}
					if (month != 4 && month != 5) {
						if (day == 29 && dayName.equals("Sun")) {
							if (afterKiahk29 && beforeLent) {
								eidName = "29_sun_1";
							} else
								eidName = "29_sun_2";
						} else if (day == 29 && !dayName.equals("Sun")) {
							eidName = eitAppendDayName("29_", dayName);
						}
					}

					// For Sundays only: when Kiahk 1 was a Monday or Tuesday, the Sundays that
					// start each Kiahk week and the Sundays of Tout return here; other cases fall
					// through to the general per-date block.
					if (monthStartswithMonday) {
						if (day == 30 && month == 2) {
							loadingA7ad(1, 3);
							return "";
						} else if (day == 7 && month == 3) {
							loadingA7ad(2, 3);
							return "";
						} else if (day == 14 && month == 3) {
							loadingA7ad(3, 3);
							return "";
						} else if (day == 21 && month == 3) {
							loadingA7ad(4, 3);
							return "";
						} else if (month == 0 && (day == 1)
								&& dayName.equals("Sun")) {
							loadingAyam(1, 0);
							return "";
						} else if (month == 0 && day == 8
								&& dayName.equals("Sun")) {
							loadingA7ad(1, 0);
							return "";
						} else if (month == 0 && day == 15
								&& dayName.equals("Sun")) {
							loadingA7ad(2, 0);
							return "";
						} else if (month == 0 && day == 22
								&& dayName.equals("Sun")) {
							loadingA7ad(3, 0);
							return "";
						} else if (month == 0 && (day == 29)
								&& dayName.equals("Sun")) {
							// Tout 29 on a Sunday always takes the _2 Sunday key, whatever the two
							// season flags say.
							eidName = "sanwy_sun_2";
							loadingA7ad(4, 0);
							return "";
						}
					} else if (monthStartswithTuesday) {
						if (day == 29 && month == 2) {
							loadingA7ad(1, 3);
							return "";
						} else if (day == 6 && month == 3) {
							loadingA7ad(2, 3);
							return "";
						} else if (day == 13 && month == 3) {
							loadingA7ad(3, 3);
							return "";
						} else if (day == 20 && month == 3) {
							loadingA7ad(4, 3);
							return "";
						} else if (month == 0 && (day == 1)
								&& dayName.equals("Sun")) {
							loadingAyam(1, 0);
							return "";
						} else if (month == 0 && day == 8
								&& dayName.equals("Sun")) {
							loadingA7ad(1, 0);
							return "";
						} else if (month == 0 && day == 15
								&& dayName.equals("Sun")) {
							loadingA7ad(2, 0);
							return "";
						} else if (month == 0 && day == 22
								&& dayName.equals("Sun")) {
							loadingA7ad(3, 0);
							return "";
						} else if (month == 0 && (day == 29)
								&& dayName.equals("Sun")) {
							eidName = "sanwy_sun_2";
							loadingA7ad(4, 0);
							return "";
						}
					} else {
						if (month == 0 && day == 1 && dayName.equals("Sun")) {
							loadingAyam(1, 0);
							return "";

						} else if (month == 0 && day == 8
								&& dayName.equals("Sun")) {
							loadingA7ad(1, 0);
							return "";

						} else if (month == 0 && day == 15
								&& dayName.equals("Sun")) {
							loadingA7ad(2, 0);
							return "";
						} else if (month == 0 && day == 22
								&& dayName.equals("Sun")) {
							loadingA7ad(3, 0);
							return "";
						} else if (month == 0 && (day == 29)
								&& dayName.equals("Sun")) {
							eidName = "sanwy_sun_2";
							loadingA7ad(4, 0);
							return "";

						}

					}
				}
				// General per-date naming for any day not claimed above; only Kiahk 29 returns
				// here, and every other match continues to the 29th rule and the final return.
				if (day == 29 && month == 3) {
					eidName = eitAppendDayName("eid_melad_", dayName);
					loadingAyam(day, month);
					return "read from katamars ayam";

				} else if (day == 28 && month == 3) {
					eidName = eitAppendDayName("barmoon_melad_", dayName);

				} else if (day == 30 && month == 3) {
					eidName = eitAppendDayName("eid_melad_after_", dayName);

				} else if (day < 6 && month == 4) {
					eidName = eitAppendDayName("eid_melad_after_", dayName);

				} else if (day == 6 && month == 4) {
					eidName = eitAppendDayName("eid_7etan_", dayName);

				} else if (day == 11 && month == 4) {
					eidName = eitAppendDayName("eid_gotas_", dayName);

				} else if (day == 12 && month == 4) {
					eidName = eitAppendDayName("eid_after_gotas_", dayName);

				} else if (day == 10 && month == 4) {
					eidName = eitAppendDayName("barmoon_gotas_", dayName);

				} else if (day == 13 && month == 4) {
					eidName = eitAppendDayName("ors_kana_elgalel_", dayName);
				}
				else if (day == 21 && month == 4) {
					// keeps the name set so far
				}

				else if (day == 8 && month == 5) {
					eidName = eitAppendDayName("jesus_hakal_", dayName);
				} else if (day == 10 && month == 6) {
					eidName = eitAppendDayName("elSaleb_", dayName);

				} else if (day == 29 && month == 6) {
					eidName = eitAppendDayName("eid_beshara_", dayName);

				} else if (day == 24 && month == 8) {
					// keeps the name set so far
				}

				else if (day == 1 && month == 11) {
					// keeps the name set so far
				}

				else if (day == 13 && month == 11) {
					eidName = eitAppendDayName("tagali_", dayName);
				}

				else if (day == 16 && month == 11) {
					// keeps the name set so far
				}

				else if (day == 1 && month == 0) {
					// keeps the name set so far
				}

				else if (day == 17 && month == 0) {
					eidName = eitAppendDayName("elSaleb_", dayName);

				}
				// On a non-Sunday 29th outside Toba and Amshir this replaces any key set just
				// above, including the Baramhat 29 one.
				if (day == 29 && !dayName.equals("Sun"))
				{
					if (month != 4 && month != 5) {
						eidName = eitAppendDayName("29_", dayName);

					}
				}
				// Every date outside Great Lent that reached this point ends here with the same
				// return string.
				loadingAyam(day, month);
				return "read from katamars ayam";
			}
			// inside the Great Lent
			int lent = cal.get(Calendar.DAY_OF_YEAR)
					- lentStart.get(Calendar.DAY_OF_YEAR) + 1;
			// Fixed feasts in Baramhat take priority over the lent keys while the day count is
			// below 49.
			if (lent < 49 && day == 29 && month == 6
					&& cal.compareTo(lentEnd) == -1) {
				eidName = eitAppendDayName("eid_beshara_", dayName);
				return "read eid el beshara from katamars el ayam";
			} else if (lent < 49 && day == 10 && month == 6) {
				eidName = eitAppendDayName("elSaleb_", dayName);
				return "read eid el saleb";
			}

			// Day 1 keeps the weekday-based key set at the start of the method.
			if (lent == 1) {
				return "read soom kyama we are in day=" + lent;
			}
			if (lent == 2) {
				// Calendar.JUNE has the value 5, which in this Coptic numbering is Amshir, so this
				// matches Amshir 8.
				if (month == Calendar.JUNE && day == 8) {
					eidName = eitAppendDayName("jesus_hakal_", dayName);
					return "read d7'ol jesus el hykal from ayam katamars";
				} else {
					return "read soom kyama we are in day=" + lent;
				}
			}
			if (lent == 3) {
				eidName = "soom_mon_refaa";
				return "read soom kyama we are in day=" + lent;
			} else if (lent == 9 || lent == 16 || lent == 23 || lent == 30
					|| lent == 37 || lent == 44) {
				// Days 9, 16, 23, 30, 37 and 44 are the Sundays of the fast and share one key;
				// other days without a listed number get the soom_kber_ prefix with the weekday.
				eidName = "soom_kber_week1_sun";
				return "read soom kyama we are in day=" + lent;
			} else if (lent == 49) {
				// Day 49 is lentEnd (Easter minus 9), and days 50 and 51 are the Saturday and
				// Sunday after it.
				eidName = "Soom_Friday_khetam";
				return "read soom kyama we are in day=" + lent;
			} else if (lent == 50) {
				eidName = "Sabt_azzr";
				return "read soom kyama we are in day=" + lent;
			} else if (lent == 51) {
				eidName = "a7d_shaaneen";
				return "read soom kyama we are in day=" + lent;
			} else if (lent == 55) {
				eidName = "thurs ahd";
				return "read soom kyama we are in day=" + lent;
			} else if (lent == 57) {
				eidName = "sat nour";
				Log.d("Orso", "sat nour");
				return "read soom kyama we are in day=" + lent;
			} else {
				eidName = eitAppendDayName("soom_kber_", dayName);
				return "read soom kyama we are in day=" + lent;
			}
		}
		// Jonah branch: Amshir 8 returns first and keeps the weekday-based key from the start of
		// the method.
		if (month == Calendar.JUNE && day == 8) {
			return "read d7'ol jesus el hykal from ayam katamars";
		}
		// Counts the first bound (Easter minus 69) as day 1, e.g. Easter minus 68 gives day 2.
		int jonahDay = cal.get(Calendar.DAY_OF_YEAR)
				- datePaschalCatholic.get(Calendar.DAY_OF_YEAR) + 1;
		eidName = eitAppendDayName("soom_Younah_", dayName);
		return "read yunan we are in day=" + jonahDay;
	}

	/**
	 * Returns the sign of the whole-day difference between c and c1; the division truncates toward
	 * zero, so times less than 24 hours apart give 0, e.g. 23 hours gives 0 and 25 hours gives 1
	 * or -1.
	 */
	private int isCalendarsEqual(Calendar c, Calendar c1) {
		long milliseconds1 = c.getTimeInMillis();
		long milliseconds2 = c1.getTimeInMillis();
		long diff = milliseconds1 - milliseconds2;
		long diffDays = diff / (24 * 60 * 60 * 1000);
		// The day count is converted through its decimal string; spans of a few years fit easily
		// in an int.
		Integer ii = Integer.valueOf("" + diffDays);
		if (ii == 0)
			return 0;
		else if (ii > 0)
			return 1;
		else
			return -1;

	}

	/**
	 * Builds the Kiahk week key "kiak_<week>_<day>"; a dayName not in the list leaves eidName
	 * unchanged.
	 */
	private void namekiahEidName(int week, String dayName) {
		if (dayName.equals("Sat")) {
			eidName = "kiak_" + week + "_sat";

		} else if (dayName.equals("Sun")) {
			eidName = "kiak_" + week + "_sun";

		} else if (dayName.equals("Mon")) {
			eidName = "kiak_" + week + "_mon";

		} else if (dayName.equals("Tue")) {
			eidName = "kiak_" + week + "_tue";

		} else if (dayName.equals("Wed")) {
			eidName = "kiak_" + week + "_wed";

		} else if (dayName.equals("Thu")) {
			// Thursday uses the suffix "_thus" here, while eitAppendDayName uses "thu", so the two
			// families of keys differ on Thursdays.
			eidName = "kiak_" + week + "_thus";

		} else if (dayName.equals("Fri")) {
			eidName = "kiak_" + week + "_fri";

		}
	}

	/**
	 * Appends the lowercase weekday to a prefix, e.g. "29_" and "Mon" give "29_mon".
	 */
	private String eitAppendDayName(String s, String dayName) {
		if (dayName.equals("Sat")) {
			return s + "sat";

		} else if (dayName.equals("Sun")) {
			return s + "sun";

		} else if (dayName.equals("Mon")) {
			return s + "mon";

		} else if (dayName.equals("Tue")) {
			return s + "tue";

		} else if (dayName.equals("Wed")) {
			return s + "wed";

		} else if (dayName.equals("Thu")) {
			return s + "thu";

		} else if (dayName.equals("Fri")) {
			return s + "fri";

		}
		// An unrecognised dayName returns the prefix alone.
		return s;
	}

	private void loadingAyam(int day, int month) {

	}

	private void loadingA7ad(int week, int month) {

	}

}
