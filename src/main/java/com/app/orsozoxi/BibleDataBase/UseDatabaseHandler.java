/*
 * Opens an SQLCipher-encrypted Bible database stored under the app's data directory and runs verse
 * searches and chapter lookups on its bible table. A single instance comes from getInstance, and
 * open must run before any query to fill the static db handle. CopyDataBaseFromAsset places the
 * bundled file from assets. Each search builds a LIKE query whose placeholder count matches the
 * patterns from getSearchPattern, then maps every row to a BibleDataBase by column position.
 */
package com.app.orsozoxi.BibleDataBase;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteOpenHelper;

public class UseDatabaseHandler extends SQLiteOpenHelper {

	// All Static variables
	// Database Version
	private static final int DATABASE_VERSION = 2;
	/**
	 * Kept so open and CopyDataBaseFromAsset can reach assets and the data directory after
	 * construction.
	 */
	private final Context ctx;

	// Database Name
	private static final String DATABASE_NAME = "Bible_new2024";

	// Table name
	private static final String TABLE_CONTACTS = "bible";

	// Table Columns names
	private static final String KEY_ID = "id";
	private static final String KEY_BOOK_INDEX = "book_index";
	private static final String KEY_BOOK_NAME = "book_name";
	private static final String KEY_BOOK_CHAPTER_INDEX = "chapter_index";
	private static final String KEY_BOOK_CHAPTER_NAME = "chapter_name";
	private static final String KEY_BOOK_CHAPTER_AYAH_INDEX = "ayah_index";
	private static final String KEY_BOOK_CHAPTER_AYAH = "ayah_name";
	private static final String KEY_BOOK_CHAPTER_AYAH_NORMALIZED = "ayah_name_normalized";
	/**
	 * Static, so every instance shares one handle; open fills it and close closes it.
	 */
	private static SQLiteDatabase db;

	private static UseDatabaseHandler instance;

	/**
	 * Synchronized so concurrent first calls build only one instance; later calls return it and
	 * ignore their password.
	 */
	public static synchronized UseDatabaseHandler getInstance(Context context,
			String password) {

		if (instance == null) {
			instance = new UseDatabaseHandler(context,
					password);
		}
		return instance;
	}

	public UseDatabaseHandler(Context context, String keyCode) {
		// The file lives at dataDir/database_v2_/Bible_new2024 and keyCode is the SQLCipher key
		// used to open it; version 2 is compared with the file's stored version to decide whether
		// onUpgrade runs.
		super(context, context.getApplicationInfo().dataDir
				+ "/database_v2_/" + DATABASE_NAME, keyCode, null,
				DATABASE_VERSION, 1, null, null, false);
		this.ctx = context;
	}

	public void open(String keyCode) {
		// Any exception is swallowed, so a failed open leaves db unchanged and the problem only
		// surfaces at the first query.
		try { // Open the database for reading and writing
			if (instance == null) {
				instance = new UseDatabaseHandler(ctx, keyCode);
			}
			db = instance.getWritableDatabase();
		} catch (Exception e) {

		}
	}

	@Override
	public void close() {
		// Checking isOpen makes a repeated close, or a close before open, do nothing.
		if (db != null && db.isOpen())
			db.close();
	}

