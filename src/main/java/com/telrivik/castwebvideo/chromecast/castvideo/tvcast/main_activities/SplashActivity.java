/*
 * Acts as the launch screen. It applies the stored app language and, when a network connection is
 * available, fetches remote ad settings, copies them into a shared config object and saves that
 * object in preferences. It then uses those settings to pick the splash ad flow. Each branch hands
 * off to openNextScreen or openMainAfterDelay, either directly or through an ad callback, and both
 * of those start the next activity and finish this one. The preferences object created in onCreate
 * must exist before any other method here runs, because they read the stored settings through it.
 */
package com.telrivik.castwebvideo.chromecast.castvideo.tvcast.main_activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.adsclass.AdsClassesAppOpenAds;

import java.util.Locale;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import config.AdConfig;

import ads.AdDismissListener;
import ads.AdManager;

import app.data.AppPreferences;
import app.data.RatingDialogs;

import app.databinding.SplashBinding;

public class SplashActivity extends AppCompatActivity {

    /**
     * Created in onCreate and read by the ad and routing methods for the stored ad settings and
     * the language and guide flags.
     */
    public AppPreferences prefManager;
    public FirebaseRemoteConfig remoteConfig;
    public FirebaseRemoteConfigSettings remoteConfigSettings;
    public SplashBinding binding;

