package com.lorrenia.active.group.ajay.app;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The waiting dialog shown while a screen loads or a request runs.
 */
public class Watting {
    private ProgressDialog dialog;

    public Watting(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setMessage("Please Wait...");
        dialog.setCancelable(false);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
