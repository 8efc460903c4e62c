// Stand-in for Google Mobile Ads' LoadAdError: the stand-in fails a load only for an empty ad unit id.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** Stand-in helper: posts onFailed for an empty ad unit id, else onLoaded, to the main looper. */
    public static void post(String adUnitId, java.util.function.Consumer<LoadAdError> onFailed, Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                onFailed.accept(new LoadAdError(1, "The ad unit id is empty"));
            } else {
                onLoaded.run();
            }
        });
    }
}
