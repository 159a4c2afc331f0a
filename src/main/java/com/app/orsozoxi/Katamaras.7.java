/*
 * Reads the first sheet of a legacy Excel workbook from the app's assets with Apache POI and fills
 * a KatamarasDay with the readings it finds, then calls mappingKatamarasToBibleModel. Every cell
 * is visited row by row, in column order, and passes through one long else-if chain that works as
 * a state machine. A marker text in the main-title column opens a section by setting its flag.
 * Cells in the subtitle and Arabic columns are then routed to whichever section is open. A closing
 * marker, followed by a subtitle cell, finishes the section and stores its item on katamarasDay.
 * One shared list, listIntroSubtitle, gathers content lines and is replaced at every section
 * header, so sections must follow one another rather than interleave.
 */
package com.app.orsozoxi;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import com.app.orsozoxi.KholgayBeans.KatamarasDay;
import com.app.orsozoxi.KholgayBeans.KatamarasNewItem;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;

/**
 * Activity that keeps the parsed day in katamarasDay; the four column fields tell the loader which
 * cell index plays which role in the sheet.
 */
public class Katamaras extends BaseActivity implements MediaPlayer.OnCompletionListener, View.OnClickListener {
	
	/**
	 * Replaced by a fresh object at the start of every load, so after a failed load it holds
	 * whatever the loop had filled in before the exception.
	 */
	public KatamarasDay katamarasDay;
	/**
	 * Set to true as the first step of every load, before the asset is opened, so it stays true
	 * even when loading fails.
	 */
	public boolean isReadSoomKeber;
	/**
	 * Index of the column that holds the day number in row 0 and the font id in row 1.
	 */
	private int idAndFontColumn;
	/**
	 * Index of the column where section markers, both opening and closing, are looked for.
	 */
	private int mainTitleColumn;
	/**
	 * Index of the column whose cells become an item's intro, or its end once a closing marker has
	 * been seen.
	 */
	private int subTitleColumn;
	/**
	 * Index of the column whose cells are collected as an item's content lines.
	 */
	private int arabicColumn;
	

