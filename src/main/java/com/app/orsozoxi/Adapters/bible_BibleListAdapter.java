/*
 * Builds the rows of a Bible or readings list in one of two forms, after first giving every row
 * the selection background. Items that carry a KatamarasNewItem hide the plain text view and fill
 * a block of main title, intro, joined content parts and end, each shown only when it has text.
 * Other items show their nick with stored highlights, the checksim font size, the theme color and
 * the book-heading style. After these, a fixed set of Arabic heading words enlarges the text
 * relative to the font setting.
 */
package com.app.orsozoxi.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.orsozoxi.Beans.Bible;
import com.app.orsozoxi.Beans.WhiteBackgroundActivition;
import com.app.orsozoxi.Beans.highlightAyat;
import com.app.orsozoxi.KholgayBeans.KatamarasNewItem;
import com.app.orsozoxi.Others.SavePrefs;
import com.app.orsozoxi.Others.checksim;
import com.app.orsozoxi.R;

import java.util.ArrayList;
import java.util.List;

public class bible_BibleListAdapter extends ArrayAdapter<Bible> {

    private Context context;

    private LayoutInflater inflater;

    private int resource;
    private Typeface arialFontTypeface;
    /**
     * Only compared with -1: any other value turns on the selected-row background.
     */
    private int currentAyah;
    /**
     * Zero-based row positions drawn with the selected background; null turns the check off.
     */
    private ArrayList<Integer> current;
    private boolean found;

