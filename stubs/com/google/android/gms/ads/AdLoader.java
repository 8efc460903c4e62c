// Stand-in for Google Mobile Ads' AdLoader: loads a plain native ad naming its ad unit id; no network.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        // No network request is made; only an empty ad unit id fails.
        LoadAdError.post(builder.adUnitId, error -> {
            if (builder.adListener != null) builder.adListener.onAdFailedToLoad(error);
        }, () -> {
            if (builder.nativeListener != null) builder.nativeListener.onNativeAdLoaded(new NativeAd(builder.adUnitId));
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        /**
         * Options are ignored in this stub.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
