/*
 * Robolectric tests add, edit and delete notes through the editor dialog and read the result from
 * the adapter of notes_list. One more test reaches the notes screen from the home screen.
 * answerEditor takes the latest dialog, optionally types into et_note, presses a button and then
 * idles the main looper, so queued list updates land before the assertions. Persistence is checked
 * by recreating the activity after adding a note.
 */
package it.orsozoxi.android.orsonotes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.app.orsozoxi.MainActivity;
import com.app.orsozoxi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NotesMainActivityTest {

    private static ListAdapter notes(NotesMainActivity activity) {
        return ((ListView) activity.findViewById(R.id.notes_list)).getAdapter();
    }

    private static String noteText(NotesMainActivity activity, int position) {
        // Each adapter item is a NotesMainActivity.Note. Its text field is the text shown in the
        // list.
        return ((NotesMainActivity.Note) notes(activity).getItem(position)).text;
    }

    /** Types text into the open note editor and presses one of its buttons. */
    private static void answerEditor(String text, int button) {
        // The latest dialog is the editor opened by the click just before. The cast fails if some
        // other dialog was shown last.
        AlertDialog editor = (AlertDialog) ShadowDialog.getLatestDialog();
        // With null, the editor keeps its current text, as the delete test needs.
        if (text != null)
            ((EditText) editor.findViewById(R.id.et_note)).setText(text);
        editor.getButton(button).performClick();
        // Runs the main-thread tasks queued by the button, so the list holds the change before any
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NotesMainActivity addNote(NotesMainActivity activity, String text) {
        activity.findViewById(R.id.btn_add_note).performClick();
        answerEditor(text, DialogInterface.BUTTON_POSITIVE);
        return activity;
    }

    @Test
    public void homeNotebookOpensTheNotesScreen() {
        // Set before MainActivity is built, so the home screen sees overlay drawing allowed from
        // creation on.
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.main_note_book).performClick();   // first tap turns the circle to it
        home.findViewById(R.id.main_note_book).performClick();   // second tap opens it
        // Moves the main looper clock 500 ms forward, so work the taps delayed has run before
        // intents are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent started;
        // Drains the started intents, skipping any without a component or for another class. If
        // the queue runs out, started is null and the next line throws NullPointerException
        // instead of failing the assertion.
        do {
            started = shadowOf(home).getNextStartedActivity();
        } while (started != null && (started.getComponent() == null
                || !started.getComponent().getClassName().equals(NotesMainActivity.class.getName())));
        assertEquals(NotesMainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void addedNoteIsListedAfterTheScreenIsRecreated() {
        ActivityController<NotesMainActivity> controller =
                Robolectric.buildActivity(NotesMainActivity.class).setup();
        addNote(controller.get(), "Pray for the sick");
        // recreate() destroys and rebuilds the activity, and controller.get() then returns the new
        // instance. A count of 1 shows the note survived the rebuild.
        controller.recreate();
        assertEquals(1, notes(controller.get()).getCount());
        assertEquals("Pray for the sick", noteText(controller.get(), 0));
    }

    @Test
    public void editedNoteShowsItsNewText() {
        NotesMainActivity activity = addNote(Robolectric.buildActivity(NotesMainActivity.class).setup().get(), "old text");
        // Clicking row 0 opens the editor on the first note, prefilled with its text.
        shadowOf((ListView) activity.findViewById(R.id.notes_list)).performItemClick(0);
        answerEditor("new text", DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, notes(activity).getCount());
        assertEquals("new text", noteText(activity, 0));
    }

    @Test
    public void deletedNoteIsGone() {
        NotesMainActivity activity = addNote(Robolectric.buildActivity(NotesMainActivity.class).setup().get(), "to delete");
        shadowOf((ListView) activity.findViewById(R.id.notes_list)).performItemClick(0);
        // The neutral button deletes the note, so no text is typed.
        answerEditor(null, DialogInterface.BUTTON_NEUTRAL);
        assertEquals(0, notes(activity).getCount());
    }

    @Test
    public void emptyNoteIsNotSaved() {
        NotesMainActivity activity = addNote(Robolectric.buildActivity(NotesMainActivity.class).setup().get(), "   ");
        // Whitespace-only text like "   " is not saved, so the list stays empty.
        assertEquals(0, notes(activity).getCount());
    }
}
