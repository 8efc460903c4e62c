package ads;

import a8.l_2;

import android.util.Log;

/**
 * After the splash ad, dismissListener runs on a dismissal or a failed show. A dismissal also
 * starts the first interstitial countdown with the primary id.
 */
public class SplashInterstitialShowListener extends l_2 {

    public final SplashInterstitialLoadListener loadListener;

    public SplashInterstitialShowListener(SplashInterstitialLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void a() {
        super.a();
        Log.e("TAG-AdsClasses", "loadInterAndShowSplash---onAdClicked:-----> Clicked");
    }

    @Override
    public void b() {
        super.b();
        Log.e("TAG-AdsClasses", "loadInterAndShowSplash---onAdDismissedFullScreenContent:-----> Clicked");
        // Runs before onAdDismissed. getInstance here also replaces the static activity with the
        // splash Activity.
        AdManager.getInstance(loadListener.timer.activity).startInterstitialCountdown(loadListener.timer.activity, loadListener.timer.adManager.settings.getAdsObject().getInterstitialId());
        loadListener.timer.dismissListener.onAdDismissed();
    }

    @Override
    public void c(a8.a p1) {
        super.c(p1);
        loadListener.timer.dismissListener.onAdDismissed();
        Log.e("TAG-AdsClasses", "loadInterAndShowSplash---onAdFailedToShowFullScreenContent:-----> Clicked");

    }

    @Override
    public void d() {
        super.d();
        Log.e("TAG-AdsClasses", "loadInterAndShowSplash---onAdImpression:-----> Clicked");
    }

    @Override
    public void e() {
        super.e();
        Log.e("TAG-AdsClasses", "loadInterAndShowSplash---onAdShowedFullScreenContent:-----> Clicked");
    }
}
