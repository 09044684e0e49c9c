package com.brasazo.activity;

import app.databinding.AppInitializer;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, ahead of this class's onCreate.
        AppInitializer.init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
