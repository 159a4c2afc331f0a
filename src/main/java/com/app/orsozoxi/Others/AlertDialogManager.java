/*
 * Shows an alert with the caller's title and message, the app logo as its icon and an OK button
 * that only dismisses it.
 */
package com.app.orsozoxi.Others;

import android.app.AlertDialog;
import android.content.Context;

import com.app.orsozoxi.R;

/** A simple message dialog with one OK button. */
public class AlertDialogManager {

    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setIcon(R.drawable.logo)
                .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
