/*
 * Shows a card image loaded from the guid extra under its title and lets the user share it as a
 * PNG. The share button goes through isStoragePermissionGranted, which either calls share directly
 * or requests storage permission and lets onRequestPermissionsResult call share once permission is
 * granted. share renders the ImageView on the main thread, writes the PNG on the io scheduler, and
 * starts a chooser with a FileProvider URI back on the main thread. Colours follow the saved
 * background preference, as on the other detail screens.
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
import com.navdrawer.SimpleSideDrawer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;

public class CardsDetailsActivity extends BaseActivity {
    TextView title;
    DisplayImageOptions options;
    private GestureDetector gestureDetector;
    String tit = "";
    String gui = "";
    int def = 0;
    private final int CONTEXT_MENU_ID = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_details);

        // Options are corner radius 5, memory and disk caching, and the thumb drawable while
        // loading, on failure and for an empty URI. RGB_565 uses 2 bytes per pixel instead of 4
        // for ARGB_8888.
        this.options = (new DisplayImageOptions.Builder())
                .displayer(new RoundedBitmapDisplayer(5))
                .cacheInMemory()
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheOnDisc()
                .showImageForEmptyUri(R.drawable.thumb)
                .showImageOnFail(R.drawable.thumb)
                .showStubImage(R.drawable.thumb)
                .bitmapConfig(Bitmap.Config.RGB_565).build();


        TextView textView = findViewById(R.id.tv_header_title);
        Button shh =  findViewById(R.id.btn_sharrre);
        shh.setVisibility(View.VISIBLE);
        shh.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
             // The returned boolean is ignored; share starts either from inside the permission
             // check or later from the permission result.
             isStoragePermissionGranted();
            }
        });
        textView.setText(R.string.eids_cards);

        try {
            title = findViewById(R.id.titlerow2);
            Intent i = getIntent();

            tit = i.getStringExtra("title");
            // The guid extra is the image URI handed to ImageLoader; a null value makes it show
            // the thumb drawable for empty URIs.
            gui = i.getStringExtra("guid");


            title.setText(tit);

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            new checksim();
            SavePrefs savePrefs = new SavePrefs(this, WhiteBackgroundActivition.class);
            WhiteBackgroundActivition whiteBackgroundActivition = (WhiteBackgroundActivition) savePrefs.load();
            // Same fallback as the other detail screens: no saved preference or a saved false
            // gives the dark background with an orange title, and a saved true gives a black
            // title.
            if (whiteBackgroundActivition != null) {
                if (!whiteBackgroundActivition.isWhiteBackground()) {
                    getWindow().setBackgroundDrawableResource(R.drawable.background);
                    title.setTextColor(Color.parseColor("#FF6600"));

                } else {
                    title.setTextColor(Color.BLACK);
                }
            } else {
                getWindow().setBackgroundDrawableResource(R.drawable.background);
                title.setTextColor(Color.parseColor("#FF6600"));

            }

            final Button button = findViewById(R.id.btn_slide);
            final SimpleSideDrawer slide_me = new SimpleSideDrawer(this);
            slide_me.setLeftBehindContentView(R.layout.left_menu_ex);
            button.setVisibility(View.VISIBLE);
            Slider.prepareListData(this);
            ExpandableListView lvEx = findViewById(R.id.lvExp);

            ExpandableListAdapter mAdapter = new ExpandableListAdapter(this, this, Slider.listDataHeader, Slider.listDataChild);
            lvEx.setAdapter(mAdapter);
            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    slide_me.toggleLeftDrawer();
                }
            });

            ImageView imageView = findViewById(R.id.imageView11);
            // Loading is asynchronous; the options decide the placeholder, caching and rounding.
            ImageLoader.getInstance().displayImage(gui, imageView, options);
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                                                 @Override
                                                 public boolean onLongClick(View v) {
                                                     showDialog(CONTEXT_MENU_ID);
                                                     // Returning false leaves the long press unconsumed
                                                     // after requesting dialog id 1.
                                                     return false;
                                                 }
                                             }


            );


        } catch (Exception e) {
            // Any setup failure is only logged. The share button is already wired because it is
            // set up before the try block.
            Log.i("BEFORE", "<<------------- Before SetAdapter2-------------->>");
            Log.e("Error", "Loading exception");
        }


    }

    public void share(int i) {

        // Rendering runs on the main thread and file writing on the io scheduler; the chooser is
        // started on the main thread.
        // Captures whatever the ImageView shows at its current size, including the placeholder
        // if the image has not loaded yet.
        Bitmap bitmap = Bitmap.createBitmap(findViewById(R.id.imageView11).getWidth(), findViewById(R.id.imageView11).getHeight(), Bitmap.Config.ARGB_8888);
        findViewById(R.id.imageView11).draw(new Canvas(bitmap));

        Observable.fromCallable(() -> {

            try {
                // Files go into an Orsozoxi folder under the path from
                // CommonUtilities.getStoragePath, which is created with any missing parents on
                // first use.
                String fileLocation = CommonUtilities.getStoragePath(this) + "/Orsozoxi";
                File folder = new File(fileLocation);
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                // Naming by the current time in milliseconds gives each share a new file; nothing
                // here deletes older ones.
                String name = System.currentTimeMillis() + ".png";
                File file = new File(folder, name);
                // try-with-resources closes the stream even if compress or flush throws. The
                // quality value 100 is ignored for lossless PNG.
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                }

                return file;
            } catch (Exception e) {
                // Any failure returns null. RxJava 2 treats a null from fromCallable as an error,
                // so it reaches the error consumer, which shows the failure toast.
                return null;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    if (file == null) return;
                    // The authority passed is the package name, so getUriForFile needs a
                    // FileProvider registered under that authority whose paths cover the folder;
                    // otherwise it throws.
                    Uri uri = FileProvider.getUriForFile(this, getPackageName(), file);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, tit);
                intent.setType("image/png");
                // Grants the receiving app read access to the URI only; setFlags replaces any
                // flags set earlier.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(intent,getString(R.string.app_name)));
        }, throwable -> Toast.makeText(this, R.string.share_image_failed, Toast.LENGTH_SHORT).show());
    }

    public boolean isStoragePermissionGranted() {
        // From Android 11 no storage permission is requested and share runs directly. Below that,
        // WRITE_EXTERNAL_STORAGE must already be granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            share(0);
            return true;
        } else {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("Orso", "Permission is granted");
                share(0);
                return true;
            } else {

                Log.v("Orso", "Permission is revoked");
                // Asks for write and read permission with request code 1 and returns false;
                // sharing then resumes in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Any request code is accepted, and only the first result, the write permission, decides.
        // An empty result array, as when the request is interrupted, shares nothing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //resume tasks needing this permission


        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.v("Orso", "Permission: " + permissions[0] + "was " + grantResults[0]);
            share(0);
        }
    }

}
