package com.dorvotro.iotms.utils;

import android.app.Fragment;

import com.dorvotro.iotms.MainActivity;

public class FragmentUtils {

    /**
     * Adds the page over the current one; back pops it off again.
     */
    public static void start(Fragment fragment) {
        MainActivity.getInstance().getFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment)
                .addToBackStack(null)
                .commit();
    }
}
