/*
 * Keeps short text notes in a private SQLite table and lists them newest change first, next to the
 * app's side drawer. Each add, edit or delete from the editor dialog goes straight to
 * NotesDatabase. Each write is followed by reload, which fetches every row again into the notes
 * list that the ArrayAdapter wraps, so notes changes only through reload. The database helper is
 * created in onCreate before the first reload and closed in onDestroy, so it is used only while
 * the activity lives.
 */
package it.orsozoxi.android.orsonotes;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.orsozoxi.Adapters.ExpandableListAdapter;
import com.app.orsozoxi.BaseActivity;
import com.app.orsozoxi.R;
import com.app.orsozoxi.Slider;
import com.navdrawer.SimpleSideDrawer;

import java.util.ArrayList;
import java.util.List;

/**
 * The notebook: the user's notes kept in SQLite on the device, last changed first. "Add" opens
 * an empty note; tapping a note opens it to edit or delete. A note with no text is not saved.
 */
public class NotesMainActivity extends BaseActivity {

    /**
     * This is the same list object the adapter was built on. reload refills it in place so the
     * adapter keeps seeing it, and click positions index straight into it.
     */
    private final List<Note> notes = new ArrayList<>();
    private NotesDatabase database;
    private ArrayAdapter<Note> adapter;

    /**
     * One row of the notes table: id is the _id key that update and delete match on, and modified
     * is the save time in milliseconds from System.currentTimeMillis.
     */
    static class Note {
        long id;
        String text;
        long modified;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes);
        ((TextView) findViewById(R.id.tv_header_title)).setText(R.string.notes_title);
        getWindow().setBackgroundDrawableResource(R.drawable.background);

        final Button btn = findViewById(R.id.btn_slide);
        // prepareListData is called before the ExpandableListAdapter is built from Slider's header
        // and child lists, and the slide button toggles the left menu.
        final SimpleSideDrawer slide_me = new SimpleSideDrawer(this);
        slide_me.setLeftBehindContentView(R.layout.left_menu_ex);
        btn.setVisibility(View.VISIBLE);
        Slider.prepareListData(this);
        ExpandableListView expListView = findViewById(R.id.lvExp);
        expListView.setAdapter(new ExpandableListAdapter(this, this,
                Slider.listDataHeader, Slider.listDataChild));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slide_me.toggleLeftDrawer();
            }
        });

        database = new NotesDatabase(this);
        ListView list = findViewById(R.id.notes_list);
        list.setEmptyView(findViewById(R.id.tv_no_notes));
        // super.getView inflates or reuses a note_row and fills note_text from the item's
        // toString. The override then replaces that with the note's own text and adds its modified
        // time as year/month/day hour:minute.
        adapter = new ArrayAdapter<Note>(this, R.layout.note_row, R.id.note_text, notes) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                Note note = getItem(position);
                ((TextView) row.findViewById(R.id.note_text)).setText(note.text);
                ((TextView) row.findViewById(R.id.note_date)).setText(
                        DateFormat.format("yyyy/MM/dd HH:mm", note.modified));
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions line up with notes because the adapter is backed by that very list.
                openNote(notes.get(position));
            }
        });
        findViewById(R.id.btn_add_note).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNote(null);
            }
        });
        // This is the first database access. SQLiteOpenHelper runs NotesDatabase.onCreate here if
        // the database does not exist yet.
        reload();
    }

    /**
     * Fetches all rows again instead of patching the list, so the order always follows the query's
     * modified DESC, _id DESC sort. notifyDataSetChanged then redraws the ListView, and its empty
     * view shows when no rows remain.
     */
    private void reload() {
        notes.clear();
        notes.addAll(database.getAll());
        adapter.notifyDataSetChanged();
    }

    /** The note editor; null starts a new note. */
    private void openNote(final Note note) {
        View content = getLayoutInflater().inflate(R.layout.dialog_note, null);
        final EditText editText = content.findViewById(R.id.et_note);
        if (note != null)
            editText.setText(note.text);
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(note == null ? R.string.note_new : R.string.note_edit)
                .setView(content)
                .setPositiveButton(R.string.note_save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is trimmed before the check, so a note of only spaces or
                        // newlines counts as empty and saved text has no outer whitespace.
                        // AlertDialog buttons close the dialog, so on empty input the draft is
                        // dropped with only the toast, and an existing note keeps its old text.
                        String text = editText.getText().toString().trim();
                        if (text.isEmpty()) {
                            Toast.makeText(NotesMainActivity.this, R.string.note_empty,
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // A null note means the dialog came from Add. An edit keeps the row id but
                        // renews modified, which moves the note to the top after reload.
                        if (note == null)
                            database.insert(text);
                        else
                            database.update(note.id, text);
                        reload();
                    }
                })
                .setNegativeButton(R.string.cancel, null);
        // Delete is offered only for an existing note and runs at once, with no second
        // confirmation.
        if (note != null) {
            builder.setNeutralButton(R.string.note_delete, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    database.delete(note.id);
                    reload();
                }
            });
        }
        builder.show();
    }

    @Override
    protected void onDestroy() {
        // Closes the helper's open connection before the activity is torn down.
        database.close();
        super.onDestroy();
    }

    /**
     * Backs the notebook with the file orsonotes.db at schema version 1. onCreate builds the table
     * only when the database is first created.
     */
    static class NotesDatabase extends SQLiteOpenHelper {

        NotesDatabase(Context context) {
            super(context, "orsonotes.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE notes (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "content TEXT NOT NULL, modified INTEGER NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        /**
         * Column indexes 0, 1 and 2 follow the projection order. Ties on modified are broken by
         * _id, so of two notes saved in the same millisecond the later insert shows first:
         * modified 500 with ids 3 and 4 lists 4, then 3. The cursor is closed in finally even if
         * reading throws.
         */
        List<Note> getAll() {
            List<Note> list = new ArrayList<>();
            Cursor c = getReadableDatabase().query("notes", new String[]{"_id", "content", "modified"},
                    null, null, null, null, "modified DESC, _id DESC");
            try {
                while (c.moveToNext()) {
                    Note note = new Note();
                    note.id = c.getLong(0);
                    note.text = c.getString(1);
                    note.modified = c.getLong(2);
                    list.add(note);
                }
            } finally {
                c.close();
            }
            return list;
        }

        /**
         * AUTOINCREMENT assigns the _id, and the editor hands over content that is already trimmed
         * and non-empty.
         */
        void insert(String text) {
            ContentValues values = new ContentValues();
            values.put("content", text);
            values.put("modified", System.currentTimeMillis());
            getWritableDatabase().insert("notes", null, values);
        }

        /**
         * Matches on a bound _id argument. An id with no row changes nothing and raises no error.
         */
        void update(long id, String text) {
            ContentValues values = new ContentValues();
            values.put("content", text);
            values.put("modified", System.currentTimeMillis());
            getWritableDatabase().update("notes", values, "_id = ?", new String[]{String.valueOf(id)});
        }

        /**
         * Like update, this touches at most the single row with that _id.
         */
        void delete(long id) {
            getWritableDatabase().delete("notes", "_id = ?", new String[]{String.valueOf(id)});
        }
    }
}
