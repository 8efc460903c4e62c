/*
 * Countdown used by startInterstitialCountdown. While it runs, each tick sets interstitialLoading,
 * which blocks new countdowns. When it ends, it loads adUnitId with a
 * RetryInterstitialLoadListener that fills AdManager.interstitialAdSecond.
 */
package ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class LoadInterTimer extends CountDownTimer {
    public final String adUnitId;
    public final Activity activity;
    public final AdManager adManager;


public LoadInterTimer(AdManager adManager, long totalTimeMillis, long intervalMillis, Activity activity, String adUnitId) {
    super(totalTimeMillis, intervalMillis);
    this.adManager = adManager;
    this.activity = activity;
    this.adUnitId = adUnitId;
}

    @Override
    public void onFinish() {
        final AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                activity,
                adUnitId,
                adRequest,
                new RetryInterstitialLoadListener(this));

    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The flag is set on every tick rather than when the timer starts, so the gate turns on
        // only with the first tick.
        adManager.interstitialLoading = true;
        NumberFormat f = new DecimalFormat("00");
        long hour = (millisUntilFinished / 3600000) % 24;
        long min = (millisUntilFinished / 60000) % 60;
        long sec = (millisUntilFinished / 1000) % 60;
        Log.e("TAG-AdsClasses", "onTick:----- loadInter--------timer to load only ---->" + f.format(hour) + ":" + f.format(min) + ":" + f.format(sec));
    }



}
