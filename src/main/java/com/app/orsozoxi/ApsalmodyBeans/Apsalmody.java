package com.app.orsozoxi.ApsalmodyBeans;

import android.content.Context;

import com.app.orsozoxi.app;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The Kiahk psalmody index, read from the workbook INDEX_FILE (every cell encrypted as
 * app.decodeText reads it; the first row of each sheet is a header).
 * Sheet 0 (readsheetAll): column 0 the psalmody number (its body is absalmody/N.xls), column 1 its
 * name, columns 2 to 8 a "1" when it is read on Sunday .. Saturday. Numbers run 1..N in order.
 * Sheet 1 (readsheetAllForAllpsalmody): the full list, column 0 number and column 1 name.
 */
public class Apsalmody {

	public static final String INDEX_FILE = "absalmody/index.xls";

	public static int[] allNumbers = new int[0];
	public static String[] allNames = new String[0];
	public static int[] sunday = new int[0], monday = new int[0], tuesday = new int[0],
			wednesday = new int[0], thursday = new int[0], friday = new int[0], saturday = new int[0];

	public static int[] allNumbersAll = new int[0];
	public static String[] allNamesAll = new String[0];

	public static void readsheetAll(Context context) {
		List<int[]> days = new ArrayList<int[]>();
		List<String> names = new ArrayList<String>();
		List<Integer> numbers = new ArrayList<Integer>();
		List<List<Integer>> weekdays = new ArrayList<List<Integer>>();
		for (int d = 0; d < 7; d++)
			weekdays.add(new ArrayList<Integer>());
		try {
			for (String[] row : readRows(context, 0, 9)) {
				int number = toNumber(row[0]);
				numbers.add(number);
				names.add(row[1]);
				for (int d = 0; d < 7; d++)
					if (row[2 + d] != null && row[2 + d].contains("1"))
						weekdays.get(d).add(number);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		allNumbers = toArray(numbers);
		allNames = names.toArray(new String[0]);
		sunday = toArray(weekdays.get(0));
		monday = toArray(weekdays.get(1));
		tuesday = toArray(weekdays.get(2));
		wednesday = toArray(weekdays.get(3));
		thursday = toArray(weekdays.get(4));
		friday = toArray(weekdays.get(5));
		saturday = toArray(weekdays.get(6));
	}

	public static void readsheetAllForAllpsalmody(Context context) {
		List<String> names = new ArrayList<String>();
		List<Integer> numbers = new ArrayList<Integer>();
		try {
			for (String[] row : readRows(context, 1, 2)) {
				numbers.add(toNumber(row[0]));
				names.add(row[1]);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		allNumbersAll = toArray(numbers);
		allNamesAll = names.toArray(new String[0]);
	}

	/**
	 * The decoded cells of every row after the header that has a number in column 0; cells past
	 * columns-1 are ignored, missing cells are null.
	 */
	private static List<String[]> readRows(Context context, int sheet, int columns) throws Exception {
		InputStream input = context.getAssets().open(INDEX_FILE);
		HSSFSheet mySheet = new HSSFWorkbook(new POIFSFileSystem(input)).getSheetAt(sheet);
		input.close();
		List<String[]> rows = new ArrayList<String[]>();
		Iterator<Row> rowIter = mySheet.rowIterator();
		if (rowIter.hasNext())
			rowIter.next();
		while (rowIter.hasNext()) {
			Row row = rowIter.next();
			String[] cells = new String[columns];
			for (Cell cell : row) {
				String text = cell.toString();
				if (cell.getColumnIndex() < columns && !text.isEmpty())
					cells[cell.getColumnIndex()] = app.decodeText(context, "orsozoxi".getBytes(), text);
			}
			if (cells[0] != null && !cells[0].trim().isEmpty())
				rows.add(cells);
		}
		return rows;
	}

	/** "3" and "3.0" both give 3. */
	private static int toNumber(String text) {
		return (int) Float.parseFloat(text.trim());
	}

	private static int[] toArray(List<Integer> list) {
		int[] array = new int[list.size()];
		for (int i = 0; i < array.length; i++)
			array[i] = list.get(i);
		return array;
	}
}