	// Tables come with the copied database file
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTS);
		// Create tables again
		onCreate(db);
	}

	/**
	 * Example: "a b c" gives "%a b c%", "%a b%", "%b c%"; "a b" gives "%a b%", "%a%", "%b%"; a
	 * single word gives only "%a%". Splitting is on single spaces, so "a  b" yields three tokens
	 * including an empty one and is treated as three words.
	 */
	private String[] getSearchPattern(String serachWord) {
		String[] key = null;
		List<String> searchkey = new ArrayList<>();
		searchkey.add(serachWord);
		String[] splitKey = serachWord.split(" ");
		if (splitKey.length > 2) {
			for (int i = 0; i < splitKey.length - 1; i++) {
				searchkey.add(splitKey[i] + " " + splitKey[i + 1]);
			}
		} else if (splitKey.length == 2) {
			for (int i = 0; i < splitKey.length; i++) {
				searchkey.add(splitKey[i]);
			}
		}
		key = new String[searchkey.size()];
		for (int i = 0; i < key.length; i++) {
			key[i] = "%" + searchkey.get(i) + "%";
			Log.d("result", "key=" + key[i]);
		}
		return key;
	}

	public List<BibleDataBase> getSearchResult(String key) {
		String[] split = key.split(" ");
		BibleDataBase bible = null;
		List<BibleDataBase> bibleDataBaselist = new ArrayList<>();
		String[] searchkey = getSearchPattern(key);
		Cursor cursor = null;
		String selectQuery = "SELECT  * FROM " + TABLE_CONTACTS
				+ " WHERE ayah_name_normalized LIKE ?";
		// Two words give three placeholders: the full phrase, OR both words anywhere in the verse.
		// Longer input ANDs the phrase with every adjacent pair, and the loop adds exactly
		// searchkey.length - 1 placeholders so the count matches the bound arguments.
		if (searchkey.length > 1) {
			if (split.length == 2) {
				selectQuery += " OR (ayah_name_normalized LIKE ? AND ayah_name_normalized LIKE ? )";
			} else
				for (int i = 1; i < searchkey.length; i++) {
					selectQuery += " AND ayah_name_normalized LIKE ?";
				}
		}
		cursor = db.rawQuery(selectQuery, searchkey);
		if (cursor.moveToFirst()) {
			do {
				bible = new BibleDataBase();
				// Columns are read by position 1 to 7 after id, so the table must keep this column
				// order; numeric columns go through parseInt and a non-numeric value throws.
				bible.setBookIndex(Integer.parseInt(cursor.getString(1)));
				bible.setBookName(cursor.getString(2));
				bible.setChapterIndex(Integer.parseInt(cursor.getString(3)));
				bible.setChapterName(cursor.getString(4));
				bible.setAyahIndex(Integer.parseInt(cursor.getString(5)));
				bible.setAyah(cursor.getString(6));
				bible.setAyahNormalized(cursor.getString(7));
				bibleDataBaselist.add(bible);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return bibleDataBaselist;
	}

	public List<BibleDataBase> getSearchResult(String key, int bookIndex) {
		String[] split = key.split(" ");
		BibleDataBase bible = null;
		List<BibleDataBase> bibleDataBaselist = new ArrayList<>();
		String[] searchkey = getSearchPattern(key);
		Cursor cursor = null;
		String selectQuery = "SELECT  * FROM " + TABLE_CONTACTS
				+ " WHERE book_index = " + bookIndex
				+ " AND ( ayah_name_normalized LIKE ?";
		if (searchkey.length > 1) {
			if (split.length == 2) {
				selectQuery += " OR (ayah_name_normalized LIKE ? AND ayah_name_normalized LIKE ? )";
			} else
				for (int i = 1; i < searchkey.length; i++) {
					selectQuery += " AND ayah_name_normalized LIKE ?";
				}
		}
		selectQuery += " )";
		cursor = db.rawQuery(selectQuery, searchkey);
		if (cursor.moveToFirst()) {
			do {
				bible = new BibleDataBase();
				bible.setBookIndex(Integer.parseInt(cursor.getString(1)));
				bible.setBookName(cursor.getString(2));
				bible.setChapterIndex(Integer.parseInt(cursor.getString(3)));
				bible.setChapterName(cursor.getString(4));
				bible.setAyahIndex(Integer.parseInt(cursor.getString(5)));
				bible.setAyah(cursor.getString(6));
				bible.setAyahNormalized(cursor.getString(7));
				bibleDataBaselist.add(bible);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return bibleDataBaselist;
	}

	public List<BibleDataBase> getSearchResult(String key,
			boolean isOldTestment) {
		String[] split = key.split(" ");
		BibleDataBase bible = null;
		List<BibleDataBase> bibleDataBaselist = new ArrayList<>();
		String[] searchkey = getSearchPattern(key);
		Cursor cursor = null;
		String selectQuery = "";
		// Books with index below 46 count as Old Testament and 46 and above as New; both branches
		// leave a parenthesis open that is closed below.
		if (isOldTestment) {
			selectQuery = "SELECT  * FROM " + TABLE_CONTACTS
					+ " WHERE book_index < 46 AND ( ayah_name_normalized LIKE ?";
		} else {
			selectQuery = "SELECT  * FROM " + TABLE_CONTACTS
					+ " WHERE book_index > 45 AND ( ayah_name_normalized LIKE ?";

		}
		if (searchkey.length > 1) {
			if (split.length == 2) {
				selectQuery = selectQuery
						.concat(" OR (ayah_name_normalized LIKE ? AND ayah_name_normalized LIKE ? )");
			} else
				for (int i = 1; i < searchkey.length; i++) {
					selectQuery += " AND ayah_name_normalized LIKE ? ";
				}
			selectQuery = selectQuery.concat(" )");
		} else {
			selectQuery = selectQuery.concat(" )");
		}
		Log.d("Orso", selectQuery);
		cursor = db.rawQuery(selectQuery, searchkey);
		if (cursor.moveToFirst()) {
			do {
				bible = new BibleDataBase();
				bible.setBookIndex(Integer.parseInt(cursor.getString(1)));
				bible.setBookName(cursor.getString(2));
				bible.setChapterIndex(Integer.parseInt(cursor.getString(3)));
				bible.setChapterName(cursor.getString(4));
				bible.setAyahIndex(Integer.parseInt(cursor.getString(5)));
				bible.setAyah(cursor.getString(6));
				bible.setAyahNormalized(cursor.getString(7));
				bibleDataBaselist.add(bible);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return bibleDataBaselist;
	}

	public List<BibleDataBase> getChapter(int bookIndex, int chapterIndex) {
		List<BibleDataBase> bibleDataBaselist = new ArrayList<>();
		// Both indexes are bound as strings; unlike the searches, the normalized text is not
		// copied into the results.
		String selectQuery = "SELECT  * FROM " + TABLE_CONTACTS
				+ " WHERE book_index =? AND chapter_index =?";
		Cursor cursor = db
				.rawQuery(selectQuery, new String[] { "" + bookIndex,
						"" + chapterIndex });
		if (cursor.moveToFirst()) {
			do {
				BibleDataBase bible = new BibleDataBase();
				bible.setBookIndex(Integer.parseInt(cursor.getString(1)));
				bible.setBookName(cursor.getString(2));
				bible.setChapterIndex(Integer.parseInt(cursor.getString(3)));
				bible.setChapterName(cursor.getString(4));
				bible.setAyahIndex(Integer.parseInt(cursor.getString(5)));
				bible.setAyah(cursor.getString(6));
				bibleDataBaselist.add(bible);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return bibleDataBaselist;
	}

	/**
	 * Copies the bundled database only when the database_v2_ directory is missing; if it already
	 * exists, nothing is copied and only a log line is written.
	 */
	public void CopyDataBaseFromAsset(String databaseDir) throws IOException {
		AssetManager myassets = ctx.getAssets();
		InputStream myInput;
		myInput = myassets.open("mybible/" + DATABASE_NAME);
		String outFileName = databaseDir + DATABASE_NAME;
		File dbdir1 = new File(ctx.getApplicationInfo().dataDir
				+ "/database_v2_");
		if (!dbdir1.exists()) {
			dbdir1.mkdir();

			File file = new File(dbdir1.getAbsolutePath().toString() + "/"
					+ outFileName);
			if (!file.exists()) {
				try (OutputStream myOutput = new FileOutputStream(outFileName)) {
					byte[] buffer = new byte[1024];
					int length;
					// Reads up to 1 KB at a time until read returns -1 at the end of the stream.
					while ((length = myInput.read(buffer)) > 0) {
						myOutput.write(buffer, 0, length);
					}
					Log.e("sample", DATABASE_NAME + " Completed");
					myOutput.flush();
					myOutput.close();
				} catch (IOException e) {

					e.printStackTrace();
					myInput.close();
					throw e;
				}
			}

		} else {
			Log.e("sample", DATABASE_NAME + " Already exist");
		}
		// The asset stream is closed on both branches; an IOException from the copy itself is
		// printed and rethrown after the asset stream is closed.
		myInput.close();
	}
}
