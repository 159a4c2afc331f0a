/*
 * Shows full-text search results, one BibleDataBase hit per row, as a reference title above the
 * ayah text. Both texts are sized from the checksim font setting, and the ayah text takes its
 * color from the saved background choice.
 */
package com.app.orsozoxi.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.orsozoxi.Beans.WhiteBackgroundActivition;
import com.app.orsozoxi.BibleDataBase.BibleDataBase;
import com.app.orsozoxi.Others.SavePrefs;
import com.app.orsozoxi.Others.checksim;
import com.app.orsozoxi.R;

import java.util.ArrayList;

public class Result_BibleAdapter extends ArrayAdapter<BibleDataBase> {

    private Context context;
    private ArrayList<BibleDataBase> searchResultBeans;
    private LayoutInflater inflater;

    private int resource;
    public Result_BibleAdapter(Context context, int resource, ArrayList<BibleDataBase> objects) {
        super(context, resource, objects);
        this.resource = resource;
        this.inflater = LayoutInflater.from(context);
        this.context =context;
        this.searchResultBeans=objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated on every call and convertView is not used, so each row starts
        // from the layout defaults.
        RelativeLayout convertViewx = (RelativeLayout) inflater.inflate(
                resource, null);
        BibleDataBase item = getItem(position);

        TextView titleTv = ((TextView) convertViewx.findViewById(R.id.title));
        // getAyahIndex is zero-based, so index 4 is shown as ayah 5; the Arabic word between the
        // chapter and the number is a fixed label.
        titleTv.setText(item.getBookName() + " " + item.getChapterName() + " آية " + (item.getAyahIndex() + 1));

        TextView contentTv = ((TextView) convertViewx.findViewById(R.id.content));
        contentTv.setTextAppearance(context, android.R.style.TextAppearance_Small);
        contentTv.setText(item.getAyah());
        checksim c = new checksim();
        // Float.valueOf throws NumberFormatException if the stored size is not numeric, and
        // nothing in this method catches it.
        contentTv.setTextSize(Float.valueOf(c.checkfontsize(context)));
        titleTv.setTextSize(Float.valueOf(c.checkfontsize(context)));
        titleTv.setTextColor(Color.RED);

        SavePrefs<WhiteBackgroundActivition> backgroundActivition = new SavePrefs<>(context, WhiteBackgroundActivition.class);
        WhiteBackgroundActivition activitionLoad = backgroundActivition.load();
        // Only the content follows the theme: white when nothing is saved or the background is
        // dark, black on a white background; the title stays red.
        if (activitionLoad != null) {
            if (!activitionLoad.isWhiteBackground()) {
                contentTv.setTextColor(Color.WHITE);

            } else {

                contentTv.setTextColor(Color.BLACK);
            }
        } else {
            contentTv.setTextColor(Color.WHITE);
        }



        return convertViewx;
    }
}
