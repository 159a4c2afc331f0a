/*
 * Lists Bible items one nick per row and marks the rows stored in the highlight table of
 * DBAdapter_highlightAgpya. For each row it opens that database, scans every record and closes it
 * again. It then sets both text sizes from checksim and, for rows that are not highlighted, the
 * theme color. A fresh row is inflated on every call, so nothing carries over between rows.
 */
package com.app.orsozoxi.Adapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.orsozoxi.Beans.Bible;
import com.app.orsozoxi.Beans.WhiteBackgroundActivition;
import com.app.orsozoxi.Others.SavePrefs;
import com.app.orsozoxi.Others.checksim;
import com.app.orsozoxi.R;

import java.util.ArrayList;
import java.util.List;

public class SanaksarAdapter extends ArrayAdapter<Bible> {

    private Context context;

    private LayoutInflater inflater;

    private int resource;
    public SanaksarAdapter(Context context, int resource, List<Bible> objects) {
        super(context, resource, objects);
        this.resource = resource;
        this.inflater = LayoutInflater.from(context);
        this.context =context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RelativeLayout convertViewx = (RelativeLayout)inflater.inflate(resource, null);
        Bible item = getItem(position);
        TextView textView=((TextView)convertViewx.findViewById(R.id.ayahnum));
        // The number view is emptied, yet it still receives the same color and size as the text
        // view below.
        textView.setText("");
        TextView gcmTv = ((TextView) convertViewx.findViewById(R.id.gcm_msg));
        gcmTv.setTextAppearance(context, android.R.style.TextAppearance_Small);
        gcmTv.setText(item.getNick());
        checksim c=new checksim();


        // The database is opened and fully read for every row built, so the work grows with the
        // number of rows shown times the stored highlights.
        DBAdapter_highlightAgpya d = new DBAdapter_highlightAgpya(context);
        d.open();
        Cursor curr = d.fetchAll();
        ArrayList<byte[]> xx = new ArrayList<>();
        boolean south = false;
        // An empty table skips the loop; column 1 of each record holds the text that is compared
        // exactly with the row's nick.
        if (curr.moveToFirst()) {
            do {

                String s = curr.getString(1);
                System.out.println("aya" + s + "ayahh" + item.getNick());
                if (s.equals(getItem(position).getNick())) {
                    System.out.println("equals");
                    System.out.println("sim");
                    gcmTv.setTextColor(Color.RED);
                    textView.setTextColor(Color.RED);

                    south = true;
                }

            } while (curr.moveToNext());
        }
        curr.close();
        d.close();

        // Float.valueOf throws if the stored size is not numeric; unlike the chapter adapters,
        // there is no catch here.
        gcmTv.setTextSize(Float.valueOf(c.checkfontsize(context)));
        textView.setTextSize(Float.valueOf(c.checkfontsize(context)));


        // south records a highlight match; when it is true the red set in the loop is kept instead
        // of the theme color.
        if (south == false) {

            SavePrefs<WhiteBackgroundActivition> backgroundActivition = new SavePrefs<>(context, WhiteBackgroundActivition.class);
            WhiteBackgroundActivition activitionLoad = backgroundActivition.load();
            // A missing saved choice is treated like a dark background and gives white text, as
            // does an explicit dark choice.
            if (activitionLoad != null) {
                if (!activitionLoad.isWhiteBackground()) {
                    gcmTv.setTextColor(Color.WHITE);
                    textView.setTextColor(Color.WHITE);


                } else {
                    gcmTv.setTextColor(Color.BLACK);
                    textView.setTextColor(Color.BLACK);
                }
            } else {
                gcmTv.setTextColor(Color.WHITE);
                textView.setTextColor(Color.WHITE);
            }

        }






        return convertViewx;
    }
}
