/*
 * Entry point for a push tap that carries a message and a link. A message that is already stored
 * is dropped and the activity just closes. A new one is stored first, and then MainActivityGCM is
 * opened in a fresh task with the message and link.
 */
package com.app.orsozoxi;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import com.app.orsozoxi.Adapters.DBAdapter;

import java.util.ArrayList;
import java.util.List;

public class HMSPushDeepLink extends Activity {

	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		if (intent != null) {
			
			String message = intent.getStringExtra("message");
			String link = intent.getStringExtra("link");
			// As in MyGcmListenerService, a missing link is replaced, so the stored row and
			// MainActivityGCM never meet a null link.
			if (link == null)
				link = "dailymessages";

			// Storing before launching means a second delivery of the same text is seen as
			// repeated.
			if (!isRepeated(message)) {
				insertnewmessage(message, link);

				Intent open = new Intent(HMSPushDeepLink.this,MainActivityGCM.class);
				// Clearing the task leaves MainActivityGCM alone on the back stack.
				open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);

				open.putExtra("name", message);
				// name carries the message text and image carries the link.
				open.putExtra("email", "22");
				open.putExtra("image", link);
				startActivity(open);
				finish();
			} else {
				
				finish();

			}
		}
	}


	public void insertnewmessage(String message, String image) {
		DBAdapter db = new DBAdapter(getApplicationContext());
		db.open();
		db.insert(message, image);
		db.close();
	}
	
	/**
	 * Reads every row, collecting column 1 as the message text, and reports true when any of them
	 * equals message exactly. The cursor and database are closed in both branches before the scan.
	 */
	public boolean isRepeated(String message) {
		boolean result = false;

		DBAdapter db = new DBAdapter(getApplicationContext());
		db.open();
		Cursor c = db.fetchAll();

		if (c.getCount() > 0) {
			List<String> name = new ArrayList<String>();
			List<String> image = new ArrayList<String>();

			if (c.moveToFirst()) {
				do {
					name.add(c.getString(1));
					image.add(c.getString(2));

				} while (c.moveToNext());
			}

			c.close();
			db.close();

			// A null message never matches, because equals on null returns false.
			for (int i = name.size() - 1; i >= 0; i--) {
				if (name.get(i).toString().equals(message)) {
					result = true;
					break;
				}
			}
		} else {
			c.close();
			db.close();
		}

		return result;
	}
}
