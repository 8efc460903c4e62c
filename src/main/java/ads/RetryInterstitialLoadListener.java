/*
 * Load callback for LoadInterTimer. A success stores the ad in AdManager.interstitialAdSecond and
 * leaves interstitialLoading set until showInterstitial clears it. A failure runs the pending
 * close callback, clears the gate and starts a new countdown with the secondary id.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.util.Log;

public class RetryInterstitialLoadListener extends InterstitialAdLoadCallback {

    public final LoadInterTimer timer;

    public RetryInterstitialLoadListener(LoadInterTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.e("TAG-AdsClasses", "onAdFailedToLoad: " + loadAdError.getMessage());
        timer.adManager.invokeCloseCallback();
        // The gate must be cleared before startInterstitialCountdown, which returns at once while
        // it is set.
        timer.adManager.interstitialLoading = false;
        timer.adManager.startInterstitialCountdown(timer.activity, timer.adManager.settings.getAdsObject().getAds2InterOther());

    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        super.onAdLoaded(ad);
        Log.e("TAG-AdsClasses", "onAdLoaded:-----> Inter Load Successfully");
        AdManager.interstitialAdSecond = ad;
        ad.setFullScreenContentCallback(new RetryInterstitialShowListener(this));
    }
}
