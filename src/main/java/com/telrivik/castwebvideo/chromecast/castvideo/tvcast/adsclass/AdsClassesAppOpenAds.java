/*
 * Shows app-open ads when the user comes back to the app. One shared instance listens to every
 * activity through the application's callbacks and to the process-wide lifecycle. When a
 * qualifying resume happens, it loads an ad and shows it on the resumed activity. Three flags
 * decide whether a resume qualifies: backgrounded, resumeState and isShowing. Loading and showing
 * meet through the static appOpenAd field, which a load callback fills and showing clears.
 * getInstance must run first, because the constructor does the registration.
 */
package com.telrivik.castwebvideo.chromecast.castvideo.tvcast.adsclass;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.appopen.AppOpenAd;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.others.App;

import app.data.AppPreferences;
import app.data.RatingDialogs;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

public class AdsClassesAppOpenAds implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public Activity topActivity;
    /**
     * Created by the first getInstance call and kept from then on; later calls only update
     * currentActivity.
     */
    public static AdsClassesAppOpenAds instance;
    /**
     * Static so that both load methods and showAppOpenAd work with one ad; null means no ad is
     * ready.
     */
    public static AppOpenAd appOpenAd;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public long lastLoadTime = 0;
    public static Activity currentActivity;
    /**
     * Starts at 0, is set to 1 by every pause, and rises to 2 when a resume starts an ad.
     * onActivityResumed needs exactly 1, so a second resume without a pause between cannot start
     * another ad.
     */
    public static int resumeState = 0;
    public App application;
    public AppPreferences adHelper;
    /**
     * True from when an ad takes the screen until it is dismissed or fails to show;
     * onActivityResumed skips the ad while it is set.
     */
    public static boolean isShowing;
    /**
     * Set by the process-level ON_STOP and by saved instance state, and cleared by the other
     * activity callbacks; a resume starts an ad only while it is true.
     */
    public boolean backgrounded = false;

    /**
     * Each construction registers this object again with both lifecycles, so creating it only
     * through getInstance keeps a single registration.
     */
    public AdsClassesAppOpenAds(Activity activity) {
        currentActivity = activity;
        adHelper = new AppPreferences(activity);
        application = App.getInstance();
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Replaces currentActivity on every call, even when the instance exists; onActivityDestroyed
     * clears it again. loadAppOpenAd uses the application's context.
     */
    public static AdsClassesAppOpenAds getInstance(Activity ac) {
        currentActivity = ac;
        if (instance == null) {
            instance = new AdsClassesAppOpenAds(ac);
        }
        return instance;
    }


    /**
     * Fire-and-forget preload: a received ad goes into the static field for a later showAppOpenAd,
     * and a failure is only logged. It skips the ads-status and empty-ID checks that
     * loadAppOpenAdWithCallback makes.
     */
    public void loadAppOpenAd() {
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.d("FINU4", "onAdFailedToLoad: "+loadAdError.getMessage());
                Log.e("TAG-AdsClasses", "fetchAppOpenAds-onAdFailedToLoad:-------- Only Load ------- " + loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                super.onAdLoaded(ad);
                appOpenAd = ad;
                lastLoadTime = System.currentTimeMillis();
                Log.d("FINU4", "onAdLoaded: ");
                Log.e("TAG-AdsClasses", "fetchAppOpenAds-onAdLoaded: Only Load ------- AppOpen Load Successfully.");
            }
        };
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(application, adHelper.getAdsObject().getAds1Appopen(), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }


    /**
     * Shows the ready ad on the given activity; with none ready, it starts a preload and shows
     * nothing.
     */
    public void showAppOpenAd(final Activity activity) {

        if (appOpenAd != null) {
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    Log.e("TAG-AdsClasses", "ShowAppOpenAds-onAdClicked: ");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    isShowing = false;
                    Log.e("TAG-AdsClasses", "ShowAppOpenAds-onAdDismissedFullScreenContent: ");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    isShowing = false;
                    Log.d("FINU4", "onAdFailedToShowFullScreenContent: "+adError.getMessage());
                    Log.e("TAG-AdsClasses", "ShowAppOpenAds-onAdFailedToShowFullScreenContent: " + adError.getMessage());
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    Log.e("TAG-AdsClasses", "ShowAppOpenAds-onAdImpression: ");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    isShowing = true;
                    // Clearing the field before reloading means one ad object is never shown
                    // twice, and the new load refills the field for the next resume.
                    appOpenAd = null;
                    loadAppOpenAd();
                    Log.e("TAG-AdsClasses", "ShowAppOpenAds-onAdShowedFullScreenContent: ");
                }
            });
            appOpenAd.show(activity);

        } else {
            appOpenAd = null;
            loadAppOpenAd();
        }
    }

    public interface ShowCallback {
        public void onReady();
    }

    /**
     * Calls back when the load ends, on success or failure, so the caller always goes on to
     * showAppOpenAd. After a failure the field keeps its previous value, so an older ad may still
     * show; if there is none, a preload starts.
     */
    public void loadAppOpenAdWithCallback(final Activity activity, final ShowCallback callback) {
        if (adHelper.getAdsObject().getAdsStatus().equals("off")) {
            // Ads switched off: no load, and the callback does not run, so nothing is shown.
            return;
        } else {
            // No ad unit ID is configured, so it returns without loading and without calling back.
            if (adHelper.getAdsObject().getAds1Appopen().equals(""))
                return;
            loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Log.e("TAG-AdsClasses", "fetchAppOpenAds-onAdFailedToLoad: " + loadAdError.getMessage());
                    callback.onReady();
                }

                @Override
                public void onAdLoaded(AppOpenAd appOpenAd) {
                    super.onAdLoaded(appOpenAd);
                    AdsClassesAppOpenAds.appOpenAd = appOpenAd;
                    callback.onReady();
                    Log.e("TAG-AdsClasses", "fetchAppOpenAds-onAdLoaded: AppOpen Load Successfully.");
                }
            };
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(activity.getApplicationContext(), adHelper.getAdsObject().getAds1Appopen(), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        backgrounded = false;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        topActivity = null;
        // Cleared only when it is the activity being destroyed, so a newer activity set by
        // getInstance is kept.
        if (currentActivity == activity) {
            currentActivity = null;
        }
        backgrounded = false;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Every pause prepares resumeState for the next resume.
        backgrounded = false;
        resumeState = 1;
    }

    @Override
    public void onActivityResumed(final Activity activity) {
        Log.e("TAG", "--------------------------onActivityResumed:-------------------------");
        topActivity = activity;

        // Example: leaving the app pauses the activity (resumeState 1), and the process-level
        // ON_STOP then sets backgrounded. On return this branch sets resumeState to 2, clears the
        // flag, and loads and shows an ad. Moving between activities inside the app does not raise
        // the process-level ON_STOP.
        if (backgrounded && resumeState == 1 && !isShowing && RatingDialogs.shareEnabled) {
            resumeState++;
            backgrounded = false;
            Log.d("FINU4", "onActivityResumed if: ");
            getInstance(activity).loadAppOpenAdWithCallback(activity, new ShowCallback() {
                @Override
                public void onReady() {
                    getInstance(activity).showAppOpenAd(activity);
                }
            });
            Log.e("TAG", "--------------------------onActivityResumed:--------------Show ADS-----------");
        } else {
            Log.d("FINU4", "onActivityResumed else");
        }
    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        backgrounded = true;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        topActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // An activity stop clears the flag, and the process-level ON_STOP that follows the last
        // activity stop sets it again.
        backgrounded = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        backgrounded = true;
    }
}
