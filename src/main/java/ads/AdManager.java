/*
 * Loads, caches and shows AdMob ads of several kinds: fixed and adaptive banners, native ads in
 * banner, small and medium layouts, interstitials and app-open ads, all gated by the ads status
 * read from AppPreferences. Most formats follow a preload-then-show pattern. A load method fills a
 * cache field, and a show method attaches the cached ad, clears the cache and starts the next
 * load; a failed load usually retries with a secondary unit id from the ads object. Interstitials
 * run through CountDownTimer subclasses and listener classes in this package, which write back
 * into the static interstitial fields, firstInterstitial, interstitialLoading and
 * interstitialCallback. The static activity field holds whichever Activity was last passed to
 * getInstance or the constructor, and the native load and show paths build loaders and inflate
 * layouts with it.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.data.AppPreferences;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.nativead.NativeAdView;

import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.Date;

/**
 * Most caches and timestamps are static, so every AdManager object shares them. banner,
 * collapsibleBanner, inlineBanner, settings, interstitialCallback and the interstitialLoading gate
 * are per instance, so only objects obtained from getInstance see the same values.
 */
public class AdManager {
    /**
     * Created lazily by the first getInstance call and never replaced afterwards.
     */
    public static AdManager instance;
    /**
     * Overwritten by every getInstance and constructor call. loadNative*, showNative*WithLoad and
     * the inflation in showNativeBanner, showNativeSmall and showNativeMedium use this field
     * rather than an argument, so they act on the most recently passed Activity.
     */
    public static Activity activity;
    /**
     * Built from the Activity given when the singleton was created. Every ads status check and
     * unit id lookup in the instance methods goes through this object.
     */
    public AppPreferences settings;


    /**
     * Also replaces the static activity, so constructing an extra AdManager redirects the static
     * native paths to activity1.
     */
    public AdManager(Activity activity1) {
        activity = activity1;
        settings = new AppPreferences(activity1);
    }

    /**
     * Stores activity1 in the static field before the null check, even when the singleton already
     * exists; the existing instance keeps the settings built on the first call.
     */
    public static AdManager getInstance(Activity activity1) {
        activity = activity1;
        if (instance == null) {
            instance = new AdManager(activity1);
        }
        return instance;
    }

    /**
     * fetchAppOpenAd and its fallback call onLoaded after a successful load or when ads are off,
     * and call onDismissed only when the fallback unit also fails.
     */
    public interface AppOpenCallback {
        void onLoaded();
        void onDismissed();
    }
    /**
     * Passed through LoadInterWithCallbackTimer to InterstitialLoadListener, which calls
     * onComplete when each load attempt ends, whether it succeeded or failed.
     */
    public interface OnCompleteCallback {
    void onComplete();
    }
    /**
     * Cache filled by loadBannerAd once a banner has loaded; showCachedBanner attaches it when it
     * is non-null.
     */
    public AdView banner = null;
    public AdView collapsibleBanner = null;
    /**
     * Cache filled by loadInlineBanner once a banner has loaded, and read by showInlineBanner.
     * loadInlineBanner nulls it before each request, so a view already handed out is not offered
     * again.
     */
    public AdView inlineBanner = null;
    /**
     * These *Time fields hold epoch milliseconds from new Date().getTime(), stamped on each load
     * result, success or failure.
     */
    public static long lastBannerTime = 0;
    public static long lastCollapsibleTime = 0;
    public static long lastInlineBannerTime = 0;
    /**
     * Filled by loadNativeBanner or showNativeBannerWithLoad. showNativeBanner consumes it and
     * sets it back to null before starting the next load.
     */
    public static NativeAd nativeBannerAd = null;
    public static long lastNativeBannerTime = 0;
    /**
     * Filled by loadNativeSmallAd or showNativeSmallWithLoad, and consumed and nulled by
     * showNativeSmall.
     */
    public static NativeAd nativeSmallAd = null;
    public static long lastNativeSmallTime = 0;
    /**
     * Filled by loadNativeMediumAd or showNativeMediumWithLoad, and consumed and nulled by
     * showNativeMedium.
     */
    public static NativeAd nativeMediumAd = null;


    /**
     * Loaded by InterstitialLoadListener after the delay in loadInterstitialWithCallback.
     * showInterstitialNow shows it once and then nulls it.
     */
    public static InterstitialAd interstitialAd = null;
    /**
     * Loaded by RetryInterstitialLoadListener when a startInterstitialCountdown timer ends.
     * showInterstitial shows it once and then nulls it.
     */
    public static InterstitialAd interstitialAdSecond = null;
    /**
     * Set by SplashInterstitialLoadListener just before it shows the ad.
     */
    public static InterstitialAd splashInterstitialAd = null;
    /**
     * Set by fetchAppOpenAd or fetchAppOpenAdFallback on a successful load; nothing in this class
     * clears it after a show.
     */
    public static AppOpenAd appOpenAd = null;
    /**
     * Replaced by each fetch call, so it keeps only the most recent callback passed to
     * AppOpenAd.load.
     */
    public AppOpenAd.AppOpenAdLoadCallback appOpenLoadCallback;
    /**
     * Selects the first-time or second-time counter setting in startInterstitialCountdown.
     * InterstitialShowListener and RetryInterstitialShowListener clear it on dismissal, and
     * nothing here sets it back to true.
     */
    public static boolean firstInterstitial = true;
    /**
     * Gate for startInterstitialCountdown. LoadInterTimer sets it on each tick, and
     * showInterstitial clears it, after showing interstitialAdSecond; so does a failed load.
     */
    public boolean interstitialLoading = false;
    /**
     * Static preferences rebuilt from the given Activity by populateNativeAd and showNativeAd. The
     * cached-ad branch of showNativeAd relies on the value assigned at the start of that method.
     */
    public static AppPreferences activitySettings;
    /**
     * Holds the call-to-action view of the latest native layout inflated by the load callback in
     * showNativeAd.
     */
    public static View callToActionView;

    /**
     * Single cached native ad for showNativeAd, and the field populateNativeAd binds from. It is
     * reused on every later showNativeAd call until a click clears it.
     */
    public static NativeAd nativeAd = null;
    public interface OnDoneCallback {
        void onDone();
    }

