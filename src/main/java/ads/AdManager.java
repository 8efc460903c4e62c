package ads;

import a8.f_2;
import a8.g_2;
import a8.i_2;
import a8.k_2;
import a8.l_2;
import a8.m_2;
import a8.x_2;
import a8.y_2;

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

import app.data.AppPreferences;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.nativead.NativeAdView;

import d8.e_2;

import java.util.Date;

/**
 * Central holder for banner, native, interstitial and app-open ads. Loaded ads are cached in
 * fields so a later show call can display one at once and then preload the next. Most entry points
 * return early when getAdsStatus() is "off" or the id is empty.
 */
public class AdManager {
    public static AdManager instance;
    /**
     * Static and overwritten by the constructor and by every getInstance call. The load methods
     * without an Activity parameter build their loaders from it, so they use the Activity passed
     * most recently.
     */
    public static Activity activity;
    public AppPreferences settings;


    public AdManager(Activity activity1) {
        activity = activity1;
        settings = new AppPreferences(activity1);
    }

    /**
     * Returns the one shared instance, created on the first call. The activity argument replaces
     * the static activity even when the instance already exists, while settings keep the Activity
     * from the first call.
     */
    public static AdManager getInstance(Activity activity1) {
        activity = activity1;
        if (instance == null) {
            instance = new AdManager(activity1);
        }
        return instance;
    }

    public interface AppOpenCallback {
        void onLoaded();
        void onDismissed();
    }
    public interface OnCompleteCallback {
    void onComplete();
    }
    public i_2 banner = null;
    public i_2 collapsibleBanner = null;
    public i_2 inlineBanner = null;
    /**
     * Timestamps in epoch milliseconds, set on both load success and load failure. This class only
     * writes them.
     */
    public static long lastBannerTime = 0;
    public static long lastCollapsibleTime = 0;
    public static long lastInlineBannerTime = 0;
    public static p8.b_2 nativeBannerAd = null;
    public static long lastNativeBannerTime = 0;
    public static p8.b_2 nativeSmallAd = null;
    public static long lastNativeSmallTime = 0;
    public static p8.b_2 nativeMediumAd = null;


    public static l8.a interstitialAd = null;
    public static l8.a interstitialAdSecond = null;
    public static l8.a splashInterstitialAd = null;
    public static c8.a appOpenAd = null;
    public c8.a.a_2 appOpenLoadCallback;
    /**
     * Selects which counter setting startInterstitialCountdown reads. It becomes false once an
     * interstitial from the countdown or callback flow is dismissed.
     */
    public static boolean firstInterstitial = true;
    /**
     * Gate for startInterstitialCountdown. LoadInterTimer sets it on each tick, and only
     * showInterstitial clears it, after showing interstitialAdSecond.
     */
    public boolean interstitialLoading = false;
    public static AppPreferences activitySettings;
    public static View callToActionView;

    public static p8.b_2 nativeAd = null;
    public interface OnDoneCallback {
        void onDone();
    }

