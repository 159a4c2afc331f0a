/*
 * Shows a fixed menu of entries, each pairing a localized display name with an .xls file name.
 * Tapping an entry opens MainActivity_kholagy with that entry's file name. onCreate registers the
 * click handler, fills mKholagyShamasList through setList, and then wraps that same list in
 * SelectArralAdapter. The adapter draws each row as the display name only. Because the click
 * handler indexes the list by row position, the order in which setList appends entries decides
 * both the visible order and which file each row opens.
 */
package com.app.orsozoxi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.app.orsozoxi.Beans.KholagyShamas;
import com.app.orsozoxi.Others.checksim;

import java.util.ArrayList;

public class KholagyShamasMenuActivity extends BaseActivity {

    private ListView mainListView ;
    private ArrayAdapter<KholagyShamas> listAdapter ;
    /**
     * Shared by setList, the adapter and the click handler. The adapter is given this same list
     * reference, so a ListView position is also a valid index into this list.
     */
    ArrayList<KholagyShamas> mKholagyShamasList = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kholagy_shamas_menu);
        // Keeps the screen awake for as long as this menu is in the foreground.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mainListView =  findViewById( R.id.mainListView );
        checksim checker = new checksim();
        TextView tv = findViewById(R.id.textView1);
        // The font-size setting from checksim is converted to a Float and applied to the header
        // text.
        Float f = Float.valueOf(checker.checkfontsize(this));
        tv.setTextSize(f);
        // The handler is registered before the adapter exists, which is harmless because rows, and
        // therefore clicks, appear only once setAdapter runs.
        mainListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {

                Intent i = new Intent(KholagyShamasMenuActivity.this,MainActivity_kholagy.class);
                // Every entry is launched with the fixed type "all"; only the file name extra
                // differs between rows.
                i.putExtra("type","all");
                // Position maps straight to the list: row 0 sends "mon_sanawy.xls" and row 24, the
                // last, sends "mon_tagali.xls".
                i.putExtra("eid_index_file_name",mKholagyShamasList.get(position).getFileName());
                startActivity(i);
            }
        });

        // The list is filled before the adapter is built, so the first layout already shows all
        // entries and no notifyDataSetChanged call is needed.
        setList();
        listAdapter = new SelectArralAdapter(
                KholagyShamasMenuActivity.this,mKholagyShamasList);

        mainListView.setAdapter( listAdapter );

    }

    /**
     * Appends 25 entries in a fixed order, each with a string-resource display name and an .xls
     * file name. Nothing clears the list first, so a second call would add a duplicate set after
     * the first and shift no existing positions.
     */
    public void setList(){
        KholagyShamas e_sanway = new KholagyShamas();
        e_sanway.setDisplayName(getString(R.string.e_sanway));
        e_sanway.setFileName("mon_sanawy.xls");
        mKholagyShamasList.add(e_sanway);

        KholagyShamas e_nayroom_mon = new KholagyShamas();
        e_nayroom_mon.setDisplayName(getString(R.string.e_nayroom_mon));
        e_nayroom_mon.setFileName("mon_nayrouz.xls");
        mKholagyShamasList.add(e_nayroom_mon);

        KholagyShamas e_saleb_mon = new KholagyShamas();
        e_saleb_mon.setDisplayName(getString(R.string.e_saleb_mon));
        e_saleb_mon.setFileName("mon_salib.xls");
        mKholagyShamasList.add(e_saleb_mon);

        KholagyShamas e_kiahk_mon = new KholagyShamas();
        e_kiahk_mon.setDisplayName(getString(R.string.e_kiahk_mon));
        e_kiahk_mon.setFileName("mon_Kiak.xls");
        mKholagyShamasList.add(e_kiahk_mon);

        KholagyShamas e_barmoon_melad_mon = new KholagyShamas();
        e_barmoon_melad_mon.setDisplayName(getString(R.string.e_barmoon_melad_mon));
        e_barmoon_melad_mon.setFileName("mon_baramon_milad.xls");
        mKholagyShamasList.add(e_barmoon_melad_mon);

        KholagyShamas e_melad_mon = new KholagyShamas();
        e_melad_mon.setDisplayName(getString(R.string.e_melad_mon));
        e_melad_mon.setFileName("mon_basic_milad.xls");
        mKholagyShamasList.add(e_melad_mon);

        KholagyShamas e_7etan_mon = new KholagyShamas();
        e_7etan_mon.setDisplayName(getString(R.string.e_7etan_mon));
        e_7etan_mon.setFileName("mon_5etan.xls");
        mKholagyShamasList.add(e_7etan_mon);

        KholagyShamas e_barmoon_gotas = new KholagyShamas();
        e_barmoon_gotas.setDisplayName(getString(R.string.e_barmoon_gotas));
        e_barmoon_gotas.setFileName("mon_baramon_ghetas.xls");
        mKholagyShamasList.add(e_barmoon_gotas);

        KholagyShamas e_gotas = new KholagyShamas();
        e_gotas.setDisplayName(getString(R.string.e_gotas));
        e_gotas.setFileName("mon_ghetas.xls");
        mKholagyShamasList.add(e_gotas);

        KholagyShamas e_ors_kana_mon = new KholagyShamas();
        e_ors_kana_mon.setDisplayName(getString(R.string.e_ors_kana_mon));
        e_ors_kana_mon.setFileName("mon_kana_elgalil.xls");
        mKholagyShamasList.add(e_ors_kana_mon);

        KholagyShamas e_jesus_inside_hekal_mon = new KholagyShamas();
        e_jesus_inside_hekal_mon.setDisplayName(getString(R.string.e_jesus_inside_hekal_mon));
        e_jesus_inside_hekal_mon.setFileName("mon_basic_Hakal.xls");
        mKholagyShamasList.add(e_jesus_inside_hekal_mon);

        KholagyShamas e_younan_mon = new KholagyShamas();
        e_younan_mon.setDisplayName(getString(R.string.e_younan_mon));
        e_younan_mon.setFileName("mon_Younah.xls");
        mKholagyShamasList.add(e_younan_mon);

        KholagyShamas e_soom_kbier_mon = new KholagyShamas();
        e_soom_kbier_mon.setDisplayName(getString(R.string.e_soom_kbier_mon));
        e_soom_kbier_mon.setFileName("mon_Kabir.xls");
        mKholagyShamasList.add(e_soom_kbier_mon);

        KholagyShamas e_sabt_laazer = new KholagyShamas();
        e_sabt_laazer.setDisplayName(getString(R.string.e_sabt_laazer));
        e_sabt_laazer.setFileName("mon_laazer.xls");
        mKholagyShamasList.add(e_sabt_laazer);

        KholagyShamas e_a7ad_shaneen_mon = new KholagyShamas();
        e_a7ad_shaneen_mon.setDisplayName(getString(R.string.e_a7ad_shaneen_mon));
        e_a7ad_shaneen_mon.setFileName("mon_shaaneen.xls");
        mKholagyShamasList.add(e_a7ad_shaneen_mon);

        KholagyShamas e_khames_ahd = new KholagyShamas();
        e_khames_ahd.setDisplayName(getString(R.string.e_khames_ahd));
        e_khames_ahd.setFileName("mon_el_aahd.xls");
        mKholagyShamasList.add(e_khames_ahd);

        KholagyShamas e_sabt_farah = new KholagyShamas();
        e_sabt_farah.setDisplayName(getString(R.string.e_sabt_farah));
        e_sabt_farah.setFileName("mon_sabt_el_farah.xls");
        mKholagyShamasList.add(e_sabt_farah);

        KholagyShamas e_kyama_sood_ansara_mon = new KholagyShamas();
        e_kyama_sood_ansara_mon.setDisplayName(getString(R.string.e_kyama_sood_ansara_mon));
        e_kyama_sood_ansara_mon.setFileName("mon_kyama.xls");
        mKholagyShamasList.add(e_kyama_sood_ansara_mon);

        KholagyShamas e_jesus_inside_masr_mon = new KholagyShamas();
        e_jesus_inside_masr_mon.setDisplayName(getString(R.string.e_jesus_inside_masr_mon));
        e_jesus_inside_masr_mon.setFileName("mon_Masr.xls");
        mKholagyShamasList.add(e_jesus_inside_masr_mon);

        KholagyShamas e_soom_rosol_mon = new KholagyShamas();
        e_soom_rosol_mon.setDisplayName(getString(R.string.e_soom_rosol_mon));
        e_soom_rosol_mon.setFileName("mon_rosol.xls");
        mKholagyShamasList.add(e_soom_rosol_mon);

        KholagyShamas e_rosol_mon = new KholagyShamas();
        e_rosol_mon.setDisplayName(getString(R.string.e_rosol_mon));
        e_rosol_mon.setFileName("mon_3id_rosol.xls");
        mKholagyShamasList.add(e_rosol_mon);

        KholagyShamas e_beshara_mon = new KholagyShamas();
        e_beshara_mon.setDisplayName(getString(R.string.e_beshara_mon));
        e_beshara_mon.setFileName("mon_bashara.xls");
        mKholagyShamasList.add(e_beshara_mon);

        KholagyShamas e_mary_mon = new KholagyShamas();
        e_mary_mon.setDisplayName(getString(R.string.e_mary_mon));
        e_mary_mon.setFileName("mon_Mary.xls");
        mKholagyShamasList.add(e_mary_mon);

        KholagyShamas e_29 = new KholagyShamas();
        e_29.setDisplayName(getString(R.string.e_29));
        e_29.setFileName("mon_29.xls");
        mKholagyShamasList.add(e_29);

        KholagyShamas e_tagaly = new KholagyShamas();
        e_tagaly.setDisplayName(getString(R.string.e_tagaly));
        e_tagaly.setFileName("mon_tagali.xls");
        mKholagyShamasList.add(e_tagaly);
    }

    /**
     * Renders each KholagyShamas as a single text row built from the simplerow layout.
     */
    private static class SelectArralAdapter extends ArrayAdapter<KholagyShamas> {

        private LayoutInflater inflater;

        public SelectArralAdapter( Context context,
                                   ArrayList<KholagyShamas> foo ) {
            // Passes simplerow and rowTextView to the base ArrayAdapter, although getView below
            // does its own inflation and binding.
            super( context, R.layout.simplerow, R.id.rowTextView, foo );

            // The inflater is taken once from the context and reused for every row.
            inflater = LayoutInflater.from( context );
        }


        public View getView(int position, View convertView, ViewGroup parent)
        {

            KholagyShamas item = getItem(position);
            // A fresh row is inflated on each call, so no text or visibility left over from an
            // earlier row can carry into this one.
            convertView = inflater.inflate(R.layout.simplerow, null);


            final TextView title = convertView.findViewById( R.id.rowTextView );

            CheckBox itemCheckbox = convertView.findViewById(R.id.CheckBox01) ;

            // The shared simplerow layout includes a checkbox, and it is hidden here because this
            // menu only navigates and has no selection state.
            itemCheckbox.setVisibility(View.GONE);

            // Only the display name is shown; the file name stays hidden and is read back only
            // when a row is clicked.
            title.setText( item.getDisplayName() );

            return convertView ;
        }
    }
}
