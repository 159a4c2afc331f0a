/*
 * Shows a one-year daily Bible reading for today or for a date picked in a dialog. `loading` scans
 * the bundled daily_bible.xml plan on an io thread and keeps only the references listed under the
 * matching day and month. For each one, `loadinmapp` and `updatelistOld` read that chapter's text
 * file, and the reading becomes a header row plus numbered verse rows, which `updateData` appends
 * to bibleList on the main thread for the list adapter. Two spinners over the 73 book names open
 * per-book intro or question text in TafserActivity. A long press toggles a row in the saved
 * highlight list, and a floating menu copies, shares or opens these features while background
 * music loops.
 */
package com.app.orsozoxi;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.app.orsozoxi.Adapters.DailyBibleOneYearListAdapter;
import com.app.orsozoxi.Adapters.ExpandableListAdapter;
import com.app.orsozoxi.Beans.Bible;
import com.app.orsozoxi.Beans.WhiteBackgroundActivition;
import com.app.orsozoxi.Beans.highlightAyat;
import com.app.orsozoxi.Others.SavePrefs;
import com.app.orsozoxi.Others.checksim;
import com.github.clans.fab.FloatingActionMenu;
import com.hieupt.android.standalonescrollbar.StandaloneScrollBar;
import com.hieupt.android.standalonescrollbar.ViewExtensionsKt;
import com.hieupt.android.standalonescrollbar.view.NestedScrollView2;
import com.navdrawer.SimpleSideDrawer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own completion listener, so `onCompletion` restarts playback. It is also the click
 * listener for the six floating-menu buttons wired in `initFloating`.
 */
public class Daily_bible extends BaseActivity implements MediaPlayer.OnCompletionListener, View.OnClickListener {
	 SimpleSideDrawer slide_me;
	 Spinner spinner2;
	 /**
	  * Scratch list that `loadinmapp` fills with one chapter's lines and empties again before
	  * returning.
	  */
	 ArrayList<String> levels;
	 /**
	  * Rebuilt by `loadinmapp` for each reference, holding a single entry under key "0" with the
	  * chapter's lines. `loading` reads that entry right after the call.
	  */
	 HashMap<String,ArrayList<String>> levelsMap;
	 DailyBibleOneYearListAdapter bibleAdapter;
	 private ListView textListView;
	 Button dailysearch;

	/**
	 * Rows shown by bibleAdapter, which shares this list. Only the main-thread callback in
	 * `updateData` appends to it, and only `onDateSet` clears it.
	 */
	List<Bible> bibleList;
	
	/**
	 * The first selection callback fires when the adapter is attached, not from the user. These
	 * flags let that first call pass without opening a screen.
	 */
	private boolean asksSpinInitialized = false;
	private boolean introSpinInitialized = false;
	/**
	 * Holds book names indexed by zero-based book number, 0 to 72. The same index is used by
	 * `choosebook`, `updatelistOld`, the header rows and the spinner titles.
	 */
	String[] books;
	Dictionary<Integer, String> bookNamesByIndex;
	int chaptersnumbers;
	String bookPath = "";
	int bookPathChapters = 0;
	
	  MediaPlayer mp;
	  Button playmusic;
	  Button search;
	  private Context ctx;
	  /**
	   * pos holds the list position of the last long press. Both `highlight` and the floating-menu
	   * `onClick` use it to choose a row.
	   */
	  int book = 0, chapter =0, pos=0;
	  AdapterView.AdapterContextMenuInfo info;
	  private Spinner introSpin;
	  private Spinner asksSpin;
	  private ExpandableListAdapter listAdapter;
	  private FloatingActionMenu mHomeFloatingActionMenu;
		 private GestureDetector gestureDetector;
	/**
	 * Subscription of the load in progress, kept so that the next `updateData` call can dispose it
	 * first.
	 */
	private Disposable loadDisposable;
			@Override
			protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				setContentView(R.layout.activity_daily_bible); 
				ctx = this;

				NestedScrollView2 v = findViewById(R.id.v_nested);
				StandaloneScrollBar scrollBarView = findViewById(R.id.scrollbar);
				ViewExtensionsKt.attachTo(scrollBarView,v);
				
				// A null result means no preference was ever saved. In that case, and whenever
				// white is not chosen, the background image is used.
				WhiteBackgroundActivition whiteBackgroundActivitionLoad= new SavePrefs<WhiteBackgroundActivition>(this, WhiteBackgroundActivition.class).load();
				
				
				if(whiteBackgroundActivitionLoad != null) {
					if(!whiteBackgroundActivitionLoad.isWhiteBackground()) {
						v.setBackgroundResource(R.drawable.background);
					}
				}else
					v.setBackgroundResource(R.drawable.background);
				
				introSpin = findViewById(R.id.sp_intro);
				asksSpin = findViewById(R.id.sp_asks);
				 
				initFloating();
				 
				//read books new-old
				try {
					// The size comes from available() and the whole asset is taken in a single
					// read. Lines are split on newline, and only the first 73 become book names;
					// if the asset has fewer lines, the remaining slots stay null.
					InputStream inputs = getAssets().open("biblenames.xml");
					int size = inputs.available();
					byte[] bufferss = new byte[size];
					inputs.read(bufferss);
					
					String b = new String(bufferss);
					String bb[] = b.split("\n");
					books = new String[73];
					bookNamesByIndex = new Hashtable<Integer, String>();
					for(int i = 0;i  < bb.length; i++){
						if(i < 73) {
							bookNamesByIndex.put(i, bb[i]);
							books[i] = bb[i];
					 	}
					}
					 
					// Both spinners share this one adapter, so a selected position equals an index
					// into books.
					ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item_white, books);
					arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					introSpin.setAdapter(arrayAdapter);
					introSpin.setPrompt(getString(R.string.bible_intros));
					asksSpin.setAdapter(arrayAdapter);
					asksSpin.setPrompt(getString(R.string.bible_questions));  
				
					asksSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
							Log.d("orso", "asks spin 0");

