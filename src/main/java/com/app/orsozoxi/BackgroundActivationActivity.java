/*
 * Settings screen for the white-background preference: a yes/no radio group writes a
 * WhiteBackgroundActivition through SavePrefs on every change, and the detail screens read it to
 * choose light or dark colours. The change listener is registered before the saved value is
 * restored, so restoring the selection fires it again whenever the restored id differs from the
 * current selection. With no saved value, the screen selects no and stores false.
 */
package com.app.orsozoxi;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.orsozoxi.Adapters.ExpandableListAdapter;
import com.app.orsozoxi.Beans.AlamSettings;
import com.app.orsozoxi.Beans.WhiteBackgroundActivition;
import com.app.orsozoxi.Others.SavePrefs;
import com.navdrawer.SimpleSideDrawer;

public class BackgroundActivationActivity extends BaseActivity {
    private WhiteBackgroundActivition news;
    private AlamSettings alamSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.background_service);
        TextView textView =  findViewById(R.id.tv_header_title);
        textView.setText(R.string.s_background);
        final Button button = findViewById(R.id.btn_slide);
        final SimpleSideDrawer slide_me = new SimpleSideDrawer(this);
        slide_me.setLeftBehindContentView(R.layout.left_menu_ex);
        button.setVisibility(View.VISIBLE);
        Slider.prepareListData(this);
        ExpandableListView lvEx =  findViewById(R.id.lvExp);

        ExpandableListAdapter mAdapter=new ExpandableListAdapter(this,this,Slider.listDataHeader,Slider.listDataChild);
        lvEx.setAdapter(mAdapter);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                slide_me.toggleLeftDrawer();
            }
        });

         // One instance is reused for every change; each change mutates it and saves it.
         news =new WhiteBackgroundActivition();
        RadioGroup radioGroup=findViewById(R.id.radat);
        SavePrefs<WhiteBackgroundActivition> savePrefs=new SavePrefs(this,WhiteBackgroundActivition.class);
        // listen to radio button clicks
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
               // Any checked id other than yes counts as false, including -1 if the group is
               // cleared.
               if (checkedId==R.id.yes)
               {
                   news.setWhiteBackground(true);
                   savePrefs.save(news);
               }else {
                   news.setWhiteBackground(false);
                   savePrefs.save(news);

               }
            }
        });

        // A null result means nothing has been saved yet.
        WhiteBackgroundActivition whiteBackgroundActivition= savePrefs.load();
        if (whiteBackgroundActivition!=null){
            if (whiteBackgroundActivition.isWhiteBackground())
            {
               radioGroup.check(R.id.yes);
            }else {
                radioGroup.check(R.id.no);

            }}else {
            // First run: stores an explicit false so later readers find a saved value.
            radioGroup.check(R.id.no);
            WhiteBackgroundActivition permissionActivition = new WhiteBackgroundActivition();
            permissionActivition.setWhiteBackground(false);
            savePrefs.save(permissionActivition);


        }



    }
    /**
     * Only closes the screen; each choice was already saved when it changed.
     */
    public void cancelButtonAction(View view){
        finish();
    }
}
