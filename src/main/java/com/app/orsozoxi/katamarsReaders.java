package com.app.orsozoxi;

import android.app.Activity;

import com.app.orsozoxi.KholgayBeans.KatamarasDay;
import com.app.orsozoxi.KholgayBeans.KatamarasNewItem;
import com.ibm.icu.util.CopticCalendar;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.TimeZone;

/**
 * The church calendar of one day, without a screen (callers run it on io threads too): the key of
 * the feast or season (eidName), the key of the splash background (splashEid) and the day's
 * readings, read from the same katamars sheets as Katamaras.
 *
 * calculateEvents tests the day in the order of Katamaras.calculateEvents, the first match
 * winning: Easter, Jonah's fast, Great Lent, the fifty days, the Nativity and Theophany paramouns,
 * the Cross of Tout, then the fixed feasts and the season of Sundays and of weekdays. The season
 * names follow BakeAshyarReaders (Nayrouz, Kiahk weeks, the Apostles' fast, the annual Sundays 1
 * and 2); on annual weekdays Wednesday and Friday, the fasting days, are "sanwy_others" and the
 * other weekdays "sanwy_days2_fetar".
 *
 * From 17:00, with saveOldState, the next day is computed and after5 is set, as in
 * BakeAshyarReaders; the eves whose evening belongs to the feast itself (the last paramoun day,
 * Saturday of Joy) keep their own day, so the liturgy screen can switch to the feast at night.
 */
public class katamarsReaders {

	public String eidName = "";
	public String splashEid = "";
	public boolean after5 = false;
	/** The Coptic day of month (1-based) and month (0 = Tout) of the computed day. */
	public int copticDay;
	public int copticMonth;
	/** False on the Holy-Week days whose readings are not in a sheet (Lent days 52, 53, 54, 56). */
	public boolean isNewKatamarasFromExcel = true;
	/** True once a day sheet was read into katamarasDay. */
	public boolean isReadSoomKeber = false;
	public KatamarasDay katamarasDay;

	public ArrayList<String> abraksisData = new ArrayList<String>();
	public ArrayList<String> ashyaData = new ArrayList<String>();
	public ArrayList<String> bakrData = new ArrayList<String>();
	public ArrayList<String> bolesData = new ArrayList<String>();
	public ArrayList<String> mzmorKodas = new ArrayList<String>();
	public ArrayList<String> engelKodaswithoutMzmor = new ArrayList<String>();
	public ArrayList<String> kaselikonData = new ArrayList<String>();
	public ArrayList<String> nabwoatData = new ArrayList<String>();
	public ArrayList<String> mzmorBaker = new ArrayList<String>();
	public ArrayList<String> engelBaker = new ArrayList<String>();

	private Activity activity;
	/** The sheet with the readings of the computed day, or null. */
	private String readingsFile;

	public katamarsReaders(Activity activity, boolean saveOldState) {
		this(activity, saveOldState, Calendar.getInstance());
	}

	/**
	 * Computes the day of the instant now; with saveOldState and from 17:00 the next day instead,
	 * unless the day is an eve that keeps its evening.
	 */
	katamarsReaders(Activity activity, boolean saveOldState, Calendar now) {
		this.activity = activity;
		calculateFor(now);
		if (saveOldState && now.get(Calendar.HOUR_OF_DAY) >= 17 && !eidName.equals("sabt_farah")
				&& !eidName.startsWith("barmoon_melad_lastday") && !eidName.startsWith("barmoon_gotas_lastday")) {
			String realDayName = dayOfWeek(now.get(Calendar.DAY_OF_WEEK));
			resetFortTestinfBakerOnly();
			after5 = true;
			// from 5 pm on, the readings of the next day apply
			Calendar nextDay = (Calendar) now.clone();
			nextDay.add(Calendar.DAY_OF_YEAR, 1);
			calculateFor(nextDay);
			// Good Friday evening already reads Saturday of Joy; the suffix tells it apart.
			if (eidName.equals("sabt_farah")) {
				eidName = "sabt_farah_" + realDayName;
			}
		}
	}

