/*
 * Binds each MediaItem to a row view, reusing the recycled row the list passes in and otherwise
 * inflating the layout given to the constructor.
 */
package com.app.orsozoxi.Radio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import com.app.orsozoxi.R;

/** Rows of the radio's entries: title over artist, in the given row layout (custom_list). */
public class CustomAdapter extends ArrayAdapter<MediaItem> {
    /**
     * Kept because getView inflates this layout itself instead of using ArrayAdapter's
     * single-TextView binding.
     */
    private final int layout;

    public CustomAdapter(Context context, int layout, ArrayList<MediaItem> items) {
        super(context, layout, items);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating with attachToRoot false lets the ListView attach the row itself.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        MediaItem item = getItem(position);
        ((TextView) row.findViewById(R.id.textSongName)).setText(item.getTitle());
        ((TextView) row.findViewById(R.id.textArtist)).setText(item.getArtist());
        return row;
    }
}
