/*
 * Shows one feed item passed in through Intent extras (title, date, body text, link and an image
 * loaded with Picasso), styled from the saved background preference and the font size that
 * checksim reports, and offers a floating menu to copy or share it. onCreate reads the extras once
 * into the String fields, which the listeners and the share code use later. Sharing as an image
 * runs from the menu click through isStoragePermissionGranted, or through
 * onRequestPermissionsResult after a permission prompt, into shareImage. shareImage draws the
 * scroll view to a bitmap, writes it as a PNG on an io thread and sends it with the title through
 * a chooser on the main thread. The isWhite flag, set in onCreate, decides whether shareImage
 * paints the background drawable behind the capture.
 */
package com.app.orsozoxi;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.app.orsozoxi.Adapters.ExpandableListAdapter;
import com.app.orsozoxi.Beans.WhiteBackgroundActivition;
import com.app.orsozoxi.Others.CommonUtilities;
import com.app.orsozoxi.Others.SavePrefs;
import com.app.orsozoxi.Others.checksim;
import com.app.orsozoxi.Views.MenuDateView;
import com.github.clans.fab.FloatingActionMenu;
import com.navdrawer.SimpleSideDrawer;
import com.squareup.picasso.Picasso;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AkwalDetailsActivity extends BaseActivity implements View.OnClickListener{
	
TextView feedburner,link;
TextView title,pubDate;
/**
 * Copies of the Intent extras read in onCreate; each is null if its extra is absent. tit is reused
 * as the share text in shareImage, and link2 is opened by the link's click listener.
 */
String tit="",desc="",pubda="",gui="",url="", link2="";
 private GestureDetector gestureDetector;
private View content;
private FloatingActionMenu mHomeFloatingActionMenu;
private MenuDateView menuDateView;


    @Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
setContentView(R.layout.activity_details_akwal);

    // Any exception in the setup below is caught at the end and only logged, so every step after
    // the failing one is skipped.
    try  {
        Log.i("BEFORE","<<------------- Before SetAdapter-------------->>");

        Log.i("BEFORE","<<------------- Before SetAdapter11-------------->>");
    title=findViewById(R.id.titlerow2);
    pubDate=findViewById(R.id.daterow2);
        Log.i("BEFORE","<<------------- Before SetAdapter11-------------->>");

    feedburner=findViewById(R.id.contentrow2);
    link=findViewById(R.id.TextView01);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    checksim checksim=new checksim();
    SavePrefs<WhiteBackgroundActivition> prefs = new SavePrefs<>(this, WhiteBackgroundActivition.class);
    WhiteBackgroundActivition pref = prefs.load();

     // With no saved preference the dark look is used, the same as when the white background is
     // off; only the white case sets isWhite, which shareImage reads later.
     if(pref!=null){

            if (!pref.isWhiteBackground()) {
                getWindow().setBackgroundDrawableResource(R.drawable.background);

                feedburner.setTextColor(Color.WHITE);
                title.setTextColor(Color.parseColor("#FF6600"));
                pubDate.setTextColor(Color.YELLOW);
                link.setTextColor(Color.YELLOW);

            }else{
                isWhite=true;
                feedburner.setTextColor(Color.BLACK);
                title.setTextColor(Color.BLACK);
                pubDate.setTextColor(Color.BLUE);
                link.setTextColor(Color.BLUE);
            }
        }else{
            getWindow().setBackgroundDrawableResource(R.drawable.background);

            feedburner.setTextColor(Color.WHITE);
            title.setTextColor(Color.parseColor("#FF6600"));
            pubDate.setTextColor(Color.YELLOW);
            link.setTextColor(Color.YELLOW);
        }

        initFloating();

    Button btnSlide=findViewById(R.id.btn_slide);

        final SimpleSideDrawer slide_me = new SimpleSideDrawer(this);
        slide_me.setLeftBehindContentView(R.layout.left_menu_ex);
        btnSlide.setVisibility(View.VISIBLE);
        // prepareListData fills Slider's static header and child lists, and they must be ready
        // before the adapter is built from them two lines below.
        Slider.prepareListData(this);
        ExpandableListView view=findViewById(R.id.lvExp);
        view.setAdapter(new ExpandableListAdapter(this,this,Slider.listDataHeader,Slider.listDataChild));

        btnSlide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slide_me.toggleLeftDrawer();
            }
        });



    // checksim returns the size as a String, which is parsed for each view; the title gets 5 more
    // than the rest, so a setting of 18 gives the title 23.
    feedburner.setTextSize(Float.valueOf(checksim.checkfontsize(getApplicationContext())));
    title.setTextSize(Float.valueOf(checksim.checkfontsize(getApplicationContext()))+5);
    link.setTextSize(Float.valueOf(checksim.checkfontsize(getApplicationContext())));
    pubDate.setTextSize(Float.valueOf(checksim.checkfontsize(getApplicationContext())));

    Log.i("BEFORE","<<------------- Before SetAdapter11-------------->>");

    // All six values come from extras set by the caller; url decides the header text, gui is the
    // image address and link2 the tappable link.
    Intent iin= getIntent();
        Log.i("BEFORE","<<------------- Before SetAdapter111-------------->>");
    tit  =   iin.getStringExtra("title");  
    pubda = iin.getStringExtra("pubDate");   
    desc = iin.getStringExtra("feedburner");
    gui = iin.getStringExtra("guid");
    url=iin.getStringExtra("url");
        link2=iin.getStringExtra("linkk");

