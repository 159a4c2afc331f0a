/*
 * Builds a list of Bible items for one day number by parsing a line-based resource decoded through
 * app.decodeFile2. Day-number lines open a block. Reference lines of the form
 * type+chapter+verse[+from[+to]] set the current reference. The trigger lines after them produce
 * output: heading items from typeofslah and the books array, then verse texts taken from the
 * levelsMap entry keyed "0" after loadinmapp(choosebook(...)). Day, type, chapter, verse, from and
 * to carry across loop iterations and are cleared at "+++" lines, so the lines must be read in
 * file order.
 */
package com.app.orsozoxi;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import com.app.orsozoxi.Beans.Bible;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Katamaras extends BaseActivity implements
        MediaPlayer.OnCompletionListener, View.OnClickListener {
	/**
	 * Book display names, indexed by the reference's chapter value minus one when heading text is
	 * built, so that value must be a valid 1-based position in this array.
	 */
	String[] books;
	/**
	 * Read right after each loadinmapp call; only the entry whose key is "0" is used, and its list
	 * is taken as the passage's verse texts in order.
	 */
	HashMap<String, ArrayList<String>> levelsMap;


	/**
	 * Returns the items for the given day in file order. On any exception the stack trace is
	 * printed and the items gathered before the failure are returned, so one bad line cuts the
	 * list short instead of failing the call.
	 */
	public List<Bible> loadingSoom(int day, int month2) {
		List<Bible> tasks = new ArrayList<Bible>();
		try {
			String soomkyber = app.decodeFile2(this, "orsozoxi", "katamars/soomkyber.orso");
			String xml = new String(soomkyber);

			String[] xmlD = xml.split("\n");// lista ana graamh

			String chapter = "";// edo kefalaio
			String verse = "";
			String from = "";
			String to = "";
			String type = "";
			// Day number of the current block; it is reset to 0 at each "+++" line.
			int new1 = 0;

			for (int i1 = 0; i1 < xmlD.length; i1++) {
				if (!xmlD[i1].equals("")) {// exclude empty lines
					// Lines with no '+' anywhere are day numbers. Lines that start with anything
					// but '+' are reference lines. Everything else (lines starting with '+', "+++"
					// lines, one-character lines) triggers output for the last stored reference.
					if (xmlD[i1].charAt(0) != '+' && !xmlD[i1].contains("+")) {
						// a line without '+' holds the day number
						if (xmlD[i1].contains(" ")) {
							xmlD[i1] = xmlD[i1].replace(" ", "");
						}

						// Integer.valueOf throws on any non-digit text left after removing spaces,
						// which ends the whole parse through the catch at the end.
						new1 = Integer.valueOf(xmlD[i1]);
					} else if (xmlD[i1].charAt(0) != '+' && !xmlD[i1].equals("+") && !xmlD[i1].equals("+++")
							&& !xmlD[i1].contains("+++") && xmlD[i1].length() >= 2) {
						// type+chapter+verse[+from[+to]]
						if (!xmlD[i1].contains("==")) {
							String[] parts = xmlD[i1].split("\\+");
							type = parts[0];
							// For the requested day, these types are passed whole to loadmazmor
							// instead of being stored as the current reference.
							if (day == new1 && (type.equals("Mm") || type.equals("MM") || type.equals("mm")
									|| type.equals("m") || type.equals("M") || type.contains("Mb")
									|| type.contains("mb") || type.contains("Ma") || type.contains("ma"))) {
								Log.d("orso2", "inside" + type);
								Log.d("orso2", "soomday" + day + " day=" + new1);
								loadmazmor(xmlD[i1], 0, tasks);
								i1++;
							} else {
								type = parts[0];
								System.out.println("day:" + xmlD[i1]);
								chapter = parts[1];
								if (parts.length > 2) {
									verse = parts[2];
								} else {
									verse = "";
								}
								System.out.println("type:" + type);
								// A line with four parts sets only from, five parts set from and
								// to, and other lengths leave both empty; for example "A+2+3+4+6"
								// gives type A, chapter 2, verse 3, from 4, to 6.
								if (parts.length == 4) {
									from = parts[3];
								} else {
									from = "";
								}
								if (parts.length == 5) {
									from = parts[3];
									to = parts[4];
								} else {
									to = "";
								}
							}
						}
					} else {
						boolean isPsali;
						if (i1 > 0) {
							isPsali = xmlD[i1 - 1].contains("==");
							if (isPsali) {
								String text = xmlD[i1 - 1].replace("==", "");
								tasks.add(new Bible("", text));
							}
						} else {
							isPsali = false;
						}

						if (day == new1 && !isPsali) {
							// Chapter and verse become zero-based numbers for choosebook and
							// loadinmapp; an empty chapter left by a "+++" reset makes valueOf
							// throw here.
							int index = Integer.valueOf(chapter) - 1;
							int verseIndex = Integer.valueOf(verse) - 1;
							String location = index + "+" + verseIndex;
							int from2 = 0;
							int to2 = 0;
							// from2 and to2 are zero-based positions in the verse list, so from 4
							// and to 6 give from2 3 and to2 5.
							if (!from.equals("") && !to.equals("")) {
								from2 = Integer.valueOf(from) - 1;
								to2 = Integer.valueOf(to) - 1;
							} else if (!from.equals("") && to.equals("")) {
								from2 = Integer.valueOf(from) - 1;
							}
							List<String> texts = new ArrayList<String>();
							loadinmapp(choosebook(index), index, verseIndex);
							Iterator<Map.Entry<String, ArrayList<String>>> it = levelsMap.entrySet().iterator();
							String info = "";
							int index2 = 1;
							int count = 0;
							while (it.hasNext()) {
								Map.Entry<String, ArrayList<String>> pair = it.next();
								String dis = pair.getKey();

								System.out.println("dis:" + location + "dis:" + dis);
								if (dis.equals("0")) {
									texts = pair.getValue();

									int numberVerse = Integer.valueOf(verse);
									if (!from.equals("") && !to.equals("")) {
										// The range case needs the next line to decide on merged
										// headings, so on the last line no heading is added,
										// though verses still are.
										if (i1 < xmlD.length - 1) {

											String data = xmlD[i1 + 1];
											System.out.println("data" + xmlD.length + "data2:"
													+ (i1 + 1) + "xml:" + xmlD[i1 + 1]);

											String[] xmldata = data.split("\\+");
											// A typeofslah heading is added only when the line
											// three positions back has a different type or
											// contains "+++", so consecutive references of one
											// type share one heading.
											if (i1 - 3 >= 0) {
												if (!xmlD[i1 - 3].contains("+++")) {

													String data1 = xmlD[i1 - 3];
													System.out.println("data" + xmlD[i1 - 3]);
													String[] xmldata1 = data1.split("\\+");
													if (!xmldata1[0].equals(type)) {
														String text = typeofslah(type);
														tasks.add(new Bible("", text));

													} else {
														xmldata1[1].equals(chapter);
													}
												} else {
													String text = typeofslah(type);
													tasks.add(new Bible("", text));

												}
											}

											// If the next line has the same type and chapter, both
											// ranges share one heading; with verse 3, from 4, to 6
											// and a next line A+2+5+1+2, the text is books[1] + "
											// 3 : 6 - 4 , 5 : 2 - 1".
											if (xmldata[0].equals(type) && xmldata[1].equals(chapter)) {
												String chap = xmldata[1];
												String verseNew = xmldata[2];
												System.out.println("type:" + type);
												String from3 = "";
												String to3 = "";
												if (xmldata.length == 4) {
													from3 = xmldata[3];
												} else {
													from3 = "";
												}
												if (xmldata.length == 5) {
													from3 = xmldata[3];
													to3 = xmldata[4];
												} else {
													to3 = "";
												}
												if (!from3.equals("") && !to3.equals("")) {
													String text3 = books[index] + " " + numberVerse + " : " + to + " - "
															+ from + " , " + verseNew + " : " + to3 + " - "
															+ from3;
													tasks.add(new Bible("", text3));
												} else if (!from3.equals("") && to3.equals("")) {
													String text3 = books[index] + " " + numberVerse + " : " + to + " - "
															+ from + " , " + verseNew + " : " + from3;
													tasks.add(new Bible("", text3));
												} else {
													String text3 = books[index] + " " + numberVerse + " : " + to + " - "
															+ from + " , " + verseNew;
													tasks.add(new Bible("", text3));
												}
											} else if (i1 - 3 >= 0) {
												if (!xmlD[i1 - 3].contains("+++")) {

													String data1 = xmlD[i1 - 3];
													System.out.println("data" + xmlD[i1 - 3]);
													String[] xmldata1 = data1.split("\\+");
													if (!xmldata1[0].equals(type)) {
														String text3 = books[index] + " " + numberVerse + " : " + to
																+ " - " + from;
														tasks.add(new Bible("", text3));

													} else if (!xmldata1[1].equals(chapter)) {
														String text3 = books[index] + " " + numberVerse + " : " + to
																+ " - " + from;
														tasks.add(new Bible("", text3));
													}
												} else {
													String text3 = books[index] + " " + numberVerse + " : " + to
															+ " - " + from;
													tasks.add(new Bible("", text3));
												}
											} else {
												String text = typeofslah(type);
												tasks.add(new Bible("", text));
												String text3 = books[index] + " " + numberVerse + " : " + to
														+ " - " + from;
												tasks.add(new Bible("", text3));
											}
										}

									} else if (!from.equals("") && to.equals("")) {
										xmlD[i1 + 1].split("\\+");
										// Same type-heading rule as the range case, but with fewer
										// than three earlier lines the heading is always added.
										if (i1 - 3 >= 0) {
											if (!xmlD[i1 - 3].contains("+++")) {

												String data1 = xmlD[i1 - 3];
												String[] xmldata1 = data1.split("\\+");
												if (!xmldata1[0].equals(type)) {
													String text = typeofslah(type);
													tasks.add(new Bible("", text));

												}
											} else {
												String text = typeofslah(type);
												tasks.add(new Bible("", text));
											}
										} else {
											String text = typeofslah(type);
											tasks.add(new Bible("", text));
										}

										// This needs at least two lines after the current one, and
										// the merge check looks only at the next line's type, not
										// its chapter.
										if (i1 < xmlD.length - 2) {
											String data2 = xmlD[i1 + 1];

											String[] xmldata2 = data2.split("\\+");
											if (xmldata2[0].equals(type)) {
												String chap = xmldata2[1];
												String verseNew = xmldata2[2];
												System.out.println("type:" + type);
												String from3 = "";
												String to3 = "";
												if (xmldata2.length == 4) {
													from3 = xmldata2[3];
												} else {
													from3 = "";
												}
												if (xmldata2.length == 5) {
													from3 = xmldata2[3];
													to3 = xmldata2[4];
												} else {
													to3 = "";
												}
												if (!from3.equals("") && !to3.equals("")) {
													String text4 = books[index] + " " + numberVerse + " : " + from
															+ " , " + verseNew + " : " + to3 + " -"
															+ from3;
													tasks.add(new Bible("", text4));
												} else if (!from3.equals("") && to3.equals("")) {
													String text4 = books[index] + " " + numberVerse + " : " + from
															+ " , " + verseNew + " : " + from3;

													tasks.add(new Bible("", text4));
												} else {
													String text4 = books[index] + " " + numberVerse + " : " + from
															+ ", " + verseNew;

													tasks.add(new Bible("", text4));
												}
											} else if (i1 - 3 >= 0) {
												if (!xmlD[i1 - 3].contains("+++")) {

													String data1 = xmlD[i1 - 3];
													System.out.println("data" + xmlD[i1 - 3]);
													String[] xmldata1 = data1.split("\\+");
													if (!xmldata1[0].equals(type)) {
														String text3 = books[index] + " " + numberVerse + " : " + from;
														tasks.add(new Bible("", text3));
													}

												} else {
													String text3 = books[index] + " " + numberVerse + " : " + from;
													tasks.add(new Bible("", text3));
												}
											} else {
												String text3 = typeofslah(type);
												tasks.add(new Bible("", text3));
											}
										}

									} else {
										// Whole-passage case: the headings show only the book name
										// and the verse value, for example books[1] + " 3".
										xmlD[i1 + 1].split("\\+");
										if (i1 - 3 >= 0) {
											if (!xmlD[i1 - 3].contains("+++")) {
												String data1 = xmlD[i1 - 3];
												String[] xmldata1 = data1.split("\\+");
												if (!xmldata1[0].equals(type)) {
													String text = typeofslah(type);
													tasks.add(new Bible("", text));
												}
											} else {
												String text = typeofslah(type);
												tasks.add(new Bible("", text));
											}
										}

										// A "+++" trigger line never reads the following line
										// here.
										if (i1 < xmlD.length - 2 && !xmlD[i1].contains("+++")) {
											String data2 = xmlD[i1 + 1];

											String[] xmldata2 = data2.split("\\+");
											if (xmldata2[0].equals(type)) {
												String chap = xmldata2[1];
												String verseNew = xmldata2[2];
												System.out.println("type:" + type);
												String from3 = "";
												String to3 = "";
												if (xmldata2.length == 4) {
													from3 = xmldata2[3];
												} else {
													from3 = "";
												}
												if (xmldata2.length == 5) {
													from3 = xmldata2[3];
													to3 = xmldata2[4];
												} else {
													to3 = "";
												}
												if (!from3.equals("") && !to3.equals("")) {
													String text4 = books[index] + " " + numberVerse + " , " + verseNew
															+ " : " + to3 + " - " + from3;
													tasks.add(new Bible("", text4));
												} else if (!from3.equals("") && to3.equals("")) {
													String text4 = books[index] + " " + numberVerse + " , " + verseNew
															+ " : " + from3;
													tasks.add(new Bible("", text4));
												} else {
													String text4 = books[index] + " " + numberVerse + " , " + verseNew;
													tasks.add(new Bible("", text4));
												}
											} else if (i1 - 3 >= 0) {
												if (!xmlD[i1 - 3].contains("+++")) {
													String data1 = xmlD[i1 - 3];
													System.out.println("data" + data1);
													String[] xmldata1 = data1.split("\\+");
													if (!xmldata1[0].equals(type)) {
														String text3 = books[index] + " " + numberVerse;
														tasks.add(new Bible("", text3));
													}
												} else {
													String text3 = books[index] + " " + numberVerse;
													tasks.add(new Bible("", text3));
												}
											} else {
												String text = typeofslah(type);
												tasks.add(new Bible("", text));
											}
										}

									}

									// texts holds the passage's verses in order; the three cases
									// below select a range, a single verse, or all of them.
									Iterator<String> sdd = texts.iterator();
									int ii = 0;
									while (sdd.hasNext()) {
										String text = sdd.next();

										if (!from.equals("") && !to.equals("")) {

											// With from 3 and to 5, from2 is 2 and to2 is 4, so
											// the items at positions 2, 3 and 4 are added,
											// labelled "3", "4" and "5". After that from2 is 5,
											// which is past to2, so later verses are skipped.
											if (ii >= from2) {
												System.out.println("frommmm:-" + from2);
												System.out.println("frommmm:-" + from2);
												info += text + "<br>";
												if (from2 <= to2) {
													from2++;
													String textnum = String.valueOf(from2);
													tasks.add(new Bible(textnum, text));
												}

											}
											ii++;
										} else if (!from.equals("") && to.equals("")) {
											// Single verse: from 7 gives from2 6, so only the
											// seventh text is added, labelled "7".
											if (from2 == count) {
												String textnum = String.valueOf(from2 + 1);
												tasks.add(new Bible(textnum, text));

											}
											count++;
										} else {
											info += text + "<br>";
											// With neither bound set, every verse is added,
											// numbered from 1.
											String textnum = String.valueOf(index2);

											tasks.add(new Bible(textnum, text));

											index2++;

										}

									}
								}

							}

						}
						// "+++" closes the day's block
						if (xmlD[i1].equals("+++") || xmlD[i1].contains("+++")) {
							// type is not cleared here, so it keeps its last value into the next
							// block until a new reference line sets it.
							chapter = "";
							verse = "";
							from = "";
							to = "";
							new1 = 0;
						}
					}

				}
			}

		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return tasks;
	}

}
