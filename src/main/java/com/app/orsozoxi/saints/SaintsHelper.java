/*
 * Builds saint entries from the first sheet of an .xls asset and merges them into kholagyIndexItem
 * lists, using favorites stored through SavePrefs. readSaintsSheetAndReturnSaintsSelectionsList
 * turns sheet rows into SaintsCurrentSelections for the selection screen, and saveFavoriteSaints
 * writes the ticked ones back. addSaintsToIndexes and getArbaNaqosList read the same sheet layout
 * and add a saint for one of three reasons: its type column, a stored favorite, or a day and month
 * matching the current Coptic date. Every sheet reader skips two header rows, passes each cell's
 * text through app.decodeText before use, and normalizes numeric text with getIdFromFloatCell. Key
 * cells are split on "-", and each key becomes a new index entry or merges into an existing one
 * through addSaintToIndex.
 */
package com.app.orsozoxi.saints;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.app.orsozoxi.KholgayBeans.kholagyIndexItem;
import com.app.orsozoxi.KholgayBeans.kholagyItem;
import com.app.orsozoxi.Others.SavePrefs;
import com.app.orsozoxi.app;
import com.ibm.icu.util.CopticCalendar;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Row;

public class SaintsHelper {

    /**
     * Type codes compared against the type argument of the methods below. isSaintIdInPreferences
     * maps codes 1 to 7 to a NewSaints flag. The 10–12 codes are passed separately as
     * baker_saints_type, and only ZOXOLOGY_SUB_BAKER is tested in this class.
     */
    public static int ZOXOLOGY = 1;
    public static int ZOXOLOGY_SUB_APSALMODY_SANAWY = 10;
    public static int ZOXOLOGY_SUB_BAKER = 11;
    public static int ZOXOLOGY_SUB_ASHYA = 12;
    public static int ARBA_NAQOS = 2;
    public static int HTENYAT = 3;
    public static int MRAD_APRAKSIS = 4;
    public static int MDYAH = 5;
    public static int EPSALYAT = 6;
    public static int MRAD_ENGIL = 7;


    /**
     * Keeps only the selections that have at least one of the two Added flags set. For each, it
     * copies the id, the name and those two flags into a NewSaints, then hands the list to
     * SavePrefs.save inside a fresh NewSaintPrefs. The other NewSaints flags are not set here.
     */
    public static void saveFavoriteSaints(Activity activity, ArrayList<SaintsCurrentSelections> saintsList) {
        ArrayList<NewSaints> newSaintsList = new ArrayList<>();
        for (int i = 0; i < saintsList.size(); i++) {
            if (saintsList.get(i).isZoxologyAdded() || saintsList.get(i).isArbaNaqosAdded()) {
                NewSaints newSaints = new NewSaints();
                newSaints.setSaintId(saintsList.get(i).getSaintId());
                newSaints.setSaintName(saintsList.get(i).getSaintName());
                newSaints.setZoxologyAdded(saintsList.get(i).isZoxologyAdded());
                newSaints.setArbaNaqosAdded(saintsList.get(i).isArbaNaqosAdded());
                newSaintsList.add(newSaints);
            }
        }
        SavePrefs savePrefs = new SavePrefs<>(activity, NewSaintPrefs.class);
        NewSaintPrefs newSaintPrefs = new NewSaintPrefs();
        newSaintPrefs.setSaintsList(newSaintsList);
        savePrefs.save(newSaintPrefs);
    }

    /**
     * Returns the stored list, or a new empty list when nothing is stored or the stored object has
     * no list, so callers can iterate without a null check.
     */
    private static ArrayList<NewSaints> loadFavoriteSaints(Activity activity) {
        SavePrefs savePrefs = new SavePrefs<>(activity, NewSaintPrefs.class);
        NewSaintPrefs newSaintPrefs = (NewSaintPrefs) savePrefs.load();
        if (newSaintPrefs == null || newSaintPrefs.getSaintsList() == null) {
            return new ArrayList<>();
        } else {
            return newSaintPrefs.getSaintsList();
        }
    }


