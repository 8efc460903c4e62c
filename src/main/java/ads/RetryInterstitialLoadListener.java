package ads;

import a8.m_2;

import android.util.Log;

/**
 * Load result for the countdown flow. A failure closes interstitialCallback and requests a
 * countdown with the fallback id. A success stores the ad for showInterstitial.
 */
public class RetryInterstitialLoadListener extends l8.b_2 {

    public final LoadInterTimer timer;

    public RetryInterstitialLoadListener(LoadInterTimer timer) {
        this.timer = timer;
    }

    @Override
    public void a(m_2 loadAdError) {
        super.a(loadAdError);
        Log.e("TAG-AdsClasses", "onAdFailedToLoad: " + loadAdError.c());
        timer.adManager.invokeCloseCallback();
        timer.adManager.startInterstitialCountdown(timer.activity, timer.adManager.settings.getAdsObject().getInterstitialFallbackId());

    }

    @Override
    public void b(l8.a ad) {
        super.b(ad);
        Log.e("TAG-AdsClasses", "onAdLoaded:-----> Inter Load Successfully");
        AdManager.interstitialAdSecond = ad;
        ad.c(new RetryInterstitialShowListener(this));
    }
}
