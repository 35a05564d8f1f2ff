/*
 * Keeps the running Application in a static field set during onCreate, so getInstance() returns
 * null until the platform has created it.
 */
package com.lorrenia.active.group.ajay.app;

import android.app.Application;

/**
 * The app's Application, reachable from anywhere through getInstance().
 */
public class CustomApplication extends Application {
    private static CustomApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static CustomApplication getInstance() {
        return instance;
    }
}
