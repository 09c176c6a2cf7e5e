/*
 * Shows short toasts through the application context, so no activity is needed; the int overload
 * resolves a string resource first.
 */
package com.dorvotro.iotms.utils;

import android.widget.Toast;

import com.dorvotro.iotms.App;

public class ToastUtils {

    public static void show(String text) {
        Toast.makeText(App.get(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        show(App.get().getString(resId));
    }
}
