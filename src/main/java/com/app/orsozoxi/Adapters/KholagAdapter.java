/*
 * Builds ListView rows for liturgical content in one of five shapes: a plain Sanaksar line; a
 * Katamaras block of title, intro, joined content and ending; a special-data line that turns red
 * when it looks like a reading heading; a title or comment line; or a row of up to four language
 * columns. Constructor flags fix the mode for the whole list, and only the last two shapes depend
 * on the item. A language column shows when its switch is on and the item has non-empty text, and
 * the dividers follow what became visible. Coptic fonts load once and are picked per row from
 * fontId.
 */
package com.app.orsozoxi.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.orsozoxi.KholgayBeans.KatamarasNewItem;
import com.app.orsozoxi.KholgayBeans.khloagyContentItem;
import com.app.orsozoxi.Others.checksim;
import com.app.orsozoxi.R;
import com.app.orsozoxi.Views.CustomCopticTextView;

import java.util.ArrayList;

public class KholagAdapter extends BaseAdapter {

    private ArrayList<khloagyContentItem> psalmodyItems;
    private Context activity;
    /**
     * Each switch only allows a column to show; the item must also report that text as found,
     * non-null and non-empty.
     */
    private boolean isArabicCoptic, isCoptic, isArabic, isEnglish;
    private String fontId;
    /**
     * isCustomCoptic is set in the constructor from the API level and decides whether Coptic text
     * goes to the custom view or to the plain TextView.
     */
    private boolean isSpecialData, isCustomCoptic = false;
    private boolean isSanaksar;
    private boolean isKatamarasExcelSpecialData;

    /**
     * Loaded once from assets in the constructor, so rows reuse these objects instead of reading
     * the font files on each getView.
     */
    private Typeface avvaTypeface;
    private Typeface csAvvaTypeface;
    private Typeface abraamTypeface;

