/*
 * Builds the list of display rows for one day's readings from an encoded text resource and
 * supplies the date picker and month-name lookups that go with it. loading7maseen walks the file
 * line by line, keeping a running day number and the fields of the latest header line in local
 * state. Each separator line then turns the pending header into a section title, a
 * book/chapter/verse reference and the numbered verse rows. The verse text comes from levelsMap
 * after loadinmapp runs. Headers of the psalm-like types are handed to loadmazmor, which copies a
 * marked block from a second resource into the same list.
 */
package com.app.orsozoxi;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import com.app.orsozoxi.Beans.Bible;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Katamaras extends BaseActivity implements MediaPlayer.OnCompletionListener,View.OnClickListener {


    /**
     * Display names of the books, indexed by the zero-based book number taken from a header's
     * second field. For example, book "40" is read as books[39].
     */
    String[] books;
    /**
     * Only the entry under key "0" is read. It holds the verse strings of the loaded chapter, with
     * verse 1 at index 0.
     */
    HashMap<String, ArrayList<String>> levelsMap;
    /**
     * yearr, monthh and dayy set the date the picker opens on. They are passed straight to
     * DatePickerDialog, which expects a zero-based month (0–11).
     */
    private int yearr;
    private int monthh;
    private int dayy;


    /**
     * Returns Bible rows for day number `day`: label "" marks a title or reference line, and a
     * number marks a verse. Lines are read as follows: a line without '+' is a day number, a line
     * like type+book+chapter[+from[+to]] is a header, and a line starting with '+' or containing
     * "+++" is a separator that emits the pending header. A "+++" separator also closes the day
     * block.
     */
    public List<Bible> loading7maseen(int day, int level) {

        List<Bible> mArrayList = new ArrayList<Bible>();
        // These locals carry the last header's fields from one loop iteration to the next, so a
        // separator always emits the header seen just before it. `days` holds the number of the
        // current day block.
        String type = "";
        String bookStr = "";
        String monthStr = "";
        String dayStr = "";
        String endd = "";
        int days = 0;

        Log.d("orso2", "7maseenday=" + day);
        try {
            // The decoded bytes become a String through the platform default charset. The text is
            // then split on '\n' only, so any '\r' stays at the end of each line.
            String inputString = new String(app.decodeFile2(Katamaras.this, "orsozoxi", "katamars/7maseen.orso"));


            String[] bookList = inputString.split("\n");

            // `i` is also advanced inside the header branch, to skip the separator that follows a
            // psalm header.
            for (int i = 0; i < bookList.length; i++) {
                if (bookList[i].equals(""))
                    continue;

                // Any line containing '+' is a header or separator. Lines without '+' fall through
                // to the day-number branch at the bottom.
                if (bookList[i].charAt(0) == '+' || bookList[i].contains("+")) {
                    if (bookList[i].charAt(0) == '+' || bookList[i].equals("+") || bookList[i].equals("+++") ||
                            bookList[i].contains("+++") || bookList[i].length() < 2) {
                        // separator line: emits the reading described by the last header line
                        boolean compare = false;
                        // A heading line marked with "==" just before a separator is emitted with
                        // the marker removed. This check comes before the day comparison, so it
                        // applies to every day block.
                        if (i > 0) {
                            compare = bookList[i - 1].contains("==");
                            if (compare) {
                                String replaceFirst = bookList[i - 1].replace("==", "");
                                mArrayList.add(new Bible("", replaceFirst));
                            }
                        }
                        // Only the block whose day number equals `day` produces readings. A
                        // separator that followed a heading emits nothing more.
                        if (day == days && compare != true) {

                            // Converts the 1-based book and chapter from the header to zero-based
                            // indexes. For example, bookStr "40" and monthStr "5" give 39 and 4.
                            int chapterr1 = Integer.valueOf(bookStr) - 1;
                            int fromm = Integer.valueOf(monthStr) - 1;

                            final String d = chapterr1 + "+" + fromm;
                            int from1;
                            int to1;

                            // Verse bounds become zero-based. For example, from "3" and to "5"
                            // give from1=2, to1=4, and from only "7" gives from1=6. With no
                            // verses, both stay 0 and the whole chapter is used.
                            if (!dayStr.equals("") && !endd.equals("")) {
                                from1 = Integer.valueOf(dayStr) - 1;
                                to1 = Integer.valueOf(endd) - 1;
                            } else if (!dayStr.equals("") && endd.equals("")) {
                                from1 = Integer.valueOf(dayStr) - 1;
                                to1 = 0;
                            } else {
                                from1 = 0;
                                to1 = 0;
                            }

                            final List<String> mainlist = new ArrayList<>();
                            // loadinmapp is given the book choice and the zero-based book and
                            // chapter. The loop below then reads the verses from levelsMap under
                            // key "0".
                            loadinmapp(choosebook(chapterr1), chapterr1, fromm);
                            int verssCount = 1;
                            int verssCount2 = 0;
                            String data = "";
                            for (Map.Entry<String, ArrayList<String>> arrayListEntry : levelsMap.entrySet()) {
                                String key = arrayListEntry.getKey();
                                System.out.println("dis:" + d + "dis:" + key);
                                if (key.equals(String.valueOf(0))) {
                                    ArrayList<String> list = arrayListEntry.getValue();

                                    // `chapter` keeps the 1-based chapter number for the printed
                                    // reference. `next` points at the line after the separator,
                                    // which is the following reading's header when one exists.
                                    int chapter = Integer.valueOf(monthStr);
                                    int next = i + 1;
                                    // reading title: type header and book/chapter/verse reference
                                    if (!dayStr.equals("") && !endd.equals("")) {
                                        if (i < bookList.length - 1) {
                                            System.out.println("data" + bookList.length + "data2:" + next + "xml:" + bookList[next]);
                                            String[] nextSplit = bookList[next].split("\\+");
                                            // With lines laid out as header, separator, header,
                                            // separator, line i-1 is this reading's header and i-3
                                            // is the previous reading's header. A "+++" at i-3
                                            // means the previous block ended there.
                                            int prev = i - 3;
                                            if (prev >= 0) {
                                                if (!bookList[prev].contains("+++")) {
                                                    System.out.println("data" + bookList[prev]);
                                                    String[] prevSplit = bookList[prev].split("\\+");
                                                    // A section title from typeofslah is added only when
                                                    // the type differs from the previous reading's type,
                                                    // so consecutive readings of one type share one
                                                    // title.
                                                    if (!prevSplit[0].equals(type)) {
                                                        mArrayList.add(new Bible("", typeofslah(type)));
                                                    } else {
                                                        prevSplit[1].equals(bookStr);
                                                    }
                                                } else {
                                                    mArrayList.add(new Bible("", typeofslah(type)));
                                                }
                                            }
                                            if (nextSplit[0].equals(type) && nextSplit[1].equals(bookStr)) {
                                                String nextBook = nextSplit[1];
                                                String nextChapter = nextSplit[2];
                                                System.out.println("type:" + type);
                                                String nextFrom;
                                                // Fields of the next header are parsed the same way
                                                // as a header line. A 4-field line has only a start
                                                // verse, and a 5-field line has start and end.
                                                if (nextSplit.length == 4) {
                                                    nextFrom = nextSplit[3];
                                                } else
                                                    nextFrom = "";
                                                String nextTo;
                                                if (nextSplit.length == 5) {
                                                    nextFrom = nextSplit[3];
                                                    nextTo = nextSplit[4];
                                                } else
                                                    nextTo = "";
                                                if (!nextFrom.equals("") && !nextTo.equals("")) {
                                                    // References are written end verse first, then start
                                                    // verse, for example "name 5 : 7 - 3". The second
                                                    // range follows after a comma.
                                                    mArrayList.add(new Bible("", books[chapterr1] + " " + chapter + " : " + endd + " - " + dayStr
                                                            + " , " + nextChapter + " : " + nextTo + " - " + nextFrom));
                                                } else if (!nextFrom.equals("") && nextTo.equals("")) {
                                                    mArrayList.add(new Bible("", books[chapterr1] + " " + chapter + " : " + endd + " - " + dayStr
                                                            + " , " + nextChapter + " : " + nextFrom));
                                                } else {
                                                    mArrayList.add(new Bible("", books[chapterr1] + " " + chapter + " : " + endd + " - " + dayStr
                                                            + " , " + nextChapter));
                                                }
                                            } else if (prev >= 0) {
                                                if (!bookList[prev].contains("+++")) {
                                                    System.out.println("data" + bookList[prev]);
                                                    String[] prevSplit = bookList[prev].split("\\+");
                                                    if (!prevSplit[0].equals(type)) {
                                                        mArrayList.add(new Bible("", books[chapterr1] + " " + chapter + " : " + endd + " - " + dayStr));
                                                    } else if (!prevSplit[1].equals(bookStr)) {
                                                        mArrayList.add(new Bible("", books[chapterr1] + " " + chapter + " : " + endd + " - " + dayStr));
                                                    }
                                                } else {
                                                    mArrayList.add(new Bible("", books[chapterr1] + " " + chapter + " : " + endd + " - " + dayStr));
                                                }
                                            } else {
                                                mArrayList.add(new Bible("", typeofslah(type)));
                                                mArrayList.add(new Bible("", books[chapterr1] + " " + chapter + " : " + endd + " - " + dayStr));
                                            }
                                        }
                                    } else if (!dayStr.equals("") && endd.equals("")) {
                                        // Single-verse reading. The title is added when the type
                                        // changes, after an end marker, or at the start of the
                                        // file.
                                        bookList[next].split("\\+");
                                        int prev = i - 3;
                                        if (prev >= 0) {
                                            if (!bookList[prev].contains("+++")) {
                                                if (!bookList[prev].split("\\+")[0].equals(type)) {
                                                    mArrayList.add(new Bible("", typeofslah(type)));
                                                }
                                            } else {
                                                mArrayList.add(new Bible("", typeofslah(type)));
                                            }
                                        } else {
                                            mArrayList.add(new Bible("", typeofslah(type)));
                                        }
                                        // Needs at least two more lines before merging with the
                                        // next header. Unlike the ranged case, only the type is
                                        // compared here, not the book.
                                        if (i < bookList.length - 2) {
                                            String[] nextSplit = bookList[next].split("\\+");
                                            if (nextSplit[0].equals(type)) {
                                                String nextBook = nextSplit[1];
                                                String nextChapter = nextSplit[2];
                                                System.out.println("type:" + type);
                                                String nextFrom;
                                                if (nextSplit.length == 4) {
                                                    nextFrom = nextSplit[3];
                                                } else
                                                    nextFrom = "";
                                                String nextTo;
                                                if (nextSplit.length == 5) {
                                                    nextFrom = nextSplit[3];
                                                    nextTo = nextSplit[4];
                                                } else
                                                    nextTo = "";
                                                if (!nextFrom.equals("") && !nextTo.equals("")) {
                                                    mArrayList.add(new Bible("", books[chapterr1] + " " + chapter + " : " + dayStr + " , " + nextChapter
                                                            + " : " + nextTo + " -" + nextFrom));
                                                } else if (!nextFrom.equals("") && nextTo.equals("")) {
                                                    mArrayList.add(new Bible("", books[chapterr1] + " " + chapter + " : " + dayStr + " , " + nextChapter
                                                            + " : " + nextFrom));
                                                } else {
                                                    mArrayList.add(new Bible("", books[chapterr1] + " " + chapter + " : " + dayStr + ", " + nextChapter));
                                                }
                                            } else if (prev >= 0) {
                                                if (!bookList[prev].contains("+++")) {
                                                    System.out.println("data" + bookList[prev]);
                                                    if (!bookList[prev].split("\\+")[0].equals(type)) {
                                                        // The reference carries only the start verse, for
                                                        // example "name 5 : 7".
                                                        mArrayList.add(new Bible("", books[chapterr1] + " " + chapter + " : " + dayStr));
                                                    }
                                                } else {
                                                    mArrayList.add(new Bible("", books[chapterr1] + " " + chapter + " : " + dayStr));
                                                }
                                            } else {
                                                // No previous header exists, so a second type title
                                                // is added in place of a reference.
                                                mArrayList.add(new Bible("", typeofslah(type)));
                                            }
                                        }
                                    } else {
                                        // Whole-chapter reading. No verse is given, so the
                                        // reference is book and chapter only.
                                        bookList[next].split("\\+");
                                        int prev = i - 3;
                                        if (prev >= 0) {
                                            if (!bookList[prev].contains("+++")) {
                                                if (!bookList[prev].split("\\+")[0].equals(type)) {
                                                    mArrayList.add(new Bible("", typeofslah(type)));
                                                }
                                            } else {
                                                mArrayList.add(new Bible("", typeofslah(type)));
                                            }
                                        }
                                        // A closing "+++" line is not merged with the next block's
                                        // header.
                                        if (i < bookList.length - 2 && !bookList[i].contains("+++")) {
                                            String[] nextSplit = bookList[next].split("\\+");
                                            if (nextSplit[0].equals(type)) {
                                                String nextBook = nextSplit[1];
                                                String nextChapter = nextSplit[2];
                                                System.out.println("type:" + type);
                                                String nextFrom;
                                                if (nextSplit.length == 4) {
                                                    nextFrom = nextSplit[3];
                                                } else
                                                    nextFrom = "";
                                                String nextTo;
                                                if (nextSplit.length == 5) {
                                                    nextFrom = nextSplit[3];
                                                    nextTo = nextSplit[4];
                                                } else
                                                    nextTo = "";
                                                if (!nextFrom.equals("") && !nextTo.equals("")) {
                                                    mArrayList.add(new Bible("", books[chapterr1] + " " + chapter + " , " + nextChapter + " : " + nextTo
                                                            + " - " + nextFrom));
                                                } else if (!nextFrom.equals("") && nextTo.equals("")) {
                                                    mArrayList.add(new Bible("", books[chapterr1] + " " + chapter + " , " + nextChapter + " : " + nextFrom));
                                                } else {
                                                    mArrayList.add(new Bible("", books[chapterr1] + " " + chapter + " , " + nextChapter));
                                                }
                                            } else if (prev >= 0) {
                                                if (!bookList[prev].contains("+++")) {
                                                    System.out.println("data" + bookList[prev]);
                                                    if (!bookList[prev].split("\\+")[0].equals(type)) {
                                                        mArrayList.add(new Bible("", books[chapterr1] + " " + chapter));
                                                    }
                                                } else {
                                                    mArrayList.add(new Bible("", books[chapterr1] + " " + chapter));
                                                }
                                            } else {
                                                mArrayList.add(new Bible("", typeofslah(type)));
                                            }
                                        }
                                    }

                                    // verses of the reading
                                    int verseIndex = 0;
                                    for (String s : list) {
                                        if (!dayStr.equals("") && !endd.equals("")) {
                                            // from1 doubles as the emitted verse label. For
                                            // example, with from1=2 and to1=4: index 2 emits "3",
                                            // index 3 emits "4", and index 4 emits "5". At index
                                            // 5, from1 (now 5) exceeds to1, so nothing more is
                                            // added.
                                            if (verseIndex >= from1) {
                                                System.out.println("frommmm:-" + from1);
                                                System.out.println("frommmm:-" + from1);
                                                data += s + "<br>";
                                                if (from1 <= to1) {
                                                    from1++;
                                                    mArrayList.add(new Bible(String.valueOf(from1), s));
                                                }
                                            }
                                            verseIndex++;
                                        } else if (!dayStr.equals("") && endd.equals("")) {
                                            // Emits only the verse at index from1, labelled one
                                            // higher. For example, from1=6 emits list[6] as verse
                                            // "7".
                                            if (from1 == verssCount2) {
                                                mArrayList.add(new Bible(String.valueOf(from1 + 1), s));
                                            }
                                            verssCount2++;

                                        } else {
                                            // No range was given, so every verse of the chapter is
                                            // emitted, numbered 1, 2, 3 and so on.
                                            data += s + "<br>";
                                            mArrayList.add(new Bible(String.valueOf(verssCount), s));
                                            verssCount++;
                                        }

                                    }
                                }
                            }
                        }

                        // An end marker clears the header fields and sets days to 0. A later
                        // separator then matches no requested day until the next day-number line
                        // starts a block.
                        if (bookList[i].equals("+++") || bookList[i].contains("+++")) {
                            bookStr = "";
                            monthStr = "";
                            dayStr = "";
                            endd = "";
                            days = 0;
                        }
                    } else if (!bookList[i].contains("==")) {
                        // header line: type+book+chapter[+from[+to]]
                        String[] split = bookList[i].split("\\+");
                        type = split[0];
                        // In the requested day, headers of these types (the m/M variants, or types
                        // containing Mb or Ma) are not Bible chapters. Their text comes from the
                        // psalm resource through loadmazmor.
                        if (day == days &&
                                (type.equals("Mm") || type.equals("MM") || type.equals("mm") || type.equals("m") || type.equals("M")
                                        || type.contains("Mb") || type.contains("mb") || type.contains("Ma") || type.contains("ma"))) {
                            Log.d("orso2", "inside" + type);
                            Log.d("orso2", "soomday" + day + " day=" + days);

                            // Passes level 1, so the text is taken from mzamer7maseen.orso. The
                            // i++ skips the separator after this header, so no chapter reading is
                            // emitted for it. The earlier header fields stay unchanged.
                            loadmazmor(bookList[i], 1, mArrayList);
                            i++;


                        } else {
                            type = split[0];
                            System.out.println("day:" + bookList[i]);
                            bookStr = split[1];

                            // The chapter is optional. The from field is set only for 4- or
                            // 5-field lines, and the to field only for 5-field lines. Shorter
                            // lines leave those fields as "".
                            if (split.length > 2) {
                                monthStr = split[2];
                            } else
                                monthStr = "";
                            System.out.println("type:" + type);
                            if (split.length == 4) {
                                dayStr = split[3];
                            } else
                                dayStr = "";

                            if (split.length == 5) {
                                dayStr = split[3];
                                endd = split[4];
                            } else
                                endd = "";
                        }

                    }
                } else {
                    // day number line
                    if (bookList[i].contains(" ")) {
                        // Spaces are stripped before parsing, so a line like " 12 " reads as day
                        // 12.
                        bookList[i] = bookList[i].replace(" ", "");
                    }
                    // A line that is neither a header, a separator nor a number throws
                    // NumberFormatException here. The catch below then ends the parse.
                    days = Integer.valueOf(bookList[i]);
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // Any failure, whether a read error or a malformed line, is only logged. The rows
            // built up to that point are still returned.
            e.printStackTrace();
        }
        return mArrayList;
    }

    /**
     * Copies every block of the psalm resource whose opening line equals the header `s`, ignoring
     * case, into mArrayList. Level 0 reads mzamerSoom.orso, and any other level reads
     * mzamer7maseen.orso.
     */
    private void loadmazmor(String s, int level, List<Bible> mArrayList) {
        String[] l = s.split("\\+");
        String s1 = l[0];
        try {
            String inputString;
            if (level == 0)
                inputString = new String(app.decodeFile2(Katamaras.this, "orsozoxi", "katamars/mzamerSoom.orso"));
            else
                inputString = new String(app.decodeFile2(Katamaras.this, "orsozoxi", "katamars/mzamer7maseen.orso"));

            String[] sj = s.split("\\+");
            String[] bookList = inputString.split("\n");
            boolean niede = false;
            for (int i = 0; i < bookList.length; i++) {
                // A matching line opens a block, and the matching line itself is not copied. Later
                // matching lines reopen it, so every block with this header is added.
                if (bookList[i].toLowerCase().equals(s.toLowerCase())) {
                    Log.d("orso2", "line" + s);

                    Log.d("orso2", "xml" + bookList[i]);
                    niede = true;
                } else if (niede && bookList[i].contains("@") && !bookList[i].contains("@@")) {
                    String d = typeofslah(s1);
                    mArrayList.add(new Bible("", d));
                    mArrayList.add(new Bible("", bookList[i].replace("@", "")));

                } else if (bookList[i].contains("@@") || bookList[i].equals("@")) {
                    niede = false;
                } else {
                    // Ordinary lines inside an open block are copied unchanged as unlabelled rows.
                    if (niede) {
                        mArrayList.add(new Bible("", bookList[i]));
                    }
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handed to the date picker as its date-set callback. Changes to the picked date arrive
     * through it.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener;

    /**
     * Activity calls this when dialog id 999 is first shown, and it opens the picker on yearr,
     * monthh and dayy. All other ids return null, so no dialog is shown for them.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 999:
                System.out.println("monthhdialog" + monthh + "++" + yearr + "==" + dayy);
                // picker starts at the stored date
                return new DatePickerDialog(this, datePickerListener,
                        yearr, monthh, dayy);
        }
        return null;
    }

    /**
     * Maps months 1–12 to string resources m_1 to m_12. Zero, negative numbers and values above 12
     * return "".
     */
    public String getmonthArabic(int month) {

        if (month == 1)
            return getString(R.string.m_1);
        else if (month == 2)
            return getString(R.string.m_2);
        else if (month == 3)
            return getString(R.string.m_3);
        else if (month == 4)
            return getString(R.string.m_4);
        else if (month == 5)
            return getString(R.string.m_5);
        else if (month == 6)
            return getString(R.string.m_6);
        else if (month == 7)
            return getString(R.string.m_7);
        else if (month == 8)
            return getString(R.string.m_8);
        else if (month == 9)
            return getString(R.string.m_9);
        else if (month == 10)
            return getString(R.string.m_10);
        else if (month == 11)
            return getString(R.string.m_11);
        else if (month == 12)
            return getString(R.string.m_12);
        else
            return "";
    }

    /**
     * Maps months 1–13 to string resources c_1 to c_13, since this calendar has a thirteenth
     * month. Any value outside 1–13 returns "".
     */
    public String getmonthCoptic(int month) {
        if (month == 1)
            return getString(R.string.c_1);
        else if (month == 2)
            return getString(R.string.c_2);
        else if (month == 3)
            return getString(R.string.c_3);
        else if (month == 4)
            return getString(R.string.c_4);
        else if (month == 5)
            return getString(R.string.c_5);
        else if (month == 6)
            return getString(R.string.c_6);
        else if (month == 7)
            return getString(R.string.c_7);
        else if (month == 8)
            return getString(R.string.c_8);
        else if (month == 9)
            return getString(R.string.c_9);
        else if (month == 10)
            return getString(R.string.c_10);
        else if (month == 11)
            return getString(R.string.c_11);
        else if (month == 12)
            return getString(R.string.c_12);
        else if (month == 13)
            return getString(R.string.c_13);
        else
            return "";
    }

}
