package ads;

import a8.l_2;

import android.util.Log;

/**
 * Show events of interstitialAdSecond. After a dismissal, the next countdown starts with the
 * primary interstitial id and the second counter time. A failed show only closes
 * interstitialCallback.
 */
public class RetryInterstitialShowListener extends l_2 {

    public final RetryInterstitialLoadListener loadListener;

    public RetryInterstitialShowListener(RetryInterstitialLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void a() {
        super.a();
        Log.e("TAG-AdsClasses", "onAdClicked:-----> Clicked");
    }

    @Override
    public void b() {
        super.b();
        AdManager.firstInterstitial = false;
        Log.e("TAG-AdsClasses", "onAdDismissedFullScreenContent:-----> Clicked");
        // Closed before the next countdown starts.
        loadListener.timer.adManager.invokeCloseCallback();
        loadListener.timer.adManager.startInterstitialCountdown(loadListener.timer.activity, loadListener.timer.adManager.settings.getAdsObject().getInterstitialId());


    }

    @Override
    public void c(a8.a p1) {
        super.c(p1);
        Log.e("TAG-AdsClasses", "onAdFailedToShowFullScreenContent:-----> Clicked");
        loadListener.timer.adManager.invokeCloseCallback();

    }

    @Override
    public void d() {
        super.d();
        Log.e("TAG-AdsClasses", "onAdImpression:-----> Clicked");
    }

    @Override
    public void e() {
        super.e();
        Log.e("TAG-AdsClasses", "onAdShowedFullScreenContent:-----> Clicked");
    }
}
