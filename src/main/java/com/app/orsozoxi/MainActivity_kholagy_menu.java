/*
 * Shows the kholagy menu: a drawer, buttons that open liturgy screens with a "type" extra, an
 * evening notice and a sign-language PDF. The PDF path runs from signLanguageReader, which opens a
 * stored file if one exists and otherwise calls manageData. manageData asks the user to confirm;
 * on OK, and only with a connection, it shows a progress dialog and starts downloadHTMLFileAsync,
 * which writes the file on a background thread and then opens it, or shows a toast, on the main
 * thread. signFilePath is set by signLanguageReader and read by the download, so a download must
 * follow that call. isStoragePermissionGranted and onRequestPermissionsResult also lead into
 * manageData once storage permission is granted.
 */
package com.app.orsozoxi;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.app.orsozoxi.Adapters.ExpandableListAdapter;
import com.app.orsozoxi.Others.CommonUtilities;
import com.app.orsozoxi.Others.ConnectionDetector;
import com.navdrawer.SimpleSideDrawer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;

public class MainActivity_kholagy_menu extends BaseActivity {
    /**
     * Created in the download dialog's OK handler just before the download starts, and dismissed
     * by the download's subscriber.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Target file of the current download, kept in a field so the error handler can delete a
     * partly written file.
     */
    File fileWithinMyDirHTML;
    /**
     * Replaced with a new detector on each checkinternet call.
     */
    private ConnectionDetector cd;
    /**
     * Full path of kholagy.pdf under the app's internal path; empty until signLanguageReader runs.
     */
    String signFilePath;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_kholagy_index);

        TextView t = findViewById(R.id.tv_header_title);
        t.setText(R.string.t_kholagy);

        Button btn_slide = findViewById(R.id.btn_slide);
        final SimpleSideDrawer slide_me = new SimpleSideDrawer(this);
        slide_me.setLeftBehindContentView(R.layout.left_menu_ex);
        btn_slide.setVisibility(View.VISIBLE);
        Slider.prepareListData(this);
        ExpandableListAdapter listAdapter = new ExpandableListAdapter(this, this, Slider.listDataHeader, Slider.listDataChild);
        ExpandableListView expListView = findViewById(R.id.lvExp);
        expListView.setAdapter(listAdapter);
        btn_slide.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                slide_me.toggleLeftDrawer();
            }
        });
         // Runs on every onCreate, so the evening notice appears each time this activity is
         // created.
         ShowAfter5Message();
        findViewById(R.id.btn_baker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The baker entry opens its own sub-menu and passes no "type" extra.
                Intent intent = new Intent(MainActivity_kholagy_menu.this,MainActivity_kholagy_baker_menu.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.btn_basely).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity_kholagy_menu.this,MainActivity_kholagy.class);
                intent.putExtra("type","basely");
                startActivity(intent);
            }
        });
        findViewById(R.id.btn_hamal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity_kholagy_menu.this,MainActivity_kholagy.class);
                intent.putExtra("type","hamal");
                startActivity(intent);
            }
        });
        findViewById(R.id.btn_gergory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity_kholagy_menu.this,MainActivity_kholagy.class);
                intent.putExtra("type","gergory");
                startActivity(intent);
            }
        });

        // The sign-language entry shows a PDF, not an activity; see signLanguageReader.
        findViewById(R.id.btn_sign_langauge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signLanguageReader();
            }
        });
        findViewById(R.id.btn_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity_kholagy_menu.this,KholagyShamasMenuActivity.class);
                startActivity(intent);
            }
        });

    }
    @Override
    protected void onStart() {
        super.onStart();
    }
    /**
     * From 17:00 on, shows a notice unless katamarsReaders reports one of the listed eidName
     * values; names containing "sabt_farah" match in any form, the rest must match exactly. The OK
     * button only closes the dialog, and eidName must not be null because equals is called on it.
     */
    private void ShowAfter5Message() {
        katamarsReaders k = new katamarsReaders(this, false);
        Calendar rightNow = Calendar.getInstance();
        if ( (rightNow.get(Calendar.HOUR_OF_DAY) >= 17) && !k.eidName.equals("kyama")&& !k.eidName.equals("gomaa_azema")&& !k.eidName.contains("sabt_farah")&& !k.eidName.equals("barmoon_gotas_lastday")&& !k.eidName.equals("barmoon_gotas_lastday_sun")
                &&
                !k.eidName.equals("eid_gotas") && !k.eidName.equals("barmoon_melad_lastday") && !k.eidName.equals("eid_melad")) {
            new AlertDialog.Builder(this).setIcon(R.drawable.logo).setTitle(getString(R.string.alert)).setMessage(getString(R.string.alert_5_kholagy))
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                        }
                    }).show();
        }

    }
    /**
     * When the PDF already exists it is opened with no network use; otherwise the user is offered
     * a download.
     */
    private void signLanguageReader() {
        signFilePath = CommonUtilities.getInternalPath(this) + "kholagy.pdf";
        File f = new File(signFilePath);
        if (f.exists()) {
            PdfHelper.openPdf(this, signFilePath, getString(R.string.t_kholagy));
        } else {
            manageData();
        }
    }

    /**
     * On API level 30 and above no runtime check is made and manageData runs at once. Below that,
     * manageData runs only if write permission is already granted; otherwise write and read
     * permission are requested with code 1, false is returned, and the flow resumes in
     * onRequestPermissionsResult.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 30) {
            manageData();
            return true;
        }else {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("Orso", "Permission is granted");
                manageData();
                return true;
            } else {

                Log.v("Orso", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
    }
    /**
     * The request code is not checked; any result with at least two entries whose first two are
     * both granted leads to manageData. A result with fewer than two entries, such as an empty
     * one, does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(grantResults.length > 1 && grantResults[0]== PackageManager.PERMISSION_GRANTED && grantResults[1]== PackageManager.PERMISSION_GRANTED){
            Log.v("Orso","Permission: "+permissions[0]+ "was "+grantResults[0]);
            manageData();
        }
    }
    /**
     * Returns the connection detector's answer unchanged; the if and else only copy it into a
     * local.
     */
    public boolean checkinternet() {

        cd = new ConnectionDetector(getApplicationContext());
        boolean isInternetPresent = false;

        // Check if Internet present
        if (cd.isConnectingToInternet()) {
            isInternetPresent = true;
        } else {
            isInternetPresent = false;
        }
        return isInternetPresent;
    }
    /**
     * The confirmation dialog decides whether a download starts; Cancel has an empty handler and
     * leaves nothing to clean up, since no progress dialog exists yet.
     */
    private void manageData() {
        Log.d("tag", "id=");
        AlertDialog.Builder alertParentContainer = new AlertDialog.Builder(MainActivity_kholagy_menu.this);
        alertParentContainer.setTitle(getString(R.string.t_kholagy));
        alertParentContainer.setMessage(getString(R.string.download_sign_question));
        alertParentContainer.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                if (checkinternet()) {
                    mProgressDialog = new ProgressDialog(MainActivity_kholagy_menu.this);
                    mProgressDialog.setMessage(getString(R.string.download_tafser));
                    // Not cancelable, so the dialog stays until the download's subscriber
                    // dismisses it on success or failure.
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    downloadHTMLFileAsync();
                } else {
                    Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_LONG)
                            .show();
                }
            }
        });
        alertParentContainer.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
        }
        });
        alertParentContainer.show();
    }
    private void downloadHTMLFileAsync() {
        // The download runs on the io scheduler and the result is handled on the main thread. The
        // callable catches every exception and returns false on failure, so the subscriber always
        // runs, also after a failed download.
        Observable.fromCallable(() -> {
            try {
                Log.d("test", "download");
                URL url = new URL("https://www.downloads.example/app_update/dd/kholagy.pdf");
                URLConnection ucon = url.openConnection();
                ucon.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
                ucon.setRequestProperty("Expect", "100-continue");
                ucon.setDoOutput(false);
                ucon.connect();
                // Built from signFilePath, so signLanguageReader must already have set it or the
                // file path would be wrong.
                fileWithinMyDirHTML = new File(signFilePath);

                // Any earlier copy is removed before the new bytes are written.
                if(fileWithinMyDirHTML.exists()) {
                    fileWithinMyDirHTML.delete();
                    fileWithinMyDirHTML =  new File(signFilePath);
                }

                // try-with-resources closes both streams even when a read or write throws; data is
                // copied in 1024-byte chunks until read returns -1.
                try (FileOutputStream fileOutputStream = new FileOutputStream(fileWithinMyDirHTML);
                     // this will be used to read the data from the server
                     InputStream inputStream = ucon.getInputStream()) {
                    byte[] buffer = new byte[1024];
                    int bufferLength;

                    while ((bufferLength = inputStream.read(buffer)) > 0) {
                        fileOutputStream.write(buffer, 0, bufferLength);
                    }
                }
                return true;

            } catch (Exception e) {
                e.printStackTrace();
                // Removes a partly written PDF so that a later signLanguageReader call does not
                // find it and open an incomplete file.
                if (fileWithinMyDirHTML != null) {
                    fileWithinMyDirHTML.delete();
                }
            }
            return false;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            // Dismissed before checking the result so the dialog never stays open; any failure,
            // network or file, shows the same no-internet toast.
            mProgressDialog.dismiss();
            if (!result) {
                Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_LONG)
                        .show();
                return;
            }
            // Inside the lambda this is the activity, which openPdf gets as its context.
            PdfHelper.openPdf(this, signFilePath, getString(R.string.t_kholagy));
        });
    }
}
