package com.dorvotro.iotms;

import android.app.Activity;
import android.os.Bundle;

import com.dorvotro.iotms.home.HomeFragment;

/**
 * The launcher: shows the home page; FragmentUtils opens every other page over it.
 */
public class MainActivity extends Activity {
    private static MainActivity sInstance;

    public static MainActivity getInstance() {
        return sInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sInstance = this;
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, HomeFragment.newInstance()).commit();
        }
    }
}