    /**
     * Strings searched for inside each plain row's nick to mark it as a heading.
     */
    String[] book ;
    public bible_BibleListAdapter(Context context, int resource, List<Bible> objects, String[] book, ArrayList<Integer> current,int currentAyah) {
        super(context, resource, objects);
        this.resource = resource;
        this.inflater = LayoutInflater.from(context);
        this.context =context;
        this.book=book;
        this.current=current;
        this.currentAyah=currentAyah;
        arialFontTypeface = Typeface.createFromAsset(context.getAssets(),
                "arial.ttf");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so the visibility changes below start from the
        // layout defaults, not from a previous row.
        RelativeLayout convertViewx = (RelativeLayout)inflater.inflate(resource, null);
       RelativeLayout rel=convertViewx.findViewById(R.id.relative_id);
               boolean found = false;
               // Rows whose position is listed in current get a translucent dark background; every
               // other row gets a transparent one.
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
               if (found == false) {
                   Log.d("tag", "not found");
                   rel.setBackgroundColor(0);
               }

        Bible item = getItem(position);

        if (item.getKatamarasNewItem() != null) {
            TextView gcmTv = ((TextView) convertViewx.findViewById(R.id.gcm_msg));
            // Exactly one of the two views is visible: the katamaras block here, the plain text
            // view in the else branch.
            gcmTv.setVisibility(View.GONE);
            LinearLayout linNew = ((LinearLayout) convertViewx.findViewById(R.id.lv_new_katamaras));
            linNew.setVisibility(View.VISIBLE);

            TextView mainTitle = ((TextView) convertViewx.findViewById(R.id.tv_main_title));
            TextView intro = ((TextView) convertViewx.findViewById(R.id.tv_intro));
            TextView content = ((TextView) convertViewx.findViewById(R.id.tv_content));
            TextView end = ((TextView) convertViewx.findViewById(R.id.tv_end));
            SavePrefs<WhiteBackgroundActivition> backgroundActivition = new SavePrefs<>(context, WhiteBackgroundActivition.class);
            WhiteBackgroundActivition activitionLoad = backgroundActivition.load();
            // Only the content part follows the theme; title, intro and end keep the colors from
            // the layout.
            if (activitionLoad != null) {
                if (!activitionLoad.isWhiteBackground()) {
                    content.setTextColor(Color.WHITE);


                } else {
                    content.setTextColor(Color.BLACK);
                }
            } else {
                content.setTextColor(Color.WHITE);
            }
            checksim c = new checksim();
            // The main title is four larger than the font setting.
            mainTitle.setTextSize(Float.valueOf(c.checkfontsize(context)) + 4);
            // Intro and end shrink by four only when the setting is above 4: a setting of 18 gives
            // 14, while 4 or less is used unchanged.
            if (Float.parseFloat(c.checkfontsize(context)) > 4) {
                intro.setTextSize(Float.parseFloat(c.checkfontsize(context)) - 4);
                end.setTextSize(Float.parseFloat(c.checkfontsize(context)) - 4);
            } else {
                intro.setTextSize(Float.parseFloat(c.checkfontsize(context)));
                end.setTextSize(Float.valueOf(c.checkfontsize(context)));
            }
            content.setTextSize(Float.valueOf(c.checkfontsize(context)));
            KatamarasNewItem katamarasNewItem = item.getKatamarasNewItem();
            if (katamarasNewItem != null) {
                // An empty or missing main title leaves the title view exactly as inflated.
                if (katamarasNewItem.getMainTitle() != null && !katamarasNewItem.getMainTitle().isEmpty()) {
                    // Items flagged isNbwat show the main title only when isFirstNbwah is also
                    // set; the other flagged items hide it.
                    if (item.isNbwat()) {
                        if (item.isFirstNbwah()) {
                            mainTitle.setText(katamarasNewItem.getMainTitle());
                            mainTitle.setVisibility(View.VISIBLE);
                        } else {
                            mainTitle.setVisibility(View.GONE);
                        }
                    } else {
                        mainTitle.setText(katamarasNewItem.getMainTitle());
                        mainTitle.setVisibility(View.VISIBLE);
                    }
                }
                if (katamarasNewItem.getIntro() != null && !katamarasNewItem.getIntro().isEmpty()) {
                    intro.setText(katamarasNewItem.getIntro());
                    intro.setVisibility(View.VISIBLE);
                } else {
                    intro.setVisibility(View.GONE);
                }
                if (katamarasNewItem.getContentParts() != null && katamarasNewItem.getContentParts().size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    // Parts are joined with a blank line between them and none after the last:
                    // parts a, b and c become a, blank line, b, blank line, c.
                    for (int i = 0; i < katamarasNewItem.getContentParts().size(); i++) {
                        sb.append(katamarasNewItem.getContentParts().get(i));
                        if (i < (katamarasNewItem.getContentParts().size() - 1))
                            sb.append("\n\n");
                    }
                    content.setVisibility(View.VISIBLE);
                    content.setText(sb);
                } else {
                    content.setVisibility(View.GONE);
                }
                if (katamarasNewItem.getEnd() != null && !katamarasNewItem.getEnd().isEmpty()) {
                    end.setText(katamarasNewItem.getEnd());
                    end.setVisibility(View.VISIBLE);
                } else {
                    end.setVisibility(View.GONE);
                }
            }

        } else {
            LinearLayout linNew = ((LinearLayout) convertViewx.findViewById(R.id.lv_new_katamaras));
            linNew.setVisibility(View.GONE);
            TextView gcmTv = ((TextView) convertViewx.findViewById(R.id.gcm_msg));
            gcmTv.setVisibility(View.VISIBLE);
            gcmTv.setTextAppearance(context, android.R.style.TextAppearance_Small);
            gcmTv.setTypeface(arialFontTypeface);
            gcmTv.setText(item.getNick());
            checksim c = new checksim();


            // Highlighted nicks are matched by exact string equality; a match turns the text red
            // and skips the theme color below.
            SavePrefs<highlightAyat> saveHighlight = new SavePrefs<>(context, highlightAyat.class);
            highlightAyat load = saveHighlight.load();
            boolean south = false;

            if (load != null) {
                ArrayList<String> s = load.getAyat();
                for (int i = 0; i < s.size(); i++) {
                    if (s.get(i).equals(getItem(position).getNick())) {
                        gcmTv.setTextColor(Color.RED);
                        south = true;
                    }
                }
            }

            // A non-numeric font setting is swallowed here, and the size from TextAppearance_Small
            // remains.
            try {
                gcmTv.setTextSize(Float.valueOf(c.checkfontsize(context)));

            } catch (Exception e) {
            }
            // Text is white when nothing is saved or the background is dark, and black on a white
            // background.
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
            // Any book entry found inside the nick turns the row into a heading in a red shade
            // with size 30.
            for (int i = 0; i < book.length; i++) {
                if (item.getNick().contains(book[i])) {
                    gcmTv.setTextColor(Color.parseColor("#FF002A"));
                    gcmTv.setTextSize(30);
                }
            }
            // Checked after the book loop, so when the nick contains any of these Arabic words the
            // size becomes the setting plus ten, replacing the 30 set above. With a setting of 18
            // the heading is 28.
            if (item.getNick().contains("مزمور عشية") || item.getNick().contains("إنجيل عشية") ||
                    item.getNick().contains("مزمور باكر") || item.getNick().contains("إنجيل باكر") || item.getNick().contains("البولس")
                    || item.getNick().contains("الكاثوليكون") || item.getNick().contains("الإبركسيس")
                    || item.getNick().contains("مزمور الإنجيل") || item.getNick().contains("الإنجيل")
                    || item.getNick().contains("النبؤات") || item.getNick().contains("مزمور المساء")
                    || item.getNick().contains("عشية") || item.getNick().contains("باكر") || item.getNick().contains("مزمور")
                    || item.getNick().contains("المزمور") || item.getNick().contains("القداس")
                    || item.getNick().contains("مزامير")) {
                gcmTv.setTextColor(Color.parseColor("#FF002A"));
                gcmTv.setTextSize(Float.valueOf(c.checkfontsize(context)) + 10);
            }
        }
        return convertViewx;
    }
}
