/*
 * Builds, without showing, a loading progress dialog that outside taps cannot dismiss; the back
 * key may still cancel it.
 */
package com.dorvotro.iotms.utils;

import android.app.Activity;
import android.app.ProgressDialog;

public class DialogUtils {

    public static ProgressDialog createNetworkDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("加载中...");
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
