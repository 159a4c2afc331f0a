/*
 * Loads the Katamaras readings for a day from bundled assets. loadingAyam and loadingA7ad clear
 * the reading flags, hide the options menu and pass a spreadsheet path built from their two
 * numbers to loadKatamarasFromExcel. loadingyunan instead decodes a plain-text schedule and walks
 * it line by line, carrying the current day number and the last reading spec. For the requested
 * day it turns each reading into a flat list of Bible items: titles, section headers from
 * typeofslah, reference lines built from the books array, and numbered verses taken from levelsMap
 * after loadinmapp is called. books must hold names before loadingyunan runs, since every
 * reference indexes it.
 */
package com.app.orsozoxi;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import com.app.orsozoxi.Beans.Bible;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Activity that registers itself both as a MediaPlayer completion listener and as a view click
 * listener.
 */
public class Katamaras extends BaseActivity implements MediaPlayer.OnCompletionListener,
		 View.OnClickListener {

	/**
	 * Reading-mode flags; both spreadsheet loaders set all three to false before loading a file.
	 */
	boolean isSoomKeber;
	boolean is7amaseen;
	public boolean isReadSoomKeber;
	/**
	 * Book names indexed by the zero-based book number from the schedule, so a book field of "1"
	 * reads books[0].
	 */
	String[] books ;
	/**
	 * loadingyunan reads only the entry under key "0" as the verse list of the chapter just
	 * requested through loadinmapp.
	 */
	HashMap<String, ArrayList<String>> levelsMap;

	/**
	 * Compares two calendars by whole days: the millisecond gap is divided by 86,400,000 with long
	 * division, which truncates toward zero, and only the sign is returned. If cal1 is 36 hours
	 * after cal2 the gap is 1 day and the result is 1, while 12 hours before gives 0 days and
	 * returns 0, not -1.
	 */
	private int isCalendarsEqual(Calendar cal1, Calendar cal2) {
		   // The day count passes through a String only to become an int; any gap shorter than one
		   // full day becomes 0.
		   String dif = "" + (cal1.getTimeInMillis() - cal2.getTimeInMillis()) / (1000*60*60*24);
		   int dif2 = Integer.valueOf(dif);
		   if (dif2 == 0) {
		    return 0;
		   } else if (dif2 > 0) {
		    return 1;
		   } else {
		    return -1;
		   }

		 }
	/**
	 * Loads a weekday spreadsheet whose folder is one more than difefer: born 5 and difefer 2 give
	 * katamars/KatamarsAyamExcel/3/5.xls.
	 */
	private void loadingAyam(int born, int difefer)

	{

		// Every load starts with all three flags false, whatever mode an earlier load set.
		isSoomKeber = false;
		isReadSoomKeber = false;
		is7amaseen = false;

		findViewById(R.id.menu_options).setVisibility(View.GONE);

		String filename = "katamars/KatamarsAyamExcel/"
				+ (difefer + 1) + "/"
				+ born + ".xls";
		
		Log.d("fileName", "fileName= "+ filename);
		loadKatamarasFromExcel(filename);

	}

	/**
	 * Same steps as loadingAyam under KatamarsA7adExcel, so born 1 and difefer 0 give
	 * katamars/KatamarsA7adExcel/1/1.xls.
	 */
	private void loadingA7ad(int born, int difefer)

	{

		isSoomKeber = false;
		isReadSoomKeber = false;
		is7amaseen = false;

		findViewById(R.id.menu_options).setVisibility(View.GONE);
		
		String filename = "katamars/KatamarsA7adExcel/"
				+ (difefer + 1) + "/"
				+ born +  ".xls";
		
		Log.d("fileName", "fileName= "+ filename);
		loadKatamarasFromExcel(filename);
		
	}

	/**
	 * Returns the day's titles, headers, references and verses in file order. Any exception stops
	 * parsing, and the items gathered up to that point are returned.
	 */
	public List<Bible> loadingyunan(int day, int month) {

		String[] data2;
		String from = "";
		String to = "";
		String xml13 = "";
		String xml14 = "";
		String sloslt = "";
		// Day number of the block being read; it drops to 0 after a "+++" line, so no reading
		// matches until the next number line.
		int currentDay = 0;
		
		List<Bible> satarListDomenica = new ArrayList<Bible>();
		
		try {
			
			String xml2 = app.decodeFile2(this, "orsozoxi", "katamars/yunan.orso");

			// Each line is a day number, a spec type+book+chapter with optional verse bounds, a
			// title holding "==", or a line that starts with '+' or holds "+++".
			data2 = new String(xml2).split("\n");
			
			for (int i = 0; i < data2.length; i++)

			{

				if (!data2[i].equals("")) {

					// a line without "+" holds the day number
					if ((data2[i].charAt(0) != '+') && (!data2[i].contains("+")))

					{
						// Spaces are stripped so padded numbers parse; any other non-digit makes
						// valueOf throw, which ends the parse through the outer catch.
						if (data2[i].contains(" ")) {
							data2[i] = data2[i].replace(" ", "");
						}
						currentDay = Integer.valueOf(data2[i]);
					}

					// a reading line: type+book+chapter[+from[+to]]
					else if ((data2[i].charAt(0) != '+')
							&& (!data2[i].equals("+"))
							&& (!data2[i].equals("+++")) && (!data2[i].contains("+++"))
							&& (data2[i].length() >= 2)) {

						// A spec line holding "==" sets nothing here; it is handled as a title
						// when the '+' line after it is reached.
						if (!data2[i].contains("==")) {

							String[] numsa = (data2[i].split("\\+"));

							sloslt = numsa[0];
							System.out.println("day:"+data2[i]);

							from = numsa[1];
							to = numsa[2];
							System.out.println("type:"
									+ sloslt);

							// Four fields give a single verse in xml13 with xml14 empty, five give
							// the first and last verse, and three leave both empty for a whole
							// chapter. For example "1+40+5+3+7" gives sloslt 1, from 40, to 5,
							// xml13 3 and xml14 7.
							if (numsa.length == 4) {
								xml13 = numsa[3];
							} else {
								xml13 = "";
							}
							if (numsa.length == 5) {
								xml13 = numsa[3];
								xml14 = numsa[4];
							} else {
								xml14 = "";
							}
						}

					} else {

						// a line before a "+" line that holds "==" is a title
						boolean boxes = false;
						// boxes marks a '+' line that closes a title; that line adds the title
						// text and no readings.
						if(i>0)
						{
							boxes = data2[i-1].contains("==");
							if(boxes)
							{
								satarListDomenica.add(new Bible("",data2[i-1].replace("==", "")));
							}
						}
						
						// Readings are produced only at the '+' line that follows a spec inside
						// the requested day's block.
						if ((day == currentDay) && boxes==false)

						{

							// Spec numbers are one-based; they become zero-based indexes for books
							// and loadinmapp.
							int bookIndex = Integer.valueOf(from) - 1;
							int chapterIndex = Integer.valueOf(to) - 1;

							int start = 0;
							int end = 0;
							
							String fildchapter = bookIndex+"+"+chapterIndex;
							if ((!xml13.equals("")) && (!xml14.equals("")))

							{
								// start and end are zero-based verse indexes; a single verse
								// leaves end at 0.
								start  = Integer.valueOf(xml13) - 1;
								end  = Integer.valueOf(xml14) - 1;
							}

							else if ((!xml13.equals(""))
									&& (xml14.equals("")))

							{
								start  = Integer.valueOf(xml13) - 1;
								end  = 0;
							}
							
							List<String> arraylist = new ArrayList<String>();

							// levelsMap is read right after this call, so the call must leave the
							// chapter's verses under key "0".
							loadinmapp(choosebook(bookIndex), bookIndex, chapterIndex);

							Iterator<Map.Entry<String, ArrayList<String>>> it = levelsMap
									.entrySet().iterator();

							String text = "";
							
							int text1_1 = 1;
							int text1_2 = 0;
							while (it.hasNext()) {
								
								Map.Entry<String, ArrayList<String>> pairs = it.next();
								
								String data32 = pairs.getKey();
								
								System.out.println("dis:"+fildchapter+"dis:"+data32);

								if(data32.equals("0"))
								{
									
									arraylist = pairs.getValue();

									// The one-based chapter number, as shown in the reference
									// text.
									int chapterofmass2 = Integer.valueOf(to);
									if ((!xml13.equals(""))
											&& (!xml14.equals("")))

									{

										// The reference needs the following line, so a verse range
										// on the file's last line produces no header or reference.
										if (i < data2.length - 1) {
											System.out.println("data"+data2.length+"data2:"+(i+1)+"xml:"+data2[i+1]);
											String[] data = data2[i + 1].split("\\+");

											// With spec and '+' lines alternating, i-1 is this
											// reading's spec, i-3 the previous spec and i+1 the
											// next one. A typeofslah header is added when the type
											// differs from the previous spec or that line closed a
											// day with "+++".
											int otomem = i - 3;
											if (otomem >= 0) {
												if(!data2[otomem].contains("+++"))
												{
													System.out.println("data"+data2[otomem]);
													String[] dataBefore = data2[otomem].split("\\+");

													if (!dataBefore[0].equals(sloslt)) {
														satarListDomenica.add(new Bible("",typeofslah(sloslt)));
													} else {

														if (!dataBefore[1].equals(from)) {

														} else {
														}
													}
												}else
												{
													satarListDomenica.add(new Bible("",typeofslah(sloslt)));
												}
												
											} 
											// the next line continues the reading in the same book
											if (data[0].equals(sloslt)
													&& data[1].equals(from)) {

												String nextChapter = data[2];

												System.out
														.println("type:"
																+ sloslt);

												// nextFrom and nextTo follow the same four- or
												// five-field rule as xml13 and xml14.
												String nextFrom = data.length == 4 ? data[3] : "";
												String nextTo;
												if (data.length == 5) {
													nextFrom = data[3];
													nextTo = data[4];
												} else {
													nextTo = "";
												}

												if (!nextFrom.equals("")
														&& !nextTo.equals("")) {
													
													// The end verse is written before the start verse:
													// chapter 5 verses 3 to 7 joined with chapter 6
													// verses 1 to 4 gives "name 5 : 7 - 3 , 6 : 4 - 1".
													String text2 = books[bookIndex]
															+ " "
															+ chapterofmass2
															+ " : "
															+ xml14 + " - " + xml13 + " , "
															+ nextChapter + " : "+ nextTo
															+ " - "+ nextFrom ;
															
													satarListDomenica.add(new Bible("",text2));
												} else if (!nextFrom.equals("")
														&& nextTo.equals("")) {

													String text2 = books[bookIndex]
															+ " "
															+ chapterofmass2
															+ " : "+ xml14 + " - "+ xml13	+ " , " + nextChapter + " : "+
															nextFrom;
													satarListDomenica.add(new Bible("",text2));
												}

												else {

													String text2 = books[bookIndex]
															+ " "
															+ chapterofmass2
															+ " : "+ xml14 + " - "+ xml13
															+ " , "+ nextChapter	;	
													satarListDomenica.add(new Bible("",text2));
												
												}

											}

											else if (otomem >= 0) {
												if(!data2[otomem].contains("+++"))
												{
													System.out.println("data"+data2[otomem]);
													String[] dataBefore = data2[otomem].split("\\+");

													if (!dataBefore[0].equals(sloslt)) {
														String text2 = books[bookIndex]
																+ " "
																+ chapterofmass2
																+ " : "+ xml14
																+ " - "
																+ xml13 ;

														satarListDomenica.add(new Bible("",text2));
													} else if (!dataBefore[1].equals(from)) {
														String text2 = books[bookIndex]
																+ " "
																+ chapterofmass2
																+ " : "+ xml14	+ " - "+ xml13;
														satarListDomenica.add(new Bible("",text2));
													}
												}else
												{
													String text2 = books[bookIndex]
															+ " "
															+ chapterofmass2
															+ " : "
															+ xml14
															+ " - "
															+ xml13;

													satarListDomenica.add(new Bible("",text2));
												}
												
											} else {
												
												// At the top of the file there is no previous spec,
												// so both the header and the reference are added.
												satarListDomenica.add(new Bible("",typeofslah(sloslt)));
												String text2 = books[bookIndex]
														+ " "
														+ chapterofmass2
														+ " : "
														+ xml14
														+ " - "
														+ xml13 ;
												satarListDomenica.add(new Bible("",text2));
											}
								
										}

									} else if ((!xml13.equals(""))
											&& (xml14.equals("")))

									{

										data2[i+1].split("\\+");
										int otomem = i - 3;
										if (otomem >= 0) {
											if(!data2[otomem].contains("+++"))
											{
												if (!data2[otomem].split("\\+")[0].equals(sloslt)) {
													satarListDomenica.add(new Bible("",typeofslah(sloslt)));
												} 
											}
											else
											{
												satarListDomenica.add(new Bible("",typeofslah(sloslt)));
											}
										
										}
										else
										{
											satarListDomenica.add(new Bible("",typeofslah(sloslt)));
										}

										// For a single verse, the next spec only needs the same
										// type, not the same book, to be joined into this
										// reference.
										if (i < data2.length - 2) {
											String[] data = data2[i + 1]
													.split("\\+");

											if (data[0].equals(sloslt)) {
												String nextChapter = data[2];

												System.out
														.println("type:"
																+ sloslt);
												String nextFrom;
												if (data.length == 4) {
													nextFrom = data[3];
												} else {
													nextFrom = "";
												}
												String nextTo;
												if (data.length == 5) {
													nextFrom = data[3];
													nextTo = data[4];
												} else {
													nextTo = "";
												}

												if (!nextFrom.equals("")
														&& !nextTo.equals("")) {

													// Chapter 5 verse 3 joined with chapter 6 verses 1
													// to 4 gives "name 5 : 3 , 6 : 4 -1".
													String text2 = books[bookIndex]
															+ " "
															+ chapterofmass2
															+ " : "
															+ xml13
															+ " , "
															+ nextChapter
															+ " : "
															+ nextTo
															+ " -"
															+ nextFrom ;
													satarListDomenica.add(new Bible("",text2));
													
												} else if (!nextFrom.equals("")
														&& nextTo.equals("")) {

													String text2 = books[bookIndex]
															+ " "
															+ chapterofmass2
															+ " : "
															+ xml13
															+ " , "
															+ nextChapter
															+ " : "
															+ nextFrom ;
													satarListDomenica.add(new Bible("",text2));
												
												} else

												{

													String text2 = books[bookIndex]
															+ " "
															+ chapterofmass2
															+ " : "
															+ xml13
															+ ", "
															+ nextChapter  ;
													satarListDomenica.add(new Bible("",text2));
												}
											} else if (otomem >= 0) {
												if(!data2[otomem].contains("+++"))
												{
													System.out.println("data"+data2[otomem]);

													if (!data2[otomem].split("\\+")[0].equals(sloslt)) {
														
														String text2 = books[bookIndex]
																+ " "
																+ chapterofmass2
																+ " : "
																+ xml13  ;
														
														satarListDomenica.add(new Bible("",text2));
													}
												}else
												{
													
													String text2 = books[bookIndex]
															+ " "
															+ chapterofmass2
															+ " : "
															+ xml13  ;
													
													satarListDomenica.add(new Bible("",text2));
												}
											} else {
												satarListDomenica.add(new Bible("",typeofslah(sloslt)));
											}
										}
									}
									
									else
									{
										
										data2[i+1].split("\\+");
										int otomem = i - 3;
										// For a whole chapter, no header is added here when otomem
										// is negative; the final else below adds one only when the
										// next spec is not joined.
										if (otomem >= 0) {
											if(!data2[otomem].contains("+++"))
											{
												if (!data2[otomem].split("\\+")[0].equals(sloslt)) {
													satarListDomenica.add(new Bible("",typeofslah(sloslt)));
												} 
											}
											else
											{
												satarListDomenica.add(new Bible("",typeofslah(sloslt)));
											}
										
										}

										if (i < data2.length - 2 && !data2[i].contains("+++")) {
											String[] data = data2[i + 1]
													.split("\\+");
											
											if (data[0].equals(sloslt)) {
												String nextChapter = data[2];

												System.out
														.println("type:"
																+ sloslt);

												String nextFrom;
												if (data.length == 4) {
													nextFrom = data[3];
												} else {
													nextFrom = "";
												}
												String nextTo;
												if (data.length == 5) {
													nextFrom = data[3];
													nextTo = data[4];
												} else {
													nextTo = "";
												}

												if (!nextFrom.equals("")
														&& !nextTo.equals("")) {

													// Whole-chapter references look like "name 5 , 6 : 4
													// - 1", with no verse part for the first chapter.
													String text2 = books[bookIndex]
															+ " "+ chapterofmass2
															+ " , "
															+ nextChapter
															+ " : "
															+ nextTo
															+ " - "
															+ nextFrom   ;	
													
													satarListDomenica.add(new Bible("",text2));
													
												} else if (!nextFrom.equals("")
														&& nextTo.equals("")) {

													String text2 = books[bookIndex]
															+ " "+ chapterofmass2
															+ " , "
															+ nextChapter
															+ " : "
															+ nextFrom   ;		
															
													satarListDomenica.add(new Bible("",text2));
												} else

												{

													String text2 = books[bookIndex]
															+ " "+ chapterofmass2
															+ " , "
															+ nextChapter  ;	
													satarListDomenica.add(new Bible("",text2));
												}
											} else if (otomem >= 0) {
												if(!data2[otomem].contains("+++"))
												{
													System.out.println("data"+data2[otomem]);

													if (!data2[otomem].split("\\+")[0].equals(sloslt)) {

														String text2 = books[bookIndex]
																+ " "+ chapterofmass2;
														satarListDomenica.add(new Bible("",text2));
													}
												}else
												{

													String text2 = books[bookIndex]
															+ " "+ chapterofmass2;
													
													satarListDomenica.add(new Bible("",text2));
												}
											
											} else {
												satarListDomenica.add(new Bible("",typeofslah(sloslt)));
											}
										}
									}
									// The verse list of the chapter is filtered by the spec's
									// verse bounds before each verse is added with its number.
									Iterator<String> value = arraylist.iterator(); 
									int count = 0;
									while(value.hasNext())
									{
										String itemname =value.next();
										if ((!xml13.equals(""))
												&& (!xml14.equals("")))

										{
											// Once count reaches start, the two advance together,
											// so each verse from start to end is added with its
											// one-based number. For xml13 3 and xml14 5, start is
											// 2 and end is 4: indexes 0 and 1 are skipped, and
											// indexes 2 to 4 are added as 3, 4 and 5. From index 5
											// on, start is 5, which is above end, so nothing more
											// is added.
											if ((count >= start) ) {
												System.out.println("frommmm:-"
														+ (start));
												System.out.println("frommmm:-"
														+ (start));
												text += itemname + "<br>";
												if (start <= end) {
													start++;
													satarListDomenica.add(new Bible(""+start,itemname));
												}
											}
											count++;
										}

										else if ((!xml13.equals(""))
												&& (xml14.equals("")))

										{
											// text1_2 is the zero-based position, and only the
											// item at start is kept, labelled start+1; xml13 7
											// keeps the seventh item as "7".
											if ((start == text1_2))

											{
												
												satarListDomenica.add(new Bible(""+(start+1),itemname));
											}
											text1_2++;

										}

										else {
											
											// With no verse bounds, every verse of the chapter is
											// added, numbered from 1.
											text += itemname + "<br>";
											satarListDomenica.add(new Bible(text1_1+"",itemname));
											text1_1++;
										}
									}
								
								}

							}
						}
						
						// "+++" closes the readings of the current day
						if (data2[i].equals("+++")||(data2[i].contains("+++")))

						{

							// Clearing the spec and the day means the next block's readings match
							// only after its own day number line is read.
							to = "";
							xml13 = "";
							xml14 = "";
							from = "";
							currentDay = 0;
							
						}

					}

				}

			}

	} catch (IOException e) {
	e.printStackTrace();
} catch (Exception e) {
	e.printStackTrace();
	
}
		// Holds everything collected before the end of the file, or before the first exception.
		return satarListDomenica;
	}

}
