/*
 * Two lists drive navigation, a fixed list of eight day entries and a list of saved favourites,
 * and both open the same reader through openDay with different day numbers. Favourites are kept in
 * SavePrefs as a FavouritListEntity holding int arrays of psalmody numbers. The field favourites
 * mirrors that entity: onResume reloads it, each save replaces it, and the adapter reads the field
 * on every call. onCreate calls Apsalmody.readsheetAll before any button can be pressed, and the
 * new-favourite dialog then reads Apsalmody.allNames and allNumbers.
 */
package com.app.orsozoxi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.orsozoxi.Adapters.ExpandableListAdapter;
import com.app.orsozoxi.ApsalmodyBeans.Apsalmody;
import com.app.orsozoxi.ApsalmodyBeans.FavouritListEntity;
import com.app.orsozoxi.Others.SavePrefs;
import com.navdrawer.SimpleSideDrawer;

import java.util.ArrayList;
import java.util.List;

/**
 * The Kiahk psalmody list. The seven days and the full list open MainActivity_absalmodyaKiahk with
 * "day" 0..6 (Sunday..Saturday) or 7; favourite list i opens it with "day" 8 + i, and its arrange
 * button opens ApsalmodyArrangeFavouriteActivity with "id" i. A new favourite list is made by
 * choosing psalmodies from the index; it keeps the index order until it is rearranged.
 */
public class MainActivity_PsalList extends BaseActivity {

	private ListView favouritesList;
	/**
	 * Starts empty and is replaced, never edited in place, by onResume and saveNewFavourite; the
	 * adapter takes its count and items straight from it.
	 */
	private List<int[]> favourites = new ArrayList<int[]>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_psal_list);
		((TextView) findViewById(R.id.tv_header_title)).setText(R.string.t_apsalomdy_kiahk);

		final SimpleSideDrawer slide_me = new SimpleSideDrawer(this);
		slide_me.setLeftBehindContentView(R.layout.left_menu_ex);
		View btn_slide = findViewById(R.id.btn_slide);
		btn_slide.setVisibility(View.VISIBLE);
		btn_slide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				slide_me.toggleLeftDrawer();
			}
		});
		Slider.prepareListData(this);
		ExpandableListView expListView = findViewById(R.id.lvExp);
		expListView.setAdapter(new ExpandableListAdapter(this, this, Slider.listDataHeader, Slider.listDataChild));

		// Runs before the click listeners are set, so the data read here is in place when
		// chooseNewFavourite builds its dialog.
		Apsalmody.readsheetAll(this);

		String[] days = {getString(R.string.sun), getString(R.string.mon), getString(R.string.tues),
				getString(R.string.wed), getString(R.string.thurs), getString(R.string.fri),
				getString(R.string.satur), getString(R.string.psal_all)};
		ListView daysList = findViewById(R.id.lv_days);
		daysList.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_item_white, days));
		daysList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position equals the day number: 0 is Sunday, 6 is Saturday and 7 is the full
				// list, matching the order of the days array.
				openDay(position);
			}
		});

		favouritesList = findViewById(R.id.lv_favourites);
		favouritesList.setAdapter(new FavouritesAdapter());
		favouritesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Favourites are numbered after the fixed entries, so the first favourite
				// (position 0) opens day 8 and the third opens day 10.
				openDay(8 + position);
			}
		});

		findViewById(R.id.btn_new_favourite).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				chooseNewFavourite();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The arrange screen may have changed a list's order.
		FavouritListEntity saved = new SavePrefs<FavouritListEntity>(this, FavouritListEntity.class).load();
		// onResume also runs right after onCreate, so this is where the list is first loaded; when
		// nothing is saved, the list is empty.
		favourites = saved != null ? saved.getFavouriteList() : new ArrayList<int[]>();
		((BaseAdapter) favouritesList.getAdapter()).notifyDataSetChanged();
	}

	private void openDay(int day) {
		Intent intent = new Intent(this, MainActivity_absalmodyaKiahk.class);
		intent.putExtra("day", day);
		startActivity(intent);
	}

	private void chooseNewFavourite() {
		// One flag per psalmody name, all false at first. The dialog uses the array as its initial
		// state and the listener below updates it; Cancel drops it unsaved.
		final boolean[] checked = new boolean[Apsalmody.allNames.length];
		new AlertDialog.Builder(this)
				.setTitle(R.string.psal_new_favourite)
				.setMultiChoiceItems(Apsalmody.allNames, checked, new DialogInterface.OnMultiChoiceClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which, boolean isChecked) {
						checked[which] = isChecked;
					}
				})
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						saveNewFavourite(checked);
					}
				})
				.setNegativeButton(R.string.cancel, null)
				.show();
	}

	/** Adds the checked psalmodies, by number, as a new favourite list; none checked adds none. */
	private void saveNewFavourite(boolean[] checked) {
		List<Integer> numbers = new ArrayList<Integer>();
		// Walks the flags in index order, so the new list keeps the index order whatever order the
		// items were ticked in. For example, ticking entries 5 then 2 stores allNumbers[2]
		// followed by allNumbers[5].
		for (int i = 0; i < checked.length; i++)
			if (checked[i])
				numbers.add(Apsalmody.allNumbers[i]);
		if (numbers.isEmpty())
			return;
		int[] list = new int[numbers.size()];
		for (int i = 0; i < list.length; i++)
			list[i] = numbers.get(i);

		SavePrefs<FavouritListEntity> prefs = new SavePrefs<FavouritListEntity>(this, FavouritListEntity.class);
		FavouritListEntity saved = prefs.load();
		if (saved == null)
			saved = new FavouritListEntity();
		// Appends at the end, so the new list takes the last position, and its displayed number
		// equals the new count of lists.
		saved.getFavouriteList().add(list);
		prefs.save(saved);
		// Reassigning the field before notifyDataSetChanged is what lets the adapter show the new
		// row.
		favourites = saved.getFavouriteList();
		((BaseAdapter) favouritesList.getAdapter()).notifyDataSetChanged();
	}

	private class FavouritesAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return favourites.size();
		}

		@Override
		public Object getItem(int position) {
			return favourites.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Rows are recycled, so the name and the click listener are set again each time to
			// match this position.
			View row = convertView != null ? convertView
					: LayoutInflater.from(MainActivity_PsalList.this).inflate(R.layout.row_psal_favourite, parent, false);
			((TextView) row.findViewById(R.id.tv_favourite_name))
					.setText(getString(R.string.psal_favourite_name, position + 1));
			// The listener captures this position, so list i opens the arrange screen with id i
			// while being shown to the user as number i + 1.
			row.findViewById(R.id.btn_arrange).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(MainActivity_PsalList.this, ApsalmodyArrangeFavouriteActivity.class);
					intent.putExtra("id", position);
					startActivity(intent);
				}
			});
			return row;
		}
	}
}
