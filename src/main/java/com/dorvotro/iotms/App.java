package com.dorvotro.iotms;

import android.app.Application;

/**
 * Keeps the application context for the utilities, the preferences and the database.
 */
public class App extends Application {
    private static App sInstance;

    public static App get() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }
}
