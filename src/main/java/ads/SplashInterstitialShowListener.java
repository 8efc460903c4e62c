/*
 * Full-screen callback for the splash interstitial, passing its outcome on to the caller's
 * AdDismissListener. Dismissal starts the regular interstitial countdown with the primary id and
 * then notifies the listener. A failed show only notifies the listener, and the other events only
 * log.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import android.util.Log;

public class SplashInterstitialShowListener extends FullScreenContentCallback {

    public final SplashInterstitialLoadListener loadListener;

    public SplashInterstitialShowListener(SplashInterstitialLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        Log.e("TAG-AdsClasses", "loadInterAndShowSplash---onAdClicked:-----> Clicked");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        Log.e("TAG-AdsClasses", "loadInterAndShowSplash---onAdDismissedFullScreenContent:-----> Clicked");
        // getInstance also stores the timer's activity in AdManager.activity. firstInterstitial is
        // not cleared here, so this countdown uses the first-time counter setting unless an
        // earlier interstitial dismissal already cleared it.
        AdManager.getInstance(loadListener.timer.activity).startInterstitialCountdown(loadListener.timer.activity, loadListener.timer.adManager.settings.getAdsObject().getAds1InterOther());
        loadListener.timer.dismissListener.onAdDismissed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        loadListener.timer.dismissListener.onAdDismissed();
        Log.e("TAG-AdsClasses", "loadInterAndShowSplash---onAdFailedToShowFullScreenContent:-----> Clicked");

    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        Log.e("TAG-AdsClasses", "loadInterAndShowSplash---onAdImpression:-----> Clicked");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        Log.e("TAG-AdsClasses", "loadInterAndShowSplash---onAdShowedFullScreenContent:-----> Clicked");
    }
}