    /**
     * Fetches remote values; only the completion callback fills the config, saves it and calls
     * decideSplashAd. A minimum fetch interval of 0 lets each call go to the backend instead of
     * reusing recently cached values.
     */
    public void fetchRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfigSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build();
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings);
        // The listener is scoped to this activity, so the Tasks API drops it if the activity stops
        // before the fetch completes.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                // Runs whether or not the fetch succeeded, so on failure the reads below return
                // whatever values are already active. A new AdConfig is built on every completion
                // and published through the static RatingDialogs.adConfig field.
                RatingDialogs.adConfig = new AdConfig();
                Log.e("TAG-SplashADS", "-------- Firebase Get Data ---->" + task.isSuccessful());
                // Each setting is kept as a raw string, and later checks compare it to literals
                // such as "on" and "true" with case-sensitive equals, so a value like "True"
                // counts as off.
                RatingDialogs.adConfig.setAdsStatus(remoteConfig.getString("Ads_Status"));
                RatingDialogs.adConfig.setAds1SplashAppopen(remoteConfig.getString("Ads1_SplashAppopen"));
                RatingDialogs.adConfig.setAds1Appopen(remoteConfig.getString("Ads1_Appopen"));
                RatingDialogs.adConfig.setAds1Banner(remoteConfig.getString("Ads1_Banner"));
                RatingDialogs.adConfig.setAds1Native(remoteConfig.getString("Ads1_Native"));
                RatingDialogs.adConfig.setAds2SplashAppopen(remoteConfig.getString("Ads2_SplashAppopen"));
                RatingDialogs.adConfig.setAds2Appopen(remoteConfig.getString("Ads2_Appopen"));
                RatingDialogs.adConfig.setAds2Banner(remoteConfig.getString("Ads2_Banner"));
                RatingDialogs.adConfig.setAds2Native(remoteConfig.getString("Ads2_Native"));
                RatingDialogs.adConfig.setIsNativeAll(remoteConfig.getString("Is_Native_All"));
                RatingDialogs.adConfig.setAds1BannerAll(remoteConfig.getString("Ads1_Banner_All"));
                RatingDialogs.adConfig.setAds1NativeAll(remoteConfig.getString("Ads1_Native_All"));
                RatingDialogs.adConfig.setAds1ExitNative(remoteConfig.getString("Ads1_Exit_Native"));
                RatingDialogs.adConfig.setIsSplashInter(remoteConfig.getString("Is_Splash_Inter"));
                RatingDialogs.adConfig.setAds1InterOther(remoteConfig.getString("Ads1_Inter_Other"));
                RatingDialogs.adConfig.setAds1InterSplash(remoteConfig.getString("Ads1_Inter_Splash"));
                RatingDialogs.adConfig.setAds2InterOther(remoteConfig.getString("Ads2_Inter_Other"));
                RatingDialogs.adConfig.setAds2InterSplash(remoteConfig.getString("Ads2_Inter_Splash"));
                RatingDialogs.adConfig.setAdsAllClick(remoteConfig.getString("Ads_All_Click"));
                RatingDialogs.adConfig.setAdsNativeColor(remoteConfig.getString("Ads_Native_Color"));
                RatingDialogs.adConfig.setAdsCounterTimeFirstTime(remoteConfig.getString("Ads_CounterTime_FirstTime"));
                RatingDialogs.adConfig.setAdsCounterTimeSecondTime(remoteConfig.getString("Ads_CounterTime_SecondTime"));
                RatingDialogs.adConfig.setAds1NativeGuide(remoteConfig.getString("Ads1_Native_Guide"));
                RatingDialogs.adConfig.setIsNativeGuide(remoteConfig.getString("Is_Native_Guide"));
                RatingDialogs.adConfig.setAds1InterGuide(remoteConfig.getString("Ads1_Inter_Guide"));
                RatingDialogs.adConfig.setIsRating(remoteConfig.getString("Is_Rating"));
                RatingDialogs.adConfig.setIsTwist(remoteConfig.getString("Is_Twist"));
                RatingDialogs.adConfig.setPrivacyPolicy(remoteConfig.getString("Privacy_Policy"));
                RatingDialogs.adConfig.setIsScrollingAdsEnable(remoteConfig.getString("Is_ScrollingAds_Enable"));
                RatingDialogs.adConfig.setIsLang(remoteConfig.getString("Is_Lang"));
                RatingDialogs.adConfig.setAds1BannerInlineLang(remoteConfig.getString("Ads1_Banner_Inline_Lang"));
                RatingDialogs.adConfig.setAds1BannerInlineGuide(remoteConfig.getString("Ads1_Banner_Inline_Guide"));
                RatingDialogs.adConfig.setIsNativeLang(remoteConfig.getString("Is_Native_Lang"));
                RatingDialogs.adConfig.setAds1NativeLang(remoteConfig.getString("Ads1_Native_Lang"));
                RatingDialogs.adConfig.setAds1BannerAlbum(remoteConfig.getString("Ads1_Banner_Album"));
                RatingDialogs.adConfig.setIsNativeAlbum(remoteConfig.getString("Is_Native_Album"));
                RatingDialogs.adConfig.setAds1NativeAlbum(remoteConfig.getString("Ads1_Native_Album"));
                RatingDialogs.adConfig.setAds1BannerHome(remoteConfig.getString("Ads1_Banner_Home"));
                RatingDialogs.adConfig.setIsNativeHome(remoteConfig.getString("Is_Native_Home"));
                RatingDialogs.adConfig.setAds1NativeHome(remoteConfig.getString("Ads1_Native_Home"));
                RatingDialogs.adConfig.setAds1CollapsibleBannerHome(remoteConfig.getString("Ads1_CollapsibleBanner_Home"));
                RatingDialogs.adConfig.setIsCollapsibleBannerHome(remoteConfig.getString("Is_CollapsibleBanner_Home"));
                RatingDialogs.adConfig.setIsHomeBottomBanner(remoteConfig.getString("Is_Home_Bottom_Banner"));
                RatingDialogs.adConfig.setIsConnectionBottomBanner(remoteConfig.getString("Is_Connection_Bottom_Banner"));
                RatingDialogs.adConfig.setAds1BannerConnection(remoteConfig.getString("Ads1_Banner_Connection"));
                RatingDialogs.adConfig.setIsCollapsibleBannerConnection(remoteConfig.getString("Is_CollapsibleBanner_Connection"));
                RatingDialogs.adConfig.setAds1CollapsibleBannerConnection(remoteConfig.getString("Ads1_CollapsibleBanner_Connection"));
                RatingDialogs.adConfig.setIsWebBottomBanner(remoteConfig.getString("Is_Web_Bottom_Banner"));
                RatingDialogs.adConfig.setAds1WebBanner(remoteConfig.getString("Ads1_Web_Banner"));
                RatingDialogs.adConfig.setIsFolderItemBottomBanner(remoteConfig.getString("Is_FolderItem_Bottom_Banner"));
                RatingDialogs.adConfig.setAds1FolderItemBanner(remoteConfig.getString("Ads1_FolderItem_Banner"));
                RatingDialogs.adConfig.setAds1FolderItemNative(remoteConfig.getString("Ads1_FolderItem_Native"));
                RatingDialogs.adConfig.setIsCastingSrcBottomBanner(remoteConfig.getString("Is_CastingSrc_Bottom_Banner"));
                RatingDialogs.adConfig.setAds1CastingSrcBanner(remoteConfig.getString("Ads1_CastingSrc_Banner"));
                RatingDialogs.adConfig.setAds1CastingSrcNative(remoteConfig.getString("Ads1_CastingSrc_Native"));
                RatingDialogs.adConfig.setIsNativeHowtoUse(remoteConfig.getString("Is_Native_HowtoUse"));
                RatingDialogs.adConfig.setAds1BannerHowtoUse(remoteConfig.getString("Ads1_Banner_HowtoUse"));
                RatingDialogs.adConfig.setAds1NativeHowtoUse(remoteConfig.getString("Ads1_Native_HowtoUse"));
                RatingDialogs.adConfig.setIsExitads(remoteConfig.getString("Is_Exitads"));
                RatingDialogs.adConfig.setIsExitShow(remoteConfig.getString("Is_ExitShow"));

                // Saving comes before decideSplashAd because that method, and other screens, read
                // the settings back through prefManager.getAdsObject and not from the static
                // field.
                prefManager.setAdsObject(RatingDialogs.adConfig);
                prefManager.setFirebaseDataFetched(true);
                Log.e("TAG-SplashADS", "-------- Firebase Data set to PrefManager ---->" + task.isSuccessful());
                decideSplashAd();
            }
        });

    }

    /**
     * Picks the first screen after the splash, checking in order. Is_Lang "true" together with
     * isLanguage() leads to the one-time language screen; otherwise isGuide() leads to the guide;
     * otherwise the main screen opens. With no stored settings it goes to the main screen whatever
     * the flags say. Example: Is_Lang "false" and isGuide() true lead to GuideActivity.
     */
    public void openNextScreen() {
        AdsClassesAppOpenAds.getInstance(this);
        Intent myIntent;
        if (prefManager.getAdsObject() != null) {
            if ((prefManager.getAdsObject().getIsLang().equals("true") && prefManager.isLanguage())) {
                myIntent = new Intent(this, LanguageOneTimeActivity.class);
            } else if (prefManager.isGuide()) {
                myIntent = new Intent(this, GuideActivity.class);
            } else {
                myIntent = new Intent(this, MainOptionActivity.class);
            }
        } else {
            myIntent = new Intent(this, MainOptionActivity.class);
        }
        startActivity(myIntent);
        // Finishing removes the splash from the back stack, so pressing back on the next screen
        // does not return here.
        finish();
    }

    /**
     * Always goes to the main screen after 1000 ms, skipping the language and guide screens that
     * openNextScreen can choose.
     */
    public void openMainAfterDelay() {
        // The no-argument Handler binds to the calling thread's looper. Its callers here run on
        // the main thread, so the activity start and finish run on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, MainOptionActivity.class));
                finish();

            }
        }, 1000);
    }

    /**
     * Preloads the home screen's small native ad when Is_Native_Home is "true", otherwise its
     * banner. It does nothing without stored ad settings.
     */
    public void preloadHomeAd() {
        if (prefManager.getAdsObject() != null) {
            if (prefManager.getAdsObject().getIsNativeHome().equals("true")) {
                AdManager.getInstance(SplashActivity.this).loadNativeSmallAd(prefManager.getAdsObject().getAds1NativeHome());
            } else {
                AdManager.getInstance(SplashActivity.this).loadBannerAd(this, prefManager.getAdsObject().getAds1BannerHome(), 2);
            }
        }
    }

    /**
     * With Ads_Status "on" and Is_Splash_Inter "true", it loads the splash interstitial and moves
     * on once that ad is dismissed. With Ads_Status "on" and a non-empty Ads1_SplashAppopen, it
     * fetches an app-open ad; if that id is empty it moves on at once. With no settings, or with
     * Ads_Status anything other than exactly "on", it takes the delayed route straight to the main
     * screen.
     */
    public void decideSplashAd() {
        if (prefManager.getAdsObject() != null) {
            // The home ad load starts whenever settings exist, even when Ads_Status is off.
            preloadHomeAd();
        }
        if (prefManager.getAdsObject() != null && prefManager.getAdsObject().getAdsStatus().equals("on")) {
            Log.e("TAG", "SetAndMoveWithAds: " + prefManager.getAdsObject().getIsSplashInter());
            if (prefManager.getAdsObject().getIsSplashInter().equals("true")) {
                //Only Interstitial splash ads enabled
                AdManager.getInstance(SplashActivity.this).loadSplashInterstitial(this, prefManager.getAdsObject().getAds1InterSplash(), new AdDismissListener() {
                    @Override
                    public void onAdDismissed() {
                        openNextScreen();
                    }
                });
            } else {
                if (!prefManager.getAdsObject().getAds1SplashAppopen().equalsIgnoreCase("")) {
                    // Runs after the app-open ad has been shown: it starts the interstitial
                    // countdown with the Ads1_Inter_Other id and only then opens the next screen.
                    AdManager.OnDoneCallback onDoneCallback = new AdManager.OnDoneCallback() {
                        @Override
                        public void onDone() {
                            Log.e("TAG", "onSuccess:AppOpenShowSuccessListener");
                            AdManager.getInstance(SplashActivity.this).startInterstitialCountdown(SplashActivity.this, prefManager.getAdsObject().getAds1InterOther());
                            openNextScreen();
                        }
                    };
                    // onLoaded shows the fetched ad and passes it onDoneCallback. onDismissed,
                    // logged as a fetch failure, skips the ad and goes straight to openNextScreen.
                    AdManager.AppOpenCallback appOpenCallback = new AdManager.AppOpenCallback() {
                        @Override
                        public void onLoaded() {
                            Log.e("TAG", "onSuccess:AppOpenFetchSuccessListener");
                            AdManager.getInstance(SplashActivity.this).showAppOpenAd(SplashActivity.this, onDoneCallback);
                        }

                        @Override
                        public void onDismissed() {
                            Log.e("TAG", "onSuccess:AppOpenFetchSuccessListenerFailed");
                            openNextScreen();
                        }
                    };
                    AdManager.getInstance(SplashActivity.this).fetchAppOpenAd(this, appOpenCallback);
                } else {
                    openNextScreen();
                }
            }
        } else {
            openMainAfterDelay();
        }
    }

    /**
     * Returns true only when an active network exists and is both available and connected. With no
     * active network the info is null and the result is false, and any exception while querying is
     * logged and treated as offline.
     */
    public boolean isNetworkAvailable() {
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            Log.e("TAG", "Connectivity Exception" + e.getMessage());
        }
        return false;
    }

    /**
     * Sets both the process-wide default locale and the locale in this activity's resources, so
     * later lookups through these resources use the given code, for example "en".
     */
    public void setAppLocale(Activity activity, String localCode) {
        Locale myLocale = new Locale(localCode);
        Locale.setDefault(myLocale);
        Configuration configuration = new Configuration();
        configuration.locale = myLocale;
        activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        prefManager = new AppPreferences(this);
        if (prefManager.getSelectedLanguage().length() != 0) {
            setAppLocale(SplashActivity.this, prefManager.getSelectedLanguage());
            Log.e("TAG-SplashADS", "-------- Splash ---->" + prefManager.getSelectedLanguage());

        } else {
            setAppLocale(SplashActivity.this, "en");

        }
        // FirebaseApp is initialized before fetchRemoteConfig asks for the Remote Config instance.
        // Offline, no fetch happens and settings saved by an earlier run are not used for routing.
        FirebaseApp.initializeApp(SplashActivity.this);

        if (isNetworkAvailable()) {
            fetchRemoteConfig();
        } else {
            openMainAfterDelay();
        }
    }
}
