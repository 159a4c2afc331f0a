/*
 * Shows each stored push message in the inbox list. The base ArrayAdapter inflates or reuses the
 * row and fills tv_msg, and getView then replaces that text with the message's plain text as
 * parsed by Jsoup.
 */
package com.app.orsozoxi.Adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.orsozoxi.Beans.gcm_msgs;
import com.app.orsozoxi.R;

import org.jsoup.Jsoup;

import java.util.ArrayList;

/**
 * Rows of the messages inbox: each message's plain text (tags removed), cut to a few lines.
 */
public class gcmItemsMainAdapter extends ArrayAdapter<gcm_msgs> {

    public gcmItemsMainAdapter(Activity activity, ArrayList<gcm_msgs> items) {
        super(activity, R.layout.gcm_item_row, R.id.tv_msg, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base class writes the item's toString into tv_msg first; the next steps overwrite
        // it.
        View row = super.getView(position, convertView, parent);
        // A null message leaves the row's text empty rather than failing.
        String msg = getItem(position).getMsg();
        ((TextView) row.findViewById(R.id.tv_msg)).setText(msg == null ? "" : Jsoup.parse(msg).text());
        return row;
    }
}
