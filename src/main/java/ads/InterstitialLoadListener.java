/*
 * Receives the result of the interstitial load started by LoadInterWithCallbackTimer, and calls
 * the timer's onCompleteCallback on either outcome. A success stores the ad in
 * AdManager.interstitialAd and attaches an InterstitialShowListener. A failure restarts
 * loadInterstitialWithCallback with the secondary id.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.util.Log;

public class InterstitialLoadListener extends InterstitialAdLoadCallback {

    public final LoadInterWithCallbackTimer timer;

    public InterstitialLoadListener(LoadInterWithCallbackTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.e("TAG-AdsClasses", "onAdFailedToLoad: " + loadAdError.getMessage());
        // onComplete runs before the retry, so the caller is notified on every failed attempt and
        // again when a retry ends.
        timer.onCompleteCallback.onComplete();
        timer.adManager.loadInterstitialWithCallback(timer.activity, timer.adManager.settings.getAdsObject().getAds2InterOther(), timer.onCompleteCallback);
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        super.onAdLoaded(ad);

        Log.e("TAG-AdsClasses", "onAdLoaded:-----> Inter Load Successfully");
        AdManager.interstitialAd = ad;
        timer.onCompleteCallback.onComplete();
        AdManager.interstitialAd.setFullScreenContentCallback(new InterstitialShowListener(this));

    }
}
