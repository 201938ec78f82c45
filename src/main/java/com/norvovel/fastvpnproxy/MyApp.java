/*
 * Publishes the running Application in a static field, which is null until onCreate has run.
 */
package com.norvovel.fastvpnproxy;

import android.app.Application;

public class MyApp extends Application {
    public static MyApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
