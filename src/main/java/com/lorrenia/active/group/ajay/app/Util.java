/*
 * Shows a message as a short toast on the given context.
 */
package com.lorrenia.active.group.ajay.app;

import android.content.Context;
import android.widget.Toast;

public class Util {
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
