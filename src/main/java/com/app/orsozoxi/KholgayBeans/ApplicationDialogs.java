package com.app.orsozoxi.KholgayBeans;

import android.app.ProgressDialog;
import android.content.Context;

/** The loading dialog shown while a screen reads its data. */
public class ApplicationDialogs {

    public static ProgressDialog showLoadingDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static void dismissLoadingDialog(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the screen that showed it is already gone
            }
        }
    }
}
