/*
 * Fills list rows with Bible items. getView inflates a row, sets the selection background and font
 * size, and then calls styleRow for the text and colours; the subclass overrides styleRow to add
 * its separator rows. The highlight list and the background theme are read from saved preferences
 * for every row, so a change there shows on the next redraw.
 */
package com.app.orsozoxi.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the one-year daily Bible reading: a verse row shows "<number>- <text>", a row without a
 * number is a heading (a reading reference, which contains a book name, or a section title) drawn
 * larger in red. Highlighted texts (highlightAyat) are drawn red; other text follows the white or
 * dark background setting. Rows listed in current are drawn selected, as in bible_BibleListAdapter.
 */
public class DailyBibleOneYearListAdapter extends ArrayAdapter<Bible> {

    private final LayoutInflater inflater;
    private final int resource;
    private final Typeface arialFontTypeface;
    /**
     * Book names; a row without a number whose text contains one of them counts as a book heading.
     */
    private final String[] book;
    /**
     * List positions to draw selected; they apply only when currentAyah is not -1.
     */
    private final ArrayList<Integer> current;
    private final int currentAyah;

    public DailyBibleOneYearListAdapter(Context context, int resource, List<Bible> objects, String[] book,
                                        ArrayList<Integer> current, int currentAyah) {
        super(context, resource, objects);
        this.resource = resource;
        this.inflater = LayoutInflater.from(context);
        this.book = book;
        this.current = current;
        this.currentAyah = currentAyah;
        arialFontTypeface = Typeface.createFromAsset(context.getAssets(), "arial.ttf");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row, so colours and sizes set below start from the layout's
        // defaults.
        RelativeLayout row = (RelativeLayout) inflater.inflate(resource, parent, false);
        RelativeLayout rel = row.findViewById(R.id.relative_id);
        // A colour of 0 is fully transparent, so rows that are not selected show no background.
        rel.setBackgroundColor(isSelected(position) ? Color.parseColor("#A0000000") : 0);
        row.findViewById(R.id.lv_new_katamaras).setVisibility(View.GONE);

        Bible item = getItem(position);
        TextView text = row.findViewById(R.id.gcm_msg);
        text.setVisibility(View.VISIBLE);
        text.setTypeface(arialFontTypeface);
        // The base size is passed on because headings are drawn larger relative to it.
        float size = fontSize();
        text.setTextSize(size);
        styleRow(text, item, size);
        return row;
    }

    /**
     * Sets the row's text and colours; daily_BibleListAdapter adds its separator rows.
     */
    void styleRow(TextView text, Bible item, float size) {
        String nick = item.getNick() == null ? "" : item.getNick();
        // An item counts as a verse only when its id is non-null and non-empty; otherwise the text
        // is shown alone as a heading.
        boolean numbered = item.getId() != null && !item.getId().isEmpty();
        text.setText(numbered ? item.getId() + "- " + nick : nick);
        // Highlighting is checked first, so a highlighted heading is drawn red at the base size
        // and is not enlarged.
        if (isHighlighted(nick)) {
            text.setTextColor(Color.RED);
        } else if (!numbered) {
            text.setTextColor(Color.parseColor("#FF002A"));
            // With the default size of 18, a book heading is drawn at 24 and other headings at 20.
            text.setTextSize(isBookHeading(nick) ? size + 6 : size + 2);
        } else {
            text.setTextColor(themeTextColor());
        }
    }

    private boolean isSelected(int position) {
        // Either value disables selection, so no row is shaded.
        if (currentAyah == -1 || current == null) {
            return false;
        }
        return current.contains(position);
    }

    private boolean isBookHeading(String nick) {
        if (book != null) {
            for (String name : book) {
                // Empty names are skipped because every string contains "", which would make every
                // heading a book heading.
                if (name != null && !name.isEmpty() && nick.contains(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isHighlighted(String nick) {
        highlightAyat saved = new SavePrefs<>(getContext(), highlightAyat.class).load();
        // Returns false when nothing is saved or the saved highlights are null.
        return saved != null && saved.getAyat() != null && saved.getAyat().contains(nick);
    }

    int themeTextColor() {
        WhiteBackgroundActivition background = new SavePrefs<>(getContext(), WhiteBackgroundActivition.class).load();
        // White text is the default when no background setting is saved.
        return background != null && background.isWhiteBackground() ? Color.BLACK : Color.WHITE;
    }

    private float fontSize() {
        try {
            // Any parse or lookup failure falls back to 18.
            return Float.valueOf(new checksim().checkfontsize(getContext()));
        } catch (Exception e) {
            return 18;
        }
    }
}
