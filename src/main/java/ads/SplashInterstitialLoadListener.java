package ads;

import a8.m_2;

import android.util.Log;

/**
 * On failure it retries through loadSplashInterstitial with the splash fallback id, which adds
 * another 3000 ms wait. dismissListener is not called here.
 */
public class SplashInterstitialLoadListener extends l8.b_2 {
    public final LoadInterAndShowSplashTimer timer;

    public SplashInterstitialLoadListener(LoadInterAndShowSplashTimer timer) {
        this.timer = timer;
    }

    @Override
    public void a(m_2 loadAdError) {
        super.a(loadAdError);
        Log.e("TAG-AdsClasses", "loadInterAndShowSplash---onAdFailedToLoad: " + loadAdError.c());
        timer.adManager.loadSplashInterstitial(timer.activity, timer.adManager.settings.getAdsObject().getSplashFallbackId(), timer.dismissListener);
    }

    @Override
    public void b(l8.a ad) {
        super.b(ad);

        Log.e("TAG-AdsClasses", "loadInterAndShowSplash---onAdLoaded:-----> Inter Load Successfully");
        AdManager.splashInterstitialAd = ad;
        // Shown as soon as it loads.
        ad.e(timer.activity);
        AdManager.splashInterstitialAd.c(new SplashInterstitialShowListener(this));

    }
}
