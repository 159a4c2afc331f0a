/*
 * Shows one received message as sanitized HTML in a WebView over a background picked by the "type"
 * extra, and offers copying, text sharing and image sharing from a floating action menu. onCreate
 * sets up the side drawer, the menu and the WebView, and onClick routes the menu taps. Copy and
 * text share pass the stored message through html2text. Image sharing goes through
 * isStoragePermissionGranted, which either calls share at once or requests storage permission and
 * leaves onRequestPermissionsResult to call share once it is granted. share draws the scroll view
 * into a bitmap, writes it as a PNG and hands a FileProvider URI to a chooser.
 */
package com.app.orsozoxi;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.app.orsozoxi.Adapters.ExpandableListAdapter;
import com.app.orsozoxi.Others.CommonUtilities;
import com.app.orsozoxi.Others.checksim;
import com.github.clans.fab.FloatingActionMenu;
import com.navdrawer.SimpleSideDrawer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.safety.Safelist;

/**
 * Message_details Activity responsible to show the details of the Received Message.
 *
 */

public class Message_details extends BaseActivity implements View.OnClickListener{

    WebView msg;
    /**
     * message keeps the raw "msg" extra, which may be null; onClick reads it later, so only the
     * WebView copy is cleaned.
     */
    String link, linkName, linkDescription, picture, message = "";
    private final int MENU_ITEM_8_ACTION = 8;
    private FloatingActionMenu mHomeFloatingActionMenu;
    Map<String, String> actionsMap;
    private GestureDetector gestureDetector;
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);

        TextView tv_header = findViewById(R.id.tv_header_title);
        tv_header.setText(R.string.s_daily_msg);

        initFloating();

        final Button button = findViewById(R.id.btn_slide);
        final SimpleSideDrawer slide_me = new SimpleSideDrawer(this);
        slide_me.setLeftBehindContentView(R.layout.left_menu_ex);

        button.setVisibility(View.VISIBLE);

        Slider.prepareListData(this);

        ExpandableListView lvExp = findViewById(R.id.lvExp);

        ExpandableListAdapter listAdapter = new ExpandableListAdapter(this, this, Slider.listDataHeader, Slider.listDataChild);
        lvExp.setAdapter(listAdapter);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slide_me.toggleLeftDrawer();
            }
        });

        Intent intent = getIntent();

        msg = findViewById(R.id.tv_messages);

        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        checksim c = new checksim();
        ScrollView sv = findViewById(R.id.scrollView1);
        // Types 0, 1 and 2 each pick a category background, the same mapping Messages uses; any
        // other value keeps the layout's own background.
        int type = intent.getIntExtra("type", 0);
        if (type == 0)
            sv.setBackgroundResource(R.drawable.saydna);
        else if (type == 1)
            sv.setBackgroundResource(R.drawable.orso);
        else if (type == 2)
            sv.setBackgroundResource(R.drawable.newsss);
        message = intent.getStringExtra("msg");

        msg.getSettings().setJavaScriptEnabled(true);
        msg.setBackgroundColor(Color.TRANSPARENT);
        // checkfontsize returns a String that is parsed here, so a non-numeric value makes
        // Integer.valueOf throw NumberFormatException.
        msg.getSettings().setDefaultFontSize(Integer.valueOf(c.checkfontsize(this)));
        // The inline style makes the text white so it shows over the transparent WebView and the
        // scroll view background behind it.
        String head = "<html><head><style type=\"text/css\">body{color: #fff; }</style></head><body>";
        // Jsoup's relaxed safelist keeps common formatting tags but drops script elements and
        // event attributes, which matters because JavaScript is enabled above.
        String body = message == null ? null : Jsoup.clean(message, Safelist.relaxed());
        String   loadstr =   head +    body+"</body></html>";
         // The HTML is passed in as data, so nothing is fetched, and the empty base and history
         // URLs give it no origin.
         msg.loadDataWithBaseURL("", loadstr, "text/html", "UTF-8", "");
    }

    /**
     * The PNG is a snapshot of scrollView1 at its laid-out size; if the view has zero width or
     * height, Bitmap.createBitmap throws and the error consumer at the end only logs.
     */
    public void share() {
        Observable.fromCallable(() -> {
            Bitmap bitmap = Bitmap.createBitmap(
                    findViewById(R.id.scrollView1).getWidth(),
                    findViewById(R.id.scrollView1).getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            findViewById(R.id.scrollView1).draw(canvas);
            return bitmap;
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map(bitmap -> {
            File imageFile = null;
            try {

                // Images go into a DailyMessages folder under the app's storage path; the result
                // of mkdirs is not checked, so a failure shows up when the output stream is
                // opened.
                String mPath = CommonUtilities.getStoragePath(this) + "/DailyMessages";
                File file = new File(mPath);
                if (!file.exists())
                    file.mkdirs();
                // Naming each file by the current millisecond gives every share its own PNG, and
                // this method never deletes earlier files.
                imageFile = new File(file, System.currentTimeMillis() + ".png");

                try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.flush();
                }
                return imageFile;
            } catch (Exception e) {
                // RxJava 2 does not emit null from map; it signals a NullPointerException
                // instead. So a failed write ends in the logging consumer, not in the null check
                // below.
                return null;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    if (file == null)
                        return;
                    // The package name is used as the FileProvider authority, so the manifest's
                    // provider must declare that authority or getUriForFile throws
                    // IllegalArgumentException.
                    Uri imageUri = FileProvider.getUriForFile(this, getPackageName(), file);

                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.from_daily_msg));

                    shareIntent.setType("image/png");
                    // Without this flag the receiving app could not read the content URI.
                    shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    startActivity(Intent.createChooser(shareIntent,
                            getString(R.string.app_name)));
                }, throwable -> Log.v("DailyMsg", "Image could not be saved"));
    }

    /**
     * The menu button toggles with animation and closes on an outside touch; the three action
     * buttons send their clicks to this activity's onClick.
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
        // A back press first closes an open floating menu, and only the next press leaves the
        // activity.
        if (mHomeFloatingActionMenu.isOpened()) {
            mHomeFloatingActionMenu.toggle(true);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Returns "" for null so copy and share never receive null; otherwise it returns Jsoup's text
     * with tags removed and entities decoded, for example "<b>Hi</b>&amp;" becomes "Hi&".
     */
    public static String html2text(String html) {
        if (html == null)
            return "";
        return Jsoup.parse(html).text();
    }

    public boolean isStoragePermissionGranted() {
        // From Android 11 on, the write permission is not checked and share runs straight away;
        // below that, the return value tells whether sharing started now or is waiting on the
        // permission prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            share();
            return true;
        }
        if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            Log.v("DailyMsg", "Permission is granted");
            share();
            return true;
        } else {

            Log.v("DailyMsg", "Permission is revoked");
            // Request code 1 is not read back, because onRequestPermissionsResult only looks at
            // the first grant result.
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is examined, which matches the single permission requested; a
        // denial does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.v("DailyMsg", "Permission: " + permissions[0] + "was " + grantResults[0]);
            share();
            //resume tasks needing this permission
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fb_copy:
                // Each action first closes the menu without animation so it is not left open
                // behind the copy toast, share sheet or permission dialog.
                mHomeFloatingActionMenu.toggle(false);
                app.copyText(Message_details.this,html2text(message).toString());
                break;
            case R.id.fb_share:
                mHomeFloatingActionMenu.toggle(false);
                app.shareText(Message_details.this,html2text(message).toString());
                break;
            case R.id.fb_share_img:
                mHomeFloatingActionMenu.toggle(false);
                isStoragePermissionGranted();
                break;
            default:
        }
    }
}
