/*
 * Load callback for the splash interstitial. On success it stores the ad in
 * AdManager.splashInterstitialAd, attaches a SplashInterstitialShowListener and shows the ad right
 * away on the timer's activity. On failure it calls loadSplashInterstitial again with the
 * secondary splash id, which waits another 3000 ms.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.util.Log;

public class SplashInterstitialLoadListener extends InterstitialAdLoadCallback {
    public final LoadInterAndShowSplashTimer timer;

    public SplashInterstitialLoadListener(LoadInterAndShowSplashTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.e("TAG-AdsClasses", "loadInterAndShowSplash---onAdFailedToLoad: " + loadAdError.getMessage());
        // Each failure starts a fresh wait and load with the secondary id, including failures of
        // that id itself.
        timer.adManager.loadSplashInterstitial(timer.activity, timer.adManager.settings.getAdsObject().getAds2InterSplash(), timer.dismissListener);
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        super.onAdLoaded(ad);

        Log.e("TAG-AdsClasses", "loadInterAndShowSplash---onAdLoaded:-----> Inter Load Successfully");
        AdManager.splashInterstitialAd = ad;
        // The callback is attached before show, so both a dismissal and a failed show reach the
        // dismiss listener.
        AdManager.splashInterstitialAd.setFullScreenContentCallback(new SplashInterstitialShowListener(this));
        ad.show(timer.activity);

    }
}
