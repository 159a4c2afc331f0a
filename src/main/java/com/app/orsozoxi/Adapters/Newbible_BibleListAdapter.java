/*
 * Renders the rows of a chapter list, one Bible item per row, into recycled row views. For each
 * row getView first sets the row background from the list of selected positions. It then fills the
 * text in one of two ways: plain nick text, or, when safr has entries for the current As7a7 and
 * ayah, BibleFunctions.setAyahWithShawahedText together with a touch listener that sends taps to
 * clickable spans. After that it applies the stored highlights, the font size from checksim and
 * the theme text color. The heading style for entries of book is applied last.
 */
package com.app.orsozoxi.Adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.orsozoxi.Beans.Bible;
import com.app.orsozoxi.Beans.WhiteBackgroundActivition;
import com.app.orsozoxi.Beans.highlightAyat;
import com.app.orsozoxi.Others.SavePrefs;
import com.app.orsozoxi.Others.checksim;
import com.app.orsozoxi.R;
import com.app.orsozoxi.ShawahedBeans.As7a7WithShwahed;
import com.app.orsozoxi.ShawahedBeans.AyahShwahed;
import com.app.orsozoxi.ShawahedBeans.BibleFunctions;
import com.app.orsozoxi.ShawahedBeans.SafrWithShwahed;

import java.util.ArrayList;
import java.util.List;

public class Newbible_BibleListAdapter extends ArrayAdapter<Bible> {

    private Activity context;

    private LayoutInflater inflater;

    private int resource;

    private Typeface arialFontTypeface;
    /**
     * Only compared with -1: any other value turns on the selected-row background taken from
     * current.
     */
    private int currentAyah;
    /**
     * Zero-based row positions that get the selected background; null turns the check off.
     */
    private ArrayList<Integer> current;
    private SafrWithShwahed safr;
    private boolean found;
    private boolean isShawahedAvailable;
    /**
     * Zero-based index; one is added before it is compared with getAs7a7Id().
     */
    private int currentAs7a7;

    /**
     * Strings searched for inside each row's nick; a row containing any of them is styled as a
     * heading.
     */
    String[] book ;
    public Newbible_BibleListAdapter(Activity context, int resource, List<Bible> objects, String[] book, ArrayList<Integer> current, int currentAyah, SafrWithShwahed safr, boolean isShawahedAvailable, int currentAs7a7) {
        super(context, resource, objects);
        this.resource = resource;
        this.inflater = LayoutInflater.from(context);
        this.context =context;
        this.book=book;
        this.current=current;
        this.currentAyah=currentAyah;
        this.safr = safr;
        this.isShawahedAvailable = isShawahedAvailable;
        this.currentAs7a7 = currentAs7a7;
        // The typeface is loaded from the assets once per adapter and shared by every row.
        arialFontTypeface = Typeface.createFromAsset(context.getAssets(),
                "arial.ttf");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled here, so every property set below has to be set on every branch, or a
        // reused view keeps the look of the row it showed before.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.row_agpya_item, parent, false);
        }
        RelativeLayout rel=convertView.findViewById(R.id.relative_id);
        boolean found = false;
        // The list is scanned without breaking, so a duplicate position only repaints the same
        // color; an empty list matches nothing.
        if (currentAyah!=-1 && current!=null) {
            Log.d("tag", "current" + current.size());

            for (int i = 0; i < current.size(); i++) {
                if (position == (current.get(i))) {
                    Log.d("tag", "pos=" + position);
                    rel.setBackgroundColor(Color.parseColor("#A0000000"));
                    found = true;
                }
            }
        }
        // Clearing the background here removes the selection color from a recycled row that is no
        // longer selected.
        if (found == false) {
            Log.d("tag", "not found");
            rel.setBackgroundColor(0);
        }