    /**
     * Binds the layout's view ids to the NativeAdView, styles the ads label and call-to-action
     * from preferences, then fills headline, body, call-to-action and icon before registering the
     * ad. Content is read from AdManager.nativeAd, except the video controller, which comes from
     * the nativeAd argument. Callers therefore set the static field before calling, as
     * showNativeAd does.
     */
    public static void populateNativeAd(NativeAd nativeAd, NativeAdView adView, Activity context) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        // The layout needs an R.id.ad_media view. If it is missing, getMediaView() returns null
        // and this call throws outside the try block below.
        adView.getMediaView().setImageScaleType(ImageView.ScaleType.FIT_XY);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        // The displayed content comes from the cached static native ad
        adView.getMediaView().setMediaContent(AdManager.nativeAd.getMediaContent());
        TextView txtAds = adView.findViewById(R.id.txtAds);
        Drawable currentdraw = ContextCompat.getDrawable(context, R.drawable.ads_icon);
        activitySettings = new AppPreferences(context);
        // With all-click on, the whole card gets the adbgtrue background. A non-empty native color
        // tints both the ads label and the call-to-action; otherwise both fall back to drawables.
        // Color.parseColor throws IllegalArgumentException for a value it cannot parse, such as
        // "blue1", and this code runs outside the try block.
        if (activitySettings.getAdsObject().getAdsAllClick().equalsIgnoreCase("true")) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.adbgtrue);
            adView.setBackground(drawable);
            if (!activitySettings.getAdsObject().getAdsNativeColor().equalsIgnoreCase("")) {
                txtAds.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(activitySettings.getAdsObject().getAdsNativeColor())));
                adView.findViewById(R.id.ad_call_to_action).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(activitySettings.getAdsObject().getAdsNativeColor())));
            } else {
                txtAds.setBackground(currentdraw);
                drawable = ContextCompat.getDrawable(context, R.drawable.adbox);
                adView.findViewById(R.id.ad_call_to_action).setBackground(drawable);
            }
        }


        // Any exception from binding, such as a missing view or a view of the wrong type, is
        // swallowed here, leaving the card partly filled.
        try {
            ((TextView) adView.getHeadlineView()).setText(AdManager.nativeAd.getHeadline());
            // A null body hides its view with INVISIBLE, which keeps its space. A null icon below
            // uses GONE, which collapses it.
            if (AdManager.nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(AdManager.nativeAd.getBody());
            }

            if (AdManager.nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(AdManager.nativeAd.getCallToAction());
            }
            if (AdManager.nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        AdManager.nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            // setNativeAd comes after every asset view has been set and filled, so the SDK
            // registers the ad against the finished view.
            adView.setNativeAd(AdManager.nativeAd);

            // Lifecycle callbacks are attached only when the media has video; onVideoEnd adds
            // nothing beyond the default.
            VideoController vc = nativeAd.getMediaContent().getVideoController();
            if (vc.hasVideoContent()) {
                vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public void onVideoEnd() {
                        super.onVideoEnd();

                    }
                });
            }
        }
        catch (Exception ex)
        {

        }
    }

    /**
     * Preloads a fixed-size banner into the banner field without attaching it to any layout;
     * showCachedBanner takes it later. size 1 is BANNER (320x50), 2 is LARGE_BANNER (320x100) and
     * 3 is MEDIUM_RECTANGLE (300x250). Any other value leaves the ad size unset.
     */
    public void loadBannerAd(Activity activity, String id, int size) {
        // Status "off" is matched case-sensitively with equals, so any other value, including
        // "OFF", lets loading proceed.
        if (settings.getAdsObject().getAdsStatus().equals("off")) {
            return;
        }
        // An empty id returns before any view is created. The id is compared with equals, so a
        // null id throws NullPointerException.
        if (id.equals(""))
            return;

        // Clearing banner first makes showCachedBanner build a fresh view while this request is in
        // flight, instead of reattaching the previous one.
        banner = null;
        AdView adView = new AdView(activity);
        AdSize adSize = null;
        if (size==1)
        {
            adSize= AdSize.BANNER;
            adView.setAdSize(adSize);
        } else if (size==2) {
            adSize= AdSize.LARGE_BANNER;
            adView.setAdSize(adSize);
        } else if (size==3) {
            adSize= AdSize.MEDIUM_RECTANGLE;
            adView.setAdSize(adSize);
        }
        adView.setAdUnitId(id);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                // A failure clears the cache and requests again with the secondary banner id. A
                // failure on that id issues the same request again.
                banner = null;
                lastBannerTime = new Date().getTime();
                loadBannerAd(activity, settings.getAdsObject().getAds2Banner(), size);
                Log.e("TAG", "Banner --- onAdFailedToLoad: " + adError.getMessage());
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                lastBannerTime = new Date().getTime();
                // Only a loaded view becomes the cache, so banner is either null or an AdView that
                // has finished loading.
                banner = adView;
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }
        });
    }

    /**
     * Fills nativeBannerAd asynchronously with a loader built on the static activity. If ads are
     * off or the id is empty, the cache is left unchanged.
     */
    public void loadNativeBanner(String adUnitId) {
        if (settings.getAdsObject().getAdsStatus().equals("off")) {
            return;
        }
        if (adUnitId.equals(""))
            return;

        new AdLoader.Builder(activity, adUnitId).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAdObj) {
                nativeBannerAd = nativeAdObj;
                lastNativeBannerTime = new Date().getTime();

            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                nativeBannerAd = null;
                lastNativeBannerTime = new Date().getTime();
                // Each failure retries with getAds2Native(), and failures on that id keep retrying
                // with it.
                loadNativeBanner(settings.getAdsObject().getAds2Native());
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same flow as loadNativeBanner, but fills nativeSmallAd; failures also fall back to
     * getAds2Native().
     */
    public void loadNativeSmallAd(String adUnitId) {
        if (settings.getAdsObject().getAdsStatus().equals("off")) {
            return;
        }
        if (adUnitId.equals(""))
            return;

        new AdLoader.Builder(activity, adUnitId).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAdObj) {
                nativeSmallAd = nativeAdObj;
                lastNativeSmallTime = new Date().getTime();

            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                nativeSmallAd = null;
                lastNativeSmallTime = new Date().getTime();
                loadNativeSmallAd(settings.getAdsObject().getAds2Native());
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same flow again, but fills nativeMediumAd; both outcomes stamp lastNativeSmallTime.
     */
    public void loadNativeMediumAd(String adUnitId) {
        if (settings.getAdsObject().getAdsStatus().equals("off")) {
            return;
        }
        if (adUnitId.equals(""))
            return;

        new AdLoader.Builder(activity, adUnitId).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAdObj) {
                nativeMediumAd = nativeAdObj;
                lastNativeSmallTime = new Date().getTime();

            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                nativeMediumAd = null;
                lastNativeSmallTime = new Date().getTime();
                loadNativeMediumAd(settings.getAdsObject().getAds2Native());
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the cached nativeBannerAd in the bannerlike layout inside holder, hides the layHolder
     * placeholder and starts the next load with id. The old children of holder are removed before
     * the new layout is added.
     */
    public void showNativeBanner(ViewGroup holder, ViewGroup layHolder, String id) {
        if (settings.getAdsObject().getAdsStatus().equals("off")) {
            layHolder.setVisibility(View.GONE);
            return;
        }

        // With nothing cached, holder is left as it is and only a load starts, so the ad appears
        // on a later call.
        if (nativeBannerAd != null) {
            View adLayout = activity.getLayoutInflater().inflate(R.layout.adunit_admob_bannerlike_native, null);
            try {
                layHolder.setVisibility(View.GONE);
                LinearLayout mainAdsCard = adLayout.findViewById(R.id.mainAdsCard);
                mainAdsCard.setVisibility(View.VISIBLE);
                NativeAdView nativeAdView = adLayout.findViewById(R.id.adview);
                holder.removeAllViews();
                holder.addView(adLayout);
                // The ad view stays INVISIBLE while assets are bound and turns VISIBLE only after
                // setNativeAd, so a partly filled card is never drawn.
                nativeAdView.setVisibility(View.INVISIBLE);
                nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
                nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
                nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
                nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));


                // The call-to-action and the lltvText label are tinted #5a77ff when all-click is
                // exactly "true" (case-sensitive here, unlike populateNativeAd) and #e07105
                // otherwise.
                if (settings.getAdsObject().getAdsAllClick().equals("true")) {
                    nativeAdView.findViewById(R.id.ad_call_to_action).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#5a77ff")));
                    nativeAdView.findViewById(R.id.lltvText).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#5a77ff")));
                } else {
                    nativeAdView.findViewById(R.id.ad_call_to_action).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#e07105")));
                    nativeAdView.findViewById(R.id.lltvText).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#e07105")));
                }


                ((TextView) nativeAdView.getHeadlineView()).setText(nativeBannerAd.getHeadline());
                ((TextView) nativeAdView.getBodyView()).setText(nativeBannerAd.getBody());
                ((TextView) nativeAdView.getCallToActionView()).setText(nativeBannerAd.getCallToAction());

                if (nativeBannerAd.getIcon() == null) {
                    nativeAdView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) nativeAdView.getIconView()).setImageDrawable(
                            nativeBannerAd.getIcon().getDrawable());
                    nativeAdView.getIconView().setVisibility(View.VISIBLE);
                }


                nativeAdView.setNativeAd(nativeBannerAd);

                nativeAdView.setVisibility(View.VISIBLE);
                // Each cached ad is shown once: the field is nulled before the next load, and that
                // load refills it asynchronously.
                nativeBannerAd = null;
                loadNativeBanner(id);


            } catch (Exception e) {
                // On any failure the card and the placeholder are hidden. nativeBannerAd stays set
                // when the exception comes before the null assignment, so the next call tries the
                // same ad again.
                Log.e("TAG", "InflateNativeBannerAds: " + e.getMessage());
                LinearLayout mainAdsCard = adLayout.findViewById(R.id.mainAdsCard);
                mainAdsCard.setVisibility(View.GONE);
                layHolder.setVisibility(View.GONE);
            }
        } else {
            loadNativeBanner(id);

        }

    }

    /**
     * Medium variant of showNativeBanner using adunit_admob_med, which adds a media view and
     * price, store, rating and advertiser assets.
     */
    public void showNativeMedium(ViewGroup holder, ViewGroup layHolder, String id) {
        if (settings.getAdsObject().getAdsStatus().equals("off")) {
            layHolder.setVisibility(View.GONE);
            return;
        }
        if (nativeMediumAd != null) {
            View adLayout = activity.getLayoutInflater().inflate(R.layout.adunit_admob_med, null);
            try {
                layHolder.setVisibility(View.GONE);
                FrameLayout mainAdsCard = adLayout.findViewById(R.id.root);
                // The root frame's height is 40% of the screen height. For example, heightPixels
                // 2400 gives 2400 * 40 / 100 = 960 px; multiplying before dividing avoids losing
                // precision in integer arithmetic.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        (activity.getResources().getDisplayMetrics().heightPixels) * 40 / 100);
                mainAdsCard.setLayoutParams(lp);
                NativeAdView nativeAdView = adLayout.findViewById(R.id.adview);
                holder.removeAllViews();
                holder.addView(adLayout);

                nativeAdView.setVisibility(View.INVISIBLE);

                if (settings.getAdsObject().getAdsAllClick().equals("true")) {

                    nativeAdView.findViewById(R.id.ad_call_to_action).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#5a77ff")));
                    nativeAdView.findViewById(R.id.lltvText).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#5a77ff")));

                } else {

                    nativeAdView.findViewById(R.id.ad_call_to_action).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#e07105")));
                    nativeAdView.findViewById(R.id.lltvText).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#e07105")));
                }


                nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
                nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
                nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
                nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
                nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
                nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
                nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
                nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
                nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
                // Media content is set only when present, while headline, body and call-to-action
                // text are set directly from the ad even when null.
                if (nativeMediumAd.getMediaContent() != null) {
                    nativeAdView.getMediaView().setMediaContent(nativeMediumAd.getMediaContent());
                }

                ((TextView) nativeAdView.getHeadlineView()).setText(nativeMediumAd.getHeadline());
                ((TextView) nativeAdView.getBodyView()).setText(nativeMediumAd.getBody());
                ((TextView) nativeAdView.getCallToActionView()).setText(nativeMediumAd.getCallToAction());

                if (nativeMediumAd.getIcon() == null) {
                    nativeAdView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeMediumAd.getIcon().getDrawable());
                    nativeAdView.getIconView().setVisibility(View.VISIBLE);
                }

                if (nativeMediumAd.getPrice() == null) {
                    nativeAdView.getPriceView().setVisibility(View.GONE);
                } else {
                    nativeAdView.getPriceView().setVisibility(View.GONE);
                    ((TextView) nativeAdView.getPriceView()).setText(nativeMediumAd.getPrice());
                }

                if (nativeMediumAd.getStore() == null) {
                    nativeAdView.getStoreView().setVisibility(View.GONE);
                } else {
                    nativeAdView.getStoreView().setVisibility(View.GONE);
                    ((TextView) nativeAdView.getStoreView()).setText(nativeMediumAd.getStore());
                }

                if (nativeMediumAd.getStarRating() == null) {
                    nativeAdView.getStarRatingView().setVisibility(View.GONE);
                } else {
                    ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeMediumAd.getStarRating().floatValue());
                    nativeAdView.getStarRatingView().setVisibility(View.GONE);
                }

                if (nativeMediumAd.getAdvertiser() == null) {
                    nativeAdView.getAdvertiserView().setVisibility(View.GONE);
                } else {
                    ((TextView) nativeAdView.getAdvertiserView()).setText(nativeMediumAd.getAdvertiser());
                    nativeAdView.getAdvertiserView().setVisibility(View.GONE);
                }


                // Consumed as in showNativeBanner: the ad is registered, made visible, cleared
                // from the cache, and a new load starts with id.
                nativeAdView.setNativeAd(nativeMediumAd);

                nativeAdView.setVisibility(View.VISIBLE);
                nativeMediumAd = null;
                loadNativeMediumAd(id);
            } catch (Exception e) {
                Log.e("TAG", "InflateNativeSmallAds: " + e.getMessage());
                LinearLayout mainAdsCard = adLayout.findViewById(R.id.mainAdsCard);
                mainAdsCard.setVisibility(View.GONE);
                layHolder.setVisibility(View.GONE);
            }
        } else {
            loadNativeMediumAd(id);

        }

    }

    /**
     * Small variant using adunit_admob_small, with headline, body, call-to-action and icon only.
     * It follows the same placeholder, tint and consume-then-reload rules as showNativeBanner.
     */
    public void showNativeSmall(ViewGroup holder, ViewGroup layHolder, String id) {
        if (settings.getAdsObject().getAdsStatus().equals("off")) {
            layHolder.setVisibility(View.GONE);
            return;
        }
        if (nativeSmallAd != null) {
            View adLayout = activity.getLayoutInflater().inflate(R.layout.adunit_admob_small, null);
            try {
                layHolder.setVisibility(View.GONE);
                LinearLayout mainAdsCard = adLayout.findViewById(R.id.mainAdsCard);
                mainAdsCard.setVisibility(View.VISIBLE);
                NativeAdView nativeAdView = adLayout.findViewById(R.id.adview);
                holder.removeAllViews();
                holder.addView(adLayout);

                nativeAdView.setVisibility(View.INVISIBLE);
                nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
                nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
                nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
                nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));

                if (settings.getAdsObject().getAdsAllClick().equals("true")) {

                    nativeAdView.findViewById(R.id.ad_call_to_action).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#5a77ff")));
                    nativeAdView.findViewById(R.id.lltvText).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#5a77ff")));

                } else {

                    nativeAdView.findViewById(R.id.ad_call_to_action).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#e07105")));
                    nativeAdView.findViewById(R.id.lltvText).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#e07105")));
                }



                ((TextView) nativeAdView.getHeadlineView()).setText(nativeSmallAd.getHeadline());
                ((TextView) nativeAdView.getBodyView()).setText(nativeSmallAd.getBody());
                ((TextView) nativeAdView.getCallToActionView()).setText(nativeSmallAd.getCallToAction());

                if (nativeSmallAd.getIcon() == null) {
                    nativeAdView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeSmallAd.getIcon().getDrawable());
                    nativeAdView.getIconView().setVisibility(View.VISIBLE);
                }


                nativeAdView.setNativeAd(nativeSmallAd);

                nativeAdView.setVisibility(View.VISIBLE);
                nativeSmallAd = null;
                loadNativeSmallAd(id);
            } catch (Exception e) {
                Log.e("TAG", "InflateNativeSmallAds: " + e.getMessage());
                LinearLayout mainAdsCard = adLayout.findViewById(R.id.mainAdsCard);
                mainAdsCard.setVisibility(View.GONE);
                layHolder.setVisibility(View.GONE);
            }
        } else {
            loadNativeSmallAd(id);

        }

    }

    /**
     * Checks neither the ads status nor any cache; an empty id only hides layHolder. It builds a
     * bottom-collapsible anchored banner and then an inline adaptive banner, both 320 dp wide and
     * both using id.
     */
    public void showAdaptiveBanner(Activity activity, ViewGroup holder, ViewGroup layHolder, String id) {
        if (id.equals("")) {
            layHolder.setVisibility(View.GONE);
            return;
        }

        Bundle extras = new Bundle();
        // The "collapsible" extra with value "bottom", passed in the AdMobAdapter network extras
        // bundle, requests a collapsible banner anchored at the bottom.
        extras.putString("collapsible", "bottom");

        final AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        AdView adView = new AdView(activity);
        adView.setAdUnitId(id);
        holder.addView(adView);

        // The anchored adaptive size picks a height suited to a 320 dp portrait width.
        adView.setAdSize(AdSize.getPortraitAnchoredAdaptiveBannerAdSize(activity, 320));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                Log.e("TAG-AdsClasses", "onAdFailedToLoad: " + adError.getCode());
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("TAG-AdsClasses", "onAdLoaded: ");
                // For this first view, layHolder is hidden on load or open; a failure only logs,
                // so the placeholder stays visible.
                layHolder.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                layHolder.setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }
        });


        adView.loadAd(adRequest);


        AdView adView2 = new AdView(activity);
        adView2.setAdUnitId(id);
        adView2.setAdSize(AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(activity, 320));
        adView2.loadAd(new AdRequest.Builder().build());
        // removeAllViews drops every child of holder, including adView added above, so adView2 is
        // the only view left in holder.
        holder.removeAllViews();
        holder.addView(adView2);
        // The listener on adView2 only logs and never hides layHolder.
        adView2.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.e("TAG-AdsClasses", "InlineBanner onAdFailedToLoad: " + adError.getCode());
            }

            @Override
            public void onAdLoaded() {
                Log.e("TAG-AdsClasses", "InlineBanner onAdLoaded: ");
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }
        });

    }

    /**
     * Waits 3000 ms through LoadInterWithCallbackTimer, then loads id into interstitialAd;
     * InterstitialLoadListener calls onCompleteCallback when the load ends either way. When ads
     * are off or id is empty, onCompleteCallback is not called here; the pending
     * interstitialCallback runs instead.
     */
    public void loadInterstitialWithCallback(final Activity activity, String id, final OnCompleteCallback onCompleteCallback) {
        if (settings.getAdsObject().getAdsStatus().equals("off")) {
            invokeCloseCallback();
            return;
        }
        if (id.equals("")) {
            invokeCloseCallback();
            return;
        }
        // CountDownTimer(3000, 1000) ticks about once a second for logging only; the load happens
        // in onFinish.
        final int delayMillis = 3000;
        LoadInterWithCallbackTimer loadInterWithCallbackTimer = new LoadInterWithCallbackTimer(this, delayMillis, 1000,
                activity, id, onCompleteCallback);
        loadInterWithCallbackTimer.start();
    }

    /**
     * Loads a native ad once and keeps it in the static nativeAd; later calls rebind the cached ad
     * into a fresh layout without a new request. frameLayout is hidden as soon as an ad is bound.
     * On a failed load, layout, holder and frameLayout are all hidden. linearLayout is only passed
     * on to the recursive call.
     */
    public void showNativeAd(Activity activity, String id, ViewGroup holder, RelativeLayout layout, LinearLayout linearLayout, FrameLayout frameLayout) {


        // Assigned before both branches because the cached branch also reads activitySettings.
        activitySettings = new AppPreferences(activity);
        if (nativeAd == null) {
            final AdLoader.Builder builder =
                    new AdLoader.Builder(activity, id);
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAdObj) {
                    frameLayout.setVisibility(View.GONE);
                    NativeAdView adView;
                    // The all-click flag picks the google_native layout, otherwise ad_unified_big.
                    // Both layouts must contain the ids that populateNativeAd binds.
                    if (activitySettings.getAdsObject().getAdsAllClick().equalsIgnoreCase("true")) {
                        adView = (NativeAdView) activity.getLayoutInflater()
                                .inflate(R.layout.google_native, null);
                    } else {
                        adView = (NativeAdView) activity.getLayoutInflater()
                                .inflate(R.layout.ad_unified_big, null);
                    }
                    // Inflate a layout and add it to the parent ViewGroup.
                    callToActionView = adView.findViewById(R.id.ad_call_to_action);
                    // Stored before populateNativeAd because that method reads the static field
                    // rather than its argument.
                    nativeAd = nativeAdObj;
                    populateNativeAd(nativeAdObj, adView, activity);
                    holder.removeAllViews();
                    holder.addView(adView);

                }
            });

            // setStartMuted(false) makes video assets start with sound; the other native loaders
            // in this class use default NativeAdOptions.
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

            builder.withNativeAdOptions(adOptions);
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    nativeAd = null;
                    Log.d("GGGGGG", "onAdFailedToLoad: ");
                    layout.setVisibility(View.GONE);
                    holder.setVisibility(View.GONE);
                    frameLayout.setVisibility(View.GONE);

                }

                @Override
                public void onAdClicked() {
                    // onAdClicked drops the cached ad and loads a replacement into the same holder.
                    super.onAdClicked();
                    nativeAd = null;
                    showNativeAd(activity, id, holder, layout, linearLayout, frameLayout);
                }


            });
            builder.build().loadAd(new AdRequest.Builder().build());

        } else {
            // show Native Ad
            Log.d("TAG66", "LoadLanguage_NativeAdsID1 elsee: ");
            // Cached branch: no network request is made, the same ad object is bound again, and
            // callToActionView is not updated.
            frameLayout.setVisibility(View.GONE);
            NativeAdView adView;
            if (activitySettings.getAdsObject().getAdsAllClick().equalsIgnoreCase("true")) {
                adView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(R.layout.google_native, null);

            } else {
                adView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(R.layout.ad_unified_big, null);
            }
            // Inflate a layout and add it to the parent ViewGroup.
            populateNativeAd(nativeAd, adView, activity);
            holder.removeAllViews();
            holder.addView(adView);
        }
    }


    /**
     * Shows the cached inlineBanner if there is one and preloads the next; otherwise it loads a
     * banner directly into layout. layHolder is hidden up front, before any ad arrives.
     */
    public void showInlineBanner(Activity activity, ViewGroup layout, ViewGroup layHolder, String id) {
        if (settings.getAdsObject().getAdsStatus().equals("off")) {
            layHolder.setVisibility(View.GONE);
            return;
        }
        if (id.equals("")) {
            layHolder.setVisibility(View.GONE);
            return;
        }

        try {

            layHolder.setVisibility(View.GONE);

            if (inlineBanner == null) {
                AdView adView = new AdView(activity);
                // The width in dp is the full screen width; getAdaptiveBannerSizeCompat computes
                // it.
                adView.setAdSize(getAdaptiveBannerSizeCompat(activity));
                adView.setAdUnitId(id);
                adView.loadAd(new AdRequest.Builder().build());
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        lastInlineBannerTime = new Date().getTime();
                        // On failure the slot is emptied and a fallback inline banner is preloaded
                        // into the cache, not shown.
                        if (layout != null)
                            layout.removeAllViews();
                        loadInlineBanner(activity, settings.getAdsObject().getAds2Banner());
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        // onAdImpression starts preloading the next inline banner with the same id.
                        loadInlineBanner(activity, id);
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        lastInlineBannerTime = new Date().getTime();
                        if (layout != null)
                            layout.removeAllViews();
                        layout.addView(adView);
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                    }
                });


            } else {
                // The cached view is attached, then loadInlineBanner immediately nulls the cache
                // and requests a replacement, so each cached banner is shown once.
                if (layout != null)
                    layout.removeAllViews();
                layout.addView(inlineBanner);
                loadInlineBanner(activity, id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Requires appOpenAd from a successful fetchAppOpenAd; it is not null-checked here. The
     * listener is set before show(activity), so callback.onDone is reached after a dismissal or a
     * failed show.
     */
    public void showAppOpenAd(Activity activity, OnDoneCallback callback) {
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.e("TAG-AdsClasses", "ShowAppOpenAds-onAdClicked: ");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                callback.onDone();
                Log.e("TAG-AdsClasses", "ShowAppOpenAds-onAdDismissedFullScreenContent: ");
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                callback.onDone();
                Log.e("TAG-AdsClasses", "ShowAppOpenAds-onAdFailedToShowFullScreenContent: " + adError.getMessage());
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Log.e("TAG-AdsClasses", "ShowAppOpenAds-onAdImpression: ");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                Log.e("TAG-AdsClasses", "ShowAppOpenAds-onAdShowedFullScreenContent: ");
            }
        });
        appOpenAd.show(activity);
    }

    /**
     * Attaches the cached banner when one exists and preloads another; otherwise it loads a banner
     * of the given size straight into layout. size uses the same 1/2/3 mapping as loadBannerAd.
     */
    public void showCachedBanner(Activity activity, ViewGroup layout, ViewGroup layHolder, String id, int size) {
        if (settings.getAdsObject().getAdsStatus().equals("off")) {
            layHolder.setVisibility(View.GONE);
            return;
        }
        if (id.equals("")) {
            layHolder.setVisibility(View.GONE);
            return;
        }

        try {
            if (banner == null) {
                AdView adView = new AdView(activity);
                AdSize adSize = null;
                if (size==1)
                {
                    adSize= AdSize.BANNER;
                    adView.setAdSize(adSize);
                } else if (size==2) {
                    adSize= AdSize.LARGE_BANNER;
                    adView.setAdSize(adSize);
                } else if (size==3) {
                    adSize= AdSize.MEDIUM_RECTANGLE;
                    adView.setAdSize(adSize);
                }
                adView.setAdUnitId(id);
                adView.loadAd(new AdRequest.Builder().build());
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        // A failure here hands over to showBannerWithSize with the secondary id.
                        // That method shows the banner on load but makes no further attempt.
                        lastBannerTime = new Date().getTime();
                        if (layout != null)
                            layout.removeAllViews();
                        showBannerWithSize(activity, layout, layHolder, settings.getAdsObject().getAds2Banner(), size);
                        Log.e("TAG", "Banner --- onAdFailedToLoad: " + adError.getMessage());
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        lastBannerTime = new Date().getTime();
                        if (layout != null)
                            layout.removeAllViews();
                        layHolder.setVisibility(View.GONE);
                        layout.addView(adView);
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        // onAdImpression preloads the next banner into the cache with the same size.
                        loadBannerAd(activity, id, size);
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                    }
                });
            } else {
                if (layout != null)
                    layout.removeAllViews();
                layHolder.setVisibility(View.GONE);
                layout.addView(banner);
                loadBannerAd(activity, id, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads and shows in one step when the cache is empty: the load callback fills nativeBannerAd
     * and calls showNativeBanner, which displays it and starts a background load. A failure
     * touches nothing on screen and only preloads with the secondary native id, so layHolder stays
     * visible.
     */
    public void showNativeBannerWithLoad(ViewGroup holder, ViewGroup layHolder, String id) {
        if (settings.getAdsObject().getAdsStatus().equals("off")) {
            layHolder.setVisibility(View.GONE);
            return;
        }
        if (id.equals("")) {
            layHolder.setVisibility(View.GONE);
            return;
        }

        if (nativeBannerAd == null) {
            new AdLoader.Builder(AdManager.activity, id).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAdObj) {
                    nativeBannerAd = nativeAdObj;
                    lastNativeBannerTime = new Date().getTime();
                    showNativeBanner(holder, layHolder, id);
                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    nativeBannerAd = null;
                    lastNativeBannerTime = new Date().getTime();
                    Log.e("TAG", "onAdFailedToLoad: " + adError.getMessage());
                    loadNativeBanner(settings.getAdsObject().getAds2Native());
                }
            }).withNativeAdOptions(new NativeAdOptions.Builder().build())
                    .build().loadAd(new AdRequest.Builder().build());
        } else {
            showNativeBanner(holder, layHolder, id);
        }
    }

    /**
     * Loads a fixed-size banner straight into layout with no caching. On failure it empties layout
     * and hides layHolder without trying another id. It uses the same 1/2/3 size mapping; any
     * other value leaves the size unset.
     */
    public void showBannerWithSize(Activity activity, ViewGroup layout, ViewGroup layHolder, String id, int size)
    {
        if (settings.getAdsObject().getAdsStatus().equals("off")) {
            layHolder.setVisibility(View.GONE);
            return;
        }

        if (id.equals(""))
        {
            layHolder.setVisibility(View.GONE);
            return;
        }


        try {


            AdView adView = new AdView(activity);
            AdSize adSize = null;
            if (size==1)
            {
                adSize= AdSize.BANNER;
                adView.setAdSize(adSize);
            } else if (size==2) {
                adSize= AdSize.LARGE_BANNER;
                adView.setAdSize(adSize);
            } else if (size==3) {
                adSize= AdSize.MEDIUM_RECTANGLE;
                adView.setAdSize(adSize);
            }

            adView.setAdUnitId(id);
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    lastBannerTime = new Date().getTime();
                    if (layout != null) {
                        layout.removeAllViews();

                    }
                    layHolder.setVisibility(View.GONE);
                    Log.e("TAG", "Banner --- onAdFailedToLoad----ShowBannerWithID2----: " + adError.getMessage());
                }
                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    lastBannerTime = new Date().getTime();
                    if (layout!=null)
                        layout.removeAllViews();
                    layHolder.setVisibility(View.GONE);
                    layout.addView(adView);
                }

                @Override
                public void onAdOpened() {

                    super.onAdOpened();
                }
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Empties layout, then loads a bottom-collapsible anchored adaptive banner sized to the screen
     * width and adds it on load. A failure empties layout and hides layHolder; there is no
     * fallback id.
     */
    public void showCollapsibleBanner(Activity activity, ViewGroup layout, ViewGroup layHolder, String id) {
        if (settings.getAdsObject().getAdsStatus().equals("off")) {
            layHolder.setVisibility(View.GONE);
            return;
        }
        if(id.equals(""))
        {
            layHolder.setVisibility(View.GONE);
            return;
        }

        try {
            if (layout != null) {
                layout.removeAllViews();
            }
            collapsibleBanner = null;
            final AdView adView = new AdView(activity);
            adView.setAdUnitId(id);

            // getAdaptiveBannerSize converts the screen width to dp; for example, 1080 px at
            // density 3.0 gives 360 dp.
            adView.setAdSize(getAdaptiveBannerSize(activity));
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                    Log.e("TAG", "ShowCollapsibleBanner: -----onAdClosed------>");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    lastCollapsibleTime = new Date().getTime();
                    if (layout != null) {
                        layout.removeAllViews();

                    }
                    layHolder.setVisibility(View.GONE);

                    Log.e("TAG", "ShowCollapsibleBanner: -----onAdFailedToLoad------>" + adError.getMessage());


                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    Log.e("TAG", "ShowCollapsibleBanner: -----onAdImpression------>");
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    lastCollapsibleTime = new Date().getTime();
                    if (layout != null) {
                        layout.removeAllViews();

                    }
                    layHolder.setVisibility(View.GONE);
                    layout.addView(adView);


                    Log.e("TAG", "ShowCollapsibleBanner: -----onAdLoaded------>");

                }

                @Override
                public void onAdOpened() {

                    super.onAdOpened();

                    Log.e("TAG", "ShowCollapsibleBanner: -----onAdOpened------>");
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();

                    Log.e("TAG", "ShowCollapsibleBanner: -----onAdClicked------>");
                }
            });
            Bundle extras = new Bundle();
            extras.putString("collapsible", "bottom");
            final AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            adView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", "ShowCollapsibleBanner: -----ADS------>" + e.getMessage());
        }
    }

    /**
     * Pending close callback for the current interstitial request; invokeCloseCallback runs it and
     * nulls it. Each showInterstitial or showInterstitialNow call replaces it, so an older
     * callback that has not yet run is dropped.
     */
    public AdCallback interstitialCallback;

    /**
     * Shows interstitialAdSecond, loaded by the countdown path, and clears both that field and the
     * interstitialLoading gate so the next startInterstitialCountdown can proceed. When ads are
     * off or nothing is loaded, the callback runs at once; otherwise it runs from
     * RetryInterstitialShowListener on dismissal or on a failed show.
     */
    public void showInterstitial(Activity activity, AdCallback callback) {
        interstitialCallback = callback;
        if (settings.getAdsObject().getAdsStatus().equals("off")) {
            if (interstitialCallback != null) {
                interstitialCallback.onAdClosed();
                interstitialCallback = null;
            }
            return;
        }
        if (interstitialAdSecond != null)
        {
            // show is called before the field is nulled; the ad object keeps the
            // RetryInterstitialShowListener attached at load, which later runs the callback.
            interstitialAdSecond.show(activity);
            interstitialAdSecond = null;
            interstitialLoading = false;
        }
        else
        {
            if (interstitialCallback != null) {
                interstitialCallback.onAdClosed();
                interstitialCallback = null;
            }
            Log.e("TAG-AdsClasses", "The interstitial ad wasn't ready yet.");

        }
    }

    /**
     * Same contract, but for interstitialAd from loadInterstitialWithCallback; here the callback
     * runs later from InterstitialShowListener. This method leaves interstitialLoading untouched.
     */
    public void showInterstitialNow(Activity activity, AdCallback callback) {
        interstitialCallback = callback;
        if (settings.getAdsObject().getAdsStatus().equals("off")) {
            if (interstitialCallback != null) {
                interstitialCallback.onAdClosed();
                interstitialCallback = null;
            }
            return;
        }

        if (interstitialAd != null) {
            interstitialAd.show(activity);
            interstitialAd = null;
        } else {
            if (interstitialCallback != null) {
                interstitialCallback.onAdClosed();
                interstitialCallback = null;
            }
            Log.e("TAG-AdsClasses", "The interstitial ad wasn't ready yet.");

        }
    }

    /**
     * Small-layout counterpart of showNativeBannerWithLoad: an empty cache triggers a load that
     * shows on arrival, and a failure only preloads with the secondary native id.
     */
    public void showNativeSmallWithLoad(ViewGroup holder, ViewGroup layHolder, String id)
    {

        if (settings.getAdsObject().getAdsStatus().equals("off")) {
            layHolder.setVisibility(View.GONE);
            return;
        }
        if (id.equals("")) {
            layHolder.setVisibility(View.GONE);
            return;
        }

        if (nativeSmallAd == null) {
            new AdLoader.Builder(AdManager.activity, id).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAdObj) {
                    nativeSmallAd = nativeAdObj;
                    lastNativeSmallTime = new Date().getTime();
                    showNativeSmall(holder, layHolder, id);
                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    nativeSmallAd = null;
                    lastNativeSmallTime = new Date().getTime();
                    loadNativeSmallAd(settings.getAdsObject().getAds2Native());
                }
            }).withNativeAdOptions(new NativeAdOptions.Builder().build())
                    .build().loadAd(new AdRequest.Builder().build());
        } else {
            showNativeSmall(holder, layHolder, id);
        }
    }

    /**
     * Medium counterpart. Unlike the banner and small versions, a failed load also hides layHolder
     * before preloading with the secondary id.
     */
    public void showNativeMediumWithLoad(ViewGroup holder, ViewGroup layHolder, String id) {
        if (settings.getAdsObject().getAdsStatus().equals("off")) {
            layHolder.setVisibility(View.GONE);
            return;
        }
        if (id.equals("")) {
            layHolder.setVisibility(View.GONE);
            return;
        }

        if (nativeMediumAd == null) {
            new AdLoader.Builder(AdManager.activity, id).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAdObj) {
                    nativeMediumAd = nativeAdObj;
                    lastNativeSmallTime = new Date().getTime();
                    showNativeMedium(holder, layHolder, id);
                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    nativeMediumAd = null;
                    lastNativeSmallTime = new Date().getTime();
                    Log.e("TAG", "onAdFailedToLoad: " + adError.getMessage());

                    layHolder.setVisibility(View.GONE);
                    loadNativeMediumAd(settings.getAdsObject().getAds2Native());
                }
            }).withNativeAdOptions(new NativeAdOptions.Builder().build())
                    .build().loadAd(new AdRequest.Builder().build());
        } else {
            showNativeMedium(holder, layHolder, id);
        }
    }

    public final AdSize getAdaptiveBannerSize(Activity activity){
        // Ad width in dp is the screen width divided by the display density.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates; for example, 1080 px at density 2.75 gives 392.7, which becomes 392
        // dp.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Loads a portrait app-open ad with the primary splash app-open id. A failure moves to
     * fetchAppOpenAdFallback with the secondary id, and only a failure there reports onDismissed.
     * With ads off it reports onLoaded at once, and appOpenAd keeps whatever it already held.
     */
    public void fetchAppOpenAd(Activity activity, final AppOpenCallback callback) {
        if (settings.getAdsObject().getAdsStatus().equals("off")) {
            callback.onLoaded();
            return;
        }
        appOpenLoadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error.
                super.onAdFailedToLoad(loadAdError);
                Log.e("TAG-AdsClasses", "fetchAppOpenAds-onAdFailedToLoad: " + loadAdError.getMessage());
                // The fallback receives the same callback, so each fetch ends in exactly one
                // onLoaded or onDismissed call.
                fetchAppOpenAdFallback(activity, callback);
            }

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                super.onAdLoaded(ad);
                appOpenAd = ad;
                callback.onLoaded();
                Log.e("TAG-AdsClasses", "fetchAppOpenAds-onAdLoaded: AppOpen Load Successfully.");
            }
        };

        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(activity.getApplicationContext(), settings.getAdsObject().getAds1SplashAppopen(), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, appOpenLoadCallback);

    }

    /**
     * Second and last attempt: success stores appOpenAd and calls onLoaded, failure calls
     * onDismissed, and there is no further retry.
     */
    public void fetchAppOpenAdFallback(Activity activity, final AppOpenCallback callback) {
        if (settings.getAdsObject().getAdsStatus().equals("off")) {
            callback.onLoaded();
            return;
        }
        appOpenLoadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error.
                super.onAdFailedToLoad(loadAdError);

                Log.e("TAG-AdsClasses", "fetchAppOpenAds-onAdFailedToLoad: " + loadAdError.getMessage());
                callback.onDismissed();
            }

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                super.onAdLoaded(ad);
                appOpenAd = ad;
                callback.onLoaded();
                Log.e("TAG-AdsClasses", "fetchAppOpenAds-onAdLoaded: AppOpen Load Successfully.");
            }
        };

        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(activity.getApplicationContext(), settings.getAdsObject().getAds2SplashAppopen(), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, appOpenLoadCallback);
    }

    /**
     * Same calculation as getAdaptiveBannerSize; the inline banner paths use this one.
     */
    public final AdSize getAdaptiveBannerSizeCompat(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Nulling after the call makes a second invocation do nothing, so the timers and show
     * listeners can all call it without running the caller's callback twice.
     */
    public void invokeCloseCallback() {
        if (interstitialCallback != null) {
            interstitialCallback.onAdClosed();
            interstitialCallback = null;
        }
    }

    /**
     * Starts a LoadInterTimer that loads id into interstitialAdSecond when it ends. It returns
     * early while interstitialLoading is set, which covers a countdown that has ticked at least
     * once and an ad that has loaded but not yet been shown.
     */
    public void startInterstitialCountdown(Activity activity, String id) {
        if (settings.getAdsObject().getAdsStatus().equals("off")) {
            invokeCloseCallback();
            return;
        }
        if (id.equals("")) {
            invokeCloseCallback();
            return;
        }


        if (interstitialLoading) {
            return;
        }
        // The delay defaults to 9000 ms; a non-empty counter setting replaces it with that value
        // minus 8000 ms. For example, a first-time counter of "20000" gives 12000 ms. A
        // non-numeric setting makes parseInt throw NumberFormatException, and a value of 8000 or
        // less gives a delay of zero or below.
        int delayMillis = 9000;
        if (firstInterstitial) {
                if (!settings.getAdsObject().getAdsCounterTimeFirstTime().equals("")) {
                    delayMillis = Integer.parseInt(settings.getAdsObject().getAdsCounterTimeFirstTime()) - 8000;
                    Log.e("TAG-AdsClasses", "on loadInter :-----> Ads_CounterTime_FirstTime" + settings.getAdsObject().getAdsCounterTimeFirstTime());

                }
        }
        else
        {
            if (!settings.getAdsObject().getAdsCounterTimeSecondTime().equals("")) {
                delayMillis = Integer.parseInt(settings.getAdsObject().getAdsCounterTimeSecondTime()) - 8000;
                Log.e("TAG-AdsClasses", "on loadInter :-----> Ads_CounterTime_SecondTime" + settings.getAdsObject().getAdsCounterTimeSecondTime());

            }
        }
        // Ticks every 1000 ms; each tick sets interstitialLoading, and onFinish starts the load.
        LoadInterTimer loadInterTimer = new LoadInterTimer(this, delayMillis, 1000,
                activity, id);
        loadInterTimer.start();
    }

    /**
     * Waits 3000 ms, then loads id and shows the ad as soon as it loads. listener.onAdDismissed
     * runs here when ads are off or id is empty.
     */
    public void loadSplashInterstitial(final Activity activity, String id, final AdDismissListener listener) {
        if (settings.getAdsObject().getAdsStatus().equals("off"))
        {
            listener.onAdDismissed();
            return;
        }
        if (id.equals("")) {
            listener.onAdDismissed();
            return;
        }

        final int delayMillis = 3000;
        LoadInterAndShowSplashTimer loadInterAndShowSplashTimer = new LoadInterAndShowSplashTimer(this, delayMillis, 1000,
                activity, id, listener);
        loadInterAndShowSplashTimer.start();
    }

    /**
     * Preloads an inline adaptive banner into inlineBanner without attaching it. On failure it
     * retries with the secondary banner id, and repeats that on further failures.
     */
    public void loadInlineBanner(Activity context, String id) {
        if (settings.getAdsObject().getAdsStatus().equals("off")) {

            return;
        }
        if (id.equals("")) {
            return;
        }

        inlineBanner = null;
        final AdView adView = new AdView(context);
        adView.setAdSize(getAdaptiveBannerSizeCompat(context));
        adView.setAdUnitId(id);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                inlineBanner = null;
                loadInlineBanner(context, settings.getAdsObject().getAds2Banner());
                lastInlineBannerTime = new Date().getTime();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                lastInlineBannerTime = new Date().getTime();
                inlineBanner = adView;
            }

            @Override
            public void onAdOpened() {

                super.onAdOpened();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }
        });
    }

}
