/*
 * Collects a search word and a scope, then opens SearchResultActivity. The radio group sets id to
 * 0, 1, 2 or 3. The spinner holds book names read line by line from the biblenames.xml asset, and
 * picking a book moves the radio choice to rb_private. On search, an empty field shows a toast.
 * Scope 3 sends category -1 plus the spinner position as bible_id; the other scopes send category
 * equal to id.
 */
package com.app.orsozoxi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

public class SearchActivity extends BaseActivity {

	private Button searchButton, searchButton2;
	private EditText searchEditText;

	/**
	 * Written by the radio listener and read by the search button; it starts at 0, the same value
	 * rb_all sets.
	 */
	private int id = 0;

	private Spinner spinner;
	private ArrayAdapter<String> adapter;
	private String[] books;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bible_search);

		searchButton = findViewById(R.id.btn_search);
		searchEditText = findViewById(R.id.et_search);

		RadioGroup mRadioGroup = findViewById(R.id.radioGroup1);

		spinner = findViewById(R.id.spinner11);
		spinner.setPrompt(getString(R.string.bible_content));

		mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rb_all:
					id = 0;
					break;
				case R.id.rb_old:
					id = 1;
					break;
				case R.id.rb_new:
					id = 2;
					break;
				case R.id.rb_private:
					id = 3;
					break;
				}
			}
		});

		try (InputStream inputStream = getAssets().open("biblenames.xml")) {
			// Takes available() as the full asset size, and a single read fills the buffer.
			byte[] b = new byte[inputStream.available()];
			inputStream.read(b);

			String s = new String(b);

			String[] names = s.split("\n");

			// Holds at most 73 names; lines past the 73rd are dropped, and each name keeps any
			// trailing "\r".
			books = new String[73];

			for (int i = 0; i < names.length; i++) {
				if (i < 73) {
					books[i] = names[i];
				}
			}

			adapter = new ArrayAdapter<String>(SearchActivity.this, R.layout.spinner_item_white, books);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			spinner.setAdapter(adapter);

		} catch (IOException e) {
		}

		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {

				// Spinner reports a selection once when its adapter is first laid out; skipping
				// that call keeps the radio choice from jumping to rb_private when the screen
				// opens.
				if (firstTime) {
					firstTime = false;
					return;
				}

				RadioButton mButton = findViewById(R.id.rb_private);
				// Checking rb_private fires the radio group listener, which sets id to 3.
				mButton.setChecked(true);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});

		searchButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (searchEditText.getText().toString().equals("")) {
					Toast.makeText(getApplicationContext(), R.string.search_keyword, Toast.LENGTH_LONG).show();
				} else {

					if (id == 3) {

						Intent mIntent = new Intent(SearchActivity.this, SearchResultActivity.class);
						mIntent.putExtra("search", searchEditText.getText().toString());
						mIntent.putExtra("category", -1);
						mIntent.putExtra("bible_id", spinner.getSelectedItemPosition());

						startActivity(mIntent);
					} else {
						Intent mIntent = new Intent(SearchActivity.this, SearchResultActivity.class);
						mIntent.putExtra("search", searchEditText.getText().toString());
						mIntent.putExtra("category", id);
						startActivity(mIntent);
					}

				}
			}
		});

	}

	/**
	 * A field rather than a local, so the anonymous spinner listener can clear it.
	 */
	private boolean firstTime = true;

}
