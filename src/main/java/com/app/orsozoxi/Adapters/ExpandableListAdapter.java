/*
 * Drives a two-level menu where group titles come from a list and each group's child titles come
 * from a map keyed by that title. Tapping a child opens a screen chosen first by the group index
 * and then by the child index. getChildView binds each row and attaches a click listener that
 * builds an Intent, sometimes with extras such as a type key, a feed URL or a page title, and
 * starts it from the held activity. Several entries call checkinternet first and show a
 * no-connection alert when it fails. The last group routes through getUrl, which turns numeric
 * codes into screens, a share chooser or a font-size dialog saved through SavePrefs. The positions
 * are hard-wired, so the order of the header list and each child list must match the switch.
 */
package com.app.orsozoxi.Adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.orsozoxi.AgpyaActivity;
import com.app.orsozoxi.AkwalActivity;
import com.app.orsozoxi.Alarm.AlarmActivity;
import com.app.orsozoxi.AppLeftSlider;
import com.app.orsozoxi.Atraf;
import com.app.orsozoxi.BackgroundActivationActivity;
import com.app.orsozoxi.Beans.FontPrefs;
import com.app.orsozoxi.Daily_bible;
import com.app.orsozoxi.Daily_bible_twoyears;
import com.app.orsozoxi.Games;
import com.app.orsozoxi.Katamaras;
import com.app.orsozoxi.MainActivityCards;
import com.app.orsozoxi.MainActivity_Bible;
import com.app.orsozoxi.MainActivity_PsalList;
import com.app.orsozoxi.MainActivity_dallal;
import com.app.orsozoxi.MainActivity_kholagy_menu;
import com.app.orsozoxi.MainActivity_mdaya7;
import com.app.orsozoxi.MainActivity_psalmody_sanawy_menu;
import com.app.orsozoxi.MainActivity_sanksar;
import com.app.orsozoxi.MainActivitysite_aya3t;
import com.app.orsozoxi.NewRadioActivity;
import com.app.orsozoxi.NewsActivationActivity;
import com.app.orsozoxi.Orsozoxi;
import com.app.orsozoxi.Others.AlertDialogManager;
import com.app.orsozoxi.Others.ConnectionDetector;
import com.app.orsozoxi.Others.SavePrefs;
import com.app.orsozoxi.R;
import com.app.orsozoxi.Sagda_menu;
import com.app.orsozoxi.SendEmailActivityOptions;
import com.app.orsozoxi.TipInWordActivity;
import com.app.orsozoxi.Youtube.MainActivityYoutube;
import com.app.orsozoxi.zweilawebsite;

import it.orsozoxi.android.orsonotes.NotesMainActivity;

