/*
 * Shows one item passed in through intent extras (title, date, body text and a link) and colours
 * it by the saved background preference; tapping the link opens it in another app. A floating menu
 * copies or shares the title and body through the app helpers, and the back key closes that menu
 * before leaving the screen. Nearly all setup runs inside one try block, so a failure leaves later
 * views unfilled instead of closing the activity. The side drawer is built the same way as on the
 * other screens.
 */
package com.app.orsozoxi;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.app.orsozoxi.Adapters.ExpandableListAdapter;
import com.app.orsozoxi.Beans.WhiteBackgroundActivition;
import com.app.orsozoxi.Others.SavePrefs;
import com.app.orsozoxi.Others.checksim;
import com.app.orsozoxi.Views.MenuDateView;
import com.github.clans.fab.FloatingActionMenu;
import com.navdrawer.SimpleSideDrawer;

public class AyatDetailsActivity extends BaseActivity implements View.OnClickListener {
    TextView title,pubDate,feedburner,link;
    private MenuDateView menuDateView;
    private View content;
    String tit="";
    String desc="";
    String pubda="";
    String gui="";
    String url="";
    String link2="";
    private FloatingActionMenu mHomeFloatingActionMenu;
    /**
     * Dialog id requested when the body text is long-pressed.
     */
    private final int CONTEXT_MENU_ID = 1;

    private GestureDetector gestureDetector;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_ayat);
        TextView textView =  findViewById(R.id.tv_header_title);
        textView.setText(R.string.t_true_ayah);
        // Runs before the try block, so the floating menu works even when loading the extras
        // fails, and onBackPressed can rely on it being set.
        initFloating();
        try {
            Log.i("BEFORE","<<------------- Before SetAdapter-------------->>");
            Log.i("BEFORE","<<------------- Before SetAdapter11-------------->>");
            title=findViewById(R.id.titlerow2);
            Log.i("BEFORE","<<------------- Before SetAdapter11-------------->>");
            pubDate=findViewById(R.id.daterow2);
            Log.i("BEFORE","<<------------- Before SetAdapter11-------------->>");
            feedburner=findViewById(R.id.contentrow2);
            link= findViewById(R.id.TextView01);
            Log.i("BEFORE","<<------------- Before SetAdapter11-------------->>");

            Intent i=getIntent();
            Log.i("BEFORE","<<------------- Before SetAdapter111-------------->>");

            // A missing extra yields null, which TextView.setText shows as empty text.
            tit=i.getStringExtra("title");


            pubda=i.getStringExtra("pubDate");
            desc=i.getStringExtra("feedburner");

            url=i.getStringExtra("url");
            link2=i.getStringExtra("linkk");
            Log.i("BEFORE","<<------------- Before SetAdapter1111-------------->>");


            title.setText(tit);

            link.setText(link2);


            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            new checksim();
            SavePrefs savePrefs1=new SavePrefs(this,WhiteBackgroundActivition.class);
            WhiteBackgroundActivition whiteBackgroundActivition= (WhiteBackgroundActivition) savePrefs1.load();
            // Three cases. With no saved preference the screen falls back to the dark background
            // with white, orange and yellow text, the same as a saved false. A saved true keeps
            // the window background and uses black and blue text.
            if (whiteBackgroundActivition!=null){
                if (!whiteBackgroundActivition.isWhiteBackground())
                {
                    getWindow().setBackgroundDrawableResource(R.drawable.background);
                    feedburner.setTextColor(Color.WHITE);
                    title.setTextColor(Color.parseColor("#FF6600"));
                    pubDate.setTextColor(Color.YELLOW);
                    link.setTextColor(Color.YELLOW);
                }
                else{
                    feedburner.setTextColor(Color.BLACK);
                    title.setTextColor(Color.BLACK);
                    pubDate.setTextColor(Color.BLUE);
                    link.setTextColor(Color.BLUE);
                }}else{
                getWindow().setBackgroundDrawableResource(R.drawable.background);
                feedburner.setTextColor(Color.WHITE);
                title.setTextColor(Color.parseColor("#FF6600"));
                pubDate.setTextColor(Color.YELLOW);
                link.setTextColor(Color.YELLOW);

            }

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


            // Opens link2 with ACTION_VIEW, so whichever installed app handles that URI shows it.
            link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent i= new Intent(Intent.ACTION_VIEW, Uri.parse(link2));
                    startActivity(i);
                }
            });
            // Keeps at most the first 16 characters of the date; a missing date is shown as
            // empty.
            String s1 = pubda == null ? "" : pubda.substring(0, Math.min(16, pubda.length()));


            pubDate.setText(s1);
            feedburner.setText(desc);
            feedburner.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDialog(CONTEXT_MENU_ID);
                    // Returning false leaves the long press unconsumed, so other long-click
                    // handling still runs after the dialog request.
                    return false;
                }
            });

            Log.i("BEFORE","<<------------- Before SetAdapter1-------------->>");

        } catch (Exception e) {
            // Any exception during setup lands here. Views filled before the exception keep their
            // text, and the rest stay as inflated.
            Log.i("BEFORE","<<------------- Before SetAdapter2-------------->>");
            Log.e("Error", "Loading exception");
        }


    }


    /**
     * Icon animation is off and a touch outside closes the menu. The main button toggles the menu
     * with animation, and the copy and share buttons route to this activity's onClick.
     */
    private void initFloating() {
        mHomeFloatingActionMenu = findViewById(R.id.menu_options);
        mHomeFloatingActionMenu.setIconAnimated(false);
        mHomeFloatingActionMenu.setClosedOnTouchOutside(true);
        mHomeFloatingActionMenu.setOnMenuButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHomeFloatingActionMenu.toggle(true);
            }
        });

        findViewById(R.id.fb_copy).setOnClickListener(this);
        findViewById(R.id.fb_share).setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // An open floating menu absorbs the first back press instead of leaving the screen.
        if (mHomeFloatingActionMenu.isOpened()) {
            mHomeFloatingActionMenu.toggle(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Both actions close the menu without animation, then pass the visible title, a newline
        // and the body text, so copy and share receive the same string.
        switch (v.getId()) {
            case R.id.fb_copy:
                mHomeFloatingActionMenu.toggle(false);
                app.copyText(this, title.getText() + "\n" + feedburner.getText());
                break;
            case R.id.fb_share:
                mHomeFloatingActionMenu.toggle(false);
                app.shareText(this, title.getText() + "\n" + feedburner.getText());
                break;
        }
    }
}
