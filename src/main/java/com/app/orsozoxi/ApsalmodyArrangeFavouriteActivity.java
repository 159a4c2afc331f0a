/*
 * Lets the user reorder one saved favourites list of Apsalmody items by drag and drop, then writes
 * the new order back to preferences. The list index comes from the Intent extra "id", with 0 as
 * the default; each stored number is a 1-based index into Apsalmody.allNames, which readsheetAll
 * fills before it is used. When the add button is pressed, the adapter's position array maps the
 * shown order back to the loaded items. The reordered ids then replace that list in a freshly
 * loaded copy before it is saved.
 */
package com.app.orsozoxi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.app.orsozoxi.ApsalmodyBeans.Apsalmody;
import com.app.orsozoxi.ApsalmodyBeans.FavouritListEntity;
import com.app.orsozoxi.Others.SavePrefs;
import com.app.orsozoxi.Others.checksim;
import com.app.orsozoxi.Views.DropDown.DragNDropListView;
import com.app.orsozoxi.Views.DropDown.DragNDropSimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ApsalmodyArrangeFavouriteActivity extends BaseActivity {

	FavouritListEntity favourite;
	Intent intent = null;
	ArrayList<Map<String, Object>> items;
	DragNDropSimpleAdapter dragDrop;
	private DragNDropListView list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_activity__arrange_favourite);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		checksim checksim = new checksim();

		TextView textView = findViewById(R.id.textView1);
		textView.setTextSize(Float.valueOf(checksim.checkfontsize(this)));

		SavePrefs<FavouritListEntity> prefs = new SavePrefs<FavouritListEntity>(
				this, FavouritListEntity.class);
		favourite = prefs.load();

		if (favourite != null) {
			intent = getIntent();
			Apsalmody.readsheetAll(this);
			items = new ArrayList<Map<String, Object>>();
			Map<String, Object> map;
			// For a stored list {3, 1} the rows are named allNames[2] and allNames[0], and each
			// keeps its stored number under _id so it can be saved back.
			for (int t = 0; t < favourite.getFavouriteList().get(intent.getIntExtra("id", 0)).length; t++) {
				map = new HashMap<String, Object>();
				int gg = favourite.getFavouriteList().get(intent.getIntExtra("id", 0))[t];
				map.put("name", Apsalmody.allNames[gg - 1]);
				map.put("_id", favourite.getFavouriteList().get(intent.getIntExtra("id", 0))[t]);

				items.add(map);

			}

			list = this.findViewById(R.id.mainListView);
			dragDrop = new DragNDropSimpleAdapter(this, items,
					R.layout.arrange_item, new String[] { "name" },
					new int[] { R.id.text }, R.id.handler);

			list.setDragNDropAdapter(dragDrop);
		}
		findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// With no saved favourites nothing was listed, so the button only closes the
				// screen.
				if (favourite == null) {
					finish();
					return;
				}
				int[] f = new int[favourite.getFavouriteList().get(intent.getIntExtra("id", 0)).length];
				for (int t = 0; t < f.length; t++) {
					// getmPosition()[t] is taken as the index in items of the row now shown at
					// place t; with items A, B and positions {1, 0}, the saved array becomes {B's
					// id, A's id}.
					f[t] = (Integer) items.get(dragDrop.getmPosition()[t]).get("_id");
					Log.d("txt", "id="+ f[t]);
					Log.d("txt", "name="
							+ items.get(dragDrop.getmPosition()[t]).get("name"));
				}

				SavePrefs<FavouritListEntity> prefs = new SavePrefs<FavouritListEntity>(
						ApsalmodyArrangeFavouriteActivity.this,
						FavouritListEntity.class);
				// Loaded again instead of reusing favourite; if nothing is stored at this point,
				// the new order is dropped and the screen just closes.
				FavouritListEntity favourite2 = prefs.load();

				if (favourite2 != null) {
					Log.d("txt", "index="+intent.getIntExtra("id", 0));
					favourite2.getFavouriteList().set(intent.getIntExtra("id", 0), f);
					SavePrefs<FavouritListEntity> prefs2 = new SavePrefs<FavouritListEntity>(
							ApsalmodyArrangeFavouriteActivity.this,
							FavouritListEntity.class);
					prefs2.save(favourite2);
				}
				finish();
			}
		});

	}
}