import java.util.HashMap;
import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

	/**
	 * Used only to reach the LayoutInflater service; every Intent and dialog is built from
	 * activity instead.
	 */
	private Context _context;
	private List<String> _listDataHeader; // header titles
	// child data in format of header title, child title
	private HashMap<String, List<String>> _listDataChild;
	/**
	 * Host that starts every screen, builds every dialog and supplies the application context for
	 * connection checks and preferences, so it must be non-null.
	 */
	private Activity activity;
	/**
	 * Preview label of the most recently built font dialog; the seek bar listener resizes this
	 * field, so only the newest dialog's label follows the bar.
	 */
	private TextView text;
    /**
     * Shared between getUrl and the dialog listeners: getUrl seeds it, the seek bar overwrites it,
     * and the Ok button persists whatever it holds when pressed.
     */
    private  int  fontSize;
	/**
	 * Keeps references to the given list and map rather than copies, so later changes to them show
	 * on the next redraw.
	 */
	public ExpandableListAdapter(Activity activity, Context context, List<String> listDataHeader,
			HashMap<String, List<String>> listChildData) {
		this._context = context;
		this._listDataHeader = listDataHeader;
		this._listDataChild = listChildData;
		this.activity = activity;
	}

	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		// Resolves the child in two steps, header title then index into that title's list; a
		// header with no map entry makes get return null and the call throws NullPointerException.
		return this._listDataChild.get(this._listDataHeader.get(groupPosition))
				.get(childPosititon);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The id is just the position, so it is unique only within one group; this agrees with
		// hasStableIds returning false.
		return childPosition;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		final String childText = (String) getChild(groupPosition, childPosition);

		// Rows are recycled, so a layout is inflated only when the list passes no old view to
		// reuse.
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated without a parent, so layout parameters from the parent are not applied to
			// the root view.
			convertView = infalInflater.inflate(R.layout.expandable_item, null);
		}

		TextView txtListChild = (TextView) convertView
				.findViewById(R.id.lblListItem);



		txtListChild.setText(childText);
		// Created on every bind; it is used only when a child's branch shows the offline alert.
		final AlertDialogManager alert = new AlertDialogManager();
		// The listener is set again on every bind because it captures this call's group and child
		// positions; a recycled row therefore always opens the entry it currently shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

                switch(groupPosition) {
                    case 0:
					if (childPosition == 0) {
						closeMenu();
						Intent intent = new Intent(activity, MainActivity_Bible.class);
						// Children 0 and 1 open the same screen and differ only in the isOld
						// extra, true for the first and false for the second.
						intent.putExtra("isOld", true);

						activity.startActivity(intent);
					}
				else if (childPosition == 1) {
					closeMenu();
					Intent intent = new Intent(activity, MainActivity_Bible.class);
					intent.putExtra("isOld", false);

					activity.startActivity(intent);
				}
				else if (childPosition == 2) {
					closeMenu();
					Intent intent = new Intent(activity, Daily_bible.class);

					activity.startActivity(intent);
				}
				else if (childPosition == 3) {
					closeMenu();
					Intent intent = new Intent(activity, Daily_bible_twoyears.class);

					activity.startActivity(intent);
				}
				break;

            case 1:
					// Group 1 has eleven handled children; AgpyaActivity serves four of them and
					// is told which content to show by the type extra: agypa, kandil, lakan or
					// kism.
					if (childPosition == 0) {
						closeMenu();
	 Intent intent=new Intent(activity,MainActivity_kholagy_menu.class); activity.startActivity(intent);
					}
					else if (childPosition==1) {
						closeMenu();
						Intent intent = new Intent(activity, AgpyaActivity.class);
						intent.putExtra("type", "agypa");
						activity.startActivity(intent);
					}
					else if (childPosition ==2) {
						closeMenu();
						Intent intent = new Intent(activity, Katamaras.class);
						activity.startActivity(intent);}
					else if (childPosition == 3) {
						closeMenu();
						Intent intent=new Intent(activity
								,MainActivity_sanksar.class);
						activity.startActivity(intent);}
					else if (childPosition == 4) {
						closeMenu();
						Intent intent = new Intent(activity, MainActivity_psalmody_sanawy_menu.class);
						activity.startActivity(intent);}
					else if (childPosition == 5) {
						closeMenu();
						Intent intent = new Intent(activity, MainActivity_PsalList.class);
						activity.startActivity(intent);}
					else if (childPosition == 6) {
						closeMenu();
						Intent intent = new Intent(activity, MainActivity_dallal.class);
						activity.startActivity(intent);}
					else if (childPosition == 7) {
						closeMenu();
						Intent intent = new Intent(activity, AgpyaActivity.class);
						intent.putExtra("type", "kandil");
						activity.startActivity(intent);}
					else if (childPosition == 8) {
						closeMenu();
						Intent intent = new Intent(activity, AgpyaActivity.class);
						intent.putExtra("type", "lakan");
						activity.startActivity(intent);}
					else if (childPosition == 9) {
						closeMenu();
						Intent intent = new Intent(activity, Sagda_menu.class);
						activity.startActivity(intent);
					}
					else if (childPosition == 10) {
						closeMenu();
						Intent intent = new Intent(activity, AgpyaActivity.class);
						intent.putExtra("type", "kism");
						activity.startActivity(intent); }
                        break;
                    case 2:
					// The connection test is part of the condition, so when offline child 0 does
					// not match here and falls through the later branches to the final offline
					// alert.
					if (childPosition == 0&& checkinternet()) {
						closeMenu();
						// The build flag picks the in-app YouTube screen, marked with isHistory,
						// or a web view of the channel page with a title and type extra.
						if (Orsozoxi.isPlay_Store()) {
							Intent intent = new Intent(activity, MainActivityYoutube.class);
							intent.putExtra("isHistory", true);

							activity.startActivity(intent);
						} else {
							Intent intent = new Intent(activity, zweilawebsite.class);
							intent.putExtra("url", "https://www.youtube.com/channel/EXAMPLE_CHANNEL_1");
							intent.putExtra("preact", "برنامج H120");
							intent.putExtra("type", "new");
							activity.startActivity(intent);
						}
					}
				else	if (childPosition == 1) {
						closeMenu();

						Intent intent = new Intent(activity, AgpyaActivity.class);
						intent.putExtra("type", "taks");
						activity.startActivity(intent);
					}

				else	if (childPosition == 2) {
						closeMenu();
						Intent intent = new Intent(activity, AkwalActivity.class);
						intent.putExtra("url","https://www.app-site.example/archives/category/konuz/akwaal/feed");
						activity.startActivity(intent);
					}

				else	if (childPosition == 3) {
						closeMenu();
						Intent intent = new Intent(activity, TipInWordActivity.class);
						activity.startActivity(intent);
					}

            else if (childPosition == 4) {
	            closeMenu();
	            Intent intent = new Intent(activity, MainActivitysite_aya3t.class);
	            intent.putExtra("url","https://app-site.example/archives/category/trueaya/feed");
	            activity.startActivity(intent);
            }
		else if (childPosition == 5) {
						closeMenu();
						Intent intent = new Intent(activity, MainActivity_mdaya7.class);
						activity.startActivity(intent);
					}
            else   if (!(checkinternet())) {
                alert.showAlertDialog(activity, "No Internet Connection",
                        "يجب الإتصال بالإنترنت لمشاهدة هذا المحتوى", false);
            }
				break;

                case 3:
					// Children 0 and 3 open without any connection test; children 1 and 2 require
					// one.
					if (childPosition == 0) {
						Intent intent = new Intent(activity, MainActivityCards.class);
						intent.putExtra("url", "https://www.app-site.example/archives/category/cards/feed");
						activity.startActivity(intent);
					}
                else    if (childPosition == 1&& checkinternet()) {
                        Intent intent = new Intent(activity, NewRadioActivity.class);
                        activity.startActivity(intent);
                }
				else	if ((childPosition == 2)&& checkinternet()) {
						if (Orsozoxi.isPlay_Store()) {
							Intent intent = new Intent(activity, MainActivityYoutube.class);

							activity.startActivity(intent);
						} else {
							Intent intent = new Intent(activity, zweilawebsite.class);
							intent.putExtra("url", "https://www.youtube.com/channel/EXAMPLE_CHANNEL_2");
							intent.putExtra("preact", "قناة اليوتيوب");
							intent.putExtra("type", "new");
							activity.startActivity(intent);
						}
					}
				else	if (childPosition == 3) {
						Intent intent = new Intent(activity, Games.class);
						activity.startActivity(intent);
					}
                else {
                    alert.showAlertDialog(activity, "No Internet Connection",
                            "يجب الإتصال بالإنترنت لمشاهدة هذا المحتوى", false);
                }

                break;

    case 4:
	    // Every child here needs a connection; if the check fails for any of them, control runs to
	    // the final else and the alert appears.
	    if (childPosition == 0&&checkinternet()) {
		    Intent intent = new Intent(activity, zweilawebsite.class);
		    intent.putExtra("url", "https://www.facebook.com/example-page");
		    intent.putExtra("preact", "فيسبوك");
		    intent.putExtra("type", "new");
		    activity.startActivity(intent);
	    }
	    else if (childPosition == 1&&checkinternet()) {
		    Intent intent = new Intent(activity, zweilawebsite.class);
		    intent.putExtra("url", "https://mobile.twitter.com/example-page");
		    intent.putExtra("preact", "تويتر");
		    intent.putExtra("type", "new");
		    activity.startActivity(intent);
	    }
	    else if (childPosition == 2&&checkinternet()) {
		    Intent intent = new Intent(activity, zweilawebsite.class);
		    intent.putExtra("url", "https://app-site.example/");
		    intent.putExtra("preact", "موقعنا");
		    intent.putExtra("type", "new");
		    activity.startActivity(intent);
	    }
	    else if (childPosition == 3&&checkinternet()) {
		    Intent intent = new Intent(activity, SendEmailActivityOptions.class);
		    intent.putExtra("email", "contact@app-site.example");
		    intent.putExtra("preact", "راسلنا");
		    activity.startActivity(intent);
	    }

               else {
                   alert.showAlertDialog(activity, "No Internet Connection",
                           "يجب الإتصال بالإنترنت لمشاهدة هذا المحتوى", false);
               }

                break;

	case 5:
		// Only child 0 is handled; other positions do nothing.
		if (childPosition == 0) {


			Intent intent = new Intent(activity,NotesMainActivity.class);
			activity.startActivity(intent);}
		break;


    case 6:
					// Translates the child index into a getUrl code: 0 to 0, 1 to 2, 2 to 10, 3 to
					// 7, 4 to 9, 5 to 6, 6 to 8. Reordering the child titles means editing this
					// table too.
					if (childPosition == 0) {
                    getUrl(0);
					}
					else if (childPosition == 1) {
                    getUrl(2);
					}
					else if (childPosition == 2) {
                    getUrl(10);
                    }
					else if (childPosition == 3) {
                    getUrl(7);
                    }
					else if (childPosition == 4) {
                    getUrl(9);
                    }
					else if (childPosition == 5) {
                    getUrl(6);
					} else if (childPosition == 6) {
                    getUrl(8);
					}

					break;

                default:
					break;

				}
			}});

		return convertView;
	}

	/**
	 * Builds a new ConnectionDetector on each call from the application context and returns its
	 * answer unchanged.
	 */
	public boolean checkinternet() {
		ConnectionDetector cd = new ConnectionDetector(activity.getApplicationContext());
		if (cd.isConnectingToInternet()) {

			return true;
		} else
			return false;
	}
    // Handles the settings entries: 0 font size dialog, 2 Atraf, 6 agenda, 7 news activation,
    // 8 share app, 9 background activation, 10 alarm
    public void getUrl(int position){
        // Assigned only in the agenda branch; all other codes leave it null.
        String url = null;
        DBAdapter_sim db = new DBAdapter_sim(activity.getApplicationContext());
        // fontSize starts from the loaded size in the font dialog and changes when the bar moves.
        fontSize=25;
                    // The dialog is built fresh on each call, so it always starts from the
                    // currently saved size.
                    if (position == 0) {
                       AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle("تغيير الخط");
                        LinearLayout layout = new LinearLayout(activity);

                        // Loads the stored FontPrefs; a null result means nothing has been saved
                        // yet.
                        SavePrefs savePrefs = new SavePrefs(activity, FontPrefs.class);


                        FontPrefs fontPrefs = (FontPrefs) savePrefs.load();

                        final String savedFontSize;
// When nothing is stored, a size of 20 is saved at once, so later dialogs find a value even if
// this one is cancelled.
if (fontPrefs!=null){
    savedFontSize = fontPrefs.getFontSize()+"";}
                        else {
    FontPrefs fontPrefs2 = new FontPrefs();


fontPrefs2.setFontSize(20);
    savePrefs.save(fontPrefs2);
    savedFontSize="20";

}






                        layout.setOrientation(LinearLayout.VERTICAL);


                        text = new TextView(activity);
                        text.setText("أرثوذكسى");
                        text.setPadding(10, 10, 10, 10);
                        text.setTextColor(Color.RED);
                        SeekBar seek = new SeekBar(activity);
                        // Both branches above leave a numeric string, so the bar starts at the
                        // saved size and fontSize moves from 25 to that size; a saved 30 puts the
                        // bar at 30.
                        if (!savedFontSize.equals("")){seek.setProgress(Integer.valueOf(savedFontSize)); fontSize=Integer.valueOf(savedFontSize);}

                        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            public void onStopTrackingTouch(SeekBar seekBar) {

                            }

                            public void onStartTrackingTouch(SeekBar seekBar) {

                            }

                            // Called for user drags and for programmatic changes alike, keeping
                            // the preview and fontSize in step with the bar.
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                                // The progress value is applied directly as the preview text size,
                                // so dragging to 40 previews 40.
                                text.setTextSize(progress);

                                fontSize=progress;
                            }


                        });

                        layout.addView(seek);
                        layout.addView(text);
                        builder.setView(layout);
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                // Values below 8 are replaced by 20 before saving: leaving the bar
                                // at 5 stores 20, while 30 stores 30.
                                if (fontSize<8) fontSize=20;

                                FontPrefs fontPref = new FontPrefs();

                                fontPref.setFontSize(fontSize);

                                // A fresh FontPrefs holding only the font size is saved,
                                // overwriting the stored object.
                                SavePrefs savePrefs = new SavePrefs(activity, FontPrefs.class);
                                savePrefs.save(fontPref);
                            }
                        });
                        // Cancel only dismisses; any size set by the bar is not saved, though
                        // fontSize keeps it until the next call reseeds it.
                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                        builder.show();
                    }


  else   if (position == 2) {
                        Intent intent = new Intent(activity, Atraf.class);
                        activity.startActivity(intent);
                    }

 else if (position == 6) {
                        // The agenda is a bundled asset page shown in the web view, with a type
                        // extra of agenda and a page title.
                        url = "file:///android_asset/Agenda/2014.htm";
	                    Intent intent = new Intent(activity, zweilawebsite.class);
	                    intent.putExtra("url", url);
	                    intent.putExtra("type","agenda");
	                    intent.putExtra("preact","أجندة الأعياد");
	                    activity.startActivity(intent);
                    }
            else    if (position == 7) {
                Intent intent = new Intent(activity, NewsActivationActivity.class);
                activity.startActivity(intent);}
            else if (position == 8) {


                // The share text ends with a Play Store link built from this app's own package
                // name.
                String appPackageName = activity.getPackageName();
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT,"حمل تطبيق أرثوذكسى+القطمارس على أجهزة الأندرويد وقريبا على أجهزة الأيفون وتابع معنا الإبصلمودية الكيهكية" +
                            " (قبطى - عربى - قبطى معرب )،وأيضا  ويحتوى على الكتاب المقدس كامل، الأجبية، السنكسار، قطمارس أسبوع الإلام (قبطى - عربى - قبطى معرب )، معلومات طقسية وأقوال آباء إلى جانب أخبار الكنيسة ورسائل الأنبا رافائيل اليومية"+"\n"+
                            "https://play.google.com/store/apps/details?id=" + appPackageName + "&hl=en");
                    shareIntent.setType("text/plain");
                    // Wrapped in a chooser so the user picks the receiving app; the second
                    // argument is the chooser title.
                    activity.startActivity(Intent.createChooser(shareIntent, "أرثوذكسى+القطمارس"));



            }
            else if (position == 9) {
                Intent intent = new Intent(activity, BackgroundActivationActivity.class);
                activity.startActivity(intent);
            }
            else if (position == 10) {
                Intent intent = new Intent(activity, AlarmActivity.class);
                activity.startActivity(intent);
            }
                }



    @Override
	public int getChildrenCount(int groupPosition) {
		// Throws NullPointerException in the same way as getChild when a header has no list in the
		// map.
		return this._listDataChild.get(this._listDataHeader.get(groupPosition))
				.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		// Group titles double as the keys into the child map.
		return this._listDataHeader.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this._listDataHeader.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Like child ids, group ids are just positions.
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		String headerTitle = (String) getGroup(groupPosition);
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Same recycling rule as child rows, with the group layout.
			convertView = infalInflater.inflate(R.layout.expandable_group, null);
		}

		TextView lblListHeader = (TextView) convertView
				.findViewById(R.id.lblListHeader);
		// Passing null keeps the view's default family and applies bold only.
		lblListHeader.setTypeface(null, Typeface.BOLD);
		lblListHeader.setText(headerTitle);

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// False because ids are positions, which change if the lists are reordered.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning true lets child rows receive taps, which the listeners set in getChildView
		// depend on.
		return true;
	}


	/**
	 * Asks the activity reported by AppLeftSlider to open its options menu, and does nothing when
	 * that activity is null; groups 0, 1 and 2 call it before starting their screens.
	 */
	private void closeMenu() {
		if (AppLeftSlider.getCurrentActivity() != null)
			AppLeftSlider.getCurrentActivity().openOptionsMenu();
	}

}