    /**
     * Builds the rows for the selection screen. A row yields an item only when one of its key
     * columns (24 or 2) decodes to non-empty text and the matching type column (25 or 3) is empty
     * or not a default type, because only those branches set the saint name tested at the end. A
     * default type just marks the item as default. Any exception, including a row that lacks cell
     * 0 or 1, ends the read and returns the items collected so far.
     */
    public static ArrayList<SaintsCurrentSelections> readSaintsSheetAndReturnSaintsSelectionsList(Activity activity, String fileName) {
        ArrayList<SaintsCurrentSelections> saintsList = new ArrayList<>();
        // Loaded once, so each row's Added flags can be checked against the stored favorites
        // without reading preferences again per row.
        ArrayList<NewSaints> favoriteSaintsList = loadFavoriteSaints(activity);
        try {
            // Creating Input Stream
            InputStream myInput;
            // The asset is parsed as an old-format .xls workbook through POIFSFileSystem and
            // HSSFWorkbook, and only the first sheet is read.
            myInput = activity.getAssets().open(fileName);
            // Create a POIFSFileSystem object
            POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);
            // Create a workbook using the File System
            HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);
            // Get the first sheet from workbook
            HSSFSheet mySheet = myWorkBook.getSheetAt(0);
            /** We now need something to iterate through the cells.**/
            Iterator<Row> rowIter = mySheet.rowIterator();
            kholagyItem kholagyItem = new kholagyItem();
            kholagyIndexItem indexItem = new kholagyIndexItem();// no need now
            // skip the two header rows
            if (rowIter.hasNext()) {
                // Two header rows sit above the data; a sheet with two rows or fewer yields an
                // empty list.
                rowIter.next();
            }
            if (rowIter.hasNext()) {
                rowIter.next();
            }
            // run loop on rows
            while (rowIter.hasNext()) {
                HSSFRow row = (HSSFRow) rowIter.next();
                SaintsCurrentSelections saintsCurrentSelections = new SaintsCurrentSelections();
                // Column 0 holds the id as numeric text, so "12.0" becomes "12" here, the same
                // form stored in NewSaints and compared in isSaintIdInPreferences.
                String id = getIdFromFloatCell(app.decodeText(activity, "orsozoxi".getBytes(), row.getCell(0).toString())); // int id
                String name = app.decodeText(activity, "orsozoxi".getBytes(), row.getCell(1).toString());
                HSSFCell saintZoxologyKeys = row.getCell(24); // zoksologyKey column (0-based index)
                String saintZoxologyKey = "";
                if (saintZoxologyKeys != null) {
                    saintZoxologyKey = app.decodeText(activity, "orsozoxi".getBytes(), saintZoxologyKeys.toString());
                }
                // column 25 is the zoksologyType: "all" / "all_50" types are added by default.
                if (saintZoxologyKeys != null && !TextUtils.isEmpty(saintZoxologyKey)) {
                    HSSFCell saintZoxologyType = row.getCell(25); // zoksologyType column (0-based index)
                    // An absent or empty type column means the saint is optional, so it gets a
                    // visible checkbox whose state comes from the stored favorites.
                    if (saintZoxologyType == null || TextUtils.isEmpty(saintZoxologyType.toString())) {
                        saintsCurrentSelections.setSaintId(id);
                        saintsCurrentSelections.setSaintName(name);
                        saintsCurrentSelections.setZoxologyAvailable(true);
                        saintsCurrentSelections.setZoxologyAdded(isSaintIdInPreferences(favoriteSaintsList, id, ZOXOLOGY));
                    } else {
                        String zoxologyType = app.decodeText(activity, "orsozoxi".getBytes(), saintZoxologyType.toString());
                        // Any decoded type containing "all" (which includes "all_50") is treated
                        // as default: the item gets setDefaultZoxology, and this branch sets no id
                        // or name.
                        if (zoxologyType.toLowerCase().contains("all") || zoxologyType.toLowerCase().contains("all_50")) {
                            saintsCurrentSelections.setDefaultZoxology(true);
                        } else {
                            saintsCurrentSelections.setSaintId(id);
                            saintsCurrentSelections.setSaintName(name);
                            saintsCurrentSelections.setZoxologyAvailable(true);
                            saintsCurrentSelections.setZoxologyAdded(isSaintIdInPreferences(favoriteSaintsList, id, ZOXOLOGY));
                        }
                    }
                }
                HSSFCell saintArbaNaqosKeys = row.getCell(2); // arbaNaqosKey column (0-based index)
                String saintArbaNaqosKey = "";
                if (saintArbaNaqosKeys != null) {
                    saintArbaNaqosKey = app.decodeText(activity, "orsozoxi".getBytes(), saintArbaNaqosKeys.toString());
                }

                // The same decision is made for the arbaNaqos key in column 2 and its type in
                // column 3, where the Kiahk and the two baramoun values also count as default.
                // Either column can set the id and name, so one item may carry both checkboxes.
                if (saintArbaNaqosKeys != null && !TextUtils.isEmpty(saintArbaNaqosKey.toString())) {
                    HSSFCell saintArbaNaqosType = row.getCell(3); // arbaNaqosType column (0-based index)
                    if (saintArbaNaqosType == null || TextUtils.isEmpty(saintArbaNaqosType.toString())) {
                        saintsCurrentSelections.setSaintId(id);
                        saintsCurrentSelections.setSaintName(name);
                        saintsCurrentSelections.setArbaNaqosAvailable(true);
                        saintsCurrentSelections.setArbaNaqosAdded(isSaintIdInPreferences(favoriteSaintsList, id, ARBA_NAQOS));

                    } else {
                        String arba_naqosType = app.decodeText(activity, "orsozoxi".getBytes(), saintArbaNaqosType.toString());
                        if (arba_naqosType.toLowerCase().contains("all") ||
                                arba_naqosType.toLowerCase().contains("all_kiak") ||
                                arba_naqosType.toLowerCase().contains("baramoun_milad") ||
                                arba_naqosType.toLowerCase().contains("baramoun_ghatas") ||
                                arba_naqosType.toLowerCase().contains("all_50")) {
                            saintsCurrentSelections.setDefaultArbaNaqos(true);
                        } else {
                            saintsCurrentSelections.setSaintId(id);
                            saintsCurrentSelections.setSaintName(name);
                            saintsCurrentSelections.setArbaNaqosAvailable(true);
                            saintsCurrentSelections.setArbaNaqosAdded(isSaintIdInPreferences(favoriteSaintsList, id, ARBA_NAQOS));
                        }
                    }
                }
                // The name stays null unless one of the optional branches ran. This drops rows
                // that have only default types or no keys at all.
                if (saintsCurrentSelections.getSaintName() != null) {
                    saintsList.add(saintsCurrentSelections);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return saintsList;
    }

    /**
     * Returns a copy of mainIndexesList in which the entry whose id equals currentSaintId is
     * dropped and saint indexes from the sheet are appended in its place, but only when type is
     * ZOXOLOGY; for any other type the marker entry just disappears. Keys equal to an id already
     * in the copy merge into that entry's title instead. An empty input is returned as is, without
     * loading favorites or opening the asset. Example: ids [a, M, b] with currentSaintId M give
     * [a, new saint entries, b].
     */
    public static ArrayList<kholagyIndexItem> addSaintsToIndexes(Activity activity, CopticCalendar currentCopticDate, ArrayList<kholagyIndexItem> mainIndexesList, int type, String currentSaintId, String fileName, String kholagySource, int baker_saints_type) {
        if (mainIndexesList.isEmpty()) {
            return mainIndexesList;
        }
        ArrayList<NewSaints> favoriteSaintsList = loadFavoriteSaints(activity);
        ArrayList<kholagyIndexItem> indexesList = new ArrayList<>();
        // loop over main indexes list to find that we want to add after it
        for (int j = 0; j < mainIndexesList.size(); j++) {
            // items other than the target index are kept as they are
            if (mainIndexesList.get(j).getId() == null || TextUtils.isEmpty(mainIndexesList.get(j).getId()) || !(mainIndexesList.get(j).getId().equals(currentSaintId))) {
                // Entries with a null or empty id, or any id other than currentSaintId, are copied
                // through unchanged and in their original order.
                indexesList.add(mainIndexesList.get(j));
            } else {
                // if this item we want to add after it open sheet
                try {
                    // create input stream
                    InputStream myInput;
                    // The asset is opened and parsed each time a matching entry is met, so a list
                    // containing the marker id twice reads the sheet twice.
                    myInput = activity.getAssets().open(fileName);
                    // Create a POIFSFileSystem object
                    POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);
                    // Create a workbook using the File System
                    HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);
                    // Get the first sheet from workbook
                    HSSFSheet mySheet = myWorkBook.getSheetAt(0);
                    /** We now need something to iterate through the cells.**/
                    Iterator<Row> rowIter = mySheet.rowIterator();
                    kholagyItem kholagyItem = new kholagyItem();
                    kholagyIndexItem indexItem = new kholagyIndexItem();// no need now
                    if (rowIter.hasNext()) {
                        rowIter.next();
                    }
                    if (rowIter.hasNext()) {
                        rowIter.next();
                    }
                    // run loop on rows
                    while (rowIter.hasNext()) {
                        HSSFRow row = (HSSFRow) rowIter.next();
                        // Only the ZOXOLOGY type is handled; for any other type value every row is
                        // skipped.
                        if (type == ZOXOLOGY) {
                            HSSFCell saintZoksologyKeys = row.getCell(24);// 24 means zoxy key is at the end of sheet ..
                            String saintZoksologyKey = "";
                            if (saintZoksologyKeys != null) {
                                saintZoksologyKey = app.decodeText(activity, "orsozoxi".getBytes(), saintZoksologyKeys.toString());
                            }
                            if (saintZoksologyKeys != null && !TextUtils.isEmpty(saintZoksologyKey)) {
                                String saintId = getIdFromFloatCell(app.decodeText(activity, "orsozoxi".getBytes(), row.getCell(0).toString()));
                                String saintName = app.decodeText(activity, "orsozoxi".getBytes(), row.getCell(1).toString());
                                // Spaces are removed before splitting, so a key cell like "5 - 7"
                                // becomes ["5", "7"]. Each part is normalized again in
                                // addSaintToIndex.
                                saintZoksologyKey = saintZoksologyKey.replaceAll(" ", "");
                                saintZoksologyKey = saintZoksologyKey.trim();
                                String[] zoksologyKeysArray = saintZoksologyKey.split("-");
                                HSSFCell saintZoksologyType = row.getCell(25);// 25 means fixed ++ / all / all_50
                                String zoksologyType = "";
                                if (saintZoksologyType != null) {
                                    zoksologyType = app.decodeText(activity, "orsozoxi".getBytes(), saintZoksologyType.toString());
                                }
                                if (zoksologyType.toLowerCase().contains("all") && !zoksologyType.toLowerCase().contains("all_")) {
                                    // for the baker sub list, saint 1 with the single index 300 is moved to index 420
                                    if (baker_saints_type == ZOXOLOGY_SUB_BAKER && saintId.equals("1") && zoksologyKeysArray.length == 1) {
                                        // getIdFromFloatCell makes "300" and "300.0" compare equal
                                        // here. Only the array passed to addSaintToIndex for this
                                        // row is changed.
                                        if (getIdFromFloatCell(zoksologyKeysArray[0]).equals("300") && type == ZOXOLOGY) {
                                            zoksologyKeysArray[0] = "420";
                                        }
                                    }
                                    // This branch matches a type such as "all" but not "all_50",
                                    // since the latter contains "all_"; these saints are added for
                                    // every kholagySource.
                                    addSaintToIndex(indexesList, saintName, zoksologyKeysArray, true, type);

                                } else if (zoksologyType.toLowerCase().contains("all_50")) {
                                    // "all_50" saints are added only for these source prefixes.
                                    // Because bare "kyama_" is tested, every source starting with
                                    // it qualifies, including the more specific kyama prefixes
                                    // listed beside it.
                                    if (kholagySource.startsWith("kyama_sun")
                                            || kholagySource.startsWith("sham_nessim") || kholagySource.startsWith("sun_toma")
                                            || kholagySource.startsWith("kyama_sun_2") || kholagySource.startsWith("sats_50")
                                            || kholagySource.startsWith("soud") || kholagySource.startsWith("kyama_mon")
                                            || kholagySource.startsWith("kyama_") || kholagySource.startsWith("kyama_sun_")) {
                                        addSaintToIndex(indexesList, saintName, zoksologyKeysArray, true, type);
                                    }
                                }
                                // add saint if we have it in preferences
                                if (isSaintIdInPreferences(favoriteSaintsList, saintId, type)) {
                                    // The favorite and date checks run for every row that has a
                                    // key, whatever the type branch above did. A favorite is added
                                    // directly; otherwise the row's date columns decide.
                                    addSaintToIndex(indexesList, saintName, zoksologyKeysArray, true, type);
                                } else {
                                    //  Or add saint if this day is saint day!
                                    isSaintEvent(activity, currentCopticDate, true, row, indexesList
                                            , saintName, zoksologyKeysArray, type);

                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return indexesList;
    }


    /**
     * Reads the whole sheet for the ARBA_NAQOS type and returns a new list of index entries, each
     * created with the zoxology read flag false. A row contributes when its column 2 key is
     * non-empty and one of three checks passes: its column 3 type fits the date or kholagySource,
     * the saint is a stored favorite, or one of its date pairs equals currentCopticDate. Any
     * exception ends the read and returns what was built so far.
     */
    public static ArrayList<kholagyIndexItem> getArbaNaqosList(Activity activity, CopticCalendar
                                                                       currentCopticDate, String fileName, String kholagySource) {
        int type = ARBA_NAQOS;
        ArrayList<NewSaints> favoriteSaintsList = loadFavoriteSaints(activity);
        ArrayList<kholagyIndexItem> indexesList = new ArrayList<>();
        try {
            // Creating Input Stream
            InputStream myInput;
            myInput = activity.getAssets().open(fileName);
            // Create a POIFSFileSystem object
            POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);
            // Create a workbook using the File System
            HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);
            // Get the first sheet from workbook
            HSSFSheet mySheet = myWorkBook.getSheetAt(0);
            /** We now need something to iterate through the cells.**/
            Iterator<Row> rowIter = mySheet.rowIterator();
            kholagyItem kholagyItem = new kholagyItem();
            kholagyIndexItem indexItem = new kholagyIndexItem();// no need now
            if (rowIter.hasNext()) {
                rowIter.next();
            }
            if (rowIter.hasNext()) {
                rowIter.next();
            }
            // run loop on rows
            while (rowIter.hasNext()) {
                HSSFRow row = (HSSFRow) rowIter.next();
                HSSFCell saintArbaNaqosKeys = row.getCell(2);// 2 means arbaNaqos key
                String saintArbaNaqosKey = "";
                if (saintArbaNaqosKeys != null) {
                    saintArbaNaqosKey = app.decodeText(activity,
                            "orsozoxi".getBytes(), saintArbaNaqosKeys.toString());
                }
                if (saintArbaNaqosKeys != null && !TextUtils.isEmpty(saintArbaNaqosKey)) {
                    // The id is only needed for the favorites lookup below; a missing cell 0 or 1
                    // throws and ends the whole read.
                    String saintId = getIdFromFloatCell(app.decodeText(activity, "orsozoxi".getBytes(), row.getCell(0).toString()));
                    String saintName = app.decodeText(activity, "orsozoxi".getBytes(), row.getCell(1).toString());
                    saintArbaNaqosKey = saintArbaNaqosKey.replaceAll(" ", "");
                    saintArbaNaqosKey = saintArbaNaqosKey.trim();
                    String[] arbaNaqosKeysArray = saintArbaNaqosKey.split("-");
                    HSSFCell saintArbaNaqosType = row.getCell(3);// type of arby naqos  3
                    String arbaNaqosType = "";
                    if (saintArbaNaqosType != null) {
                        arbaNaqosType = app.decodeText(activity,
                                "orsozoxi".getBytes(), saintArbaNaqosType.toString());
                    }
                    // Records whether the type column already added this saint. The favorite and
                    // date checks below run only when it did not, so one row is not added twice.
                    boolean addedByType = false;
                    // Plain "all" matches here; "all_kiak", "all_50" and the baramoun values fall
                    // through to the branches below.
                    if (arbaNaqosType.toLowerCase().contains("all") && !arbaNaqosType.toLowerCase().contains("all_")) {
                        addSaintToIndex(indexesList, saintName, arbaNaqosKeysArray, false, type);
                        addedByType = true;
                    }
                    // all_kiak saints are added during Kiahk, before the 29th
                    else if (arbaNaqosType.toLowerCase().contains("all_kiak") && currentCopticDate.get(CopticCalendar.MONTH) == CopticCalendar.KIAHK) {
                        // The month test uses ICU's CopticCalendar.KIAHK. Outside Kiahk an
                        // "all_kiak" type matches none of the later branches, so the saint goes on
                        // to the favorite and date checks. From day 29 on, or for a source with
                        // one of the listed prefixes, nothing is added and addedByType stays
                        // false, which leads to the same checks.
                        if (currentCopticDate.get(CopticCalendar.DAY_OF_MONTH) < 29) {
                            if (!kholagySource.startsWith("barmoon_melad_") && !kholagySource.startsWith("eid_melad_") && !kholagySource.startsWith("eid_melad_after_")) {

                                addSaintToIndex(indexesList, saintName, arbaNaqosKeysArray, false, type);
                                addedByType = true;

                            }
                        }
                    } else if (arbaNaqosType.toLowerCase().contains("baramoun_milad") && kholagySource.startsWith("barmoon_melad")) {
                        // Each baramoun type is tied to its own source prefix. With any other
                        // source the chain moves on to the next test, and the saint then falls to
                        // the favorite and date checks.
                        addSaintToIndex(indexesList, saintName, arbaNaqosKeysArray, false, type);
                        addedByType = true;
                    } else if (arbaNaqosType.toLowerCase().contains("baramoun_ghatas") && kholagySource.startsWith("barmoon_gotas")) {
                        addSaintToIndex(indexesList, saintName, arbaNaqosKeysArray, false, type);
                        addedByType = true;
                    } else if (arbaNaqosType.toLowerCase().contains("all_50")) {
                        // add on all sanwy apsalmody saints
                        if (kholagySource.startsWith("kyama_sun")
                                || kholagySource.startsWith("sham_nessim") || kholagySource.startsWith("sun_toma")
                                || kholagySource.startsWith("kyama_sun_2") || kholagySource.startsWith("sats_50")
                                || kholagySource.startsWith("soud") || kholagySource.startsWith("kyama_mon")) {
                            // This prefix list lacks the bare "kyama_" and "kyama_sun_" tests used
                            // in addSaintsToIndexes, so a source such as "kyama_tue" qualifies for
                            // zoxology there but not here.
                            addSaintToIndex(indexesList, saintName, arbaNaqosKeysArray, false, type);
                            addedByType = true;
                        }
                    }
                    // add saint if we have it in preferences
                    if (!addedByType && isSaintIdInPreferences(favoriteSaintsList, saintId, type)) {
                        // Reached only when no type rule added the saint; a stored favorite is
                        // added whatever the date.
                        addSaintToIndex(indexesList, saintName, arbaNaqosKeysArray, false, type);
                    } else if (!addedByType) {
                        //  Or add saint if this day is saint day!
                        isSaintEvent(activity, currentCopticDate, false, row, indexesList
                                , saintName, arbaNaqosKeysArray, type);

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return indexesList;
    }

    /**
     * Scans 12 day/month column pairs starting at column 26, with the day in the first column of
     * each pair and the month in the next. The saint is added through addSaintToIndex at the first
     * pair equal to currentCopticDate, and the scan then stops, so one row adds its keys at most
     * once. Pairs with a missing or empty cell are skipped.
     */
    private static void isSaintEvent(Activity activity, CopticCalendar currentCopticDate, boolean isZoxology, HSSFRow row,
                                     ArrayList<kholagyIndexItem> indexesList, String saintName, String[] keysArray, int type) throws Exception {
        int cellIndex = 26;  // Start index for days and months
        int saintsIndicesCount = 12;  // Number of day/month pairs to check for each saint

        for (int i = 0; i < (saintsIndicesCount * 2); i += 2) {
            // i runs 0, 2, … 22, so the pairs cover columns 26/27 through 48/49.
            int dayIndex = cellIndex + i;   // Index of day cell
            int monthIndex = dayIndex + 1;  // Index of month cell

            // Ensure the day and month cells exist and contain data
            if (row.getCell(dayIndex) != null && row.getCell(monthIndex) != null) {
                // A numeric cell's text comes out like "7.0"; isSaintEidDateEqualToday normalizes
                // it after decoding.
                String day = row.getCell(dayIndex).toString();
                String month = row.getCell(monthIndex).toString();

                if (!TextUtils.isEmpty(day) && !TextUtils.isEmpty(month)) {
                    // Decode the content
                    day = app.decodeText(activity, "orsozoxi".getBytes(), day);
                    month = app.decodeText(activity, "orsozoxi".getBytes(), month);

                    // Check if the saint's eid date is today's date
                    if (isSaintEidDateEqualToday(currentCopticDate, day, month)) {
                        addSaintToIndex(indexesList, saintName, keysArray, isZoxology, type);
                        break;  // Add the saint only once and exit the loop
                    }
                }
            }
        }
    }


    /**
     * For each key, this looks for an entry already holding the same normalized id. If one is
     * found, the saint name is prefixed to that entry's title; otherwise a new entry is appended
     * to the end of the list. Merging removes every occurrence of the Arabic prefix word from the
     * old title, and for ZOXOLOGY puts one copy back in front, so the word appears once. Example
     * for another type: existing title "B" and saintName "A" give "A وB".
     */
    private static void addSaintToIndex(ArrayList<kholagyIndexItem> indexesList, String
            saintName, String[] saintIndexArray, boolean isZoxology, int type) {

        for (int i = 0; i < saintIndexArray.length; i++) {
            // Split keys may still look like "5.0"; normalizing makes them match the ids already
            // in the list.
            String id = getIdFromFloatCell(saintIndexArray[i]);
            boolean save = false; // whether an index with this id already exists in the list
            for (kholagyIndexItem index : indexesList) {
                // check id
                if (id.equals(index.getId())) {
                    if (type == ZOXOLOGY) {
                        index.setTitle("ذكصولوجية " + saintName + " و"
                                + index.getTitle().replaceAll("ذكصولوجية", ""));
                    } else {
                        index.setTitle(saintName + " و" + index.getTitle().replaceAll("ذكصولوجية", ""));
                    }
                    save = true;
                    break;
                }
            }
            if (!save) {
                kholagyIndexItem index = new kholagyIndexItem();
                index.setId(id);
                if (type == ZOXOLOGY) {
                    index.setTitle("ذكصولوجية" + " " + saintName);
                } else {
                    index.setTitle(saintName);
                }
                // Only a new entry records the isZoxology flag; a merged entry keeps the value it
                // was created with.
                index.setReadFromZoksologyOfApsalmodySanawy(isZoxology);
                indexesList.add(index);
            }
        }
    }

    /**
     * Parses numeric text as a float and truncates it toward zero: "6.0" gives "6", "12.7" gives
     * "12", and null or "" gives "". Text that is not a number throws NumberFormatException, which
     * reaches the catch block of whichever sheet reader made the call.
     */
    private static String getIdFromFloatCell(String idString) {
        String id = "";
        if (idString != null && !TextUtils.isEmpty(idString)) {
            int i = (int) Float.valueOf(idString).floatValue();
            id = i + "";// converting for example 6.0 => 6
        }
        return id;
    }

    /**
     * Normalizes both cells with getIdFromFloatCell and compares them with the calendar. Sheet
     * months start at 1 while ICU's MONTH field starts at 0, hence the monthNumber - 1. Example:
     * day "7.0" and month "4.0" match when DAY_OF_MONTH is 7 and MONTH is 3. A negative value
     * fails isDigitsOnly and never matches. Below API level N the comparison is skipped and false
     * is returned.
     */
    private static boolean isSaintEidDateEqualToday(CopticCalendar currentCopticDate,
                                                    String day, String month) {
        day = getIdFromFloatCell(day);
        month = getIdFromFloatCell(month);
        boolean isEqual = false;
        if (TextUtils.isDigitsOnly(day) && TextUtils.isDigitsOnly(month)) {
            int dayNumber = Integer.valueOf(day);
            int monthNumber = Integer.valueOf(month);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {if (dayNumber == currentCopticDate.get(CopticCalendar.DAY_OF_MONTH) && (monthNumber - 1) == currentCopticDate.get(CopticCalendar.MONTH)) {
                isEqual = true;
            }
            }

        }
        return isEqual;


    }

    /**
     * Checks every stored entry with the given id and returns true as soon as one has the flag
     * belonging to type. A null list, a type outside 1–7 such as ZOXOLOGY_SUB_BAKER, or no
     * matching entry gives false. An id match without the flag does not stop the loop, so
     * duplicate ids are all checked.
     */
    private static boolean isSaintIdInPreferences(ArrayList<NewSaints> favoriteSaintsList, String id, int type) {
        if (favoriteSaintsList == null) {
            return false;
        }
        for (int i = 0; i < favoriteSaintsList.size(); i++) {
            if (favoriteSaintsList.get(i).getSaintId().equals(id)) {
                if (type == ZOXOLOGY && favoriteSaintsList.get(i).isZoxologyAdded()) {
                    return true;
                } else if (type == ARBA_NAQOS && favoriteSaintsList.get(i).isArbaNaqosAdded()) {
                    return true;
                } else if (type == HTENYAT && favoriteSaintsList.get(i).isHtenyatAdded()) {
                    return true;
                } else if (type == MRAD_APRAKSIS && favoriteSaintsList.get(i).isMradApraksisAdded()) {
                    return true;
                } else if (type == MDYAH && favoriteSaintsList.get(i).isMdyahAdded()) {
                    return true;
                } else if (type == EPSALYAT && favoriteSaintsList.get(i).isEpsalyatAdded()) {
                    return true;
                } else if (type == MRAD_ENGIL && favoriteSaintsList.get(i).isMradEngilAdded()) {
                    return true;
                }
            }
        }
        return false;
    }
}