        Bible item = getItem(position);
        TextView gcmTv = ((TextView) convertView.findViewById(R.id.gcm_msg));
        gcmTv.setTextAppearance(context, android.R.style.TextAppearance_Small);
        gcmTv.setTypeface(arialFontTypeface);
        if(safr != null && isShawahedAvailable && safr.getAs7a7at() != null) {
            int index = -1;
            for(int i = 0; i < safr.getAs7a7at().size(); i++) {
                // Example: currentAs7a7 of 2 selects the entry whose id is 3.
                if((currentAs7a7+1) == safr.getAs7a7at().get(i).getAs7a7Id()) {
                    index = i;
                    break;
                }
            }
            if(index != -1) {
                As7a7WithShwahed current = safr.getAs7a7at().get(index);
                ArrayList<AyahShwahed> ayat = current.getAyat();
                int ayahIndex = -1;
                for(int i = 0; i < ayat.size(); i++) {
                    // Row position 0 matches ayah id 1, so the ayah ids are one-based.
                    if(position+1 == ayat.get(i).getAyahId()) {
                        ayahIndex = i;
                        break;
                    }
                }
                if(ayahIndex != -1) {
                    // Only this branch hands the text to BibleFunctions; every fallback below sets
                    // the plain nick instead.
                    BibleFunctions.setAyahWithShawahedText(context, ayat.get(ayahIndex).getShwahed(), gcmTv, item.getNick(),null);
                    // Forward taps on clickable spans to their click handlers
                    gcmTv.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View widget, MotionEvent event) {
                            final TextView mTextView = (TextView) widget;
                            final CharSequence text = mTextView.getText();
                            // Spans are looked up on a Spannable built from the view's current
                            // text, so the spans set by BibleFunctions can be found by character
                            // offset.
                            Spannable buffer = Spannable.Factory
                                    .getInstance().newSpannable(text);
                            final int action = event.getAction();
                            if (action == MotionEvent.ACTION_UP
                                    || action == MotionEvent.ACTION_DOWN) {
                                int x = (int) event.getX();
                                int y = (int) event.getY();
                                // Moves the touch point into text coordinates: padding is
                                // subtracted and scroll added, so the layout lookups below work on
                                // the text itself.
                                x -= mTextView.getTotalPaddingLeft();
                                y -= mTextView.getTotalPaddingTop();
                                x += mTextView.getScrollX();
                                y += mTextView.getScrollY();
                                final Layout layout = mTextView.getLayout();
                                // The line under y is found first, then the character offset
                                // closest to x on that line.
                                final int line = layout.getLineForVertical(y);
                                final int off = layout.getOffsetForHorizontal(line, x);
                                ClickableSpan[] SpanArray = buffer
                                        .getSpans(off, off, ClickableSpan.class);
                                // Returning true on both DOWN and UP over a span consumes the
                                // gesture, and the click fires only on UP; touches elsewhere
                                // return false and go on to the list.
                                if (SpanArray.length != 0) {
                                    ClickableSpan myObj = SpanArray[0];
                                    if (action == MotionEvent.ACTION_UP) {
                                        myObj.onClick(mTextView);
                                    }
                                    return true;
                                }
                            }
                            return false;
                        }
                    });
                }
                else {
                    gcmTv.setText(item.getNick());
                }
            }
            else {
                gcmTv.setText(item.getNick());
            }
        }
        else {
            gcmTv.setText(item.getNick());
        }
        checksim c=new checksim();


                // Saved highlights are a list of strings; a row counts as highlighted when one of
                // them equals its nick exactly.
                SavePrefs<highlightAyat> saveHighlight = new SavePrefs<>(context, highlightAyat.class);
                highlightAyat load = saveHighlight.load();
                boolean south = false;

                if (load != null) {
                    ArrayList<String > s = load.getAyat();
                    for (int i = 0; i < s.size(); i++) {
                        if (s.get(i).equals(getItem(position).getNick())) {
                            gcmTv.setTextColor(Color.RED);
                            south = true;
                        }
                    }
                }

                // checkfontsize returns text; if it is not a number the exception is swallowed and
                // the size from TextAppearance_Small stays.
                try{
                gcmTv.setTextSize(Float.valueOf(c.checkfontsize(context)));

                }catch(Exception e){}
                // Highlighted rows keep red; others get white text when nothing is saved or the
                // background is dark, and black when the white background is on.
                if (south == false) {


            SavePrefs<WhiteBackgroundActivition> backgroundActivition = new SavePrefs<>(context, WhiteBackgroundActivition.class);
            WhiteBackgroundActivition activitionLoad = backgroundActivition.load();
            if (activitionLoad != null) {
                if (!activitionLoad.isWhiteBackground()) {
                    gcmTv.setTextColor(Color.WHITE);


                } else {
                    gcmTv.setTextColor(Color.BLACK);
                }
            } else {
                gcmTv.setTextColor(Color.WHITE);
            }

        }
                // Runs last, so a heading overrides both the highlight color and the stored font
                // size, with a red shade and a fixed size of 30.
                for (int i = 0; i < book.length; i++) {
                    if (item.getNick().contains(book[i])) {
                        gcmTv.setTextColor(Color.parseColor("#FF002A"));
                        gcmTv.setTextSize(30);
                    }
                }



        return convertView;
    }
}
