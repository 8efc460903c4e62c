/*
 * Application subclass that, when the process starts, publishes itself through the static
 * instance, builds the shared AppPreferences and starts Mobile Ads initialization with a
 * completion listener that does nothing. The static connectedDevice field is the cast device that
 * the screens read, set and clear.
 */
package com.telrivik.castwebvideo.chromecast.castvideo.tvcast.others;

import android.app.Application;

import com.connectsdk.device.ConnectableDevice;
import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.initialization.InitializationStatus;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.data.AppPreferences;

public class App extends Application {
    public static App instance;
    public static ConnectableDevice connectedDevice;
    public AppPreferences settings;

    public static App getInstance() {
        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // This runs after instance is assigned, because the preferences are built from
        // getInstance(), which would still be null before that line.
        settings = new AppPreferences(App.getInstance());


        MobileAds.initialize(getApplicationContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }


}
