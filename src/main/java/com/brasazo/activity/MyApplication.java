/*
 * Installs MultiDex in attachBaseContext, before any other app code runs, so classes split across
 * several dex files can load on older Android versions.
 */
package com.brasazo.activity;

import android.support.multidex.MultiDex;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
