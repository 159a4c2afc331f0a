/*
 * Shows each saved highlight string as a single title row. The row is sized by the checksim font
 * setting and colored by the saved background choice. Each call inflates a fresh row, so no state
 * is shared between rows.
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
import com.app.orsozoxi.Others.SavePrefs;
import com.app.orsozoxi.Others.checksim;
import com.app.orsozoxi.R;

import java.util.ArrayList;

public class ShowHighLightsAdapter extends ArrayAdapter<String > {

    private Context context;
    private ArrayList<String > searchResultBeans;
    private LayoutInflater inflater;

    private int resource;
    public ShowHighLightsAdapter(Context context, int resource, ArrayList<String> objects) {
        super(context, resource, objects);
        this.resource = resource;
        this.inflater = LayoutInflater.from(context);
        this.context =context;
        this.searchResultBeans=objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated from resource on every call; convertView is not reused.
        RelativeLayout convertViewx = (RelativeLayout) inflater.inflate(
                resource, null);
        String item = getItem(position);


        // The size string from checksim is parsed with Float.valueOf, which throws
        // NumberFormatException when it is not numeric.
        checksim c=new checksim();
        ((TextView)convertViewx.findViewById(R.id.title)).setTextSize(Float.valueOf(c.checkfontsize(context)));

        ((TextView)convertViewx.findViewById(R.id.title)).setText(item);



        SavePrefs<WhiteBackgroundActivition> backgroundActivition = new SavePrefs<>(context, WhiteBackgroundActivition.class);
        WhiteBackgroundActivition activitionLoad = backgroundActivition.load();
        // A missing preference and a dark background both give white text; only an explicit white
        // background switches the text to black.
        if (activitionLoad != null) {
            if (!activitionLoad.isWhiteBackground()) {
                ((TextView)convertViewx.findViewById(R.id.title)).setTextColor(Color.WHITE);

            } else {

                ((TextView)convertViewx.findViewById(R.id.title)).setTextColor(Color.BLACK);
            }
        } else {
            ((TextView)convertViewx.findViewById(R.id.title)).setTextColor(Color.WHITE);
        }


        return convertViewx;
    }
}
