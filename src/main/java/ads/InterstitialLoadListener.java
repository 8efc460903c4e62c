package ads;

import a8.m_2;

import android.util.Log;

/**
 * Load result for the callback flow. onComplete runs on success and on every failure, so a failing
 * fallback chain calls it once per attempt.
 */
public class InterstitialLoadListener extends l8.b_2 {

    public final LoadInterWithCallbackTimer timer;

    public InterstitialLoadListener(LoadInterWithCallbackTimer timer) {
        this.timer = timer;
    }

    @Override
    public void a(m_2 loadAdError) {
        super.a(loadAdError);
        Log.e("TAG-AdsClasses", "onAdFailedToLoad: " + loadAdError.c());
        timer.onCompleteCallback.onComplete();
        timer.adManager.loadInterstitialWithCallback(timer.activity, timer.adManager.settings.getAdsObject().getInterstitialFallbackId(), timer.onCompleteCallback);
    }

    @Override
    public void b(l8.a ad) {
        super.b(ad);

        Log.e("TAG-AdsClasses", "onAdLoaded:-----> Inter Load Successfully");
        AdManager.interstitialAd = ad;
        timer.onCompleteCallback.onComplete();
        // The ad is stored for showInterstitialNow, not shown here.
        AdManager.interstitialAd.c(new InterstitialShowListener(this));

    }
}