    /**
     * Binds ad content into adView's child views. AdManager.nativeAd must be non-null before this
     * call, because it is read outside the try below and a null there throws to the caller.
     */
    public static void populateNativeAd(p8.b_2 nativeAd, NativeAdView adView, Activity context) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.getMediaView().setImageScaleType(ImageView.ScaleType.FIT_XY);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        // The displayed content comes from the cached static native ad
        adView.getMediaView().setMediaContent(AdManager.nativeAd.f());
        TextView txtAds = adView.findViewById(R.id.txtAds);
        Drawable currentdraw = k0.a.e(context, R.drawable.ads_icon);
        // Also replaces the static activitySettings with preferences for this context.
        activitySettings = new AppPreferences(context);
        // Theme styling applies only when the flag equals "true", ignoring case. Any other value
        // keeps the layout's own backgrounds.
        if (activitySettings.getAdsObject().getNativeThemeFlag().equalsIgnoreCase("true")) {
            Drawable drawable = k0.a.e(context, R.drawable.adbgtrue);
            adView.setBackground(drawable);
            // An empty button color falls back to the stock drawables. A non-empty value must
            // parse with Color.parseColor, for example "#5a77ff". This code runs outside the try,
            // so an unparsable color throws to the caller.
            if (!activitySettings.getAdsObject().getNativeButtonColor().equalsIgnoreCase("")) {
                txtAds.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(activitySettings.getAdsObject().getNativeButtonColor())));
                adView.findViewById(R.id.ad_call_to_action).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(activitySettings.getAdsObject().getNativeButtonColor())));
            } else {
                txtAds.setBackground(currentdraw);
                drawable = k0.a.e(context, R.drawable.adbox);
                adView.findViewById(R.id.ad_call_to_action).setBackground(drawable);
            }
        }


        // Any exception while binding is swallowed, and the views stay as bound so far.
        try {
            ((TextView) adView.getHeadlineView()).setText(AdManager.nativeAd.d());
            // Missing body text uses INVISIBLE, which keeps its space in the layout. A missing
            // icon uses GONE, which collapses it.
            if (AdManager.nativeAd.b() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(AdManager.nativeAd.b());
            }

            if (AdManager.nativeAd.c() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(AdManager.nativeAd.c());
            }
            if (AdManager.nativeAd.e() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        AdManager.nativeAd.e().a());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            adView.setNativeAd(AdManager.nativeAd);

            x_2 vc = nativeAd.f().getVideoController();
            if (vc.a()) {
                vc.b(new x_2.a() {
                    @Override
                    public void a() {
                        super.a();

                    }
                });
            }
        }
        catch (Exception ex)
        {

        }
    }

    /**
     * Preloads a banner into the banner field without attaching it to any view. A size of 1, 2 or
     * 3 picks one of three fixed sizes; any other value sets no size.
     */
    public void loadBannerAd(Activity activity, String id, int size) {
        if (settings.getAdsObject().getAdsStatus().equals("off")) {
            return;
        }
        if (id.equals(""))
            return;

        // Cleared first so that showCachedBanner builds a fresh banner while this one is still
        // loading.
        banner = null;
        i_2 adView = new i_2(activity);
        g_2 adSize = null;
        if (size==1)
        {
            adSize= g_2.a;
            adView.setAdSize(adSize);
        } else if (size==2) {
            adSize= g_2.c;
            adView.setAdSize(adSize);
        } else if (size==3) {
            adSize= g_2.e;
            adView.setAdSize(adSize);
        }
        adView.setAdUnitId(id);
        adView.b(new f_2.a().c());
        adView.setAdListener(new a8.c_2() {
            @Override
            public void d() {
                super.d();
            }

            @Override
            public void e(m_2 adError) {
                super.e(adError);
                banner = null;
                lastBannerTime = new Date().getTime();
                // Retries with the fallback id. If that also fails, it retries the fallback id
                // again, so the chain stops only when a load succeeds or the fallback id is empty.
                loadBannerAd(activity, settings.getAdsObject().getBannerFallbackId(), size);
                Log.e("TAG", "Banner --- onAdFailedToLoad: " + adError.c());
            }

            @Override
            public void f() {
                super.f();
            }

            @Override
            public void o() {
                super.o();
                lastBannerTime = new Date().getTime();
                // Cached only after a successful load; showCachedBanner attaches it later.
                banner = adView;
            }

            @Override
            public void p() {
                super.p();
            }

            @Override
            public void t0() {
                super.t0();
            }
        });
    }

    /**
     * Preloads into nativeBannerAd for showNativeBanner, using the static activity. On error it
     * retries with the native fallback id, repeating until a load succeeds or that id is empty.
     */
    public void loadNativeBanner(String adUnitId) {
        if (settings.getAdsObject().getAdsStatus().equals("off")) {
            return;
        }
        if (adUnitId.equals(""))
            return;

        new a8.e_2.a(activity, adUnitId).c(new p8.b_2.c_2() {
            @Override
            public void a(p8.b_2 nativeAdObj) {
                nativeBannerAd = nativeAdObj;
                lastNativeBannerTime = new Date().getTime();

            }
        }).e(new a8.c_2() {
            @Override
            public void e(m_2 adError) {
                nativeBannerAd = null;
                lastNativeBannerTime = new Date().getTime();
                loadNativeBanner(settings.getAdsObject().getNativeFallbackId());
            }
        }).f(new e_2.a().a())
                .a().a(new f_2.a().c());
    }

    /**
     * Same flow as loadNativeBanner, caching into nativeSmallAd.
     */
    public void loadNativeSmallAd(String adUnitId) {
        if (settings.getAdsObject().getAdsStatus().equals("off")) {
            return;
        }
        if (adUnitId.equals(""))
            return;

        new a8.e_2.a(activity, adUnitId).c(new p8.b_2.c_2() {
            @Override
            public void a(p8.b_2 nativeAdObj) {
                nativeSmallAd = nativeAdObj;
                lastNativeSmallTime = new Date().getTime();

            }
        }).e(new a8.c_2() {
            @Override
            public void e(m_2 adError) {
                nativeSmallAd = null;
                lastNativeSmallTime = new Date().getTime();
                loadNativeSmallAd(settings.getAdsObject().getNativeFallbackId());
            }
        }).f(new e_2.a().a())
                .a().a(new f_2.a().c());
    }

    /**
     * Same flow as loadNativeBanner, caching into nativeMediumAd.
     */
    public void loadNativeMediumAd(String adUnitId) {
        if (settings.getAdsObject().getAdsStatus().equals("off")) {
            return;
        }
        if (adUnitId.equals(""))
            return;

        new a8.e_2.a(activity, adUnitId).c(new p8.b_2.c_2() {
            @Override
            public void a(p8.b_2 nativeAdObj) {
                nativeMediumAd = nativeAdObj;
                lastNativeSmallTime = new Date().getTime();

            }
        }).e(new a8.c_2() {
            @Override
            public void e(m_2 adError) {
                nativeMediumAd = null;
                lastNativeSmallTime = new Date().getTime();
                loadNativeMediumAd(settings.getAdsObject().getNativeFallbackId());
            }
        }).f(new e_2.a().a())
                .a().a(new f_2.a().c());
    }

    /**
     * Shows the cached nativeBannerAd in holder. If none is cached, it starts a load with id and
     * returns without waiting for it. Each cached ad is shown once: it is cleared after binding
     * and the next one is requested.
     */
    public void showNativeBanner(ViewGroup holder, ViewGroup layHolder, String id) {
        if (settings.getAdsObject().getAdsStatus().equals("off")) {
            layHolder.setVisibility(View.GONE);
            return;
        }

        if (nativeBannerAd != null) {
            // Inflated outside the try so that the catch block can hide its card.
            View adLayout = activity.getLayoutInflater().inflate(R.layout.adunit_admob_bannerlike_native, null);
            try {
                layHolder.setVisibility(View.GONE);
                LinearLayout mainAdsCard = adLayout.findViewById(R.id.mainAdsCard);
                mainAdsCard.setVisibility(View.VISIBLE);
                NativeAdView nativeAdView = adLayout.findViewById(R.id.adview);
                holder.removeAllViews();
                holder.addView(adLayout);
                // Kept INVISIBLE while the assets are bound, then made VISIBLE once the ad is
                // registered.
                nativeAdView.setVisibility(View.INVISIBLE);
                nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
                nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
                nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
                nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));


                // Case-sensitive here, unlike populateNativeAd: only the exact string "true"
                // selects the first tint.
                if (settings.getAdsObject().getNativeThemeFlag().equals("true")) {
                    nativeAdView.findViewById(R.id.ad_call_to_action).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#5a77ff")));
                    nativeAdView.findViewById(R.id.lltvText).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#5a77ff")));
                } else {
                    nativeAdView.findViewById(R.id.ad_call_to_action).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#e07105")));
                    nativeAdView.findViewById(R.id.lltvText).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#e07105")));
                }


                ((TextView) nativeAdView.getHeadlineView()).setText(nativeBannerAd.d());
                ((TextView) nativeAdView.getBodyView()).setText(nativeBannerAd.b());
                ((TextView) nativeAdView.getCallToActionView()).setText(nativeBannerAd.c());

                if (nativeBannerAd.e() == null) {
                    nativeAdView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) nativeAdView.getIconView()).setImageDrawable(
                            nativeBannerAd.e().a());
                    nativeAdView.getIconView().setVisibility(View.VISIBLE);
                }


                nativeAdView.setNativeAd(nativeBannerAd);

                nativeAdView.setVisibility(View.VISIBLE);
                // Cleared so the same ad is never bound twice. The next show uses the ad requested
                // below.
                nativeBannerAd = null;
                loadNativeBanner(id);


            } catch (Exception e) {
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
     * Same flow as showNativeBanner, using the larger layout plus the media, price, rating, store
     * and advertiser views.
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
                // Card height is 40% of the screen height in pixels; for example, a 2400 px tall
                // screen gives 960 px. The integer math multiplies before it divides.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        (activity.getResources().getDisplayMetrics().heightPixels) * 40 / 100);
                mainAdsCard.setLayoutParams(lp);
                NativeAdView nativeAdView = adLayout.findViewById(R.id.adview);
                holder.removeAllViews();
                holder.addView(adLayout);

                nativeAdView.setVisibility(View.INVISIBLE);

                if (settings.getAdsObject().getNativeThemeFlag().equals("true")) {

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
                // Media content is set only when the ad supplies it.
                if (nativeMediumAd.f() != null) {
                    nativeAdView.getMediaView().setMediaContent(nativeMediumAd.f());
                }

                ((TextView) nativeAdView.getHeadlineView()).setText(nativeMediumAd.d());
                ((TextView) nativeAdView.getBodyView()).setText(nativeMediumAd.b());
                ((TextView) nativeAdView.getCallToActionView()).setText(nativeMediumAd.c());

                if (nativeMediumAd.e() == null) {
                    nativeAdView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeMediumAd.e().a());
                    nativeAdView.getIconView().setVisibility(View.VISIBLE);
                }

                if (nativeMediumAd.g() == null) {
                    nativeAdView.getPriceView().setVisibility(View.GONE);
                } else {
                    nativeAdView.getPriceView().setVisibility(View.GONE);
                    ((TextView) nativeAdView.getPriceView()).setText(nativeMediumAd.g());
                }

                if (nativeMediumAd.j() == null) {
                    nativeAdView.getStoreView().setVisibility(View.GONE);
                } else {
                    nativeAdView.getStoreView().setVisibility(View.GONE);
                    ((TextView) nativeAdView.getStoreView()).setText(nativeMediumAd.j());
                }

                if (nativeMediumAd.i() == null) {
                    nativeAdView.getStarRatingView().setVisibility(View.GONE);
                } else {
                    ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeMediumAd.i().floatValue());
                    nativeAdView.getStarRatingView().setVisibility(View.GONE);
                }

                if (nativeMediumAd.a() == null) {
                    nativeAdView.getAdvertiserView().setVisibility(View.GONE);
                } else {
                    ((TextView) nativeAdView.getAdvertiserView()).setText(nativeMediumAd.a());
                    nativeAdView.getAdvertiserView().setVisibility(View.GONE);
                }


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
     * Same flow as showNativeBanner, using the small layout.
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

                if (settings.getAdsObject().getNativeThemeFlag().equals("true")) {

                    nativeAdView.findViewById(R.id.ad_call_to_action).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#5a77ff")));
                    nativeAdView.findViewById(R.id.lltvText).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#5a77ff")));

                } else {

                    nativeAdView.findViewById(R.id.ad_call_to_action).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#e07105")));
                    nativeAdView.findViewById(R.id.lltvText).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#e07105")));
                }



                ((TextView) nativeAdView.getHeadlineView()).setText(nativeSmallAd.d());
                ((TextView) nativeAdView.getBodyView()).setText(nativeSmallAd.b());
                ((TextView) nativeAdView.getCallToActionView()).setText(nativeSmallAd.c());

                if (nativeSmallAd.e() == null) {
                    nativeAdView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeSmallAd.e().a());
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
     * Loads two banners for the same id into holder. The removeAllViews call below drops the
     * collapsible view added first, so only adView2 stays attached. No ads-status check is made
     * here.
     */
    public void showAdaptiveBanner(Activity activity, ViewGroup holder, ViewGroup layHolder, String id) {
        if (id.equals("")) {
            layHolder.setVisibility(View.GONE);
            return;
        }

        // AdMob network extras that ask for a collapsible banner anchored at the bottom.
        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom");

        final f_2 adRequest = new f_2.a()
                .b(AdMobAdapter.class, extras)
                .c();

        k_2 adView = new i_2(activity);
        adView.setAdUnitId(id);
        holder.addView(adView);

        adView.setAdSize(g_2.e(activity, 320));
        adView.setAdListener(new a8.c_2() {
            @Override
            public void d() {
                super.d();
            }

            @Override
            public void e(m_2 adError) {
                super.e(adError);
                Log.e("TAG-AdsClasses", "onAdFailedToLoad: " + adError.a());
            }

            @Override
            public void f() {
                super.f();
            }

            @Override
            public void o() {
                super.o();
                Log.e("TAG-AdsClasses", "onAdLoaded: ");
                layHolder.setVisibility(View.GONE);
            }

            @Override
            public void p() {
                super.p();
                layHolder.setVisibility(View.GONE);
            }

            @Override
            public void t0() {
                super.t0();
            }
        });


        adView.b(adRequest);


        g_2 adSize2 = g_2.b(activity, 320);
        k_2 adView2 = new i_2(activity);
        adView2.setAdUnitId(id);
        adView2.setAdSize(adSize2);
        final f_2 bRequest = new f_2.a().c();
        adView2.b(bRequest);
        holder.removeAllViews();
        holder.addView(adView2);
        adView2.setAdListener(new a8.c_2() {
            @Override
            public void d() {

            }

            @Override
            public void e(m_2 adError) {
                Log.e("TAG-AdsClasses", "InlineBanner onAdFailedToLoad: " + adError.a());
            }

            @Override
            public void o() {
                Log.e("TAG-AdsClasses", "InlineBanner onAdLoaded: ");
            }

            @Override
            public void p() {

            }

            @Override
            public void t0() {

            }
        });

    }

    /**
     * Waits 3000 ms, then loads an interstitial with id through LoadInterWithCallbackTimer. When
     * ads are off or id is empty, only interstitialCallback is closed; onCompleteCallback is not
     * called.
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
        final int delayMillis = 3000;
        LoadInterWithCallbackTimer loadInterWithCallbackTimer = new LoadInterWithCallbackTimer(this, delayMillis, 1000,
                activity, id, onCompleteCallback);
        loadInterWithCallbackTimer.start();
    }

    /**
     * Shows one native ad in holder. With no cached nativeAd it loads one and shows it on arrival.
     * Otherwise it rebinds the cached ad into a fresh layout without loading a new one. No
     * ads-status or empty-id check is made.
     */
    public void showNativeAd(Activity activity, String id, ViewGroup holder, RelativeLayout layout, LinearLayout linearLayout, FrameLayout frameLayout) {


        activitySettings = new AppPreferences(activity);
        if (nativeAd == null) {
            final a8.e_2.a adLoader =
                    new a8.e_2.a(activity, id);
            adLoader.c(new p8.b_2.c_2() {
                @Override
                public void a(p8.b_2 nativeAdObj) {
                    frameLayout.setVisibility(View.GONE);
                    NativeAdView adView;
                    // The theme flag, compared ignoring case, picks between the two layouts.
                    if (activitySettings.getAdsObject().getNativeThemeFlag().equalsIgnoreCase("true")) {
                        adView = (NativeAdView) activity.getLayoutInflater()
                                .inflate(R.layout.google_native, null);
                    } else {
                        adView = (NativeAdView) activity.getLayoutInflater()
                                .inflate(R.layout.ad_unified_big, null);
                    }
                    // Inflate a layout and add it to the parent ViewGroup.
                    callToActionView = adView.findViewById(R.id.ad_call_to_action);
                    // Cached before populateNativeAd runs, because that method reads the static
                    // field.
                    nativeAd = nativeAdObj;
                    populateNativeAd(nativeAdObj, adView, activity);
                    holder.removeAllViews();
                    holder.addView(adView);

                }
            });

            y_2 mVideoOptions = new y_2.a().b(false).a();
            e_2 adOptions = new e_2.a().h(mVideoOptions).a();

            adLoader.f(adOptions);
            adLoader.e(new a8.c_2() {
                @Override
                public void e(m_2 adError) {
                    super.e(adError);
                    // On failure the whole ad area is hidden and nothing is retried.
                    nativeAd = null;
                    Log.d("GGGGGG", "onAdFailedToLoad: ");
                    layout.setVisibility(View.GONE);
                    holder.setVisibility(View.GONE);
                    frameLayout.setVisibility(View.GONE);

                }

                @Override
                public void t0() {
                    // t0() drops the cached ad and loads a replacement into the same holder.
                    super.t0();
                    nativeAd = null;
                    showNativeAd(activity, id, holder, layout, linearLayout, frameLayout);
                }


            });
            adLoader.a().a(new f_2.a().c());

        } else {
            // show Native Ad
            Log.d("TAG66", "LoadLanguage_NativeAdsID1 elsee: ");
            frameLayout.setVisibility(View.GONE);
            NativeAdView adView;
            if (activitySettings.getAdsObject().getNativeThemeFlag().equalsIgnoreCase("true")) {
                adView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(R.layout.google_native, null);

            } else {
                adView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(R.layout.ad_unified_big, null);
            }
            NativeAdView adViewNew = adView.findViewById(R.id.ad_view);
            // Inflate a layout and add it to the parent ViewGroup.
            populateNativeAd(nativeAd, adView, activity);
            holder.removeAllViews();
            holder.addView(adView);
        }
    }


    /**
     * Shows the cached inlineBanner and preloads another, or loads one now and attaches it when
     * ready. In both cases layHolder is hidden up front.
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
                i_2 adView = new i_2(activity);
                adView.setAdSize(getAdaptiveBannerSizeCompat(activity));
                adView.setAdUnitId(id);
                adView.b(new f_2.a().c());
                adView.setAdListener(new a8.c_2() {
                    @Override
                    public void d() {
                        super.d();
                    }

                    @Override
                    public void e(m_2 adError) {
                        super.e(adError);
                        lastInlineBannerTime = new Date().getTime();
                        if (layout != null)
                            layout.removeAllViews();
                        // A failure clears layout and preloads the fallback id into inlineBanner
                        // for the next call; nothing is shown now.
                        loadInlineBanner(activity, settings.getAdsObject().getBannerFallbackId());
                    }

                    @Override
                    public void f() {
                        super.f();
                        // f() starts preloading the next inline banner with the same id.
                        loadInlineBanner(activity, id);
                    }

                    @Override
                    public void o() {
                        super.o();
                        lastInlineBannerTime = new Date().getTime();
                        if (layout != null)
                            layout.removeAllViews();
                        layout.addView(adView);
                    }

                    @Override
                    public void p() {
                        super.p();
                    }

                    @Override
                    public void t0() {
                        super.t0();
                    }
                });


            } else {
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
     * listener is set before d(activity), so callback.onDone is reached after a dismissal or a
     * failed show.
     */
    public void showAppOpenAd(Activity activity, OnDoneCallback callback) {
        appOpenAd.c(new l_2() {
            @Override
            public void a() {
                super.a();
                Log.e("TAG-AdsClasses", "ShowAppOpenAds-onAdClicked: ");
            }

            @Override
            public void b() {
                super.b();
                callback.onDone();
                Log.e("TAG-AdsClasses", "ShowAppOpenAds-onAdDismissedFullScreenContent: ");
            }

            @Override
            public void c(a8.a adError) {
                super.c(adError);
                callback.onDone();
                Log.e("TAG-AdsClasses", "ShowAppOpenAds-onAdFailedToShowFullScreenContent: " + adError.c());
            }

            @Override
            public void d() {
                super.d();
                Log.e("TAG-AdsClasses", "ShowAppOpenAds-onAdImpression: ");
            }

            @Override
            public void e() {
                super.e();
                Log.e("TAG-AdsClasses", "ShowAppOpenAds-onAdShowedFullScreenContent: ");
            }
        });
        appOpenAd.d(activity);
    }

    /**
     * size is used only when no banner is cached; the cached path preloads the next banner with
     * size 1. A failure falls back to showBannerWithSize with the fallback id, which does not
     * retry further.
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
                i_2 adView = new i_2(activity);
                g_2 adSize = null;
                if (size==1)
                {
                    adSize= g_2.a;
                    adView.setAdSize(adSize);
                } else if (size==2) {
                    adSize= g_2.c;
                    adView.setAdSize(adSize);
                } else if (size==3) {
                    adSize= g_2.e;
                    adView.setAdSize(adSize);
                }
                adView.setAdUnitId(id);
                adView.b(new f_2.a().c());
                adView.setAdListener(new a8.c_2() {
                    @Override
                    public void d() {
                        super.d();
                    }

                    @Override
                    public void e(m_2 adError) {
                        super.e(adError);
                        lastBannerTime = new Date().getTime();
                        if (layout != null)
                            layout.removeAllViews();
                        showBannerWithSize(activity, layout, layHolder, settings.getAdsObject().getBannerFallbackId(), size);
                        Log.e("TAG", "Banner --- onAdFailedToLoad: " + adError.c());
                    }

                    @Override
                    public void o() {
                        super.o();
                        lastBannerTime = new Date().getTime();
                        if (layout != null)
                            layout.removeAllViews();
                        layHolder.setVisibility(View.GONE);
                        layout.addView(adView);
                    }

                    @Override
                    public void f() {
                        super.f();
                        // f() preloads the next banner into the cache with the same size.
                        loadBannerAd(activity, id, size);
                    }

                    @Override
                    public void p() {
                        super.p();
                    }

                    @Override
                    public void t0() {
                        super.t0();
                    }
                });
            } else {
                if (layout != null)
                    layout.removeAllViews();
                layHolder.setVisibility(View.GONE);
                layout.addView(banner);
                // Preloads with size 1, whatever size was passed.
                loadBannerAd(activity, id, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the ad at once if nativeBannerAd is cached; otherwise it loads with id and shows on
     * arrival. On failure it only preloads the fallback id for a later call and leaves layHolder
     * as it is.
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
            new a8.e_2.a(AdManager.activity, id).c(new p8.b_2.c_2() {
                @Override
                public void a(p8.b_2 nativeAdObj) {
                    nativeBannerAd = nativeAdObj;
                    lastNativeBannerTime = new Date().getTime();
                    showNativeBanner(holder, layHolder, id);
                }
            }).e(new a8.c_2() {
                @Override
                public void e(m_2 adError) {
                    nativeBannerAd = null;
                    lastNativeBannerTime = new Date().getTime();
                    Log.e("TAG", "onAdFailedToLoad: " + adError.c());
                    loadNativeBanner(settings.getAdsObject().getNativeFallbackId());
                }
            }).f(new e_2.a().a())
                    .a().a(new f_2.a().c());
        } else {
            showNativeBanner(holder, layHolder, id);
        }
    }

    /**
     * Loads and attaches one banner, with no caching and no fallback. On failure, layout is
     * cleared and layHolder is hidden. size works as in loadBannerAd.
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


            i_2 adView = new i_2(activity);
            g_2 adSize = null;
            if (size==1)
            {
                adSize= g_2.a;
                adView.setAdSize(adSize);
            } else if (size==2) {
                adSize= g_2.c;
                adView.setAdSize(adSize);
            } else if (size==3) {
                adSize= g_2.e;
                adView.setAdSize(adSize);
            }

            adView.setAdUnitId(id);
            adView.b(new f_2.a().c());
            adView.setAdListener(new a8.c_2() {
                @Override
                public void d() {
                    super.d();
                }
                @Override
                public void e(m_2 p) {
                    super.e(p);
                    lastBannerTime = new Date().getTime();
                    if (layout != null) {
                        layout.removeAllViews();

                    }
                    layHolder.setVisibility(View.GONE);
                    Log.e("TAG", "Banner --- onAdFailedToLoad----ShowBannerWithID2----: " + p.c());
                }
                @Override
                public void f() {
                    super.f();
                }
                @Override
                public void o() {
                    super.o();
                    lastBannerTime = new Date().getTime();
                    if (layout!=null)
                        layout.removeAllViews();
                    layHolder.setVisibility(View.GONE);
                    layout.addView(adView);
                }

                @Override
                public void p() {

                    super.p();
                }
                @Override
                public void t0() {
                    super.t0();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Always loads a new collapsible banner; collapsibleBanner is cleared and never set here.
     * layout is emptied before loading so an old banner never shows alongside the new one. A
     * failure hides layHolder without retrying.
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
            final i_2 adView = new i_2(activity);
            adView.setAdUnitId(id);

            adView.setAdSize(getAdaptiveBannerSize(activity));
            // The listener is set before the request below so that no load event is missed.
            adView.setAdListener(new a8.c_2() {
                @Override
                public void d() {
                    super.d();

                    Log.e("TAG", "ShowCollapsibleBanner: -----onAdClosed------>");
                }

                @Override
                public void e(m_2 p) {
                    super.e(p);
                    lastCollapsibleTime = new Date().getTime();
                    if (layout != null) {
                        layout.removeAllViews();

                    }
                    layHolder.setVisibility(View.GONE);

                    Log.e("TAG", "ShowCollapsibleBanner: -----onAdFailedToLoad------>" + p.c());


                }

                @Override
                public void f() {
                    super.f();
                    Log.e("TAG", "ShowCollapsibleBanner: -----onAdImpression------>");
                }

                @Override
                public void o() {
                    super.o();
                    lastCollapsibleTime = new Date().getTime();
                    if (layout != null) {
                        layout.removeAllViews();

                    }
                    layHolder.setVisibility(View.GONE);
                    layout.addView(adView);


                    Log.e("TAG", "ShowCollapsibleBanner: -----onAdLoaded------>");

                }

                @Override
                public void p() {

                    super.p();

                    Log.e("TAG", "ShowCollapsibleBanner: -----onAdOpened------>");
                }

                @Override
                public void t0() {
                    super.t0();

                    Log.e("TAG", "ShowCollapsibleBanner: -----onAdClicked------>");
                }
            });
            Bundle extras = new Bundle();
            extras.putString("collapsible", "bottom");
            final f_2 adRequest = new f_2.a()
                    .b(AdMobAdapter.class, extras)
                    .c();
            adView.b(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", "ShowCollapsibleBanner: -----ADS------>" + e.getMessage());
        }
    }

    /**
     * Callback for the current interstitial flow. invokeCloseCallback and the show methods call
     * onAdClosed at most once and then clear it. A new show call replaces any pending callback.
     */
    public AdCallback interstitialCallback;

    /**
     * Shows interstitialAdSecond, the ad loaded by the countdown flow, and consumes it. When
     * nothing is loaded or ads are off, callback.onAdClosed runs at once. The close after a
     * dismissal comes from RetryInterstitialShowListener.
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
            interstitialAdSecond.e(activity);
            interstitialAdSecond = null;
            // Reopens startInterstitialCountdown, which RetryInterstitialShowListener calls after
            // dismissal to load the next ad.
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
     * Same as showInterstitial, but it consumes interstitialAd from loadInterstitialWithCallback
     * and leaves interstitialLoading unchanged.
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
            interstitialAd.e(activity);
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
     * Same flow as showNativeBannerWithLoad, for nativeSmallAd.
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
            new a8.e_2.a(AdManager.activity, id).c(new p8.b_2.c_2() {
                @Override
                public void a(p8.b_2 nativeAdObj) {
                    nativeSmallAd = nativeAdObj;
                    lastNativeSmallTime = new Date().getTime();
                    showNativeSmall(holder, layHolder, id);
                }
            }).e(new a8.c_2() {
                @Override
                public void e(m_2 adError) {
                    nativeSmallAd = null;
                    lastNativeSmallTime = new Date().getTime();
                    loadNativeSmallAd(settings.getAdsObject().getNativeFallbackId());
                }
            }).f(new e_2.a().a())
                    .a().a(new f_2.a().c());
        } else {
            showNativeSmall(holder, layHolder, id);
        }
    }

    /**
     * Same flow as showNativeBannerWithLoad for nativeMediumAd, except that a failure also hides
     * layHolder.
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
            new a8.e_2.a(AdManager.activity, id).c(new p8.b_2.c_2() {
                @Override
                public void a(p8.b_2 nativeAdObj) {
                    nativeMediumAd = nativeAdObj;
                    lastNativeSmallTime = new Date().getTime();
                    showNativeMedium(holder, layHolder, id);
                }
            }).e(new a8.c_2() {
                @Override
                public void e(m_2 adError) {
                    nativeMediumAd = null;
                    lastNativeSmallTime = new Date().getTime();
                    Log.e("TAG", "onAdFailedToLoad: " + adError.c());

                    layHolder.setVisibility(View.GONE);
                    loadNativeMediumAd(settings.getAdsObject().getNativeFallbackId());
                }
            }).f(new e_2.a().a())
                    .a().a(new f_2.a().c());
        } else {
            showNativeMedium(holder, layHolder, id);
        }
    }

    public final g_2 getAdaptiveBannerSize(Activity activity){
        // Ad width in dp is the screen width divided by the display density.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates; for example, 1080 px at density 2.75 gives 392 dp.
        int adWidth = (int) (widthPixels / density);

        return g_2.a(activity, adWidth);
    }

    /**
     * Loads the app-open ad into appOpenAd. Ads being off counts as loaded: onLoaded runs while
     * appOpenAd stays as it was. A failure tries the fallback id once.
     */
    public void fetchAppOpenAd(Activity activity, final AppOpenCallback callback) {
        if (settings.getAdsObject().getAdsStatus().equals("off")) {
            callback.onLoaded();
            return;
        }
        appOpenLoadCallback = new c8.a.a_2() {
            @Override
            public void a(m_2 loadAdError) {
                // Handle the error.
                super.a(loadAdError);
                Log.e("TAG-AdsClasses", "fetchAppOpenAds-onAdFailedToLoad: " + loadAdError.c());
                fetchAppOpenAdFallback(activity, callback);
            }

            @Override
            public void b(c8.a ad) {
                super.b(ad);
                appOpenAd = ad;
                callback.onLoaded();
                Log.e("TAG-AdsClasses", "fetchAppOpenAds-onAdLoaded: AppOpen Load Successfully.");
            }
        };

        f_2 request = new f_2.a().c();
        c8.a.b(activity.getApplicationContext(), settings.getAdsObject().getAppOpenId(), request, 1, appOpenLoadCallback);

    }

    /**
     * Single fallback attempt. A failure ends in onDismissed, with no further retry.
     */
    public void fetchAppOpenAdFallback(Activity activity, final AppOpenCallback callback) {
        if (settings.getAdsObject().getAdsStatus().equals("off")) {
            callback.onLoaded();
            return;
        }
        appOpenLoadCallback = new c8.a.a_2() {
            @Override
            public void a(m_2 loadAdError) {
                // Handle the error.
                super.a(loadAdError);

                Log.e("TAG-AdsClasses", "fetchAppOpenAds-onAdFailedToLoad: " + loadAdError.c());
                callback.onDismissed();
            }

            @Override
            public void b(c8.a ad) {
                super.b(ad);
                appOpenAd = ad;
                callback.onLoaded();
                Log.e("TAG-AdsClasses", "fetchAppOpenAds-onAdLoaded: AppOpen Load Successfully.");
            }
        };

        f_2 request = new f_2.a().c();
        c8.a.b(activity.getApplicationContext(), settings.getAdsObject().getAppOpenFallbackId(), request, 1, appOpenLoadCallback);
    }

    /**
     * Same width computation as getAdaptiveBannerSize.
     */
    public final g_2 getAdaptiveBannerSizeCompat(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return g_2.a(activity, adWidth);
    }

    /**
     * Calls and then clears interstitialCallback, so repeated calls notify it at most once.
     */
    public void invokeCloseCallback() {
        if (interstitialCallback != null) {
            interstitialCallback.onAdClosed();
            interstitialCallback = null;
        }
    }

    /**
     * Starts the delayed load that fills interstitialAdSecond. It is skipped while
     * interstitialLoading is set, so only one countdown runs until showInterstitial consumes an
     * ad.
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
        // The default is 9000 ms. A counter setting replaces it, minus 8000 ms; for example,
        // "12000" gives 4000 ms. A value of 8000 or less gives no wait, because CountDownTimer
        // then finishes at once without ticking. A non-numeric value throws NumberFormatException.
        int delayMillis = 9000;
        if (firstInterstitial) {
                if (!settings.getAdsObject().getFirstCounterTime().equals("")) {
                    delayMillis = Integer.parseInt(settings.getAdsObject().getFirstCounterTime()) - 8000;
                    Log.e("TAG-AdsClasses", "on loadInter :-----> Ads_CounterTime_FirstTime" + settings.getAdsObject().getFirstCounterTime());

                }
        }
        else
        {
            if (!settings.getAdsObject().getSecondCounterTime().equals("")) {
                delayMillis = Integer.parseInt(settings.getAdsObject().getSecondCounterTime()) - 8000;
                Log.e("TAG-AdsClasses", "on loadInter :-----> Ads_CounterTime_SecondTime" + settings.getAdsObject().getSecondCounterTime());

            }
        }
        LoadInterTimer loadInterTimer = new LoadInterTimer(this, delayMillis, 1000,
                activity, id);
        loadInterTimer.start();
    }

    /**
     * Waits 3000 ms, then loads id and shows the ad as soon as it loads. The guard reads the
     * configured splash id, not id. listener.onAdDismissed runs here when ads are off or that
     * setting is empty.
     */
    public void loadSplashInterstitial(final Activity activity, String id, final AdDismissListener listener) {
        if (settings.getAdsObject().getAdsStatus().equals("off"))
        {
            listener.onAdDismissed();
            return;
        }
        if (settings.getAdsObject().getSplashInterstitialId().equals("")) {
            listener.onAdDismissed();
            return;
        }

        final int delayMillis = 3000;
        LoadInterAndShowSplashTimer loadInterAndShowSplashTimer = new LoadInterAndShowSplashTimer(this, delayMillis, 1000,
                activity, id, listener);
        loadInterAndShowSplashTimer.start();
    }

    /**
     * Preloads into inlineBanner for showInlineBanner. It is cleared first so that a show during
     * loading builds its own banner. A failure retries the fallback id until a load succeeds or
     * that id is empty.
     */
    public void loadInlineBanner(Activity context, String id) {
        if (settings.getAdsObject().getAdsStatus().equals("off")) {

            return;
        }
        if (id.equals("")) {
            return;
        }

        inlineBanner = null;
        final i_2 adView = new i_2(context);
        adView.setAdSize(getAdaptiveBannerSizeCompat(context));
        adView.setAdUnitId(id);
        adView.b(new f_2.a().c());
        adView.setAdListener(new a8.c_2() {
            @Override
            public void d() {
                super.d();
            }

            @Override
            public void e(m_2 p) {
                super.e(p);
                inlineBanner = null;
                loadInlineBanner(context, settings.getAdsObject().getBannerFallbackId());
                lastInlineBannerTime = new Date().getTime();
            }

            @Override
            public void f() {
                super.f();
            }

            @Override
            public void o() {
                super.o();
                lastInlineBannerTime = new Date().getTime();
                inlineBanner = adView;
            }

            @Override
            public void p() {

                super.p();
            }

            @Override
            public void t0() {
                super.t0();
            }
        });
    }

}
