/*
 * Exposes the running Application statically, set in onCreate, for callers lacking a Context.
 */
package com.mirino.h5game;

public class App extends android.app.Application {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
