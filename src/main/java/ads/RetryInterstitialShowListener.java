/*
 * Full-screen callback for interstitialAdSecond. Dismissal clears firstInterstitial, runs the
 * close callback and starts the next countdown with the primary id, so the countdown cycle
 * continues after each shown ad. A failed show only runs the callback, so no next countdown starts
 * from here.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import android.util.Log;

public class RetryInterstitialShowListener extends FullScreenContentCallback {

    public final RetryInterstitialLoadListener loadListener;

    public RetryInterstitialShowListener(RetryInterstitialLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        Log.e("TAG-AdsClasses", "onAdClicked:-----> Clicked");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Cleared before the restart below, so startInterstitialCountdown picks the second-time
        // counter setting.
        AdManager.firstInterstitial = false;
        Log.e("TAG-AdsClasses", "onAdDismissedFullScreenContent:-----> Clicked");
        loadListener.timer.adManager.invokeCloseCallback();
        loadListener.timer.adManager.startInterstitialCountdown(loadListener.timer.activity, loadListener.timer.adManager.settings.getAdsObject().getAds1InterOther());


    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        Log.e("TAG-AdsClasses", "onAdFailedToShowFullScreenContent:-----> Clicked");
        loadListener.timer.adManager.invokeCloseCallback();

    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        Log.e("TAG-AdsClasses", "onAdImpression:-----> Clicked");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        Log.e("TAG-AdsClasses", "onAdShowedFullScreenContent:-----> Clicked");
    }
}
