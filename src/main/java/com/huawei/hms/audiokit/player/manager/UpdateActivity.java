/*
 * Runs a nested update Intent taken from the "intent" extra and launches it for result with
 * request code 1. On an OK result it retries manager creation through HwAudioManagerFactory, using
 * the config and callback the factory kept. Otherwise it maps the returned "kit_update_result"
 * through UpgradeCodeMap and reports the mapped code to that callback's onError. It finishes when
 * the launching intent is missing, when the launch throws, and after every result.
 */
package com.huawei.hms.audiokit.player.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import com.huawei.hms.audiokit.BundleUtils;
import com.huawei.hms.audiokit.R;
import com.huawei.hms.audiokit.player.callback.HwAudioConfigCallBack;
import com.huawei.hms.ui.SafeIntent;

import java.util.Map;

/**
 * receive activity open callback
 *
 */
public class UpdateActivity extends Activity {
    private static final String TAG = "UpdateActivity";

    private static final Map<Integer, Integer> codeMap = new UpgradeCodeMap();

    /**
     * This default is used when no result data comes back or the returned value is not a key in
     * codeMap; for example, a null data Intent leads to onError(2010017).
     */
    private int upgradeCode = 2010017;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        Intent intent = getIntent();
        if (intent != null) {
            Log.d(TAG, "onCreate intent:" + intent);
            SafeIntent safeIntent = new SafeIntent(intent);
            try {
                Parcelable parcelable = BundleUtils.getParcelable(safeIntent.getExtras(), "intent");
                // The instanceof check also rejects a null or absent extra, and in that case
                // nothing is launched.
                if (parcelable instanceof Intent) {
                    // Request code 1 must match the check in onActivityResult, or the success path
                    // is never taken.
                    startActivityForResult((Intent) parcelable, 1);
                }
            } catch (Exception e) {
                Log.w(TAG, "start update components activity error:" + e.getMessage());
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode);
        // Any other request code or any non-OK result code, including a cancelled update, goes to
        // the error branch.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Log.i(TAG, "onActivityResult if");
            HwAudioPlayerConfig playerConfig = HwAudioManagerFactory.getPlayerConfig();
            HwAudioConfigCallBack callback = HwAudioManagerFactory.getCallback();
            // The success path sends no onError, and the outcome reaches the callback through the
            // factory's creation flow.
            HwAudioManagerFactory.createHwAudioManager(playerConfig, callback);
        } else {
            Log.i(TAG, "onActivityResult else");
            if (data != null) {
                SafeIntent safeIntent = new SafeIntent(data);
                // A missing extra reads as 207, which is then looked up in codeMap like any other
                // value.
                int kitUpdateResult = safeIntent.getIntExtra("kit_update_result", 207);
                if(codeMap.containsKey(kitUpdateResult)) {
                    upgradeCode = codeMap.get(kitUpdateResult);
                }
                Log.i(TAG, "kitUpdateResult:" + kitUpdateResult + " upgradeCode:" + upgradeCode);
            }
            HwAudioConfigCallBack callback = HwAudioManagerFactory.getCallback();
            // The factory may hold no callback, and then the error is only logged.
            if (callback != null) {
                callback.onError(upgradeCode);
            }
        }
        finish();
    }
}