	/**
	 * fileName is an asset path; only sheet 0 is read. Any exception ends the load early, hides
	 * the progress view and skips mappingKatamarasToBibleModel.
	 */
	public void loadKatamarasFromExcel(String fileName) {
		try {
	    	isReadSoomKeber = true;
	    	katamarasDay = new KatamarasDay();
	    
			// POIFSFileSystem reads the OLE2 container, so the asset must be a binary .xls
			// workbook for HSSFWorkbook to open it.
			InputStream inputStream = getAssets().open(fileName);
			POIFSFileSystem myFileSystem = new POIFSFileSystem(inputStream);
		
			HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);
			HSSFSheet mySheet = myWorkBook.getSheetAt(0);
			
			// Shared buffer of content lines. Each section header assigns a new list, so the list
			// already handed to a finished item is not added to by later sections.
			ArrayList<String> listIntroSubtitle = new ArrayList<String>();
			
			// Apart from the prophecy items, each section kind has one item object for the whole
			// load; if its marker appears twice, the second pass overwrites fields of the same
			// object.
			KatamarasNewItem ashyaIntroItem = new KatamarasNewItem();
			KatamarasNewItem ashyaPsalmItem = new KatamarasNewItem();
			KatamarasNewItem injeelItem = new KatamarasNewItem();
			
			// Prophecy sections may repeat. Each header creates a new nbwatItem, and each finished
			// one is appended here, keeping the order of the sheet.
			ArrayList<KatamarasNewItem> nbwatList = new ArrayList<KatamarasNewItem>();
			KatamarasNewItem nbwatItem = new KatamarasNewItem();
			
			KatamarasNewItem bakerIntroItem = new KatamarasNewItem();
			KatamarasNewItem bakerPsalmItem = new KatamarasNewItem();
			KatamarasNewItem bakerInjeelItem = new KatamarasNewItem();
			KatamarasNewItem bolesItem = new KatamarasNewItem();
			KatamarasNewItem kathelkonItem = new KatamarasNewItem();
			KatamarasNewItem ebraksisItem = new KatamarasNewItem();
			
			KatamarasNewItem introItem = new KatamarasNewItem();
			KatamarasNewItem psalmItem = new KatamarasNewItem();
			KatamarasNewItem injeelItem206 = new KatamarasNewItem();
			
			KatamarasNewItem injeel2Item = new KatamarasNewItem();
			KatamarasNewItem injeel3Item = new KatamarasNewItem();
			
			KatamarasNewItem injeel4Introitem = new KatamarasNewItem();
			KatamarasNewItem injeel4Psalmitem = new KatamarasNewItem();
			KatamarasNewItem injeel4Injeelitem = new KatamarasNewItem();
			
			KatamarasNewItem introEveningItem = new KatamarasNewItem();
			KatamarasNewItem psalmEveningItem = new KatamarasNewItem();
			KatamarasNewItem injeelEveningItem = new KatamarasNewItem();
			
	
			// POI's row and cell iterators return only rows and cells that exist in the file, so
			// entirely missing cells never reach the chain below.
			Iterator<Row> rowIter = mySheet.rowIterator();
			
			// An "Into" or "Psalm" flag means a section is open for subtitle and Arabic cells; an
			// "End" flag means its closing marker was seen and the next subtitle cell finishes it.
			boolean isAshyaInto = false, isAshyaPsalm = false, isAshyaBibleInto = false, isAshyaBibleEnd = false;
			
			boolean isNbwatInto = false, isNbwatEnd = false;
			
			boolean isBakerInto = false, isBakerPsalm = false, isBakerBibleInto = false, isBakerBibleEnd = false;
			boolean isBolesInto = false, isBolesEnd = false;
			boolean isKathlekonInto = false, isKathlekonEnd = false;
			boolean isEbraksisInto = false, isEbraksisEnd = false;
			
			boolean isKodas2Into = false, isKodas2End = false;
			boolean isKodas3Into = false, isKodas3End = false;
			
			boolean isKodas4Into = false, isKodas4Psalm = false, isKodas4BibleInto = false, isKodas4End = false;
			
			boolean isKodasInto = false, isKodasPsalm = false, isKodasBibleInto = false, isKodasEnd = false;
			
			boolean isEvening = false, isEveningPsalm = false, isEvenningBible = false, isEvenningBibleEnd = false;
			
			// Cells arrive row by row and, within a row, in column order. A header therefore has
			// to sit in an earlier cell than any subtitle or Arabic cell meant for it in the same
			// row.
			while (rowIter.hasNext()) {
				HSSFRow myRow = (HSSFRow) rowIter.next();
				Iterator<Cell> cellIter = myRow.cellIterator();
				
				while (cellIter.hasNext()) {
					HSSFCell myCell = (HSSFCell) cellIter.next();
					
					// Cell text is taken from POI's toString and passed through app.decodeText
					// together with the bytes of a fixed string; every later check uses the
					// returned text.
					String cellStr = app.decodeText(this, "orsozoxi".getBytes(), myCell.toString());
					// Removes line breaks so that a multi-line cell such as "a\nb" becomes "ab"
					// before the contains checks and storage.
					cellStr = cellStr.replaceAll("\n", "");
					
					// Logs every decoded cell, followed by a separator line, under the "newKat"
					// tag.
					Log.d("newKat", cellStr);
					Log.d("newKat", "++++++++++");
					
					// Only the first matching branch runs for each cell, so the order of branches
					// below matters. Row 0 gives the day number only when its text is longer than
					// one character.
					if (myCell.getColumnIndex() == idAndFontColumn && myCell.getRowIndex() == 0
							&& cellStr.toString().length() > 1) {
						katamarasDay.setNumber(cellStr.toString());

					} else if (myCell.getColumnIndex() == idAndFontColumn && myCell.getRowIndex() == 1) {
						String str = cellStr.toString();
						if (!str.equals(null) && !(str.equals("")))
							katamarasDay.setFontID(str);
						else
							katamarasDay.setFontID("");
					}
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1 && cellStr.contains("مقدمة انجيل عشية")) {
						listIntroSubtitle = new ArrayList<String>();
						ashyaIntroItem.setMainTitle(cellStr);
						isAshyaInto = true;

					} else if (isAshyaInto == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						
						ashyaIntroItem.setIntro(cellStr);
						
						listIntroSubtitle = new ArrayList<String>();
						katamarasDay.setAshyaBibleInto(ashyaIntroItem);
						isAshyaInto = false;

					} else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1 && cellStr.contains("مزمور عشية")) {
						
						listIntroSubtitle = new ArrayList<String>();
						ashyaPsalmItem.setMainTitle(cellStr);
						isAshyaPsalm = true;

					} else if (isAshyaPsalm == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						ashyaPsalmItem.setIntro(cellStr);
						
					} else if (isAshyaPsalm == true
							&& myCell.getColumnIndex() == arabicColumn
							&& cellStr.toString().length() > 1) {
						listIntroSubtitle.add(cellStr);
						ashyaPsalmItem.setContentParts(listIntroSubtitle);
						katamarasDay.setAshyaMzmor(ashyaPsalmItem);
						isAshyaPsalm = false;

					} else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1
							 && cellStr.contains("انجيل عشية")
							 && !cellStr.contains("ختام") )
					{
						listIntroSubtitle = new ArrayList<String>();
						injeelItem.setMainTitle(cellStr);
						isAshyaBibleInto = true;

					} else if (isAshyaBibleInto == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						injeelItem.setIntro(cellStr);

					} else if (isAshyaBibleInto == true
							&& myCell.getColumnIndex() == arabicColumn
							&& cellStr.toString().length() > 1) {
						
						listIntroSubtitle.add(cellStr);

					} else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1 
							&& cellStr.contains("ختام انجيل عشية")) {
						isAshyaBibleInto = false;
						isAshyaBibleEnd = true;
		
					} else if (isAshyaBibleEnd == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.length() > 1) {
				
						injeelItem.setEnd(cellStr);
						injeelItem.setContentParts(listIntroSubtitle);
						katamarasDay.setAshyaBible(injeelItem);
						isAshyaBibleEnd = false;
						
					}
					else if ((myCell.getColumnIndex()) == mainTitleColumn
							&& cellStr.length() > 1 && cellStr.contains("النبوات")
									 && !cellStr.contains("ختام") ) {
						listIntroSubtitle = new ArrayList<String>();
						nbwatItem = new KatamarasNewItem();
						nbwatItem.setMainTitle(cellStr);
						isNbwatInto = true;
						
					}
					else if (isNbwatInto == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						nbwatItem.setIntro(cellStr);
					}
					else if (isNbwatInto == true
							&& myCell.getColumnIndex() == arabicColumn
							&& cellStr.toString().length() > 1) {
						listIntroSubtitle.add(cellStr);
					}
					else if ((myCell.getColumnIndex()) == mainTitleColumn
							&& cellStr.length() > 1 
							&& cellStr.contains("ختام النبوات")) {
						isNbwatInto = false;
						isNbwatEnd = true;
					}
					else if (isNbwatEnd == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.length() > 1) {
				
						nbwatItem.setEnd(cellStr);
						nbwatItem.setContentParts(listIntroSubtitle);
						nbwatList.add(nbwatItem);
						isNbwatEnd = false;

					}
					/**باكر*/
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1
							 && cellStr.contains("مقدمة انجيل باكر")) {
						listIntroSubtitle = new ArrayList<String>();
						bakerIntroItem.setMainTitle(cellStr);
						isBakerInto = true;
					} 
					else if (isBakerInto == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						bakerIntroItem.setIntro(cellStr);
						listIntroSubtitle = new ArrayList<String>();
						katamarasDay.setBakerBibleInto(bakerIntroItem);
						isBakerInto = false;
					}
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1
							 && cellStr.contains("مزمور باكر")) {
						listIntroSubtitle = new ArrayList<String>();
						bakerPsalmItem.setMainTitle(cellStr);
						isBakerPsalm = true;
	
					} else if (isBakerPsalm == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						bakerPsalmItem.setIntro(cellStr);

					} else if (isBakerPsalm == true
							&& myCell.getColumnIndex() == arabicColumn
							&& cellStr.toString().length() > 1) {
						listIntroSubtitle.add(cellStr);
						bakerPsalmItem.setContentParts(listIntroSubtitle);
						katamarasDay.setBakerMzmor(bakerPsalmItem);
						isBakerPsalm = false;

					} else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1
							 && cellStr.contains("انجيل باكر")
							 && !cellStr.contains("ختام")) {
						
						listIntroSubtitle = new ArrayList<String>();
						bakerInjeelItem.setMainTitle(cellStr);
						isBakerBibleInto = true;
		
					} else if (isBakerBibleInto == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						bakerInjeelItem.setIntro(cellStr);

					} else if (isBakerBibleInto == true
							&& myCell.getColumnIndex() == arabicColumn
							&& cellStr.toString().length() > 1) {
						listIntroSubtitle.add(cellStr);
					} 
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1 
							&& cellStr.contains("ختام انجيل باكر")) {
						isBakerBibleInto = false;
						isBakerBibleEnd = true;
		
					} else if (isBakerBibleEnd == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.length() > 1) {
						bakerInjeelItem.setEnd(cellStr);
						bakerInjeelItem.setContentParts(listIntroSubtitle);
						katamarasDay.setBakerBible(bakerInjeelItem);
						isBakerBibleEnd = false;
		
					}
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1 
							&& cellStr.contains("البولس")
							 && !cellStr.contains("ختام")) {
						
						listIntroSubtitle = new ArrayList<String>();
						bolesItem.setMainTitle(cellStr);
						isBolesInto = true;
		
					} else if (isBolesInto == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						bolesItem.setIntro(cellStr);
					} else if (isBolesInto == true
							&& myCell.getColumnIndex() == arabicColumn
							&& cellStr.toString().length() > 1) {
						listIntroSubtitle.add(cellStr);
					} else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1
							 && cellStr.contains("ختام البولس")) {
		
						isBolesInto = false;
						isBolesEnd = true;
					} else if (isBolesEnd == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.length() > 1) {
						bolesItem.setEnd(cellStr);
						bolesItem.setContentParts(listIntroSubtitle);
						katamarasDay.setBoles(bolesItem);
						isBolesEnd = false;
					} 
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1
							 && cellStr.contains("الكاثوليكون")
									 && !cellStr.contains("ختام")) {
						listIntroSubtitle = new ArrayList<String>();
						kathelkonItem.setMainTitle(cellStr);
						isKathlekonInto = true;
						
					} else if (isKathlekonInto == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						kathelkonItem.setIntro(cellStr);
					} else if (isKathlekonInto == true
							&& myCell.getColumnIndex() == arabicColumn
							&& cellStr.toString().length() > 1) {
						listIntroSubtitle.add(cellStr);
					} 
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1 
							&& cellStr.contains("ختام الكاثوليكون")) {
		
						isKathlekonInto = false;
						isKathlekonEnd = true;
					} else if (isKathlekonEnd == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.length() > 1) {
						kathelkonItem.setEnd(cellStr);
						kathelkonItem.setContentParts(listIntroSubtitle);
						katamarasDay.setKathelekon(kathelkonItem);
						isKathlekonEnd = false;
					} 
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1
							 && cellStr.contains("الابركسيس")
									 && !cellStr.contains("ختام")) {
						listIntroSubtitle = new ArrayList<String>();
						ebraksisItem.setMainTitle(cellStr);
						isEbraksisInto = true;
						
					} else if (isEbraksisInto == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						ebraksisItem.setIntro(cellStr);
					} else if (isEbraksisInto == true
							&& myCell.getColumnIndex() == arabicColumn
							&& cellStr.toString().length() > 1) {
						listIntroSubtitle.add(cellStr);
					} 
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1 
							&& cellStr.contains("ختام الابركسيس")) {
		
						isEbraksisInto = false;
						isEbraksisEnd = true;
					} else if (isEbraksisEnd == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.length() > 1) {
						ebraksisItem.setEnd(cellStr);
						ebraksisItem.setContentParts(listIntroSubtitle);
						katamarasDay.setEbraksis(ebraksisItem);
						isEbraksisEnd = false;
					} 
					/**Kodas 2*/
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1
							 && cellStr.contains("انجيل القداس الثاني")
									 && !cellStr.contains("ختام")) {
						listIntroSubtitle = new ArrayList<String>();
						injeel2Item.setMainTitle(cellStr);
						isKodas2Into = true;
						
					} else if (isKodas2Into == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						injeel2Item.setIntro(cellStr);
					} else if (isKodas2Into == true
							&& myCell.getColumnIndex() == arabicColumn
							&& cellStr.toString().length() > 1) {
						listIntroSubtitle.add(cellStr);
					} 
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1 
							&& cellStr.contains("ختام انجيل القداس الثاني")) {
		
						isKodas2Into = false;
						isKodas2End = true;
					} else if (isKodas2End == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.length() > 1) {
						injeel2Item.setEnd(cellStr);
						injeel2Item.setContentParts(listIntroSubtitle);
						katamarasDay.setKodasBible2(injeel2Item);
						isKodas2End = false;
					} 
					/**Kodas 3*/
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1
							 && cellStr.contains("انجيل القداس الثالث")
									 && !cellStr.contains("ختام")) {
						listIntroSubtitle = new ArrayList<String>();
						injeel3Item.setMainTitle(cellStr);
						isKodas3Into = true;
						
					} else if (isKodas3Into == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						injeel3Item.setIntro(cellStr);
					} else if (isKodas3Into == true
							&& myCell.getColumnIndex() == arabicColumn
							&& cellStr.toString().length() > 1) {
						listIntroSubtitle.add(cellStr);
					} 
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1 
							&& cellStr.contains("ختام انجيل القداس الثالث")) {
		
						isKodas3Into = false;
						isKodas3End = true;
					} else if (isKodas3End == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.length() > 1) {
						injeel3Item.setEnd(cellStr);
						injeel3Item.setContentParts(listIntroSubtitle);
						katamarasDay.setKodasBible3(injeel3Item);
						isKodas3End = false;
					}
					
					/**Kodas4*/
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1
							 && cellStr.contains("مقدمة انجيل القداس الرابع")) {
						listIntroSubtitle = new ArrayList<String>();
						injeel4Introitem.setMainTitle(cellStr);
						isKodas4Into = true;
						
					} else if (isKodas4Into == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						injeel4Introitem.setIntro(cellStr);
						
						listIntroSubtitle = new ArrayList<String>();
						katamarasDay.setKodasBibleInto4(injeel4Introitem);
						isKodas4Into = false;
					} 
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1
							 && cellStr.contains("مزمور القداس الرابع")) {
						listIntroSubtitle = new ArrayList<String>();
						injeel4Psalmitem.setMainTitle(cellStr);
						isKodas4Psalm = true;
					} 
					else if (isKodas4Psalm == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						injeel4Psalmitem.setIntro(cellStr);
						}
					else if (isKodas4Psalm == true
							&& myCell.getColumnIndex() == arabicColumn
							&& cellStr.toString().length() > 1) {
						listIntroSubtitle.add(cellStr);
						injeel4Psalmitem.setContentParts(listIntroSubtitle);
						katamarasDay.setKodasMzmor4(injeel4Psalmitem);
						isKodas4Psalm = false;
					} 
					
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1
							 && cellStr.contains("انجيل القداس الرابع")
									 && !cellStr.contains("ختام")) {
						
						listIntroSubtitle = new ArrayList<String>();
						injeel4Injeelitem.setMainTitle(cellStr);
						isKodas4BibleInto = true;
						
					} else if (isKodas4BibleInto == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						injeel4Injeelitem.setIntro(cellStr);
					} else if (isKodas4BibleInto == true
							&& myCell.getColumnIndex() == arabicColumn
							&& cellStr.toString().length() > 1) {
						listIntroSubtitle.add(cellStr);
					} 
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1 
							&& cellStr.contains("ختام انجيل القداس الرابع")) {
						
						isKodas4BibleInto = false;
						isKodas4End = true;
					} else if (isKodas4End == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.length() > 1) {
						injeel4Injeelitem.setEnd(cellStr);
						injeel4Injeelitem.setContentParts(listIntroSubtitle);
						katamarasDay.setKodasBible4(injeel4Injeelitem);
						isKodas4End = false;
					} 
					/**Kodas Into*/
					
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1
							 && cellStr.contains("مقدمة انجيل القداس")) {
						listIntroSubtitle = new ArrayList<String>();
						introItem.setMainTitle(cellStr);
						isKodasInto = true;
						
					} else if (isKodasInto == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						introItem.setIntro(cellStr);
						
						listIntroSubtitle = new ArrayList<String>();
						katamarasDay.setKodasBibleInto(introItem);
						isKodasInto = false;
					} 
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1
							 && cellStr.contains("مزمور القداس")) {
						listIntroSubtitle = new ArrayList<String>();
						psalmItem.setMainTitle(cellStr);
						isKodasPsalm = true;
					} 
					else if (isKodasPsalm == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						psalmItem.setIntro(cellStr);
						} 
					else if (isKodasPsalm == true
							&& myCell.getColumnIndex() == arabicColumn
							&& cellStr.toString().length() > 1) {
						listIntroSubtitle.add(cellStr);
						psalmItem.setContentParts(listIntroSubtitle);
						katamarasDay.setKodasMzmor(psalmItem);
						isKodasPsalm = false;
					} 
					
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1
							 && cellStr.contains("انجيل القداس")
							 && !cellStr.contains("ختام")) {
						
						listIntroSubtitle = new ArrayList<String>();
						injeelItem206.setMainTitle(cellStr);
						isKodasBibleInto = true;
						
					} else if (isKodasBibleInto == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						injeelItem206.setIntro(cellStr);
		
					} else if (isKodasBibleInto == true
							&& myCell.getColumnIndex() == arabicColumn
							&& cellStr.toString().length() > 1) {
						listIntroSubtitle.add(cellStr);
					
					} 
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1 
							&& cellStr.contains("ختام انجيل القداس")) {
						
						isKodasBibleInto = false;
						isKodasEnd = true;
					} else if (isKodasEnd == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.length() > 1) {
				
						injeelItem206.setEnd(cellStr);
						injeelItem206.setContentParts(listIntroSubtitle);
						katamarasDay.setKodasBible(injeelItem206);
						isKodasEnd = false;
					} 
					/**Evening
					 	مقدمة انجيل المساء 
						مزمور المساء 
						انجيل المساء 
					 */
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1
							 && cellStr.contains("مقدمة انجيل المساء")) {
						listIntroSubtitle = new ArrayList<String>();
						introEveningItem.setMainTitle(cellStr);
						isEvening = true;
						
					} else if (isEvening == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						introEveningItem.setIntro(cellStr);
						
						listIntroSubtitle = new ArrayList<String>();
						katamarasDay.setEveningBibleInto(introEveningItem);
						isEvening = false;
					} 
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1
							 && cellStr.contains("مزمور المساء")) {
						listIntroSubtitle = new ArrayList<String>();
						psalmEveningItem.setMainTitle(cellStr);
						isEveningPsalm = true;
					} 
					else if (isEveningPsalm == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						psalmEveningItem.setIntro(cellStr);
						} 
					else if (isEveningPsalm == true
							&& myCell.getColumnIndex() == arabicColumn
							&& cellStr.toString().length() > 1) {
						listIntroSubtitle.add(cellStr);
						psalmEveningItem.setContentParts(listIntroSubtitle);
						katamarasDay.setEveningMzmor(psalmEveningItem);
						isEveningPsalm = false;
					} 
					
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1
							 && cellStr.contains("انجيل المساء")
							 && !cellStr.contains("ختام")) {
						
						listIntroSubtitle = new ArrayList<String>();
						injeelEveningItem.setMainTitle(cellStr);
						isEvenningBible = true;
						
					} else if (isEvenningBible == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.toString().length() > 1) {
						injeelEveningItem.setIntro(cellStr);
		
					} else if (isEvenningBible == true
							&& myCell.getColumnIndex() == arabicColumn
							&& cellStr.toString().length() > 1) {
						listIntroSubtitle.add(cellStr);
					
					} 
					else if (myCell.getColumnIndex() == mainTitleColumn
							&& cellStr.length() > 1 
							&& cellStr.contains("ختام انجيل المساء")) {
						
						isEvenningBible = false;
						isEvenningBibleEnd = true;
					} else if (isEvenningBibleEnd == true
							&& myCell.getColumnIndex() == subTitleColumn
							&& cellStr.length() > 1) {
				
						injeelEveningItem.setEnd(cellStr);
						injeelEveningItem.setContentParts(listIntroSubtitle);
						katamarasDay.setEveningBible(injeelEveningItem);
						isEvenningBibleEnd = false;
					} 
				}
			}
				
			// Set only after the whole sheet has been read, so the list holds every finished
			// prophecy; it may be empty.
			katamarasDay.setNbwat(nbwatList);
			// Runs only after a full, error-free pass over the sheet.
			mappingKatamarasToBibleModel();
		
		} catch (Exception e) {
			e.printStackTrace();
			// On any failure the progress view is hidden, but katamarasDay keeps whatever it was
			// given before the error.
			findViewById(R.id.progress).setVisibility(View.GONE);
		}
	}

}