	private void calculateFor(Calendar day) {
		CopticCalendar coptic = new CopticCalendar();
		coptic.setTimeInMillis(day.getTimeInMillis());
		calculateEvents(coptic.get(Calendar.DAY_OF_MONTH), coptic.get(Calendar.MONTH), coptic.get(Calendar.YEAR),
				day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.MONTH), day.get(Calendar.YEAR),
				dayOfWeek(day.get(Calendar.DAY_OF_WEEK)));
	}

	/**
	 * Clears every result, so that calculateEvents can be run again for another day.
	 */
	public void resetFortTestinfBakerOnly() {
		eidName = "";
		splashEid = "";
		after5 = false;
		katamarasDay = null;
		isReadSoomKeber = false;
		isNewKatamarasFromExcel = true;
		readingsFile = null;
		abraksisData.clear();
		ashyaData.clear();
		bakrData.clear();
		bolesData.clear();
		mzmorKodas.clear();
		engelKodaswithoutMzmor.clear();
		kaselikonData.clear();
		nabwoatData.clear();
		mzmorBaker.clear();
		engelBaker.clear();
	}

	/**
	 * hCopt, mCopt and yCopt are the Coptic date (mCopt 0 = Tout), day, mon and year the Gregorian
	 * date of the same day (mon 0 = January), dayName "Sun" .. "Sat". Sets eidName and splashEid,
	 * reads the day's sheet, and returns a short text naming what was read.
	 */
	public String calculateEvents(int hCopt, int mCopt, int yCopt, int day, int mon, int year, String dayName) {
		boolean keepAfter5 = after5;
		resetFortTestinfBakerOnly();
		after5 = keepAfter5;
		copticDay = hCopt;
		copticMonth = mCopt;
		String read = findEvent(hCopt, mCopt, yCopt, day, mon, year, dayName);
		if (readingsFile != null) {
			loadKatamarasFromExcel(readingsFile);
		} else if (!isNewKatamarasFromExcel) {
			loadSoomText(day, mon, year);
		}
		return read;
	}

	private String findEvent(int h, int m, int y, int day, int mon, int year, String dayName) {
		Calendar easter = getOrthodoxEaster(year);
		long offset = dayNumber(year, mon, day)
				- dayNumber(easter.get(Calendar.YEAR), easter.get(Calendar.MONTH), easter.get(Calendar.DAY_OF_MONTH));
		boolean sun = dayName.equals("Sun");
		boolean sat = dayName.equals("Sat");
		boolean fri = dayName.equals("Fri");
		// The last two digits of the Coptic year: 1740 gives 40, a year whose Nativity is 28 Kiahk.
		boolean leap = Integer.valueOf(String.valueOf(y).substring(2, 4)) % 4 == 0;

		//EID EL KYAMA
		if (offset == 0) {
			eidName = "kyama";
			splashEid = "kyama";
			khamaseen(1);
			return "read eid kyama";
		}

		//EL 69 YOM: Jonah's fast, Easter-69 .. Easter-66 (Monday to Thursday)
		if (offset >= -69 && offset <= -66) {
			if (m == 5 && h == 8) {
				eidName = "jesus_hakal";
				ayam(8, 5);
				return "read d7'ol jesus el hykal from ayam katamars";
			}
			eidName = "soom_Younah_" + dayName;
			readingsFile = "katamars/younan/" + (offset + 70) + ".xls";
			return "read yunan we are in day=" + (offset + 70);
		}

		//EL 57 YOM: Great Lent, day 1 (Saturday, Easter-57) .. day 57 (Saturday of Joy)
		if (offset >= -57 && offset <= -1) {
			int n = (int) offset + 58;
			if (n < 50 && h == 29 && m == 6) {
				eidName = sun ? "eid_beshara_sun" : "eid_beshara";
				soom(60);
				return "read eid el beshara";
			}
			if (n < 49 && h == 10 && m == 6) {
				eidName = "elSaleb";
				soom(61);
				return "read eid el saleb";
			}
			if (n == 2 && m == 5 && h == 8) {
				eidName = "jesus_hakal";
				ayam(8, 5);
				return "read d7'ol jesus el hykal from ayam katamars";
			}
			soom(n);
			if (n == 2) {
				eidName = "Kabir_Sun_refaa";
			} else if (n >= 3 && n <= 48) {
				// Weeks run Monday to Sunday: days 3..9 are week 1, .. 38..44 week 6; 45..48 are
				// the weekdays before the Friday that ends the fast.
				int week = n <= 44 ? (n - 3) / 7 + 1 : 7;
				eidName = "soom_kber_week" + week + ((sat || sun) ? "_sat_sun" : "");
			} else if (n == 49) {
				eidName = "gomaa_ketam";
			} else if (n == 50) {
				eidName = "Sabt_azzr";
			} else if (n == 51) {
				eidName = "a7d_shaaneen";
				splashEid = "a7d_shaaneen";
			} else if (n == 55) {
				eidName = "7ames_el_ahd";
			} else if (n == 56) {
				eidName = "gomaa_azema";
			} else if (n == 57) {
				eidName = "sabt_farah";
			}
			if (n >= 52) {
				splashEid = "alam";
			}
			return "read soom kyama we are in day=" + n;
		}

		//MOKDASS KAYAMA: the fifty days, Easter+1 (day 2) .. Easter+49 (day 50, Pentecost)
		if (offset >= 1 && offset <= 49) {
			int n = (int) offset + 1;
			khamaseen(n);
			if (n == 40) {
				eidName = "soud";
			} else if (n == 50) {
				eidName = "helol";
			} else if (h == 24 && m == 8) {
				eidName = n < 40 ? "masr_before_soud" : "masr_before_helol";
			} else {
				eidName = n < 40 ? "before_soud" : "before_helol";
			}
			return "read from katmars el kamaseen we are in day=" + n;
		}

		// Kiahk: the Nativity (29, or 28 and 29 in the years whose last digits divide by 4) and
		// its paramoun, which moves back to the Friday when the eve falls on a weekend.
		if (m == 3 && h >= 25) {
			int lastParamoun = leap ? 27 : 28;
			if (h == 29 || (leap && h == 28)) {
				eidName = "eid_melad";
				splashEid = "melad";
				ayam(29, 3);
				return "read 29 kiahk";
			} else if (h == 30) {
				eidName = "eid_melad_after";
				ayam(30, 3);
				return "read 30 kiahk";
			} else if (isParamoun(h, lastParamoun, fri, sat)) {
				eidName = paramounName("barmoon_melad", h == lastParamoun, sun, sat);
				ayam(28, 3);
				return "read barmon melad 28 kiahk";
			}
		}

		//7'TAT: the Theophany paramoun, read from 10 Toba
		if (m == 4 && isParamoun(h, 10, fri, sat)) {
			eidName = paramounName("barmoon_gotas", h == 10, sun, sat);
			ayam(10, 4);
			return "read barmon eid 7'otas 10 toba";
		}

		// The Cross: 17 Tout and the two days after it, whatever the weekday.
		if (m == 0 && h > 16 && h < 20) {
			eidName = h == 17 ? "elSaleb" : "elSaleb_after";
			ayam(h, 0);
			return "";
		}

		//Sunday readings
		if (sun) {
			if (h == 6 && m == 4) {
				eidName = "eid_7etan";
				ayam(6, 4);
			} else if (h == 11 && m == 4) {
				eidName = "eid_gotas";
				splashEid = "gotas";
				ayam(11, 4);
			} else if (h == 12 && m == 4) {
				eidName = "eid_gotas_second_day";
				ayam(12, 4);
			} else if (h == 13 && m == 4) {
				eidName = "ors_kana_elgalel";
				ayam(13, 4);
			} else if (h == 8 && m == 5) {
				eidName = "jesus_hakal";
				ayam(8, 5);
			} else if (h == 10 && m == 6) {
				eidName = "elSaleb";
				ayam(10, 6);
			} else if (h == 29 && m != 3 && m != 4) {
				eidName = m == 6 ? "eid_beshara_sun" : seasonName(h, m, y, offset, leap, dayName);
				soom(60);
			} else if (h == 24 && m == 8) {
				eidName = "jesus_inside_egypt_sun";
				ayam(24, 8);
			} else if (h == 13 && m == 11) {
				eidName = "eid_tagali";
				ayam(13, 11);
			} else {
				eidName = seasonName(h, m, y, offset, leap, dayName);
				sundayReadings(h, m, y, leap);
			}
			return "read from katamars el a7ad";
		}

		// Weekdays: the fixed feasts, otherwise the season; the readings are the day's own.
		if (h == 6 && m == 4) {
			eidName = "eid_7etan";
		} else if (h == 11 && m == 4) {
			eidName = "eid_gotas";
			splashEid = "gotas";
		} else if (h == 12 && m == 4) {
			eidName = "eid_gotas_second_day";
		} else if (h == 13 && m == 4) {
			eidName = "ors_kana_elgalel";
		} else if (h == 8 && m == 5) {
			eidName = "jesus_hakal";
		} else if (h == 10 && m == 6) {
			eidName = "elSaleb";
		} else if (h == 29 && m == 6) {
			eidName = "eid_beshara";
		} else if (h == 24 && m == 8) {
			eidName = "jesus_inside_egypt";
		} else if (h == 13 && m == 11) {
			eidName = "eid_tagali";
		} else {
			eidName = seasonName(h, m, y, offset, leap, dayName);
		}
		ayam(h, m);
		return "read from katamars ayam";
	}

	/**
	 * A paramoun day: the eve itself, the Friday and Saturday before an eve on Sunday, or the
	 * Friday before an eve on Saturday.
	 */
	private boolean isParamoun(int h, int lastDay, boolean fri, boolean sat) {
		return h == lastDay || (h == lastDay - 1 && (fri || sat)) || (h == lastDay - 2 && fri);
	}

	/**
	 * The eve is "lastday" ("lastday_sun" on a weekend, which keeps the weekend rite); the days
	 * before it are named by their weekday.
	 */
	private String paramounName(String prefix, boolean lastDay, boolean sun, boolean sat) {
		if (lastDay) {
			return prefix + ((sun || sat) ? "_lastday_sun" : "_lastday");
		}
		return prefix + (sat ? "_sat" : (sun ? "_sun" : ""));
	}

	/**
	 * The name of a day that is no fixed feast: Nayrouz, the days after the Nativity, the Kiahk
	 * weeks, the 29th, the Nativity fast in Hatour, the Virgin's fast, the Apostles' fast and its
	 * feast, otherwise the annual days.
	 */
	private String seasonName(int h, int m, int y, long offset, boolean leap, String dayName) {
		boolean sun = dayName.equals("Sun");
		boolean sat = dayName.equals("Sat");
		if (m == 0 && h <= 16) {
			return h == 1 ? (sun ? "nayrooz_sun" : "nayrooz") : (sun ? "nayrooz_sun_after" : "nayrooz_after");
		}
		if (m == 4 && h <= 5) {
			return "eid_melad_after";
		}
		int kiahkWeek = kiahkWeek(h, m, y, leap);
		if (kiahkWeek > 0) {
			return (sat ? "kiak_sat_" : (sun ? "kiak_sun_" : "kiak_ayam_")) + kiahkWeek;
		}
		// Sunday 1 runs from the Nativity to Great Lent, Sunday 2 the rest of the year.
		boolean afterKiahk29 = (m == 3 && h > (leap ? 28 : 29)) || m > 3;
		boolean sanwy1 = afterKiahk29 && offset < -57;
		if (h == 29 && m != 3 && m != 4) {
			return sun ? (sanwy1 ? "29_sun_1" : "29_sun_2") : "29";
		}
		if (m == 2 && h >= 16) {
			return sat ? "hator_soom_melad_sat" : (sun ? "hator_soom_melad_sun" : "hator_soom_melad_others");
		}
		if (m == 11 && h <= 15) {
			return sat ? "soom_stmary_sat" : (sun ? "soom_stmary_sun" : "soom_stmary");
		}
		if (offset >= 50 && offset <= 99 && (m < 10 || (m == 10 && h < 5))) {
			return sat ? "rosol_sat" : (sun ? "rosol_sun" : "rosol_soom");
		}
		if (m == 10 && h == 5) {
			return sun ? "eid_rosol_sun" : "eid_rosol_days";
		}
		if (sun) {
			return sanwy1 ? "sanwy_sun_1" : "sanwy_sun_2";
		}
		if (sat) {
			return "sanwy_sat";
		}
		if (dayName.equals("Wed") || dayName.equals("Fri")) {
			return "sanwy_others";
		}
		return "sanwy_days2_fetar";
	}

	/**
	 * The Kiahk week (1..4) of a day before the Nativity paramoun, 0 for any other day. Weeks
	 * break at the Sundays: when 1 Kiahk is a Monday or Tuesday the Sunday before it (30 or 29
	 * Hatour) opens week 1, otherwise week 1 runs up to the second Sunday of Kiahk.
	 */
	private int kiahkWeek(int h, int m, int y, boolean leap) {
		int firstSunday = firstSundayOfKiahk(y);
		if (m == 2) {
			return (firstSunday == 7 && h == 30) || (firstSunday == 6 && h >= 29) ? 1 : 0;
		}
		if (m != 3 || h >= (leap ? 27 : 28)) {
			return 0;
		}
		int week;
		if (firstSunday == 1) {
			week = (h - 1) / 7 + 1;
		} else if (firstSunday >= 6) {
			week = h < firstSunday ? 1 : (h - firstSunday) / 7 + 2;
		} else {
			week = h < firstSunday + 7 ? 1 : (h - firstSunday) / 7 + 1;
		}
		return Math.min(week, 4);
	}

	/**
	 * The day of month of the first Sunday of Kiahk in Coptic year y (1 when 1 Kiahk is a Sunday,
	 * 7 when it is a Monday).
	 */
	private int firstSundayOfKiahk(int y) {
		CopticCalendar kiahk = new CopticCalendar(y, 3, 1);
		return (8 - kiahk.get(Calendar.DAY_OF_WEEK)) % 7 + 1;
	}

	/**
	 * Sunday readings as Katamaras reads them: Tout's Sundays on 8, 15, 22 and 29 read one week
	 * lower; when 1 Kiahk is a Monday (or a Tuesday in a year whose Nativity is 28 Kiahk) the four
	 * Sundays from the one before Kiahk read Kiahk's weeks 1..4; others their month's week.
	 */
	private void sundayReadings(int h, int m, int y, boolean leap) {
		int week = h < 8 ? 1 : (h < 15 ? 2 : (h < 22 ? 3 : (h < 29 ? 4 : 5)));
		if (m == 0 && h == 1) {
			ayam(1, 0);
			return;
		} else if (m == 0 && week > 1 && (h - 1) % 7 == 0) {
			a7ad(week - 1, 0);
			return;
		}
		if (m == 2 || m == 3) {
			int firstSunday = firstSundayOfKiahk(y);
			if (firstSunday == 7 || (firstSunday == 6 && leap)) {
				if (m == 2 && h == firstSunday + 23) {
					a7ad(1, 3);
					return;
				} else if (m == 3 && h >= firstSunday && h < firstSunday + 21) {
					a7ad((h - firstSunday) / 7 + 2, 3);
					return;
				}
			}
		}
		a7ad(week, m);
	}

	private void ayam(int h, int m) {
		readingsFile = "katamars/KatamarsAyamExcel/" + (m + 1) + "/" + h + ".xls";
	}

	private void a7ad(int week, int m) {
		readingsFile = "katamars/KatamarsA7adExcel/" + (m + 1) + "/" + week + ".xls";
	}

	private void khamaseen(int n) {
		readingsFile = "katamars/Katamaras7maseen/" + n + ".xls";
	}

	/**
	 * Great-Lent day n (60 the Annunciation, 61 the Cross); days 52, 53, 54 and 56 have no sheet.
	 */
	private void soom(int n) {
		if (n > 50 && n < 60 && n != 51 && n != 55 && n != 57) {
			isNewKatamarasFromExcel = false;
		} else {
			readingsFile = "katamars/soomKeber/" + (n == 60 ? "beshara" : (n == 61 ? "saleb" : String.valueOf(n))) + ".xls";
		}
	}

	/**
	 * The Holy-Week days without a sheet read katamars/soomkyber.orso as Katamaras does. In the
	 * block of their Lent day (a line with the day number up to "+++"), each reading line
	 * "type+book+chapter[+from[+to]]" adds the type's title, the reference and the numbered verses
	 * of that chapter (mybible) to the type's lists; a psalm line takes its lines from its block in
	 * katamars/mzamerSoom.orso.
	 */
	private void loadSoomText(int day, int mon, int year) {
		Calendar easter = getOrthodoxEaster(year);
		long lentDay = dayNumber(year, mon, day) + 58
				- dayNumber(easter.get(Calendar.YEAR), easter.get(Calendar.MONTH), easter.get(Calendar.DAY_OF_MONTH));
		try {
			String[] lines = app.decodeFile2(activity, "orsozoxi", "katamars/soomkyber.orso").split("\n");
			String[] psalms = app.decodeFile2(activity, "orsozoxi", "katamars/mzamerSoom.orso").split("\n");
			String[] bookNames = readAsset("biblenames.xml");
			String[] oldBooks = readAsset("mybible/old/OldAsfarName.txt");
			String[] newBooks = readAsset("mybible/new/NewAsfarName.txt");
			long blockDay = 0;
			String lastType = "";
			for (String line : lines) {
				line = line.trim();
				if (line.contains("+++")) {
					blockDay = 0;
				} else if (!line.isEmpty() && !line.contains("+") && !line.contains("==")) {
					blockDay = Long.valueOf(line.replace(" ", ""));
				} else if (blockDay == lentDay && !line.startsWith("+") && line.contains("+")) {
					String[] parts = line.split("\\+");
					String type = parts[0].toLowerCase();
					if (type.startsWith("m")) {
						boolean inBlock = false;
						for (String psalm : psalms) {
							psalm = psalm.trim();
							if (psalm.equalsIgnoreCase(line)) {
								inBlock = true;
							} else if (psalm.contains("@@") || psalm.equals("@")) {
								inBlock = false;
							} else if (inBlock) {
								addReading(type, psalm.startsWith("@") ? readingTitle(type) : null, psalm.replace("@", ""));
							}
						}
					} else {
						int book = Integer.valueOf(parts[1]);
						int chapter = Integer.valueOf(parts[2]);
						String[] folder = (book <= 46 ? oldBooks[book - 1] : newBooks[book - 47]).trim().split("\\s+");
						String[] verses = readAsset("mybible/" + (book <= 46 ? "old/" : "new/") + folder[folder.length - 1] + "/" + chapter + ".txt");
						int from = parts.length > 3 ? Integer.valueOf(parts[3]) : 1;
						int to = parts.length > 4 ? Integer.valueOf(parts[4]) : (parts.length > 3 ? from : verses.length);
						String title = type.equals(lastType) ? null : readingTitle(type);
						addReading(type, title, bookNames[book - 1].trim() + " " + chapter + " : " + from + (to > from ? " - " + to : ""));
						for (int v = from; v <= to && v <= verses.length; v++) {
							addReading(type, null, "(" + v + ") " + verses[v - 1].trim());
						}
					}
					lastType = type;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds the title (when not null) and the line to the lists of a reading type.
	 */
	private void addReading(String type, String title, String line) {
		ArrayList<ArrayList<String>> lists = new ArrayList<ArrayList<String>>();
		if (type.equals("ma") || type.equals("ba")) lists.add(ashyaData);
		if (type.equals("mb") || type.equals("bb")) lists.add(bakrData);
		if (type.equals("mb")) lists.add(mzmorBaker);
		if (type.equals("bb")) lists.add(engelBaker);
		if (type.equals("bo")) lists.add(bolesData);
		if (type.equals("ka")) lists.add(kaselikonData);
		if (type.equals("ab")) lists.add(abraksisData);
		if (type.equals("m")) lists.add(mzmorKodas);
		if (type.equals("b")) lists.add(engelKodaswithoutMzmor);
		if (type.equals("n")) lists.add(nabwoatData);
		for (ArrayList<String> list : lists) {
			if (title != null) list.add(title);
			list.add(line);
		}
	}

	private String readingTitle(String type) {
		switch (type) {
			case "ma": return activity.getString(R.string.t_mzmor_ashya);
			case "ba": return activity.getString(R.string.t_engel_ashya);
			case "mb": return activity.getString(R.string.t_mzmor_baker);
			case "bb": return activity.getString(R.string.t_engel_baker);
			case "bo": return activity.getString(R.string.t_boules);
			case "ka": return activity.getString(R.string.t_kathlekon);
			case "ab": return activity.getString(R.string.t_apraksis);
			case "m": return activity.getString(R.string.t_mzmor_engel);
			case "mm": return activity.getString(R.string.t_mzmor_night);
			case "b": return activity.getString(R.string.t_the_bible);
			case "n": return activity.getString(R.string.t_predictions);
		}
		return "";
	}

	/**
	 * The lines of a plain UTF-8 asset.
	 */
	private String[] readAsset(String path) throws IOException {
		InputStream stream = activity.getAssets().open(path);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int read; (read = stream.read(buffer)) != -1; ) {
			bytes.write(buffer, 0, read);
		}
		stream.close();
		return new String(bytes.toByteArray(), "UTF-8").split("\n");
	}

	/**
	 * Reads sheet 0 of a day sheet (every cell encrypted, read through app.decodeText) into
	 * katamarasDay. Column 0 holds the day number (row 0) and the font id (row 1). A marker in
	 * column 1 opens a reading ("مقدمة ..." its intro, "مزمور ..." its psalm, anything else the
	 * reading itself) or, with "ختام", closes the open one. Column 2 gives the open reading its
	 * intro, or its end after the closing marker; column 3 adds its text. A failure leaves
	 * katamarasDay as far as it was filled.
	 */
	private void loadKatamarasFromExcel(String fileName) {
		isReadSoomKeber = true;
		katamarasDay = new KatamarasDay();
		ArrayList<KatamarasNewItem> nbwat = new ArrayList<KatamarasNewItem>();
		katamarasDay.setNbwat(nbwat);
		InputStream inputStream = null;
		try {
			inputStream = activity.getAssets().open(fileName);
			HSSFSheet sheet = new HSSFWorkbook(new POIFSFileSystem(inputStream)).getSheetAt(0);
			KatamarasNewItem open = null;
			String openKey = null;
			boolean closing = false;
			Iterator<Row> rows = sheet.rowIterator();
			while (rows.hasNext()) {
				Iterator<Cell> cells = rows.next().cellIterator();
				while (cells.hasNext()) {
					Cell cell = cells.next();
					String text = app.decodeText(activity, "orsozoxi".getBytes(), cell.toString()).replaceAll("\n", "");
					int column = cell.getColumnIndex();
					if (column == 0 && cell.getRowIndex() == 0) {
						if (text.length() > 1) katamarasDay.setNumber(text);
					} else if (column == 0 && cell.getRowIndex() == 1) {
						katamarasDay.setFontID(text);
					} else if (text.length() <= 1) {
						continue;
					} else if (column == 1) {
						closing = text.contains("ختام");
						if (!closing) {
							open = new KatamarasNewItem();
							open.setMainTitle(text);
							open.setContentParts(new ArrayList<String>());
							openKey = readingKey(text);
						}
					} else if (open != null && column == 2) {
						if (closing) {
							open.setEnd(text);
							store(openKey, open);
							open = null;
						} else {
							open.setIntro(text);
							if (openKey != null && openKey.contains("Into")) {
								store(openKey, open);
								open = null;
							}
						}
					} else if (open != null && column == 3 && !closing) {
						open.getContentParts().add(text);
						if (openKey != null && openKey.contains("Mzmor") && open.getContentParts().size() == 1) {
							store(openKey, open);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * The KatamarasDay property a column-1 marker opens, or null for an unknown marker.
	 */
	private static String readingKey(String marker) {
		if (marker.contains("النبوات")) return "Nbwat";
		if (marker.contains("البولس")) return "Boles";
		if (marker.contains("الكاثوليكون")) return "Kathelekon";
		if (marker.contains("الابركسيس")) return "Ebraksis";
		if (marker.contains("القداس الثاني")) return "KodasBible2";
		if (marker.contains("القداس الثالث")) return "KodasBible3";
		String service;
		String suffix = "";
		if (marker.contains("عشية")) {
			service = "Ashya";
		} else if (marker.contains("باكر")) {
			service = "Baker";
		} else if (marker.contains("المساء")) {
			service = "Evening";
		} else if (marker.contains("القداس الرابع")) {
			service = "Kodas";
			suffix = "4";
		} else if (marker.contains("القداس")) {
			service = "Kodas";
		} else {
			return null;
		}
		return service + (marker.contains("مقدمة") ? "BibleInto" : (marker.contains("مزمور") ? "Mzmor" : "Bible")) + suffix;
	}

	private void store(String key, KatamarasNewItem item) {
		if (key == null) return;
		switch (key) {
			case "Nbwat": katamarasDay.getNbwat().add(item); break;
			case "Boles": katamarasDay.setBoles(item); break;
			case "Kathelekon": katamarasDay.setKathelekon(item); break;
			case "Ebraksis": katamarasDay.setEbraksis(item); break;
			case "KodasBible2": katamarasDay.setKodasBible2(item); break;
			case "KodasBible3": katamarasDay.setKodasBible3(item); break;
			case "AshyaBibleInto": katamarasDay.setAshyaBibleInto(item); break;
			case "AshyaMzmor": katamarasDay.setAshyaMzmor(item); break;
			case "AshyaBible": katamarasDay.setAshyaBible(item); break;
			case "BakerBibleInto": katamarasDay.setBakerBibleInto(item); break;
			case "BakerMzmor": katamarasDay.setBakerMzmor(item); break;
			case "BakerBible": katamarasDay.setBakerBible(item); break;
			case "EveningBibleInto": katamarasDay.setEveningBibleInto(item); break;
			case "EveningMzmor": katamarasDay.setEveningMzmor(item); break;
			case "EveningBible": katamarasDay.setEveningBible(item); break;
			case "KodasBibleInto": katamarasDay.setKodasBibleInto(item); break;
			case "KodasMzmor": katamarasDay.setKodasMzmor(item); break;
			case "KodasBible": katamarasDay.setKodasBible(item); break;
			case "KodasBibleInto4": katamarasDay.setKodasBibleInto4(item); break;
			case "KodasMzmor4": katamarasDay.setKodasMzmor4(item); break;
			case "KodasBible4": katamarasDay.setKodasBible4(item); break;
		}
	}

	/**
	 * Whole days since 1970 of a Gregorian date, free of the time of day and of summer time.
	 */
	private static long dayNumber(int year, int month, int day) {
		Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		c.clear();
		c.set(year, month, day);
		return c.getTimeInMillis() / 86400000L;
	}

	/**
	 * Calendar.DAY_OF_WEEK (1 = Sunday) as "Sun" .. "Sat".
	 */
	private String dayOfWeek(int daynumber) {
		String[] names = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
		return names[daynumber - 1];
	}

	/**
	 * Orthodox Easter in the Gregorian calendar (the Julian computus moved by 13 days, valid for
	 * 1900-2099), as Katamaras computes it.
	 */
	public Calendar getOrthodoxEaster(int year) {
		Calendar dt = Calendar.getInstance();
		int a = year % 4;
		int b = year % 7;
		int c = year % 19;
		int d = (19 * c + 15) % 30;
		int e = (2 * a + 4 * b - d + 34) % 7;
		int day = d + e + 13;
		if (day > 39) {
			dt.set(year, Calendar.MAY, day - 39);
		} else if (day > 9) {
			dt.set(year, Calendar.APRIL, day - 9);
		} else {
			dt.set(year, Calendar.MARCH, day + 22);
		}
		return dt;
	}
}
