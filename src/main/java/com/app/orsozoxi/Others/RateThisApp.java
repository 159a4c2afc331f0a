/*
 * Keeps its counters in a private preferences file: install_date, launch_times and opt_out.
 * onStart must run on each start for the counts to grow. showRateDialogIfNeeded compares them with
 * the static config (7 days and 10 starts unless init replaces it) and shows the dialog only when
 * both are reached. The dialog's buttons write their choice back to the same preferences.
 */
package com.app.orsozoxi.Others;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Asks the user to rate the app once it has been installed for some days and started some times.
 * "Later" starts the count again; "No thanks" or rating stops asking.
 */
public class RateThisApp {

    private static final String PREFS = "RateThisApp";
    /**
     * Shared by every caller; init replaces it for all later checks.
     */
    private static Config config = new Config(7, 10);

    public static class Config {
        final int installDays;
        final int launchTimes;

        public Config(int installDays, int launchTimes) {
            this.installDays = installDays;
            this.launchTimes = launchTimes;
        }
    }

    public static void init(Config c) {
        config = c;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Counts a start; the first one records the install time. */
    public static void onStart(Context context) {
        SharedPreferences p = prefs(context);
        SharedPreferences.Editor editor = p.edit();
        // Only the first start, or the first one after Later removed the key, records the time the
        // day count runs from.
        if (!p.contains("install_date")) editor.putLong("install_date", System.currentTimeMillis());
        editor.putInt("launch_times", p.getInt("launch_times", 0) + 1).apply();
    }

    public static boolean showRateDialogIfNeeded(Context context) {
        SharedPreferences p = prefs(context);
        // Without a stored date the default is now, giving 0 days. Integer division keeps whole
        // days, so 6.9 days counts as 6.
        long days = (System.currentTimeMillis() - p.getLong("install_date", System.currentTimeMillis()))
                / (24L * 60 * 60 * 1000);
        // All three must pass: not opted out, enough starts and enough days; e.g. with the default
        // config, 10 starts on day 6 still returns false.
        if (p.getBoolean("opt_out", false) || p.getInt("launch_times", 0) < config.launchTimes
                || days < config.installDays) {
            return false;
        }
        new AlertDialog.Builder(context)
                .setTitle("قيم التطبيق")
                .setMessage("إن أعجبك التطبيق، قيمه من فضلك")
                .setPositiveButton("قيم الآن", (d, w) -> {
                    // The opt-out is saved before the store opens, so rating stops all later
                    // dialogs.
                    p.edit().putBoolean("opt_out", true).apply();
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + context.getPackageName())));
                })
                .setNeutralButton("لاحقا", (d, w) -> p.edit().remove("install_date").putInt("launch_times", 0).apply())
                .setNegativeButton("لا شكرا", (d, w) -> p.edit().putBoolean("opt_out", true).apply())
                .show();
        return true;
    }
}
