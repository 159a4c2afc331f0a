/*
 * Turns one day's reading schedule into a flat list of Bible rows for a scrolling list, and also
 * reads chapter text files from the app's bundled assets. loadSoomData and load7maseenData pick
 * the source from the day value: either an .xls asset handed to loadKatamarasFromExcel, or the
 * list built by loadingSoom on an IO thread. mappingKatamarasToBibleModel flattens a filled
 * katamarasDay into rows. All of them share legendList, bibleAdapter and the progress view, and
 * append rows before calling notifyDataSetChanged on the main thread. The mode flags set along the
 * way (isSoomKeber, is7amaseen, isNewKatamarasFromExcel, isReadSoomKeber) record which path the
 * current screen took.
 */
package com.app.orsozoxi;

import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.view.View;

import com.app.orsozoxi.Adapters.bible_BibleListAdapter;
import com.app.orsozoxi.Beans.Bible;
import com.app.orsozoxi.KholgayBeans.KatamarasDay;
import com.app.orsozoxi.KholgayBeans.KatamarasNewItem;
import com.app.orsozoxi.Views.NonScrollListView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Katamaras extends BaseActivity implements MediaPlayer.OnCompletionListener, View.OnClickListener {

    bible_BibleListAdapter bibleAdapter;
    /**
     * Rows shown on screen; every loader appends to it without clearing it first, so it
     * accumulates if loaders run twice.
     */
    List<Bible> legendList;
    private NonScrollListView listViewFootballLegend;

    /**
     * Set only for days 3 to 51 of the soomKeber path, as day minus 2; other days leave the
     * previous value in place.
     */
    int soomKeberDayForTafser;
    /**
     * isNewKatamarasFromExcel is decided in loadSoomData and forced to the Excel path by
     * load7maseenData; isReadSoomKeber is only cleared here, in load7maseenData.
     */
    public boolean isNewKatamarasFromExcel, isReadSoomKeber;
    /**
     * Source for mappingKatamarasToBibleModel; it must be filled before that method runs, since
     * every getter is called on it without a null check.
     */
    public KatamarasDay katamarasDay;
    /**
     * True for soomKeber days 3 to 51, 55 and 57; false for other days and on the 7amaseen path.
     */
    boolean isSoomKeber;
    /**
     * Cleared by loadSoomData and set by load7maseenData, so it always reflects the most recent
     * loader called.
     */
    boolean is7amaseen;

    /**
     * Builds the rows in a fixed order: Ashya group, Nbwat, Baker group, Boles, Kathelekon,
     * Ebraksis, Kodas group, Kodas 2 and 3, Kodas 4 group, Evening group. Any section whose
     * content is null or empty is skipped. It touches views and the adapter, so it must run on the
     * main thread.
     */
    private void mappingKatamarasToBibleModel() {
        List<Bible> iDarsList = new ArrayList<>();
        // A three-row group is emitted only when its Mzmor has content parts. The BibleInto and
        // Bible items of that group are then added as they are, without their own checks, so the
        // group always yields exactly three rows in the order intro, Mzmor, Bible.
        if (katamarasDay.getAshyaMzmor() != null && katamarasDay.getAshyaMzmor().getContentParts() != null && katamarasDay.getAshyaMzmor().getContentParts().size() > 0) {
            Bible bibleItem1 = new Bible();
            bibleItem1.setKatamarasNewItem(katamarasDay.getAshyaBibleInto());
            iDarsList.add(bibleItem1);

            Bible bibleItem2 = new Bible();
            bibleItem2.setKatamarasNewItem(katamarasDay.getAshyaMzmor());
            iDarsList.add(bibleItem2);

            Bible bibleItem3 = new Bible();
            bibleItem3.setKatamarasNewItem(katamarasDay.getAshyaBible());
            iDarsList.add(bibleItem3);


        }
        // Every Nbwat entry becomes a row flagged with setNbwat(true). For three entries, the
        // flags come out as first true, false, false.
        if (katamarasDay.getNbwat() != null && katamarasDay.getNbwat().size() > 0) {
            for (int i = 0; i < katamarasDay.getNbwat().size(); i++) {
                Bible bibleItem = new Bible();
                // Only index 0 gets setFirstNbwah(true), marking where the Nbwat block starts.
                // Both branches set the flag explicitly rather than relying on the Bible default.
                if (i == 0) {
                    bibleItem.setNbwat(true);
                    bibleItem.setFirstNbwah(true);
                }else {
                    bibleItem.setNbwat(true);
                    bibleItem.setFirstNbwah(false);
                }
                // The cast throws ClassCastException if getNbwat holds anything other than
                // KatamarasNewItem.
                bibleItem.setKatamarasNewItem((KatamarasNewItem) katamarasDay.getNbwat().get(i));
                iDarsList.add(bibleItem);
            }
        }
        // Same three-row pattern as the Ashya group, keyed on the Baker Mzmor having content.
        if (katamarasDay.getBakerMzmor() != null && katamarasDay.getBakerMzmor().getContentParts() != null && katamarasDay.getBakerMzmor().getContentParts().size() > 0) {
            Bible bibleItem1 = new Bible();
            bibleItem1.setKatamarasNewItem(katamarasDay.getBakerBibleInto());
            iDarsList.add(bibleItem1);

            Bible bibleItem2 = new Bible();
            bibleItem2.setKatamarasNewItem(katamarasDay.getBakerMzmor());
            iDarsList.add(bibleItem2);

            Bible bibleItem3 = new Bible();
            bibleItem3.setKatamarasNewItem(katamarasDay.getBakerBible());
            iDarsList.add(bibleItem3);

        }
        // Single-row sections: each of Boles, Kathelekon and Ebraksis adds one row only when it
        // has content parts.
        if (katamarasDay.getBoles() != null && katamarasDay.getBoles().getContentParts() != null && katamarasDay.getBoles().getContentParts().size() > 0) {
            Bible bibleItem = new Bible();
            bibleItem.setKatamarasNewItem(katamarasDay.getBoles());
            iDarsList.add(bibleItem);
        }
        if (katamarasDay.getKathelekon() != null && katamarasDay.getKathelekon().getContentParts() != null && katamarasDay.getKathelekon().getContentParts().size() > 0) {
            Bible bibleItem = new Bible();
            bibleItem.setKatamarasNewItem(katamarasDay.getKathelekon());
            iDarsList.add(bibleItem);
        }
        if (katamarasDay.getEbraksis() != null && katamarasDay.getEbraksis().getContentParts() != null && katamarasDay.getEbraksis().getContentParts().size() > 0) {
            Bible bibleItem = new Bible();
            bibleItem.setKatamarasNewItem(katamarasDay.getEbraksis());
            iDarsList.add(bibleItem);
        }
        // Kodas Mzmor follows the three-row pattern. Kodas Bible 2 and 3 that come after it are
        // single optional rows, so a day can have one to five Kodas rows before the Kodas 4 group.
        if (katamarasDay.getKodasMzmor() != null && katamarasDay.getKodasMzmor().getContentParts() != null && katamarasDay.getKodasMzmor().getContentParts().size() > 0) {
            Bible bibleItem1 = new Bible();
            bibleItem1.setKatamarasNewItem(katamarasDay.getKodasBibleInto());
            iDarsList.add(bibleItem1);

            Bible bibleItem2 = new Bible();
            bibleItem2.setKatamarasNewItem(katamarasDay.getKodasMzmor());
            iDarsList.add(bibleItem2);

            Bible bibleItem3 = new Bible();
            bibleItem3.setKatamarasNewItem(katamarasDay.getKodasBible());
            iDarsList.add(bibleItem3);
        }
        if (katamarasDay.getKodasBible2() != null && katamarasDay.getKodasBible2().getContentParts() != null && katamarasDay.getKodasBible2().getContentParts().size() > 0) {
            Bible bibleItem3 = new Bible();
            bibleItem3.setKatamarasNewItem(katamarasDay.getKodasBible2());
            iDarsList.add(bibleItem3);
        }
        if (katamarasDay.getKodasBible3() != null && katamarasDay.getKodasBible3().getContentParts() != null && katamarasDay.getKodasBible3().getContentParts().size() > 0) {
            Bible bibleItem3 = new Bible();
            bibleItem3.setKatamarasNewItem(katamarasDay.getKodasBible3());
            iDarsList.add(bibleItem3);
        }
        if (katamarasDay.getKodasMzmor4() != null && katamarasDay.getKodasMzmor4().getContentParts() != null && katamarasDay.getKodasMzmor4().getContentParts().size() > 0) {
            Bible bibleItem4 = new Bible();
            bibleItem4.setKatamarasNewItem(katamarasDay.getKodasBibleInto4());
            iDarsList.add(bibleItem4);

            Bible bibleItem5 = new Bible();
            bibleItem5.setKatamarasNewItem(katamarasDay.getKodasMzmor4());
            iDarsList.add(bibleItem5);

            Bible bibleItem6 = new Bible();
            bibleItem6.setKatamarasNewItem(katamarasDay.getKodasBible4());
            iDarsList.add(bibleItem6);
        }
        if (katamarasDay.getEveningMzmor() != null && katamarasDay.getEveningMzmor().getContentParts() != null && katamarasDay.getEveningMzmor().getContentParts().size() > 0) {
            Bible bibleItem4 = new Bible();
            bibleItem4.setKatamarasNewItem(katamarasDay.getEveningBibleInto());
            iDarsList.add(bibleItem4);

            Bible bibleItem5 = new Bible();
            bibleItem5.setKatamarasNewItem(katamarasDay.getEveningMzmor());
            iDarsList.add(bibleItem5);

            Bible bibleItem6 = new Bible();
            bibleItem6.setKatamarasNewItem(katamarasDay.getEveningBible());
            iDarsList.add(bibleItem6);
        }

        // The list is built locally and added in one step, so the adapter sees the whole day at
        // once rather than partial updates.
        legendList.addAll(iDarsList);
        // Hides the spinner that loadSoomData or load7maseenData made visible, then refreshes the
        // list and scrolls back to the first row.
        findViewById(R.id.progress).setVisibility(View.GONE);
        bibleAdapter.notifyDataSetChanged();
        listViewFootballLegend.setSelection(0);
    }

    /**
     * day and kathelekon must be decimal integer strings; Integer.valueOf throws
     * NumberFormatException otherwise. day drives both the menu and flag choice and the data
     * source. kathelekon is parsed only on the loadingSoom path.
     */
    private void loadSoomData(String day, String kathelekon) {
        is7amaseen = false;
        // Days 3 to 51 show the options menu and set soomKeberDayForTafser. For example, day "10"
        // gives 10 - 2 = 8 and sets isSoomKeber to true.
        if (Integer.valueOf(day) >= 3 && Integer.valueOf(day) <= 51) {
            findViewById(R.id.menu_options).setVisibility(View.VISIBLE);
            soomKeberDayForTafser = (Integer.valueOf(day) - 2);
            isSoomKeber = true;
        } else if (Integer.valueOf(day) == 51 || Integer.valueOf(day) == 55 || Integer.valueOf(day) == 57) {
            findViewById(R.id.menu_options).setVisibility(View.GONE);
            isSoomKeber = true;
        } else {
            findViewById(R.id.menu_options).setVisibility(View.GONE);
            isSoomKeber = false;
        }
        findViewById(R.id.progress).setVisibility(View.VISIBLE);
        // Only days 52, 53, 54, 56, 58 and 59 use loadingSoom. Every other day, including 51, 55,
        // 57, 60 and 61, reads an .xls asset instead.
        if (Integer.valueOf(day) > 50 && Integer.valueOf(day) < 60 && Integer.valueOf(day) != 51 && Integer.valueOf(day) != 55 && Integer.valueOf(day) != 57) {
            isNewKatamarasFromExcel = false;
        } else {
            isNewKatamarasFromExcel = true;
        }
        if (isNewKatamarasFromExcel) {
            int dayInt = Integer.valueOf(day);
            // 60 and 61 map to named files. Any other day uses its number, so day "10" reads
            // katamars/soomKeber/10.xls and day "55" reads katamars/soomKeber/55.xls.
            String excelNameFile = dayInt == 60 ? "katamars/soomKeber/beshara.xls" : (dayInt == 61 ? "katamars/soomKeber/saleb.xls" : "katamars/soomKeber/" + dayInt + ".xls");
            loadKatamarasFromExcel(excelNameFile);
        } else {
            // loadingSoom runs on an IO thread via subscribeOn. observeOn then moves the result to
            // the main thread, because the list, adapter and progress view may only be touched
            // there.
            Observable
                    .fromCallable(() -> loadingSoom(Integer.valueOf(day), Integer.valueOf(kathelekon)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(listDars -> {
                        // Same finishing steps as mappingKatamarasToBibleModel: append, hide the
                        // spinner, notify and scroll to the top.
                        legendList.addAll(listDars);
                        findViewById(R.id.progress).setVisibility(View.GONE);
                        bibleAdapter.notifyDataSetChanged();
                        listViewFootballLegend.setSelection(0);
                    });
        }
    }

    /**
     * fromExcel is used as the file name with no numeric parsing, so "5" reads
     * katamars/Katamaras7maseen/5.xls. The options menu is always hidden on this path.
     */
    private void load7maseenData(String fromExcel) {
        isSoomKeber = false;
        isReadSoomKeber = false;
        is7amaseen = true;
        findViewById(R.id.menu_options).setVisibility(View.GONE);
        findViewById(R.id.progress).setVisibility(View.VISIBLE);
        findViewById(R.id.progress).setVisibility(View.VISIBLE);
        loadKatamarasFromExcel("katamars/Katamaras7maseen/" + fromExcel + ".xls");
    }


    // Reads one chapter file from the bundled assets and returns its lines, or null on a read error.
    public String[] updatelistOld(int ChapterId, int BookID) {
        String[] lines;
        AssetManager assetManager = getAssets();
        // BookID arrives zero-based and file names are one-based. For example, ChapterId 20 with
        // BookID 0 opens mybible/old/21-Psalms/1.txt.
        BookID++;
        InputStream file = null;
        try {
            String filename = "";
            // ChapterId 0 to 45 select a folder under mybible/old.
            if (ChapterId == 0) {
                filename = "mybible/old/01-Takwen/" + BookID + ".txt";
            } else if (ChapterId == 1) {
                filename = "mybible/old/02-Khrog/" + BookID + ".txt";
            } else if (ChapterId == 2) {
                filename = "mybible/old/03-Laween/" + BookID + ".txt";
            } else if (ChapterId == 3) {
                filename = "mybible/old/04-Addad/" + BookID + ".txt";
            } else if (ChapterId == 4) {
                filename = "mybible/old/05-Tasnya/" + BookID + ".txt";
            } else if (ChapterId == 5) {
                filename = "mybible/old/06-Yasho3/" + BookID + ".txt";
            } else if (ChapterId == 6) {
                filename = "mybible/old/07-Kodah/" + BookID + ".txt";
            } else if (ChapterId == 7) {
                filename = "mybible/old/08-Ra3os/" + BookID + ".txt";
            } else if (ChapterId == 8) {
                filename = "mybible/old/09-Samuel1/" + BookID + ".txt";
            } else if (ChapterId == 9) {
                filename = "mybible/old/10-Samuel2/" + BookID + ".txt";
            } else if (ChapterId == 10) {
                filename = "mybible/old/11-Mlokk1/" + BookID + ".txt";
            } else if (ChapterId == 11) {
                filename = "mybible/old/12-Mlokk2/" + BookID + ".txt";
            } else if (ChapterId == 12) {
                filename = "mybible/old/13-AkhbarAyam1/" + BookID + ".txt";
            } else if (ChapterId == 13) {
                filename = "mybible/old/14-AkhbarAyam2/" + BookID + ".txt";
            } else if (ChapterId == 14) {
                filename = "mybible/old/15-Ezra/" + BookID + ".txt";
            } else if (ChapterId == 15) {
                filename = "mybible/old/16-Na7amya/" + BookID + ".txt";
            } else if (ChapterId == 16) {
                filename = "mybible/old/17-Tobya/" + BookID + ".txt";
            } else if (ChapterId == 17) {
                filename = "mybible/old/18-Yahodet/" + BookID + ".txt";
            } else if (ChapterId == 18) {
                filename = "mybible/old/19-Aster/" + BookID + ".txt";
            } else if (ChapterId == 19) {
                filename = "mybible/old/20-Ayob/" + BookID + ".txt";
            } else if (ChapterId == 20) {
                filename = "mybible/old/21-Psalms/" + BookID + ".txt";
            } else if (ChapterId == 21) {
                filename = "mybible/old/22-Amsal/" + BookID + ".txt";
            } else if (ChapterId == 22) {
                filename = "mybible/old/23-Gam3a/" + BookID + ".txt";
            } else if (ChapterId == 23) {
                filename = "mybible/old/24-NashedElAnshad/" + BookID + ".txt";
            } else if (ChapterId == 24) {
                filename = "mybible/old/25-7ekma/" + BookID + ".txt";
            } else if (ChapterId == 25) {
                filename = "mybible/old/26-Yasho3EbnSira5/" + BookID + ".txt";
            } else if (ChapterId == 26) {
                filename = "mybible/old/27-Ash3ya/" + BookID + ".txt";
            } else if (ChapterId == 27) {
                filename = "mybible/old/28-Armya/" + BookID + ".txt";
            } else if (ChapterId == 28) {
                filename = "mybible/old/29-MarasyArmya/" + BookID + ".txt";
            } else if (ChapterId == 29) {
                filename = "mybible/old/30-Baroo5/" + BookID + ".txt";
            } else if (ChapterId == 30) {
                filename = "mybible/old/31-Ezkial/" + BookID + ".txt";
            } else if (ChapterId == 31) {
                filename = "mybible/old/32-Daniel/" + BookID + ".txt";
            } else if (ChapterId == 32) {
                filename = "mybible/old/33-Hosa3/" + BookID + ".txt";
            } else if (ChapterId == 33) {
                filename = "mybible/old/34-Uoyel/" + BookID + ".txt";
            } else if (ChapterId == 34) {
                filename = "mybible/old/35-Amous/" + BookID + ".txt";
            } else if (ChapterId == 35) {
                filename = "mybible/old/36-Obadiah/" + BookID + ".txt";
            } else if (ChapterId == 36) {
                filename = "mybible/old/37-Younan/" + BookID + ".txt";
            } else if (ChapterId == 37) {
                filename = "mybible/old/38-Mikha/" + BookID + ".txt";
            } else if (ChapterId == 38) {
                filename = "mybible/old/39-Na7oum/" + BookID + ".txt";
            } else if (ChapterId == 39) {
                filename = "mybible/old/40-Habakouk/" + BookID + ".txt";
            } else if (ChapterId == 40) {
                filename = "mybible/old/41-Saphnia/" + BookID + ".txt";
            } else if (ChapterId == 41) {
                filename = "mybible/old/42-Heggi/" + BookID + ".txt";
            } else if (ChapterId == 42) {
                filename = "mybible/old/43-Zakaria/" + BookID + ".txt";
            } else if (ChapterId == 43) {
                filename = "mybible/old/44-Malakhy/" + BookID + ".txt";
            } else if (ChapterId == 44) {
                filename = "mybible/old/45-Makabyeen1/" + BookID + ".txt";
            } else if (ChapterId == 45) {
                filename = "mybible/old/46-Makabyeen2/" + BookID + ".txt";
            }

            // A separate if chain handles ChapterId 46 to 72 under mybible/new; ids from the first
            // chain pass through it without matching. For example, ChapterId 46 with BookID 4
            // opens mybible/new/47-Matta/5.txt.
            if (ChapterId == 46) {
                filename = "mybible/new/47-Matta/" + BookID + ".txt";
            } else if (ChapterId == 47) {
                filename = "mybible/new/48-Morkos/" + BookID + ".txt";
            } else if (ChapterId == 48) {
                filename = "mybible/new/49-Loka/" + BookID + ".txt";
            } else if (ChapterId == 49) {
                filename = "mybible/new/50-Yo7ana/" + BookID + ".txt";
            } else if (ChapterId == 50) {
                filename = "mybible/new/51-A3mal/" + BookID + ".txt";
            } else if (ChapterId == 51) {
                filename = "mybible/new/52-Romia/" + BookID + ".txt";
            } else if (ChapterId == 52) {
                filename = "mybible/new/53-Koronsos1/" + BookID + ".txt";
            } else if (ChapterId == 53) {
                filename = "mybible/new/54-Koronsos2/" + BookID + ".txt";
            } else if (ChapterId == 54) {
                filename = "mybible/new/55-Ghalatia/" + BookID + ".txt";
            } else if (ChapterId == 55) {
                filename = "mybible/new/56-Afasos/" + BookID + ".txt";
            } else if (ChapterId == 56) {
                filename = "mybible/new/57-Philipy/" + BookID + ".txt";
            } else if (ChapterId == 57) {
                filename = "mybible/new/58-Kolosy/" + BookID + ".txt";
            } else if (ChapterId == 58) {
                filename = "mybible/new/59-Tsaloneky1/" + BookID + ".txt";
            } else if (ChapterId == 59) {
                filename = "mybible/new/60-Tsaloneky2/" + BookID + ".txt";
            } else if (ChapterId == 60) {
                filename = "mybible/new/61-Timosawes1/" + BookID + ".txt";
            } else if (ChapterId == 61) {
                filename = "mybible/new/62-Timosawes2/" + BookID + ".txt";
            } else if (ChapterId == 62) {
                filename = "mybible/new/63-Titues/" + BookID + ".txt";
            } else if (ChapterId == 63) {
                filename = "mybible/new/64-Philimon/" + BookID + ".txt";
            } else if (ChapterId == 64) {
                filename = "mybible/new/65-Abranyen/" + BookID + ".txt";
            } else if (ChapterId == 65) {
                filename = "mybible/new/66-Yaquob/" + BookID + ".txt";
            } else if (ChapterId == 66) {
                filename = "mybible/new/67-Botros1/" + BookID + ".txt";
            } else if (ChapterId == 67) {
                filename = "mybible/new/68-Botros2/" + BookID + ".txt";
            } else if (ChapterId == 68) {
                filename = "mybible/new/69-You7ana1/" + BookID + ".txt";
            } else if (ChapterId == 69) {
                filename = "mybible/new/70-You7ana2/" + BookID + ".txt";
            } else if (ChapterId == 70) {
                filename = "mybible/new/71-You7ana3/" + BookID + ".txt";
            } else if (ChapterId == 71) {
                filename = "mybible/new/72-Yahouza/" + BookID + ".txt";
            } else if (ChapterId == 72) {
                filename = "mybible/new/73-RoyaYou7ana/" + BookID + ".txt";
            }

            // An IOException from opening or reading the asset is printed and turns into a null
            // return, so callers must check for null.
            file = assetManager.open(filename);
            String fileContent = loadTextFile(file);
            // String.split drops trailing empty strings, so a file ending in a newline does not
            // produce an empty last line. Blank lines in the middle of the file are kept.
            lines = fileContent.split("\n");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on both the success and the error path, so the asset stream is closed even when
            // null is returned. A failure while closing is ignored.
            try {
                if (file != null) {
                    file.close();
                }
            } catch (IOException ignoredException) {
            }
        }
        return lines;
    }

    /**
     * Required by MediaPlayer.OnCompletionListener; it does nothing when playback ends.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

    }

    /**
     * Reads the stream to its end and decodes it as UTF-8. The caller keeps ownership of the
     * stream and must close it, as updatelistOld does in its finally block.
     */
    public String loadTextFile(InputStream file) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];

        while (true) {
            // Reads up to 4096 bytes per call and stops when read returns -1 at end of stream.
            // Each chunk is copied into the byte buffer in order.
            int size = file.read(buffer);
            if (size <= 0) {
                break;
            }
            outputStream.write(buffer, 0, size);
        }

        // Decoding happens once on the complete byte array rather than per chunk. This keeps
        // multi-byte UTF-8 characters that straddle a 4096-byte boundary intact.
        return new String(outputStream.toByteArray(), "UTF8");
    }
}
