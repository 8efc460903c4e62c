/*
 * Robolectric tests that drive AdManager and AdsClassesAppOpenAds through a real
 * AppCompatActivity. setUp clears the static ad fields and singletons. It then saves an AdConfig
 * with ads on and ids for the interstitial, splash and app-open placements, and builds a layout
 * holding a holder view and a shimmer view. Each test calls a placement with a non-empty id,
 * advances the main looper's clock with idle, and checks the views or callback counts. It then
 * repeats the call with an empty id, which the tests treat as a failed load.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.adsclass.AdsClassesAppOpenAds;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import app.data.AppPreferences;
import config.AdConfig;

/** Each placement through AdManager as the screens call it, with an id that loads and an empty one. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * Kept so tests can drive the activity's lifecycle, as the app-open tests do to simulate
     * leaving and returning.
     */
    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity activity;
    private AdManager ads;
    /**
     * The ad container that banner and native calls fill; the assertions read its first child.
     */
    private FrameLayout holder;
    /**
     * The placeholder view: every path, loaded or failed, is expected to leave it GONE.
     */
    private FrameLayout shimmer;

    @Before
    public void setUp() {
        // AdManager keeps its singleton and cached ads in static fields, which outlive a test.
        // Resetting them here stops an ad loaded in one test from being seen in the next.
        AdManager.instance = null;
        AdManager.nativeAd = AdManager.nativeBannerAd = AdManager.nativeMediumAd = null;
        AdManager.interstitialAd = AdManager.interstitialAdSecond = null;
        // Set to true so every test starts with the same firstInterstitial value, whatever earlier
        // tests left behind.
        AdManager.firstInterstitial = true;
        // The app-open singleton, its cached ad and its isShowing flag are static as well, so they
        // are reset the same way.
        AdsClassesAppOpenAds.instance = null;
        AdsClassesAppOpenAds.appOpenAd = null;
        AdsClassesAppOpenAds.isShowing = false;
        // setup() takes the activity through create, start and resume, so it is resumed before any
        // ad call is made.
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = controller.get();
        AdConfig config = new AdConfig();
        config.setAdsStatus("on");
        config.setAds1InterOther("inter-1");
        config.setAds1InterSplash("splash-1");
        config.setAds1SplashAppopen("open-1");
        config.setAds1Appopen("resume-1");
        // Stored in preferences, where later tests read it back and edit it. Ids not set here come
        // back empty.
        new AppPreferences(activity).setAdsObject(config);
        ads = AdManager.getInstance(activity);
        holder = new FrameLayout(activity);
        shimmer = new FrameLayout(activity);
        LinearLayout root = new LinearLayout(activity);
        // Both views are given a parent in the activity's hierarchy, as real ad slots on a screen
        // have.
        root.addView(holder);
        root.addView(shimmer);
        activity.setContentView(root);
    }

    /**
     * Advances the paused main looper's clock by the given seconds and runs every task due in that
     * span, so delayed loads and timers fire without real waiting.
     */
    private void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private String bannerText() {
        // Assumes the banner is the holder's first child: an AdView whose first child is a
        // TextView holding the loaded ad's text.
        return ((TextView) ((AdView) holder.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void adConfigSurvivesSaveAndLoad() {
        AdConfig loaded = new AppPreferences(activity).getAdsObject();
        assertEquals("on", loaded.getAdsStatus());
        assertEquals("inter-1", loaded.getAds1InterOther());
        // An id that was never set comes back as an empty string, not null.
        assertEquals("", loaded.getAds1NativeHome());
    }

    @Test
    public void bannersShowABoxOrHideTheirPlaceholder() {
        // The same id and the value 2 are passed to showCachedBanner below, which is expected to
        // show the ad loaded here.
        ads.loadBannerAd(activity, "banner-1", 2);
        idle(1);
        ads.showCachedBanner(activity, holder, shimmer, "banner-1", 2);
        assertEquals("Test ad: banner-1", bannerText());
        assertEquals(View.GONE, shimmer.getVisibility());
        ads.showCollapsibleBanner(activity, holder, shimmer, "collapsible-1");
        idle(1);
        assertEquals("Test ad: collapsible-1", bannerText());
        // Cleared so the inline banner lands at index 0, where bannerText looks. The adaptive
        // banner after it is expected to end up as child 0 with no clear in between.
        holder.removeAllViews();
        ads.showInlineBanner(activity, holder, shimmer, "inline-1");
        idle(1);
        assertEquals("Test ad: inline-1", bannerText());
        ads.showAdaptiveBanner(activity, holder, shimmer, "adaptive-1");
        idle(1);
        assertEquals("Test ad: adaptive-1", bannerText());

        holder.removeAllViews();
        // The shimmer is made visible again so the final assertion proves that the empty-id calls
        // hid it, not the earlier successful ones.
        shimmer.setVisibility(View.VISIBLE);
        ads.showCachedBanner(activity, holder, shimmer, "", 2);
        ads.showCollapsibleBanner(activity, holder, shimmer, "");
        ads.showInlineBanner(activity, holder, shimmer, "");
        ads.showAdaptiveBanner(activity, holder, shimmer, "");
        idle(1);
        // With empty ids nothing is added to the holder, and the placeholder is hidden rather than
        // left showing.
        assertEquals(0, holder.getChildCount());
        assertEquals(View.GONE, shimmer.getVisibility());
    }

    @Test
    public void nativeAdsBindTheAdOrTakeTheirFailureBranch() {
        RelativeLayout layout = new RelativeLayout(activity);
        ads.showNativeAd(activity, "native-1", holder, layout, new LinearLayout(activity), shimmer);
        idle(1);
        NativeAdView adView = (NativeAdView) holder.getChildAt(0);
        assertEquals("Ad unit: native-1", ((TextView) adView.getBodyView()).getText().toString());
        assertEquals(View.GONE, shimmer.getVisibility());
        // Clears the cached native ad so a cached ad cannot satisfy the empty-id call below.
        AdManager.nativeAd = null;
        ads.showNativeAd(activity, "", holder, layout, new LinearLayout(activity), shimmer);
        idle(1);
        // On failure, both the layout passed in and the holder are expected to be hidden.
        assertEquals(View.GONE, layout.getVisibility());
        assertEquals(View.GONE, holder.getVisibility());

        // A new holder is created because the failure branch above left the old one GONE.
        holder = new FrameLayout(activity);
        shimmer.setVisibility(View.VISIBLE);
        ads.showNativeBannerWithLoad(holder, shimmer, "nb-1");
        idle(1);
        assertEquals("Ad unit: nb-1", ((TextView) holder.findViewById(R.id.ad_body)).getText().toString());
        assertEquals(View.GONE, shimmer.getVisibility());
        // Loads into the same holder. ad_body must now show the medium ad's text, so the medium
        // layout is expected to replace the banner's.
        ads.showNativeMediumWithLoad(holder, shimmer, "nm-1");
        idle(1);
        assertEquals("Ad unit: nm-1", ((TextView) holder.findViewById(R.id.ad_body)).getText().toString());

        shimmer.setVisibility(View.VISIBLE);
        // No idle follows this call: with an empty id the shimmer must already be GONE when the
        // call returns.
        ads.showNativeBannerWithLoad(holder, shimmer, "");
        assertEquals(View.GONE, shimmer.getVisibility());
        shimmer.setVisibility(View.VISIBLE);
        ads.showNativeMediumWithLoad(holder, shimmer, "");
        assertEquals(View.GONE, shimmer.getVisibility());
    }

    @Test
    public void interstitialCallbackRunsOnceWithOrWithoutAnAd() {
        // Counts close callbacks across the three flows; each flow must add exactly one.
        AtomicInteger closed = new AtomicInteger();
        ads.startInterstitialCountdown(activity, "inter-1");
        // Ten seconds of simulated time lets the countdown run and its load finish, after which
        // interstitialAdSecond holds the ad.
        idle(10);
        assertTrue(AdManager.interstitialAdSecond != null);
        ads.showInterstitial(activity, closed::incrementAndGet);
        idle(1);
        assertEquals(1, closed.get());

        // With an empty id no ad loads, yet showInterstitial must still call back once within 20
        // seconds.
        ads.startInterstitialCountdown(activity, "");
        ads.showInterstitial(activity, closed::incrementAndGet);
        idle(20);
        assertEquals(2, closed.get());

        AtomicInteger loaded = new AtomicInteger();
        // The load callback must fire once within four seconds. showInterstitialNow then shows
        // that ad and brings the close count to 3.
        ads.loadInterstitialWithCallback(activity, "guide-1", loaded::incrementAndGet);
        idle(4);
        assertEquals(1, loaded.get());
        ads.showInterstitialNow(activity, closed::incrementAndGet);
        idle(1);
        assertEquals(3, closed.get());
    }

    @Test
    public void aFailedCountdownLoadStillLetsTheFallbackCountdownLoad() {
        // Adds a second interstitial id so the countdown has another id to use after the first
        // load fails.
        AdConfig config = new AppPreferences(activity).getAdsObject();
        config.setAds2InterOther("inter-2");
        new AppPreferences(activity).setAdsObject(config);
        // The stand-in fails a load with an empty id, as a network failure would.
        new LoadInterTimer(ads, 2000, 1000, activity, "").start();
        idle(15);
        // A non-null ad shows that the second id loaded after the empty one failed.
        assertTrue(AdManager.interstitialAdSecond != null);
    }

    @Test
    public void splashInterstitialAlwaysLetsTheSplashGoOn() {
        AtomicInteger dismissed = new AtomicInteger();
        // The dismissed callback must fire once whether or not the splash ad loads, so the splash
        // flow can always continue.
        ads.loadSplashInterstitial(activity, "splash-1", dismissed::incrementAndGet);
        idle(4);
        assertEquals(1, dismissed.get());
        // An empty id (the fallback after a failed load) ends the flow even while the splash id is set.
        ads.loadSplashInterstitial(activity, "", dismissed::incrementAndGet);
        // Checked without idling, so the empty-id path must call back before it returns.
        assertEquals(2, dismissed.get());
    }

    @Test
    public void splashAppOpenShowsOrFallsBackToDismissed() {
        AtomicInteger loaded = new AtomicInteger();
        AtomicInteger dismissed = new AtomicInteger();
        AtomicInteger done = new AtomicInteger();
        // Records which callback fires: onLoaded after a successful fetch, onDismissed when there
        // is nothing to show.
        AdManager.AppOpenCallback callback = new AdManager.AppOpenCallback() {
            public void onLoaded() { loaded.incrementAndGet(); }
            public void onDismissed() { dismissed.incrementAndGet(); }
        };
        ads.fetchAppOpenAd(activity, callback);
        idle(1);
        assertEquals(1, loaded.get());
        // Shows the fetched ad; the done callback must run once within a second.
        ads.showAppOpenAd(activity, done::incrementAndGet);
        idle(1);
        assertEquals(1, done.get());

        AdConfig config = new AppPreferences(activity).getAdsObject();
        // Clearing the splash app-open id makes the next fetch fail.
        config.setAds1SplashAppopen("");
        new AppPreferences(activity).setAdsObject(config);
        ads.fetchAppOpenAd(activity, callback);
        idle(1);
        // loaded stays at 1 and dismissed becomes 1: the failed fetch reports a dismissal instead
        // of a load.
        assertEquals(1, loaded.get());
        assertEquals(1, dismissed.get());
    }

    @Test
    public void appOpenAdShowsWhenTheAppReturnsFromBackground() {
        // Creates the app-open singleton, which has to exist before the lifecycle changes below.
        AdsClassesAppOpenAds.getInstance(activity);
        // Stops and restarts the activity, which plays the app going to the background and coming
        // back.
        controller.pause().stop().saveInstanceState(new Bundle()).restart().start().resume();
        idle(1);
        // Success is read from the log, because the show leaves no other trace that the test can
        // check.
        assertTrue(ShadowLog.getLogsForTag("TAG-AdsClasses").stream()
                .anyMatch(l -> l.msg.contains("ShowAppOpenAds-onAdDismissedFullScreenContent")));

        AdConfig config = new AppPreferences(activity).getAdsObject();
        config.setAds1Appopen("");
        new AppPreferences(activity).setAdsObject(config);
        // Clears earlier logs so the emptiness check below sees only this second return.
        ShadowLog.clear();
        controller.pause().stop().saveInstanceState(new Bundle()).restart().start().resume();
        idle(1);
        // With the resume id empty, nothing is logged under the tag at all.
        assertTrue(ShadowLog.getLogsForTag("TAG-AdsClasses").isEmpty());
    }

    @Test
    public void noAppOpenAdWhenAdsAreOff() {
        AdConfig config = new AppPreferences(activity).getAdsObject();
        config.setAdsStatus("off");
        new AppPreferences(activity).setAdsObject(config);
        AdsClassesAppOpenAds.getInstance(activity);
        // The app returns twice, once where a load could happen and once where a show could. With
        // ads off, neither may happen.
        controller.pause().stop().saveInstanceState(new Bundle()).restart().start().resume();
        idle(1);
        controller.pause().stop().saveInstanceState(new Bundle()).restart().start().resume();
        idle(1);
        assertNull(AdsClassesAppOpenAds.appOpenAd);
        assertTrue(ShadowLog.getLogsForTag("TAG-AdsClasses").stream()
                .noneMatch(l -> l.msg.contains("ShowAppOpenAds")));
    }
}
