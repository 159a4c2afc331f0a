package com.app.orsozoxi.Adapters;

import android.content.Context;
import android.widget.TextView;

import com.app.orsozoxi.Beans.Bible;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the two-year daily Bible plan: as the one-year adapter, plus the "+++" row between the
 * day's overview and its full text, drawn as a plain separator line.
 */
public class daily_BibleListAdapter extends DailyBibleOneYearListAdapter {

    private static final String SEPARATOR = "+++";

    public daily_BibleListAdapter(Context context, int resource, List<Bible> objects, String[] book,
                                  ArrayList<Integer> current, int currentAyah) {
        super(context, resource, objects, book, current, currentAyah);
    }

    @Override
    void styleRow(TextView text, Bible item, float size) {
        String nick = item.getNick() == null ? "" : item.getNick();
        if (nick.trim().contains(SEPARATOR)) {
            String rest = nick.replace(SEPARATOR, "").trim();
            text.setText(rest.isEmpty() ? "――――――――――――" : rest);
            text.setTextColor(themeTextColor());
            return;
        }
        super.styleRow(text, item, size);
    }
}
