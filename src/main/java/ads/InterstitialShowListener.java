/*
 * Full-screen callback for interstitialAd, which reaches the AdManager through the load listener's
 * timer. Dismissal clears firstInterstitial and runs the pending close callback; a failed show
 * only runs the callback; the other events only log. No new load starts here, so interstitialAd
 * stays null after showInterstitialNow until loadInterstitialWithCallback runs again.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import android.util.Log;

public class InterstitialShowListener extends FullScreenContentCallback {

    public final InterstitialLoadListener loadListener;

    public InterstitialShowListener(InterstitialLoadListener loadListener) {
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
        Log.e("TAG-AdsClasses", "onAdDismissedFullScreenContent:-----> Clicked");
        // Clearing firstInterstitial makes later countdowns use the second-time counter setting.
        AdManager.firstInterstitial = false;

        loadListener.timer.adManager.invokeCloseCallback();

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