TextView tvHeadTitle=findViewById(R.id.tv_header_title);

        // The feed url picks the header text: each of the two known feeds gets its own string, and
        // any other url falls back to the akwal title.
        if (url
                .equals("https://orsozoxi.net/archives/category/taks/feed")) {
            setTitle(getString(R.string.taks_church));
            tvHeadTitle.setText(getString(R.string.taks_church));
        } else if (url
                .equals("https://www.orsozoxi.net/archives/category/cards/feed")) {
            tvHeadTitle.setText(getString(R.string.eids_cards));
        } else {
            setTitle(getString(R.string.akwal_title));
            tvHeadTitle.setText(getString(R.string.akwal_title));
        }

        Log.i("BEFORE","<<------------- Before SetAdapter1111-------------->>");
    title.setText(tit);

        link.setText(link2);
        link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The link is opened with ACTION_VIEW only when link2 is non-empty, so a null or
                // blank link does nothing on tap.
                if(!TextUtils.isEmpty(link2))
                {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(link2)));
                }

            }
        });

       // Keeps the leading "EEE, dd MMM yyyy" part of an RFC 822 style date, which is exactly 16
       // characters; a shorter pubDate is kept whole and a missing one is shown as empty.
       String pubTime=  pubda == null ? "" : pubda.substring(0, Math.min(16, pubda.length()));


        // pubTime is parsed with the default locale and formatted again with an Arabic locale, so
        // day and month names are shown in Arabic; if parsing fails, the trimmed raw text is shown
        // instead.
        try {
            SimpleDateFormat input = new SimpleDateFormat("EEE, dd MMM yyyy");
            Date date = input.parse(pubTime);

            SimpleDateFormat formatter = new SimpleDateFormat("EEE, dd MMM yyyy",new Locale("ar"));
            pubDate.setText(formatter.format(date));
        } catch (ParseException e) {
            pubDate.setText(pubTime);
        }


        feedburner.setText(desc);

    feedburner.setOnLongClickListener(new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {

            // Long-pressing the body requests the dialog with CONTEXT_MENU_ID; returning false
            // leaves the long press unconsumed.
            showDialog(CONTEXT_MENU_ID);
            return false;
        }
    });


    Log.i("BEFORE","<<------------- Before SetAdapter1-------------->>");
        ImageView im = findViewById(R.id.imageView11);

        // gui is used as the image address; fit() scales it to the ImageView's size, and thumb_m
        // is shown while it loads.
        Picasso.with(this).load(gui).fit().placeholder(R.drawable.thumb_m).into(im);

}


        catch (Exception e) {
        Log.i("BEFORE","<<------------- Before SetAdapter2-------------->>");
    Log.e("Error", "Loading exception");
}

    getResources();
  

}

/**
 * Must run on the main thread after layout, because it reads the scroll view's current width and
 * height and draws it; a view with zero width or height makes createBitmap throw.
 */