							try {
								InputStream inputs = getAssets().open("daily/asks.xml");
								int size = inputs.available();
								byte[] bufferss = new byte[size];
								inputs.read(bufferss);
								inputs.close();
								
								String b = new String(bufferss);

								// For example, position 4 gives n = 5 and the marker "A+5".
								// Positions 5 through 45 give n = 6 to 46, which shows the
								// no-questions toast and returns without arming the flag.
								int currentSpin = arg2 + 1;
								String tafserOf = "A+"+currentSpin;
								if(currentSpin >= 6 && currentSpin < 47){
									Toast.makeText(getApplicationContext(), R.string.no_questions, Toast.LENGTH_LONG).show();
									return;
								}

								Log.d("orso", "asks spin 1");

								//get tafser
								String[] split = b.split("\n");
								boolean tansap = false;
								String tafser = "";

								// Collects every trimmed line after the marker line, compared
								// case-insensitively, up to and including the first line
								// containing "+++". That terminator is removed before the text is
								// sent.
								for (int i = 0; i <split.length ; i++) {
									String ayaFromText = split[i].trim();
									if(tafserOf.replace("M","A").toLowerCase().equals(ayaFromText.toLowerCase())){
										tansap = true;
									}else if(tansap == true){
										tafser = tafser  + ayaFromText + "\n";
									}

									if( ayaFromText.contains("+++") && tansap == true){
										break;
									}
								}

								// the first selection happens when the adapter is set, so it only arms the spinner
								if( asksSpinInitialized == true){
									Intent intent = new Intent(Daily_bible.this, TafserActivity.class);
									intent.putExtra("tafser", tafser.replace("+++",""));
									intent.putStringArrayListExtra("tafserList",  null);
									intent.putExtra("title", "أسئله على " + books[arg2]);
									startActivity(intent);
								}else{
									asksSpinInitialized = true;
								}
							} catch (IOException e) {
								e.printStackTrace();
							}
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
						}
					});
					
					
					//intro selected listener
					introSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
							
							
							try {
								InputStream inputs = getAssets().open("daily/intro.xml");
								int size = inputs.available();
								byte[] bufferss = new byte[size];
								inputs.read(bufferss);
								inputs.close();
								
								String b = new String(bufferss);
								
								int currentSpin = arg2 + 1;
								String tafserOf = "M+"+currentSpin;
								
								
				                String[] split = b.split("\n");
				                boolean tansap = false;
				                String tafser="";
				                
				                for (int i = 0; i <split.length ; i++) {
				                    String ayaFromText =   split[i].trim() ;
				                    if(tafserOf.toLowerCase().equals(ayaFromText.toLowerCase())){
				                        tansap = true;
				                    }else if(tansap==true){
				                        tafser = tafser  + ayaFromText + "\n";
				                    }

				                    if( ayaFromText.contains("+++")   && tansap==true){
				                        break;
				                    }
				                }

								if( introSpinInitialized == true){
									Intent intent = new Intent(Daily_bible.this, TafserActivity.class);
									intent.putExtra("tafser", tafser.replace("+++",""));
									intent.putStringArrayListExtra("tafserList",  null);
									intent.putExtra("title", "مقدمة " + books[arg2]);
									startActivity(intent);
								}else{
									introSpinInitialized = true;
								}
							} catch (IOException e) {
								e.printStackTrace();
							}
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
						}
					});
					
					
				}catch(IOException e) {}
				
				new SimpleDateFormat("dd-MM-yyyy").format(new Date());

				// The player is created once here. The play button replaces it on each restart,
				// and `onDestroy` releases whichever one is current.
				mp = MediaPlayer.create(getApplicationContext(), R.raw.music);
				playmusic = findViewById(R.id.btn_play_music);
				playmusic.setVisibility(View.VISIBLE);
				playmusic.setBackgroundResource(R.drawable.btn_play);
				playmusic.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// When not playing, the old player is released and a new one created, so
						// playback restarts from the beginning instead of resuming. `playSong`
						// sets the play icon, so the pause icon is applied after it returns.
						if (!mp.isPlaying()) {
							mp.release();
							mp = MediaPlayer.create(getApplicationContext(), R.raw.music);  
							playSong();
							playmusic.setBackgroundResource(R.drawable.btn_pause);
						} else {
							playmusic.setBackgroundResource(R.drawable.btn_play);
							mp.pause();
						}
					}
				});
				Button btnSlide = findViewById(R.id.btn_slide);
				// The drawer wraps the activity with left_menu_ex behind it, and the slide button
				// toggles it open or closed.
				final SimpleSideDrawer slide_me = new SimpleSideDrawer(this);
				slide_me.setLeftBehindContentView(R.layout.left_menu_ex);
				btnSlide.setVisibility(View.VISIBLE);

				// Fills Slider's static header and child lists. This must run before the adapter
				// on the next lines reads them.
				Slider.prepareListData(this);
				ExpandableListView lvExp = findViewById(R.id.lvExp);

				// setting list adapter
				lvExp.setAdapter(new ExpandableListAdapter(this, this, Slider.listDataHeader, Slider.listDataChild));
				btnSlide.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						slide_me.toggleLeftDrawer();
					}
				});


				// Keeps the screen on while this activity is visible.
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				checksim c = new checksim();

				this.setTitle(getString(R.string.t_bible_one_year));
				((TextView) findViewById(R.id.tv_header_title)).setText(getString(R.string.t_bible_one_year));
				this.getResources();
				
				bibleList = new ArrayList<Bible>(); 
				dailysearch = findViewById(R.id.dailyysea);
				dailysearch.setVisibility(View.VISIBLE);
				//read books new-old
				bookNamesByIndex = new Hashtable<Integer, String>();
				books = new String[73];
				this.book = 0;
				this.chapter = 0;
				levelsMap = new HashMap<String, ArrayList<String>>();
				levels = new ArrayList<String>();
				try {
					InputStream inputs = getAssets().open("biblenames.xml");
					int size = inputs.available();
					byte[] bufferss = new byte[size];
					inputs.read(bufferss);
					
					String b = new String(bufferss);
					String bb[] = b.split("\n");
					books = new String[73];
					bookNamesByIndex = new Hashtable<Integer, String>();
					for(int i = 0;i  < bb.length; i++){
						if(i < 73) {
							System.out.println("beshooooooooooooooooooooooooo"+bb[i]);
							bookNamesByIndex.put(i, bb[i]);
							books[i] = bb[i];
					 	}
					}
						
				}  catch (IOException e) {
					e.printStackTrace();
				}
		
				textListView = findViewById(R.id.liss1);
				textListView.setBackgroundColor((Color.TRANSPARENT)); 	
				textListView.setCacheColorHint(Color.TRANSPARENT);
				textListView.setDivider(null);

				// The adapter shares bibleList, so changes to that list show after
				// notifyDataSetChanged.
				bibleAdapter = new DailyBibleOneYearListAdapter(getApplicationContext(),
						R.layout.row_agpya_item, bibleList, books,null,-1);

				textListView.setAdapter(bibleAdapter);
				

				// Records the position and toggles that row's highlight. Returning false leaves
				// the event unconsumed.
				textListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			            @Override
			            public boolean onItemLongClick(AdapterView<?> arg0, View view, final int position, long arg3) {
			            	pos = position;
			            	highlight();
							return false;
			            }
			    });


				// Calendar.MONTH is zero-based, hence the increment before `getmonth`. On 5 March
				// this calls updateData("5", "mar").
				Calendar cal = Calendar.getInstance();
		        java.sql.Date d = new java.sql.Date(System.currentTimeMillis());
		        String date = d.toGMTString();
		        String dates[]=date.split(" ");
		        int day=cal.get(Calendar.DAY_OF_MONTH);
		        int month=cal.get(Calendar.MONTH);
		        month++;
		        String datee=dates[1];
		        updateData(day + "", getmonth(month));
		        
		        // Seeds the date dialog with today. monthh stays zero-based, which is what
		        // DatePickerDialog expects.
		        yearr = cal.get(Calendar.YEAR);
				monthh = cal.get(Calendar.MONTH);
				dayy = cal.get(Calendar.DAY_OF_MONTH);
				
				dailysearch.setOnClickListener(new View.OnClickListener() {
			        @Override
					public void onClick(View v) {
			            showDialog(DATE_DIALOG_ID);
			        }
			    });
			}


			private int yearr, monthh, dayy;
			/**
			 * Id passed to showDialog and matched in `onCreateDialog`.
			 */
			static final int DATE_DIALOG_ID = 999;
			
			/**
			 * Handles a picked date by loading its reading in place of the current one.
			 */
			private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		        @Override
		        public void onDateSet(DatePicker view, int year, int selectedMonth,int selectedDay) {
		        	yearr = year;
		        	monthh = selectedMonth;
		        	dayy = selectedDay;
		        	// `updateData` only appends, so the old rows are removed here first.
		        	bibleList.clear();
		        	bibleAdapter.notifyDataSetChanged();
		        	System.out.println("monthh"+monthh);
		        	// selectedMonth is zero-based. Picking 7 January gives selectedMonth 0, so
		        	// this calls updateData("7", "jan").
		        	updateData(dayy+""  , getmonth(monthh+1));
	        
		        	textListView.setSelection(0);
		        }
		    };
		    
		 /**
		  * Returns the rows for one date: each matching reference adds a header row, then one row
		  * per verse, numbered from 1 within the chosen range. It is synchronized so that
		  * overlapping background runs, which all rebuild levelsMap through `loadinmapp`, take
		  * turns.
		  */
		 public synchronized List<Bible> loading(int dayycompair,String daymounthompair) {
				
				List<Bible> warList = new ArrayList<Bible>();
				// day starts at -1 so that no reference before the first date line can match a
				// requested day.
				int day=-1;
				String daymounth="";
				try {
					
					InputStream inputs = getAssets().open("daily_bible.xml");
					int size = inputs.available();
					byte[] bufferss = new byte[size];
					inputs.read(bufferss);
					inputs.close();
					
					String b = new String(bufferss);
					String bb[] = b.split("\n");
					System.out.println("beshooooooooooooooooooooooooolrnght"+bb.length);
					String bookS="";
					String chapterS="";
					String aaverseS="";
					String toverseS="";
					for(int i = 0;i  < bb.length; i++){
						if(i < bb.length){
							// Blank lines are skipped. The remaining checks come in order: "+++"
							// ends a reference and clears the date; a line with no "+" is a date;
							// a lone "+" ends a reference but keeps the date; anything else is a
							// book+chapter reference.
							if(bb[i].equals("")){
								continue;
							}
							if(bb[i].contains("+++")){
								System.out.println("yarabbb"+dayycompair +"yarab"+daymounthompair+"dd"+day+"dd"+daymounth);;
								// Only references listed under the requested day and month are
								// expanded; every other block is parsed and then dropped.
								if(dayycompair==day && daymounthompair.equals(daymounth)){
									boolean greaterone=false;
									// The plan stores book and chapter one-based; they are shifted
									// to the zero-based form used by books, `choosebook` and
									// `updatelistOld`.
									int newchapter=Integer.valueOf(chapterS)-1;
									int newbook=Integer.valueOf(bookS)-1;
									String key=newbook+"+"+newchapter;
									System.out.println("key"+key);
									int from=0,to=0;
							        // A reference without both verse bounds takes the whole
							        // chapter. Otherwise from and to become zero-based line
							        // indexes, both inclusive.
							        if(aaverseS.equals("") || toverseS.equals("")){
							        	greaterone=true;
							        }
							        if(greaterone==false){
							        	from=Integer.valueOf(aaverseS)-1;
										to= Integer.valueOf(toverseS)-1;
										System.out.println("key1"+key+"from:"+from+"to"+to);
							        }else{
							        	System.out.println("key2"+key);
							        }
									ArrayList<String> list=new ArrayList<String>();
									int howmanyissssssssssssss=0;
									loadinmapp(choosebook(newbook),newbook,newchapter);
									// After `loadinmapp`, levelsMap holds only the key "0", so
									// this loop finds that one entry.
									Iterator it = levelsMap.entrySet().iterator();
									String name="";
							        while (it.hasNext()) {
							        	Map.Entry pairs = (Map.Entry)it.next();
							            String  dis=(String) pairs.getKey();
							            System.out.println("dis:"+key+"dis:"+dis);
							            if(dis.equals("0")){
							            	System.out.println("found"+key);
							            	list=	levelsMap.get(dis);
							            	
							            	int cha=Integer.valueOf(chapterS);
							            	// The header row has no number. A whole chapter shows
							            	// the book name plus the chapter; a range shows name +
							            	// to + "-" + from + ":" + chapter, so verses 1 to 12
							            	// of chapter 3 read name + "12-1:3".
							            	if(aaverseS.equals("") || toverseS.equals("")){
							            		System.out.println("kamel");
							            		warList.add(new Bible("",books[newbook]+cha));
							            	}else{
							            		System.out.println("naas");
							            		warList.add(new Bible("",books[newbook]+toverseS+"-"+aaverseS+":"+cha));
							            	}
							            	
										// In a whole chapter every line becomes a row numbered 1,
										// 2, 3 and so on.
										for(String tem:list){
											if(aaverseS.equals("") || toverseS.equals("")){
												System.out.println("key"+tem);
												
				    							name+=tem +"<br>";
				    							warList.add(new Bible(howmanyissssssssssssss+1+"",tem));
				    							howmanyissssssssssssss++;
						    				}else{
						    					if(howmanyissssssssssssss>=from){
						    						name+=tem +"<br>";
						    						if(from<=to){
						    							System.out.println("fromto"+from);
						        						warList.add(new Bible(from+1+"",tem));
						        						from++;
						    						}
						        					
						    					}
						    					howmanyissssssssssssss++;
						    				}
										}
							            }
							        }
									
								}
								System.out.println("size"+warList.size());
								// Clearing the date after "+++" means the references that follow
								// need a new date line before they can match.
								day=0;daymounth="";bookS="";chapterS="";aaverseS="";toverseS="";
							}else if(!bb[i].contains("+")){
								// a line without "+" holds the day number and the month
								if(bb[i].contains("  ")){
									// Collapses one double space so the split gives the day at
									// index 0 and the month abbreviation at index 1. That
									// abbreviation must equal what `getmonth` returns.
									bb[i] = bb[i].replace("  "," ");
								}
					        	String item[] = bb[i].split(" ");
					        	System.out.println("month:-"+item[1]);
					        	daymounth= item[1]; // mounth
					        	day=Integer.valueOf(item[0]); // day
							}else{
								//find book chapter
								if(bb[i].equals("+")){
									System.out.println("yarabbb"+dayycompair +"yarab"+daymounthompair+"dd"+day+"dd"+daymounth);
									if(dayycompair==day && daymounthompair.equals(daymounth)){
										boolean greaterone=false;
										int newchapter=Integer.valueOf(chapterS)-1;
										int newbook=Integer.valueOf(bookS)-1;
										String key=newbook+"+"+newchapter;
										System.out.println("key"+key);
										int from=0,to=0;
								        if(aaverseS.equals("") || toverseS.equals("")){
								        	greaterone=true;
								        }
								        if(greaterone==false){
								        	from=Integer.valueOf(aaverseS)-1;
											to= Integer.valueOf(toverseS)-1;
											System.out.println("key1"+key+"from:"+from+"to"+to);
								        }else{
								        	System.out.println("key2"+key);
								        }
										ArrayList<String> list=new ArrayList<String>();
										int howmanyissssssssssssss=0;
										loadinmapp(choosebook(newbook),newbook,newchapter);
										Iterator it = levelsMap.entrySet().iterator();
										String name="";
								        while (it.hasNext()) {
								        	Map.Entry pairs = (Map.Entry)it.next();
								            String  dis=(String) pairs.getKey();
								            System.out.println("dis:"+key+"dis:"+dis);
								            if(dis.equals("0")){
								            	System.out.println("found"+key);
								            	list=	levelsMap.get(dis);
								            	
								            	int cha=Integer.valueOf(chapterS);
								            	if(aaverseS.equals("") || toverseS.equals("")){
								            		System.out.println("kamel");
								            		warList.add(new Bible("",books[newbook]+cha));
								            	}else{
								            		System.out.println("naas");
								            		warList.add(new Bible("",books[newbook]+toverseS+"-"+aaverseS+":"+cha));
								            	}
								            	
											for(String tem:list){
												if(aaverseS.equals("") || toverseS.equals("")){
													System.out.println("key"+tem);
													
					    							name+=tem +"<br>";
					    							warList.add(new Bible(howmanyissssssssssssss+1+"",tem));
					    							howmanyissssssssssssss++;
							    				}else{
							    					if(howmanyissssssssssssss>=from){
							    						name+=tem +"<br>";
							    						if(from<=to){
							    							System.out.println("fromto"+from);
							        						warList.add(new Bible(from+1+"",tem));
							        						from++;
							    						}
							        					
							    					}
							    					howmanyissssssssssssss++;
							    				}
											}
								            }
								        }
										
									}
								}else{
									// The plus sign is escaped because split takes a regex. Four
									// parts set a verse range, and any other count clears both
									// bounds so that an earlier range does not carry over.
									String item[] = bb[i].split("\\+");
									bookS=item[0];
									chapterS=item[1];
									if(item.length == 4){
										aaverseS=item[2];
										System.out.println("sizeee"+item.length);
										toverseS=item[3];
									}else{
										aaverseS="";
										toverseS="";
									}
								}
							}
						}			      
					}
								
						
				} catch (IOException e) {
					e.printStackTrace();
				}
				
				return warList;
			}
			@Override
			protected Dialog onCreateDialog(int tags) {
			    // The framework builds this dialog on the first showDialog call and reuses it
			    // afterwards, so yearr, monthh and dayy set its starting date only once.
			    switch (tags) {
			    case DATE_DIALOG_ID:
			    	System.out.println("monthhdialog"+monthh + "++"+yearr+"=="+dayy);
			        // set date picker as current date
			        return new DatePickerDialog(this, datePickerListener, yearr,monthh,dayy);
			    }
			    return null;
			}
			/**
			 * Maps a one-based month to the lowercase three-letter abbreviation used in the plan's
			 * date lines. Any value outside 1 to 12 returns "".
			 */
			public String getmonth(int month){
				if(month==1){
					return "jan";
				}else if(month==2){
					return "feb";
				}else if(month==3){
					return "mar";
				}else if(month==4){
					return "apr";
				}else if(month==5){
					return "may";
				}else if(month==6){
					return "jun";
				}else if(month==7){
					return "jul";
				}else if(month==8){
					return "aug";
				}else if(month==9){
					return "sep";
				}else if(month==10){
					return "oct";
				}else if(month==11){
					return "nov";
				}else if(month==12){
					return "dec";
				}else{
					return "";
				}
			}
			/**
			 * Toggles the text of the long-pressed row in the saved highlight list. The row is
			 * located through the adapter's item id for pos, and its nick text serves as the key.
			 */
			public void  highlight(){
				int itemIndex = (int)textListView.getAdapter().getItemId(pos);
				final String clicked = bibleList.get(itemIndex).getNick();
				
		    	highlightAyat highlightAyatt = (highlightAyat) new SavePrefs<highlightAyat>(this, highlightAyat.class).load();
		    	ArrayList<String> ayat = new ArrayList<String>();
		    	// With nothing saved yet, the list starts empty, so the first long press just adds
		    	// the text.
		    	if(highlightAyatt != null){
					ayat = highlightAyatt.getAyat();
				}
		    	
		    	
		    	boolean exist = false;
				// Removes stored entries equal to the clicked text and notes that one existed.
				// Text that was not there is added, so a long press turns a highlight on or off.
				for (int is = 0; is < ayat.size(); is++) {
					if (ayat.get(is).equals(clicked)) {
						exist = true;
						ayat.remove(is);
					}
				}
				
				if(exist != true){
					ayat.add(clicked);
				}
		    	
				// Both branches save a new highlightAyat holding the updated list.
				if((highlightAyat) new SavePrefs<highlightAyat>(this, highlightAyat.class).load() != null){
					SavePrefs<highlightAyat> prefs = new SavePrefs<highlightAyat>(this, highlightAyat.class);
					highlightAyat newAyat = new highlightAyat();
					newAyat.setAyat(ayat);
					prefs.save(newAyat);
				}else{
					SavePrefs<highlightAyat> prefs = new SavePrefs<highlightAyat>(this, highlightAyat.class);
					highlightAyat newAyat = new highlightAyat();
					newAyat.setAyat(ayat);
					prefs.save(newAyat);
				}
				// Redraws the rows after the stored highlights change.
				bibleAdapter.notifyDataSetChanged();
			}
			
			/* Method to  play the song*/ 
			public void playSong()
			{
			    try 
			    {
			    	// Looping is set on each start, so the track repeats until it is paused.
			    	mp.setLooping(true);
			        mp.start();
			        
			        playmusic.setBackgroundResource(R.drawable.btn_play);
			    }  
			    catch(IllegalArgumentException e){e.printStackTrace();} 
			    catch(IllegalStateException e){e.printStackTrace();} 
			} 

			@Override 
			public void onCompletion(MediaPlayer mp) 
			{ 
			    // The mp parameter is ignored; `playSong` acts on the field.
			    playSong(); 
			} 
			@Override 
			protected void onDestroy() 
			{ 
			    // Stops and releases the current player before the activity goes away.
			    mp.stop(); 
			    mp.release();
			    super.onDestroy(); 
			} 
			/**
			 * Maps indexes 0 to 72 to "arabbible" plus the index, and anything else to "".
			 * `loadinmapp` only logs this name; `updatelistOld` finds the text from the index.
			 */
			public String choosebook(int book){
				if(book==0){
					return "arabbible0";
				}else if(book==1){
					return "arabbible1";
				}else if(book==2){
					return "arabbible2";
				}else if(book==3){
					return "arabbible3";
				}else if(book==4){
					return "arabbible4";
				}else if(book==5){
					return "arabbible5";
				}else if(book==6){
					return "arabbible6";
				}else if(book==7){
					return "arabbible7";
				}else if(book==8){
					return "arabbible8";
				}else if(book==9){
					return "arabbible9";
				}else if(book==10){
					return "arabbible10";
				}else if(book==11){
					return "arabbible11";
				}else if(book==12){
					return "arabbible12";
				}else if(book==13){
					return "arabbible13";
				}else if(book==14){
					return "arabbible14";
				}else if(book==15){
					return "arabbible15";
				}else if(book==16){
					return "arabbible16";
				}else if(book==17){
					return "arabbible17";
				}else if(book==18){
					return "arabbible18";
				}else if(book==19){
					return "arabbible19";
				}else if(book==20){
					return "arabbible20";
				}else if(book==21){
					return "arabbible21";
				}else if(book==22){
					return "arabbible22";
				}else if(book==23){
					return "arabbible23";
				}else if(book==24){
					return "arabbible24";
				}else if(book==25){
					return "arabbible25";
				}else if(book==26){
					return "arabbible26";
				}else if(book==27){
					return "arabbible27";
				}else if(book==28){
					return "arabbible28";
				}else if(book==29){
					return "arabbible29";
				}else if(book==30){
					return "arabbible30";
				}else if(book==31){
					return "arabbible31";
				}else if(book==32){
					return "arabbible32";
				}else if(book==33){
					return "arabbible33";
				}else if(book==34){
					return "arabbible34";
				}else if(book==35){
					return "arabbible35";
				}else if(book==36){
					return "arabbible36";
				}else if(book==37){
					return "arabbible37";
				}else if(book==38){
					return "arabbible38";
				}else if(book==39){
					return "arabbible39";
				}else if(book==40){
					return "arabbible40";
				}else if(book==41){
					return "arabbible41";
				}else if(book==42){
					return "arabbible42";
				}else if(book==43){
					return "arabbible43";
				}else if(book==44){
					return "arabbible44";
				}else if(book==45){
					return "arabbible45";
				}else if(book==46){
					return "arabbible46";
				}else if(book==47){
					return "arabbible47";
				}else if(book==48){
					return "arabbible48";
				}else if(book==49){
					return "arabbible49";
				}else if(book==50){
					return "arabbible50";
				}else if(book==51){
					return "arabbible51";
				}else if(book==52){
					return "arabbible52";
				}else if(book==53){
					return "arabbible53";
				}else if(book==54){
					return "arabbible54";
				}else if(book==55){
					return "arabbible55";
				}else if(book==56){
					return "arabbible56";
				}else if(book==57){
					return "arabbible57";
				}else if(book==58){
					return "arabbible58";
				}else if(book==59){
					return "arabbible59";
				}else if(book==60){
					return "arabbible60";
				}else if(book==61){
					return "arabbible61";
				}else if(book==62){
					return "arabbible62";
				}else if(book==63){
					return "arabbible63";
				}else if(book==64){
					return "arabbible64";
				}else if(book==65){
					return "arabbible65";
				}else if(book==66){
					return "arabbible66";
				}else if(book==67){
					return "arabbible67";
				}else if(book==68){
					return "arabbible68";
				}else if(book==69){
					return "arabbible69";
				}else if(book==70){
					return "arabbible70";
				}else if(book==71){
					return "arabbible71";
				}else if(book==72){
					return "arabbible72";
				}else{
					return "";
				}
			}
			/**
			 * Replaces levelsMap with one holding "0" mapped to the chapter's lines, as `loading`
			 * expects. `updatelistOld` returns null when the asset cannot be opened, and the loop
			 * below then throws.
			 */
			public void  loadinmapp(String name,int book,int chapter){
				System.out.println("beshooooooooo"+name);
				//read book
				levelsMap.clear();
				levels.clear();
				levelsMap=new HashMap<String,ArrayList<String>>();
				levels=new ArrayList<String>();
				String bb[] = updatelistOld(book, chapter);
			       for(int i = 0;i  < bb.length; i++){
			    	 levels.add(bb[i]);
					}
			        // The entry gets a copy, so clearing levels afterwards leaves the stored lines
			        // intact.
			        levelsMap.put("0", new ArrayList<String>(levels));
			        levels.clear();
			}
			/**
			 * loading runs on the io scheduler, and the result is appended to bibleList on the
			 * main thread. Callers must clear bibleList first when the rows should be replaced
			 * rather than added to.
			 */
			private void updateData(String dayycompair, String daymounthompair) {
				findViewById(R.id.progress).setVisibility(View.VISIBLE);
				// Disposing the previous load drops its pending result. A slower earlier request
				// therefore cannot append rows after `onDateSet` has cleared the list for a newer
				// date.
				if (loadDisposable != null) {
					loadDisposable.dispose();
				}
				// dayycompair must hold a decimal day number, since Integer.valueOf parses it on
				// the io thread.
				loadDisposable = Observable.fromCallable(() -> loading(Integer.valueOf(dayycompair),daymounthompair)).subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
					bibleList.addAll(list);
					findViewById(R.id.progress).setVisibility(View.GONE);
					bibleAdapter.notifyDataSetChanged();
					textListView.setSelection(0);
					NestedScrollView2 v = findViewById(R.id.v_nested);
					// The background is applied again after each load. Here a white preference
					// sets an explicit white color, whereas `onCreate` only skips the image.
					WhiteBackgroundActivition whiteBackgroundActivitionLoad= new SavePrefs<WhiteBackgroundActivition>(this, WhiteBackgroundActivition.class).load();
					if(whiteBackgroundActivitionLoad != null) {
						if(!whiteBackgroundActivitionLoad.isWhiteBackground()) {
							v.setBackgroundResource(R.drawable.background);
						}else {
							v.setBackgroundColor(Color.parseColor("#ffffff"));
						}
					}else 
						v.setBackgroundResource(R.drawable.background);
					
				});
			}

	/**
	 * Builds the asset path of one chapter from a zero-based book id and chapter, and returns the
	 * chapter's lines. Ids 0 to 45 map to old-testament folders and 46 to 72 to new-testament
	 * folders.
	 */
	public String [] updatelistOld(int bookid,int chapter){
			// Chapter files are named one-based: book 46 with chapter 0 opens
			// "mybible/new/47-Matta/1.txt".
			int 	chapter2 =		(chapter+1);

			AssetManager assets  = getAssets();
			InputStream inputs  = null;
			try {
				String path = "";

				if (bookid == 0) {
					path = "mybible/old/01-Takwen/" + chapter2 + ".txt";
				} else if (bookid == 1) {
					path = "mybible/old/02-Khrog/" + chapter2 + ".txt";
				} else if (bookid == 2) {
					path = "mybible/old/03-Laween/" + chapter2 + ".txt";
				} else if (bookid == 3) {
					path = "mybible/old/04-Addad/" + chapter2 + ".txt";
				} else if (bookid == 4) {
					path = "mybible/old/05-Tasnya/" + chapter2 + ".txt";
				} else if (bookid == 5) {
					path = "mybible/old/06-Yasho3/" + chapter2 + ".txt";
				} else if (bookid == 6) {
					path = "mybible/old/07-Kodah/" + chapter2 + ".txt";
				} else if (bookid == 7) {
					path = "mybible/old/08-Ra3os/" + chapter2 + ".txt";
				} else if (bookid == 8) {
					path = "mybible/old/09-Samuel1/" + chapter2 + ".txt";
				} else if (bookid == 9) {
					path = "mybible/old/10-Samuel2/" + chapter2 + ".txt";
				} else if (bookid == 10) {
					path = "mybible/old/11-Mlokk1/" + chapter2 + ".txt";
				} else if (bookid == 11) {
					path = "mybible/old/12-Mlokk2/" + chapter2 + ".txt";
				} else if (bookid == 12) {
					path = "mybible/old/13-AkhbarAyam1/" + chapter2 + ".txt";
				} else if (bookid == 13) {
					path = "mybible/old/14-AkhbarAyam2/" + chapter2 + ".txt";
				} else if (bookid == 14) {
					path = "mybible/old/15-Ezra/" + chapter2 + ".txt";
				} else if (bookid == 15) {
					path = "mybible/old/16-Na7amya/" + chapter2 + ".txt";
				} else if (bookid == 16) {
					path = "mybible/old/17-Tobya/" + chapter2 + ".txt";
				} else if (bookid == 17) {
					path = "mybible/old/18-Yahodet/" + chapter2 + ".txt";
				} else if (bookid == 18) {
					path = "mybible/old/19-Aster/" + chapter2 + ".txt";
				} else if (bookid == 19) {
					path = "mybible/old/20-Ayob/" + chapter2 + ".txt";
				} else if (bookid == 20) {
					path = "mybible/old/21-Psalms/" + chapter2 + ".txt";
				} else if (bookid == 21) {
					path = "mybible/old/22-Amsal/" + chapter2 + ".txt";
				} else if (bookid == 22) {
					path = "mybible/old/23-Gam3a/" + chapter2 + ".txt";
				} else if (bookid == 23) {
					path = "mybible/old/24-NashedElAnshad/" + chapter2 + ".txt";
				} else if (bookid == 24) {
					path = "mybible/old/25-7ekma/" + chapter2 + ".txt";
				} else if (bookid == 25) {
					path = "mybible/old/26-Yasho3EbnSira5/" + chapter2 + ".txt";
				} else if (bookid == 26) {
					path = "mybible/old/27-Ash3ya/" + chapter2 + ".txt";
				} else if (bookid == 27) {
					path = "mybible/old/28-Armya/" + chapter2 + ".txt";
				} else if (bookid == 28) {
					path = "mybible/old/29-MarasyArmya/" + chapter2 + ".txt";
				} else if (bookid == 29) {
					path = "mybible/old/30-Baroo5/" + chapter2 + ".txt";
				} else if (bookid == 30) {
					path = "mybible/old/31-Ezkial/" + chapter2 + ".txt";
				} else if (bookid == 31) {
					path = "mybible/old/32-Daniel/" + chapter2 + ".txt";
				} else if (bookid == 32) {
					path = "mybible/old/33-Hosa3/" + chapter2 + ".txt";
				} else if (bookid == 33) {
					path = "mybible/old/34-Uoyel/" + chapter2 + ".txt";
				} else if (bookid == 34) {
					path = "mybible/old/35-Amous/" + chapter2 + ".txt";
				} else if (bookid == 35) {
					path = "mybible/old/36-Obadiah/" + chapter2 + ".txt";
				} else if (bookid == 36) {
					path = "mybible/old/37-Younan/" + chapter2 + ".txt";
				} else if (bookid == 37) {
					path = "mybible/old/38-Mikha/" + chapter2 + ".txt";
				} else if (bookid == 38) {
					path = "mybible/old/39-Na7oum/" + chapter2 + ".txt";
				} else if (bookid == 39) {
					path = "mybible/old/40-Habakouk/" + chapter2 + ".txt";
				} else if (bookid == 40) {
					path = "mybible/old/41-Saphnia/" + chapter2 + ".txt";
				} else if (bookid == 41) {
					path = "mybible/old/42-Heggi/" + chapter2 + ".txt";
				} else if (bookid == 42) {
					path = "mybible/old/43-Zakaria/" + chapter2 + ".txt";
				} else if (bookid == 43) {
					path = "mybible/old/44-Malakhy/" + chapter2 + ".txt";
				} else if (bookid == 44) {
					path = "mybible/old/45-Makabyeen1/" + chapter2 + ".txt";
				} else if (bookid == 45) {
					path = "mybible/old/46-Makabyeen2/" + chapter2 + ".txt";
				}

				// Starts a second if-chain. For ids 0 to 45 none of its branches match, so the
				// path from the first chain stands; any id outside 0 to 72 leaves the path empty.
				if (bookid == 46) {
					path = "mybible/new/47-Matta/" + chapter2 + ".txt";
				} else if (bookid == 47) {
					path = "mybible/new/48-Morkos/" + chapter2 + ".txt";
				} else if (bookid == 48) {
					path = "mybible/new/49-Loka/" + chapter2 + ".txt";
				} else if (bookid == 49) {
					path = "mybible/new/50-Yo7ana/" + chapter2 + ".txt";
				} else if (bookid == 50) {
					path = "mybible/new/51-A3mal/" + chapter2 + ".txt";
				} else if (bookid == 51) {
					path = "mybible/new/52-Romia/" + chapter2 + ".txt";
				} else if (bookid == 52) {
					path = "mybible/new/53-Koronsos1/" + chapter2 + ".txt";
				} else if (bookid == 53) {
					path = "mybible/new/54-Koronsos2/" + chapter2 + ".txt";
				} else if (bookid == 54) {
					path = "mybible/new/55-Ghalatia/" + chapter2 + ".txt";
				} else if (bookid == 55) {
					path = "mybible/new/56-Afasos/" + chapter2 + ".txt";
				} else if (bookid == 56) {
					path = "mybible/new/57-Philipy/" + chapter2 + ".txt";
				} else if (bookid == 57) {
					path = "mybible/new/58-Kolosy/" + chapter2 + ".txt";
				} else if (bookid == 58) {
					path = "mybible/new/59-Tsaloneky1/" + chapter2 + ".txt";
				} else if (bookid == 59) {
					path = "mybible/new/60-Tsaloneky2/" + chapter2 + ".txt";
				} else if (bookid == 60) {
					path = "mybible/new/61-Timosawes1/" + chapter2 + ".txt";
				} else if (bookid == 61) {
					path = "mybible/new/62-Timosawes2/" + chapter2 + ".txt";
				} else if (bookid == 62) {
					path = "mybible/new/63-Titues/" + chapter2 + ".txt";
				} else if (bookid == 63) {
					path = "mybible/new/64-Philimon/" + chapter2 + ".txt";
				} else if (bookid == 64) {
					path = "mybible/new/65-Abranyen/" + chapter2 + ".txt";
				} else if (bookid == 65) {
					path = "mybible/new/66-Yaquob/" + chapter2 + ".txt";
				} else if (bookid == 66) {
					path = "mybible/new/67-Botros1/" + chapter2 + ".txt";
				} else if (bookid == 67) {
					path = "mybible/new/68-Botros2/" + chapter2 + ".txt";
				} else if (bookid == 68) {
					path = "mybible/new/69-You7ana1/" + chapter2 + ".txt";
				} else if (bookid == 69) {
					path = "mybible/new/70-You7ana2/" + chapter2 + ".txt";
				} else if (bookid == 70) {
					path = "mybible/new/71-You7ana3/" + chapter2 + ".txt";
				} else if (bookid == 71) {
					path = "mybible/new/72-Yahouza/" + chapter2 + ".txt";
				} else if (bookid == 72) {
					path = "mybible/new/73-RoyaYou7ana/" + chapter2 + ".txt";
				}

				// On an IOException the method falls through to return null, and the finally block
				// closes the stream in every case.
				inputs = assets.open(path);
				String s = loadTextFile(inputs);
				String[] bb = s.split("\n");
				return bb;
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (inputs != null) {
					try {
						inputs.close();
					} catch (IOException e) {
						//do nothing
					}
				}
			}
			return null;
		}

			// Reads the whole stream as UTF-8 text
			public String loadTextFile(InputStream inputStream) throws IOException {
				byte[] buffer = new byte[4096];
				ByteArrayOutputStream output = new ByteArrayOutputStream();
				int len;
				// read returns -1 at end of stream; the loop also stops on a zero-length read.
				while ((len = inputStream.read(buffer)) > 0) {
					output.write(buffer, 0, len);
				}
				return new String(output.toByteArray(), "UTF8");
			}


			@Override
			protected void onResume() {
				// Passes this activity to AppLeftSlider.setCurrentActivity each time it comes to
				// the front.
				AppLeftSlider.setCurrentActivity(this);
				super.onResume();
			}
			/**
			 * Sets the floating menu to toggle from its own button and to close on an outside
			 * touch. All six action buttons are routed to this activity's `onClick`.
			 */
			private void initFloating() {
				mHomeFloatingActionMenu = findViewById(R.id.menu_options);
				mHomeFloatingActionMenu.setIconAnimated(false);
				mHomeFloatingActionMenu.setClosedOnTouchOutside(true);
				mHomeFloatingActionMenu.setOnMenuButtonClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View v) {
						mHomeFloatingActionMenu.toggle(true);
					}
				});
				findViewById(R.id.fb_copy).setOnClickListener(this);
				findViewById(R.id.fb_highlight).setOnClickListener(this);
				findViewById(R.id.fb_share).setOnClickListener(this);
				findViewById(R.id.fb_ask).setOnClickListener(this);
				findViewById(R.id.fb_intro).setOnClickListener(this);
				findViewById(R.id.fb_show_colored).setOnClickListener(this);

			}

			@Override
			public void onBackPressed() {
				// While the floating menu is open, Back closes it and does not leave the activity.
				if(mHomeFloatingActionMenu.isOpened()){
					mHomeFloatingActionMenu.toggle(true);
					return;
				}

				super.onBackPressed();
			}

			@Override
			public void onClick(View v) {

				// Uses the same position-to-row mapping as `highlight`, so copy starts from the
				// last long-pressed row.
				int itemIndex = (int)textListView.getAdapter().getItemId(pos);

				NestedScrollView2 v2 = findViewById(R.id.v_nested);
				switch (v.getId()){
					case R.id.fb_copy:
						mHomeFloatingActionMenu.toggle(false);

						// The copied text begins with the selected row when it is in range,
						// followed by every row in order, each after a newline.
						String copiedText = itemIndex < bibleList.size() ? bibleList.get(itemIndex).getNick() : "";
						for(int a=0; a < bibleList.size(); a++) {
							copiedText = copiedText + "\n" + bibleList.get(a).getNick();
						}

						app.copyText(this, copiedText);
						break;
					case R.id.fb_highlight:
						mHomeFloatingActionMenu.toggle(false);
						// Highlighting happens only through a long press on a row; this button
						// just shows that instruction.
						Toast.makeText(getApplicationContext(), R.string.plz_long_press, Toast.LENGTH_LONG).show();
						break;
					case R.id.fb_ask:
						mHomeFloatingActionMenu.toggle(false);
						// Scrolls to the top where the spinners sit, then opens the spinner's
						// drop-down as if tapped.
						v2.scrollTo(0,0);
						asksSpin.performClick();
						break;
					case R.id.fb_intro:
						mHomeFloatingActionMenu.toggle(false);
						v2.scrollTo(0,0);
						introSpin.performClick();
						break;
					case R.id.fb_share:
						mHomeFloatingActionMenu.toggle(false);
						String shareText = "";
						// Shares all rows, each one preceded by a newline.
						for(int a=0; a < bibleList.size(); a++) {
							shareText = shareText + "\n" + bibleList.get(a).getNick();
						}
						app.shareText(this, shareText);
						break;
					case R.id.fb_show_colored:
						mHomeFloatingActionMenu.toggle(false);
						startActivity(new Intent(this, ShowHighlightsActivity.class));
						break;
				}

			}
	}
