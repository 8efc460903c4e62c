/*
 * Delays a splash interstitial load. When the countdown ends it loads adUnitId with a
 * SplashInterstitialLoadListener, which shows the ad as soon as it arrives. onTick only logs the
 * remaining time.
 */
package ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class LoadInterAndShowSplashTimer extends CountDownTimer {
    public final Activity activity;
    public final String adUnitId;
    public final AdDismissListener dismissListener;
    public final AdManager adManager;


    public LoadInterAndShowSplashTimer(AdManager adManager, long millisInFuture, long countDownInterval, Activity activity, String adUnitId, AdDismissListener dismissListener) {
        super(millisInFuture, countDownInterval);
        this.adManager = adManager;
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.dismissListener = dismissListener;

    }

    @Override
    public void onFinish() {
        final AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                activity,
                adUnitId,
                adRequest,
                new SplashInterstitialLoadListener(this));
    }

    @Override
    public void onTick(long millisUntilFinished) {


        // Formats the remaining time as two-digit hours, minutes and seconds. For example, 2500 ms
        // logs 00:00:02, because each integer division truncates.
        NumberFormat f = new DecimalFormat("00");
        long hour = (millisUntilFinished / 3600000) % 24;
        long min = (millisUntilFinished / 60000) % 60;
        long sec = (millisUntilFinished / 1000) % 60;
        Log.e("TAG-AdsClasses", "onTick:----- loadInterAndShowSplash --- timer to load ---->" + f.format(hour) + ":" + f.format(min) + ":" + f.format(sec));

    }

}
