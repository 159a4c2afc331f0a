/*
 * Binds a list of Bible items to RecyclerView rows, showing each item's nick and clearing the
 * number view. On every bind it reads the whole Agpya highlight table and paints the row red when
 * a stored value equals the item's nick. Otherwise the text is white or black, chosen from the
 * saved background preference.
 */
package com.app.orsozoxi.Adapters;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.orsozoxi.Beans.Bible;
import com.app.orsozoxi.Beans.WhiteBackgroundActivition;
import com.app.orsozoxi.Others.SavePrefs;
import com.app.orsozoxi.Others.checksim;
import com.app.orsozoxi.R;

import java.util.ArrayList;
import java.util.List;

public class AgpyaRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Bible> mItems;
    
    private Activity activity;

    public AgpyaRecyclerAdapter(List<Bible> items, Activity activity) {
        mItems = items;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_agpya_item, parent, false);
        return new SimpleViewHolder(row);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Wraps the recycled itemView in a new holder to reach its two TextViews; the holder made
        // in onCreateViewHolder is not used here.
        SimpleViewHolder holder = new SimpleViewHolder(viewHolder.itemView);
        holder.mItem = mItems.get(position);
        holder.ayahNumView.setText("");
        // Applied before color and size because a text appearance resets both; set later, it would
        // undo the highlight or theme color and the font setting.
        holder.we.setTextAppearance(activity, android.R.style.TextAppearance_Small);
        holder.we.setText(holder.mItem.getNick());
        checksim st = new checksim();
        DBAdapter_highlightAgpya d = new DBAdapter_highlightAgpya(activity);
        d.open();
        Cursor c2 = d.fetchAll();
        boolean isSim = false;
        new ArrayList<String>();
        // Column 1 of each highlight row is compared with the nick by exact equality, and the loop
        // does not stop at a match, so duplicates only repeat the red color.
        if (c2.moveToFirst()) {
            do {
                String str = c2.getString(1);
                System.out.println("aya" + str + "ayahh" + holder.mItem.getNick());
                if (str.equals(holder.mItem.getNick())) {
                    System.out.println("equals");
                    System.out.println("sim");
                    holder.we.setTextColor(Color.RED);
                    holder.ayahNumView.setTextColor(Color.RED);


                    isSim = true;

                }
            } while (c2.moveToNext());
        }
        c2.close();
        d.close();
        // checkfontsize returns a string that is parsed as a float, e.g. "18" gives 18sp.
        holder.we.setTextSize(Float.valueOf(st.checkfontsize(activity)));
        holder.ayahNumView.setTextSize(Float.valueOf(st.checkfontsize(activity)));
        // Every path sets a color, red or theme, so a recycled row never keeps an earlier item's
        // red.
        if (!isSim) {

            // Check if user is in night mode.
            WhiteBackgroundActivition whiteBackgroundActivition = (WhiteBackgroundActivition) new SavePrefs<>(activity, WhiteBackgroundActivition.class).load();
            // A missing preference is treated like isWhiteBackground false and gives white text;
            // only a saved true gives black.
            if (whiteBackgroundActivition != null) {
                if (!whiteBackgroundActivition.isWhiteBackground()) {
                    holder.we.setTextColor(Color.WHITE);
                    holder.ayahNumView.setTextColor(Color.WHITE);
                } else {
                    holder.we.setTextColor(Color.BLACK);
                    holder.ayahNumView.setTextColor(Color.BLACK);
                }
            } else {
                holder.we.setTextColor(Color.WHITE);
                holder.ayahNumView.setTextColor(Color.WHITE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }


    public class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final TextView ayahNumView;
        public final TextView we;


        public Bible mItem;

        public SimpleViewHolder(final View view) {
            super(view);
            ayahNumView = view.findViewById(R.id.ayahnum);
            we = view.findViewById(R.id.gcm_msg);
        }
    }
}