public void shareImage() {

	 // On the dark look the background sits on the window, not on the scroll view, so it is set on
	 // the view here for the capture to include it; it stays set afterwards.
	 if(!isWhite){
         findViewById(R.id.scrollView1).setBackgroundResource(R.drawable.background);}

     // Render the scroll view on the main thread, write the PNG off it, then share it
     Bitmap bitmap = Bitmap.createBitmap(findViewById(R.id.scrollView1).getWidth(),findViewById(R.id.scrollView1).getHeight(),Bitmap.Config.ARGB_8888);

     Canvas drawCanvas = new Canvas(bitmap);
     findViewById(R.id.scrollView1).draw(drawCanvas);

     // The callable returns the written file, or null on any I/O error; in RxJava 2 a null from
     // fromCallable is delivered to the error handler, which shows the failure toast.
     Observable.fromCallable(() -> {

         try {
             String fullPath = CommonUtilities
                     .getStoragePath(AkwalDetailsActivity.this) + "/"
                     + "Orsozoxi";
             File dir = new File(fullPath);
             if (!dir.exists()) {
                 dir.mkdirs();
             }

             // The millisecond timestamp gives every share a new file name, so earlier images are
             // not overwritten and stay in the folder.
             File file = new File(dir, System.currentTimeMillis() + ".png");

             FileOutputStream out = new FileOutputStream(file);

             bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);


             out.flush();
             out.close();
             return file;

         } catch (Exception e) {
             return null;
         }
     }).subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe(finalResult -> {



                 if(finalResult==null)
                     return;
                 // The package name is used as the authority, so it must match the FileProvider
                 // authority declared for the app; FLAG_GRANT_READ_URI_PERMISSION lets the
                 // receiving app read the content URI.
                 Uri uri = FileProvider.getUriForFile(this, getPackageName(),
                         finalResult);


                 Intent share = new Intent(Intent.ACTION_SEND);
                 share.putExtra(Intent.EXTRA_TEXT, tit);
                 share.setType("image/png");
                 share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                 share.putExtra(Intent.EXTRA_STREAM, uri);

                 startActivity(Intent.createChooser(share,
                         getString(R.string.app_name)));

             }, throwable -> Toast.makeText(this, R.string.share_image_failed, Toast.LENGTH_SHORT).show());
}

 /**
  * Wires the floating menu: its main button toggles it with animation, and the three action
  * buttons go to onClick, which closes the menu before acting.
  */
 private void initFloating() {  
			mHomeFloatingActionMenu = findViewById(R.id.menu_options);
			mHomeFloatingActionMenu.setIconAnimated(false);
			mHomeFloatingActionMenu.setClosedOnTouchOutside(true);

			mHomeFloatingActionMenu.setOnMenuButtonClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					mHomeFloatingActionMenu.toggle(true);
				}
			});

			findViewById(R.id.fb_copy).setOnClickListener(this);
			findViewById(R.id.fb_share_img).setOnClickListener(this);
			findViewById(R.id.fb_share).setOnClickListener(this);
	}

    @Override
    public void onBackPressed() {
        // Back first closes an open floating menu and leaves the screen only when the menu is
        // already closed.
        if(mHomeFloatingActionMenu.isOpened())
        {
            mHomeFloatingActionMenu.toggle(true);
            return;
        }

        super.onBackPressed();
    }

    //  Method to check whether you have runtime Permission provided by the User or not!
    public  boolean isStoragePermissionGranted() {

        // From Android 11 (API R) on, no storage permission is asked for and sharing starts at
        // once; below that WRITE_EXTERNAL_STORAGE is needed, and without it the permission is
        // requested and sharing continues in onRequestPermissionsResult. The return value tells
        // whether sharing started right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            shareImage();
            return true;
        } else {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("Orso","Permission is granted");
                shareImage();
                return true;
            } else {

                Log.v("Orso","Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
    }

    //  Method to receive the response after user approves or denies the  permission,this will receive the result.
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // requestCode is not compared; a grant of the first requested permission is enough to
        // start shareImage, and a denial or an empty result does nothing.
        if (grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED) {
            Log.v("Orso","Permission: "+permissions[0]+ "was "+grantResults[0]);
            //resume tasks needing this permission

            shareImage();
            }
    }


    @Override
    public void onClick(View v) {
            switch (v.getId())
            {
                case R.id.fb_copy:

                    mHomeFloatingActionMenu.toggle(false);
                    // Copy and share both send the title and body joined by a newline, taken from
                    // the views as they are currently shown.
                    app.copyText(this,title.getText()+"\n"+feedburner.getText());
                    break;
                case R.id.fb_share:
                    mHomeFloatingActionMenu.toggle(false);
                    app.shareText(this,title.getText()+"\n"+feedburner.getText());
                    break;
                case R.id.fb_share_img:
                {
                    // The image share goes through the permission check, which calls shareImage
                    // itself once it is allowed.
                    mHomeFloatingActionMenu.toggle(false);
                    isStoragePermissionGranted();
                    break;
                }

            }
    }
    /**
     * Set in onCreate only when the saved preference asks for a white background.
     */
    private boolean isWhite=false;
    private final int CONTEXT_MENU_ID = 1;
}
