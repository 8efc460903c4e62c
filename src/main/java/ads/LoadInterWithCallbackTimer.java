/*
 * Fixed delay for loadInterstitialWithCallback. After millisInFuture it loads adUnitId with an
 * InterstitialLoadListener, which reads activity, adManager and onCompleteCallback back from this
 * timer. Ticks only log.
 */
package ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class LoadInterWithCallbackTimer extends CountDownTimer {
    public final AdManager adManager;

    public final Activity activity;
    public final String adUnitId;
    public final AdManager.OnCompleteCallback onCompleteCallback;


    public LoadInterWithCallbackTimer(AdManager adManager, long millisInFuture, long countDownInterval, Activity activity, String adUnitId, AdManager.OnCompleteCallback onCompleteCallback) {
        super(millisInFuture, countDownInterval);
        this.adManager = adManager;
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.onCompleteCallback = onCompleteCallback;

    }

    @Override
    public void onFinish() {
        final AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                activity,
                adUnitId,
                adRequest,
                new InterstitialLoadListener(this));
    }

    @Override
    public void onTick(long millisUntilFinished) {


        // With 1800 ms remaining, the log shows 00:00:01; the two-digit fields come from the "00"
        // DecimalFormat pattern.
        NumberFormat f = new DecimalFormat("00");
        long hour = (millisUntilFinished / 3600000) % 24;
        long min = (millisUntilFinished / 60000) % 60;
        long sec = (millisUntilFinished / 1000) % 60;
        Log.e("TAG-AdsClasses", "onTick:----- LoadInterGuide------timer to load only ---->" + f.format(hour) + ":" + f.format(min) + ":" + f.format(sec));

    }

}