    public KholagAdapter(Context activity, String fontId, ArrayList<khloagyContentItem> psalmodyItems, boolean isArabic,
                         boolean isCoptic, boolean isArabicCoptic, boolean isEnglish, boolean isSpecialData, boolean isSanaksar, boolean isKatamarasExcelSpecialData) {
        this.psalmodyItems = psalmodyItems;
        this.activity = activity;
        this.isArabicCoptic = isArabicCoptic;
        this.isCoptic = isCoptic;
        this.isArabic = isArabic;
        this.isEnglish = isEnglish;
        this.fontId = fontId;
        this.isSpecialData = isSpecialData;
        this.isSanaksar = isSanaksar;
        this.isKatamarasExcelSpecialData = isKatamarasExcelSpecialData;

        avvaTypeface = Typeface.createFromAsset(activity.getAssets(), "Avva_Shenouda.ttf");
        csAvvaTypeface = Typeface.createFromAsset(activity.getAssets(), "cs_avva_shenouda.ttf");
        // The custom coptic view is only used from Android 8.0 (API 26) on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            isCustomCoptic = true;
            abraamTypeface = Typeface.createFromAsset(activity.getAssets(), "ABRAAM_0.TTF");
        } else {
            isCustomCoptic = false;
            // Both API branches load the same Abraam font; only the choice of Coptic view differs.
            abraamTypeface = Typeface.createFromAsset(activity.getAssets(), "ABRAAM_0.TTF");
        }
    }

    @Override
    public int getCount() {
        return psalmodyItems.size();
    }

    @Override
    public Object getItem(int position) {
        return psalmodyItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a new row and convertView is not reused, so layout defaults such as
        // divider visibility start over for each row.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView;
        checksim st = new checksim();
        khloagyContentItem psalmodyItem = psalmodyItems.get(position);
        // Branch order matters: Sanaksar, Katamaras and special data are whole-list modes tested
        // before the per-item title flag, so when several flags are true the first one wins.
        if (isSanaksar) {
            itemView = inflater.inflate(R.layout.khloagy_special_data, parent, false);
            TextView tvOne = itemView.findViewById(R.id.tv_one);
            tvOne.setText(psalmodyItem.getTitleOrComment());
            tvOne.setTextSize(Float.valueOf(st.checkfontsize(activity)));
            return itemView;
        } else if (isKatamarasExcelSpecialData) {
            itemView = inflater.inflate(R.layout.khloagy_special_data_katamaras, parent, false);
            TextView tvMainTitle = itemView.findViewById(R.id.tv_main_title);
            TextView tvIntro = itemView.findViewById(R.id.tv_intro);
            TextView tvContent = itemView.findViewById(R.id.tv_content);
            TextView tvEnd = itemView.findViewById(R.id.tv_end);
            // Sizes come from the font setting, e.g. "18" gives title 22, intro and end 14 and
            // content 18. Intro and end drop by 4 only when the base is above 4, so a base of 4 or
            // less is used unchanged rather than shrunk to zero or below.
            tvMainTitle.setTextSize(Float.valueOf(st.checkfontsize(activity)) + 4);
            if (Float.parseFloat(st.checkfontsize(activity)) > 4) {
                tvIntro.setTextSize(Float.parseFloat(st.checkfontsize(activity)) - 4);
                tvEnd.setTextSize(Float.parseFloat(st.checkfontsize(activity)) - 4);
            } else {
                tvIntro.setTextSize(Float.parseFloat(st.checkfontsize(activity)));
                tvEnd.setTextSize(Float.valueOf(st.checkfontsize(activity)));
            }
            tvContent.setTextSize(Float.valueOf(st.checkfontsize(activity)));

            KatamarasNewItem katamarasNewItem = psalmodyItem.getKatamarasNewItem();
            // With no Katamaras item, the row is returned with only its sizes set and the layout's
            // own text and visibility.
            if (katamarasNewItem != null) {
                // A missing or empty main title leaves tvMainTitle at its layout default
                // visibility, unlike intro, content and end, which are hidden in that case.
                if (katamarasNewItem.getMainTitle() != null && !katamarasNewItem.getMainTitle().isEmpty()) {
                    // if it is a new nbwah
                    if (psalmodyItem.isNbwat()) {
                        // if it is the first Nbwah
                        if (psalmodyItem.isFirstNbwah()) {
                            tvMainTitle.setText(katamarasNewItem.getMainTitle());
                            tvMainTitle.setVisibility(View.VISIBLE);
                        } else {
                            // we don't need to print the main title
                            tvMainTitle.setVisibility(View.GONE);
                        }
                    } else {
                        // Normal line print the title.
                        tvMainTitle.setText(katamarasNewItem.getMainTitle());
                        tvMainTitle.setVisibility(View.VISIBLE);
                    }
                }

                if (katamarasNewItem.getIntro() != null && !katamarasNewItem.getIntro().isEmpty()) {
                    tvIntro.setText(katamarasNewItem.getIntro());
                    tvIntro.setVisibility(View.VISIBLE);
                } else {
                    tvIntro.setVisibility(View.GONE);
                }

                // Parts are joined with a blank line between them and none after the last, e.g.
                // [a, b, c] becomes "a\n\nb\n\nc".
                if (katamarasNewItem.getContentParts() != null && katamarasNewItem.getContentParts().size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < katamarasNewItem.getContentParts().size(); i++) {
                        builder.append((String) katamarasNewItem.getContentParts().get(i));
                        if (i < katamarasNewItem.getContentParts().size() - 1) {
                            builder.append("\n\n");
                        }
                    }
                    tvContent.setVisibility(View.VISIBLE);
                    tvContent.setText(builder);
                } else {
                    tvContent.setVisibility(View.GONE);
                }

                if (katamarasNewItem.getEnd() != null && !katamarasNewItem.getEnd().isEmpty()) {
                    tvEnd.setText(katamarasNewItem.getEnd());
                    tvEnd.setVisibility(View.VISIBLE);
                } else {
                    tvEnd.setVisibility(View.GONE);
                }
            }
            return itemView;
        } else if (isSpecialData) {

             // Titles of readings are shown in red, all other lines as plain special data
             if (psalmodyItem.getTitleOrComment().contains("مزمور عشية") || psalmodyItem.getTitleOrComment().contains("إنجيل عشية")
                    || psalmodyItem.getTitleOrComment().contains("مزمور باكر") || psalmodyItem.getTitleOrComment().contains("إنجيل باكر")
                    || psalmodyItem.getTitleOrComment().contains("البولس") || psalmodyItem.getTitleOrComment().contains("الكاثوليكون")
                    || psalmodyItem.getTitleOrComment().contains("الإبركسيس")
                    || psalmodyItem.getTitleOrComment().contains("مزمور الأنجيل") || psalmodyItem.getTitleOrComment().contains("الإنجيل")
                    || psalmodyItem.getTitleOrComment().contains("النبؤات")
                    || psalmodyItem.getTitleOrComment().contains("مزمور المساء") || psalmodyItem.getTitleOrComment().contains("الفترة الصباحية") || psalmodyItem.getTitleOrComment().contains("الفترة المسائية")
                    || psalmodyItem.getTitleOrComment().contains("عشية") || psalmodyItem.getTitleOrComment().contains("باكر")
                    || psalmodyItem.getTitleOrComment().contains("القداس") || psalmodyItem.getTitleOrComment().contains("المزمور")
                    || (psalmodyItem.getTitleOrComment().contains(":") &&(psalmodyItem.getTitleOrComment().contains("سفر")))
                    || (psalmodyItem.getTitleOrComment().contains(":") &&(psalmodyItem.getTitleOrComment().contains("رسالة")))
                    || (psalmodyItem.getTitleOrComment().contains(":") &&(psalmodyItem.getTitleOrComment().contains("مزامير")))
                    || (psalmodyItem.getTitleOrComment().contains(":") &&(psalmodyItem.getTitleOrComment().contains("إنجيل")))
                    || (psalmodyItem.getTitleOrComment().contains(":") &&(psalmodyItem.getTitleOrComment().contains("مزمور")))
                    || (psalmodyItem.getTitleOrComment().contains(":") &&(psalmodyItem.getTitleOrComment().contains("انجيل"))))
             {
                // Reached when the text contains any listed word as a substring anywhere in the
                // line, not only at its start. The six words paired with a colon match only when a
                // ':' is also present, as in a book and chapter reference.
                itemView = inflater.inflate(R.layout.khloagy_title_comment, parent, false);
                TextView tvOne = itemView.findViewById(R.id.tv_one);
                tvOne.setText(psalmodyItem.getTitleOrComment());
                tvOne.setTextColor(Color.parseColor("#FF002A"));
                tvOne.setTextSize(Float.valueOf(st.checkfontsize(activity)));
                return itemView;
            }
            else {
                // Any other special-data line uses the plain layout and keeps the layout's text
                // color.
                itemView = inflater.inflate(R.layout.khloagy_special_data, parent, false);
                TextView tvOne = itemView.findViewById(R.id.tv_one);
                tvOne.setText(psalmodyItem.getTitleOrComment());
                tvOne.setTextSize(Float.valueOf(st.checkfontsize(activity)));
                return itemView;
            }
        } else if (psalmodyItem.isTitleOrComment()) {
            // Per-item title or comment lines use their own layout and keep its text color, unlike
            // the red special-data headings.
            itemView = inflater.inflate(R.layout.khloagy_title_comment, parent, false);
            TextView tvOne = itemView.findViewById(R.id.tv_one);
            tvOne.setText(psalmodyItem.getTitleOrComment());
            tvOne.setTextSize(Float.valueOf(st.checkfontsize(activity)));
            return itemView;
        } else {
            // Columns are decided in the order Arabic, Arabic-Coptic, English, Coptic, and later
            // steps read the visibility that earlier ones left.
            itemView = inflater.inflate(R.layout.psalfour, parent, false);
            TextView tvOne = itemView.findViewById(R.id.tv_one);
            TextView tvTwo = itemView.findViewById(R.id.tv_two);
            CustomCopticTextView tvThreeCustomCoptic = itemView.findViewById(R.id.tv_three_custom_coptic);
            TextView tvThree = itemView.findViewById(R.id.tv_three);
            TextView tvFour = itemView.findViewById(R.id.tv_four);
            // Alternating stripes: even positions (0, 2, ...) are grey and odd positions are
            // white.
            if (position % 2 != 0) {
                itemView.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                itemView.setBackgroundColor(Color.parseColor("#c5c4c4"));
            }
            // Failing any one of the four tests hides the Arabic column for this row.
            if (isArabic && psalmodyItem.isArabicFound() && psalmodyItem.getArabicText() != null && !TextUtils.isEmpty(psalmodyItem.getArabicText())) {
                tvOne.setVisibility(View.VISIBLE);
                tvOne.setText(psalmodyItem.getArabicText());
            } else {
                tvOne.setVisibility(View.GONE);
            }
            if (isArabicCoptic && psalmodyItem.isArabicCopticFound() && psalmodyItem.getArabicCopticText() != null && !TextUtils.isEmpty(psalmodyItem.getArabicCopticText())) {
                tvTwo.setVisibility(View.VISIBLE);
                tvTwo.setText(psalmodyItem.getArabicCopticText());
                if (tvOne.getVisibility() == View.VISIBLE) {
                    // Divider 1 is only switched on when Arabic text shows above. Otherwise the
                    // divider keeps its layout default.
                    itemView.findViewById(R.id.v_divider_1).setVisibility(View.VISIBLE);
                }
            } else {
                tvTwo.setVisibility(View.GONE);
                // Hiding Arabic-Coptic also hides divider 1, whatever the layout default is.
                itemView.findViewById(R.id.v_divider_1).setVisibility(View.GONE);
            }
            if (isEnglish && psalmodyItem.isEnglishFound() && psalmodyItem.getEnglishText() != null && !TextUtils.isEmpty(psalmodyItem.getEnglishText())) {
                // Divider 3 above English follows the other language switches, not whether those
                // columns actually received text on this row.
                if (isArabic || isArabicCoptic || isCoptic) {
                    itemView.findViewById(R.id.v_divider_3).setVisibility(View.VISIBLE);
                }
                tvFour.setVisibility(View.VISIBLE);
                tvFour.setText(psalmodyItem.getEnglishText());
            } else {
                tvFour.setVisibility(View.GONE);
                itemView.findViewById(R.id.v_divider_3).setVisibility(View.GONE);
            }
            if (isCoptic && psalmodyItem.isCopticFound() && psalmodyItem.getCopticText() != null && !TextUtils.isEmpty(psalmodyItem.getCopticText())) {

                // On API 26 and later, Coptic goes to the custom view and the plain tvThree stays
                // at its layout default; on older versions it is the other way round.
                if (isCustomCoptic) {
                    // Font choice by example: fontId "CS_Avva" lowercases to a string containing
                    // both avva and cs and gets the cs Avva face, "Avva" gets the plain Avva face,
                    // and null, empty or any id without avva gets Abraam.
                    tvThreeCustomCoptic.setVisibility(View.VISIBLE);

                    // choose the type face from the selected coptic font
                    // Preference
                    if (fontId != null && !fontId.equals(null) && !fontId.equals("") && fontId.toLowerCase().contains("avva"))
                        if (fontId.toLowerCase().contains("cs"))
                            tvThreeCustomCoptic.setTypeface(csAvvaTypeface);
                        else
                            tvThreeCustomCoptic.setTypeface(avvaTypeface);
                    else
                        tvThreeCustomCoptic.setTypeface(abraamTypeface);

                    // The Coptic-only test below reads tvFour, so the English block must stay
                    // ahead of this one. Coptic shown alone gets letter spacing -0.03 em, and
                    // Coptic sharing the row gets 0.02 em.
                    if (psalmodyItem.getCopticText() != null) {
                        // Coptic is the only visible language: tighter letter spacing
                        if (tvOne.getVisibility() == View.GONE && tvTwo.getVisibility() == View.GONE && tvFour.getVisibility() == View.GONE) {

                            if (fontId != null && !fontId.equals(null) && !fontId.equals("") && fontId.toLowerCase().contains("avva")) {
                                if (fontId.toLowerCase().contains("cs")) {
                                    // First " >" loses its space, then every remaining space
                                    // becomes %, e.g. "ab >cd ef" becomes "ab>cd%ef"; every
                                    // custom-view branch applies the same rewrite.
                                    String coptic = psalmodyItem.getCopticText().replaceAll(" >", ">").replaceAll(" ", "%");
                                    tvThreeCustomCoptic.setLetterSpacing((float) -0.03);
                                    // Only the cs Avva font adds line spacing: 4 extra pixels with
                                    // a multiplier of 2.
                                    tvThreeCustomCoptic.setLineSpacing(4, 2);
                                    tvThreeCustomCoptic.setText(coptic);
                                } else {
                                    String coptic = psalmodyItem.getCopticText().replaceAll(" >", ">").replaceAll(" ", "%");
                                    tvThreeCustomCoptic.setLetterSpacing((float) -0.03);
                                    tvThreeCustomCoptic.setText(coptic);
                                }

                            } else {
                                String coptic = psalmodyItem.getCopticText().replaceAll(" >", ">").replaceAll(" ", "%");
                                tvThreeCustomCoptic.setLetterSpacing((float) -0.03);
                                tvThreeCustomCoptic.setText(coptic);

                            }
                        } else {

                            if (fontId != null && !fontId.equals(null) && !fontId.equals("") && fontId.toLowerCase().contains("avva")) {
                                if (fontId.toLowerCase().contains("cs")) {
                                    String coptic = psalmodyItem.getCopticText().replaceAll(" >", ">").replaceAll(" ", "%");
                                    // A row shared with other languages gets positive spacing; the
                                    // space rewrite and the cs Avva line spacing match the
                                    // Coptic-only case.
                                    tvThreeCustomCoptic.setLetterSpacing((float) .02);
                                    tvThreeCustomCoptic.setLineSpacing(4, 2);
                                    tvThreeCustomCoptic.setText(coptic);
                                } else {
                                    String coptic = psalmodyItem.getCopticText().replaceAll(" >", ">").replaceAll(" ", "%");
                                    tvThreeCustomCoptic.setLetterSpacing((float) .02);
                                    tvThreeCustomCoptic.setText(coptic);
                                }

                            } else {
                                String coptic = psalmodyItem.getCopticText().replaceAll(" >", ">").replaceAll(" ", "%");
                                tvThreeCustomCoptic.setLetterSpacing((float) .02);
                                tvThreeCustomCoptic.setText(coptic);
                            }
                        }
                    }
                } else {
                    tvThree.setVisibility(View.VISIBLE);

                    // choose the type face from the selected coptic font
                    // Preference
                    if (fontId != null && !fontId.equals(null) && !fontId.equals("") && fontId.toLowerCase().contains("avva"))
                        if (fontId.toLowerCase().contains("cs"))
                            tvThree.setTypeface(csAvvaTypeface);
                        else
                            tvThree.setTypeface(avvaTypeface);
                    else
                        tvThree.setTypeface(abraamTypeface);
                    // The plain view gets no % rewrite; each run of exactly four spaces collapses
                    // to one, so "a    b" becomes "a b" and eight spaces become two.
                    if (psalmodyItem.getCopticText() != null)
                        tvThree.setText(psalmodyItem.getCopticText().replaceAll("    ", " "));
                }

                // Divider 2 is shown before Coptic only when Arabic or Arabic-Coptic text shows.
                // Otherwise it keeps its layout default.
                if (tvOne.getVisibility() == View.VISIBLE || tvTwo.getVisibility() == View.VISIBLE) {
                    itemView.findViewById(R.id.v_divider_2).setVisibility(View.VISIBLE);
                }
            } else {
                tvThree.setVisibility(View.GONE);
                tvThreeCustomCoptic.setVisibility(View.GONE);
                // With Coptic off or empty, both Coptic views and divider 2 are hidden.
                itemView.findViewById(R.id.v_divider_2).setVisibility(View.GONE);
            }
            // To set different colors according to the languages

            tvOne.setTextColor(Color.parseColor("#000000"));
            // Colors and sizes are set on all five views whether or not they are visible, so a
            // hidden view simply carries values it does not use.
            tvTwo.setTextColor(Color.parseColor("#008080"));
            tvThree.setTextColor(Color.parseColor("#000080"));
            tvThreeCustomCoptic.setTextColor(Color.parseColor("#000080"));
            tvFour.setTextColor(Color.parseColor("#b23424"));

            // Each call re-reads and parses the font setting, and all five columns share one size,
            // e.g. "18" gives 18sp.
            tvOne.setTextSize(Float.valueOf(st.checkfontsize(activity)));
            tvTwo.setTextSize(Float.valueOf(st.checkfontsize(activity)));
            tvThree.setTextSize(Float.valueOf(st.checkfontsize(activity)));
            tvThreeCustomCoptic.setTextSize(Float.valueOf(st.checkfontsize(activity)));
            tvFour.setTextSize(Float.valueOf(st.checkfontsize(activity)));
            return itemView;
        }
    }
}
