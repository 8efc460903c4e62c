package ads;

import a8.l_2;

import android.util.Log;

/**
 * Show events of interstitialAd. A dismissal or a failed show closes interstitialCallback. Only a
 * dismissal switches later countdowns to the second counter time.
 */
public class InterstitialShowListener extends l_2 {

    public final InterstitialLoadListener loadListener;

    public InterstitialShowListener(InterstitialLoadListener loadListener) {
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
        Log.e("TAG-AdsClasses", "onAdDismissedFullScreenContent:-----> Clicked");
        AdManager.firstInterstitial = false;

        loadListener.timer.adManager.invokeCloseCallback();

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
