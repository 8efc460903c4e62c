/*
 * Robolectric tests that open each main screen as a real activity, click its views by id, and
 * check which screen starts next, the text shown and the values saved in AppPreferences. setUp
 * resets the static singletons and rating counters that outlive a test. tearDown clears the system
 * property that remoteSettings sets. The helpers advance the main looper: next polls for the next
 * started activity for up to 10 s of app time, and click performs a click and then idles 10 ms.
 * Remote settings come from a temporary properties file named by the remoteconfig.file property.
 */
package com.telrivik.castwebvideo.chromecast.castvideo.tvcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.device.ConnectableDevice;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.audio_activities.AudioTabMainActivity;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.image_activities.ImageTabMainActivity;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.main_activities.*;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.others.App;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.video_activities.VideoTabMainActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import ads.AdManager;
import app.data.AppPreferences;
import app.data.RatingDialogs;
import config.AdConfig;

/** The start, home, settings, language, guide, privacy and web screens, driven through their views. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    Application app;
    AppPreferences prefs;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        prefs = new AppPreferences(app);
        // Singletons outlive a test: start each with fresh ones.
        AdManager.instance = null;
        // The remote-config singleton sits in a private static field. It is reached by reflection
        // and set to null so each test starts without an instance built earlier.
        java.lang.reflect.Field config = FirebaseRemoteConfig.class.getDeclaredField("instance");
        config.setAccessible(true);
        config.set(null, null);
        App.connectedDevice = null;
        // Restores the count that the back-button test expects to start from: its first exit
        // dialog lowers it to 2.
        RatingDialogs.rateCountdown = 3;
        // Both flags are switched back on so that a test relying on either one does not depend on
        // test order.
        RatingDialogs.rateEnabled = RatingDialogs.shareEnabled = true;
    }

    @After
    public void tearDown() {
        // Without this, a later test's splash would read this test's remote properties.
        System.clearProperty("remoteconfig.file");
    }

    static void idle(long ms) {
        // Runs every main-looper task that falls due within the given milliseconds of simulated
        // time.
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The screen started next (waiting up to 10 s of app time), as its class name or action. */
    String next() {
        // 100 polls of 100 ms give the 10 s limit; null is returned if nothing started in that
        // time.
        for (int t = 0; t < 100; t++) {
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null) {
                // Explicit intents give their target class name, while implicit ones, such as the
                // cast-settings intent, give their action.
                return i.getComponent() != null ? i.getComponent().getClassName() : i.getAction();
            }
            idle(100);
        }
        return null;
    }

    static <T extends Activity> T open(Class<T> screen) {
        // setup() runs create, start, resume and visible, so the screen's views are laid out and
        // clickable.
        return Robolectric.buildActivity(screen).setup().get();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // A short idle lets work posted by the click run before the caller asserts.
        idle(10);
    }

    static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        idle(10);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    void remoteSettings(String properties) throws Exception {
        // A temporary file of key=value lines. Its path goes into remoteconfig.file, which
        // tearDown clears.
        File file = File.createTempFile("remote", ".properties");
        Files.write(file.toPath(), properties.getBytes());
        System.setProperty("remoteconfig.file", file.getPath());
    }

    void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online means a connected Wi-Fi network is active; offline means there is no active
        // network at all.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    View row(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.languageRecyclerview);
        // The row must already be bound. A position outside the laid-out rows gives a null holder
        // and throws here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void splashAppliesSavedLanguageAndGoesHomeOfflineOrWithoutSettings() {
        // The saved language must be applied at startup even with no network.
        prefs.setSelectedLanguage("fr");
        setOnline(false);
        open(SplashActivity.class);
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals(MainOptionActivity.class.getName(), next());
        // Offline, no settings are fetched, so no ad config is saved.
        assertNull(prefs.getAdsObject());

        setOnline(true);
        open(SplashActivity.class);
        assertEquals(MainOptionActivity.class.getName(), next());
        // Online but with no properties file, a config is still saved, with Ads_Status read back
        // as an empty string.
        assertEquals("", prefs.getAdsObject().getAdsStatus());
    }

    @Test
    public void splashRoutesOnAfterItsInterstitialOrAppOpenAd() throws Exception {
        // The language step is marked as done, so with Is_Lang on the splash must go on to the
        // guide.
        prefs.setLanguage(false);
        // Two runs: one with the splash interstitial on and its id set, one with only a splash
        // app-open id. Both must still reach the guide.
        for (String ad : new String[]{"Is_Splash_Inter=true\nAds1_Inter_Splash=splash-ad", "Ads1_SplashAppopen=open-ad"}) {
            remoteSettings("Ads_Status=on\nIs_Lang=true\n" + ad);
            open(SplashActivity.class);
            assertEquals(GuideActivity.class.getName(), next());
        }
    }

    @Test
    public void firstRunGoesThroughLanguageScreenAndGuideToHome() throws Exception {
        // No preferences are set, so this is a first run in which neither the language screen nor
        // the guide has been seen.
        remoteSettings("Ads_Status=on\nIs_Lang=true\n");
        open(SplashActivity.class);
        assertEquals(LanguageOneTimeActivity.class.getName(), next());

        LanguageOneTimeActivity language = open(LanguageOneTimeActivity.class);
        // The done button stays hidden until a language row is picked.
        assertEquals(View.GONE, language.findViewById(R.id.imgLanguageDone).getVisibility());
        // Row 3 is French in this list, as the locale and position checks below confirm.
        row(language, 3).performClick();
        assertEquals(View.VISIBLE, language.findViewById(R.id.imgLanguageDone).getVisibility());
        click(language, R.id.imgLanguageDone);
        assertEquals("fr", Locale.getDefault().getLanguage());
        // Both the language code and its list position are stored.
        assertEquals(3, prefs.getSelectedLanguagePos().intValue());
        assertEquals(GuideActivity.class.getName(), next());

        GuideActivity guide = open(GuideActivity.class);
        String nextText = guide.getString(R.string.app_guide_next_txt);
        assertEquals(nextText, text(guide, R.id.btnNextOne));
        click(guide, R.id.btnNextOne);
        // Next moves the pager one page, and the dot indicators follow: dot2 is selected and dot1
        // is not.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) guide.findViewById(R.id.viewPagerMain)).getCurrentItem());
        assertEquals(R.drawable.app_guide_selected_dots, shadowOf(guide.findViewById(R.id.dot2).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.app_guide_unselected_dots, shadowOf(guide.findViewById(R.id.dot1).getBackground()).getCreatedFromResId());
        click(guide, R.id.btnNextOne);
        // After two steps the pager is on its last page, and the button reads finish.
        assertEquals(guide.getString(R.string.app_guide_finish_txt), text(guide, R.id.btnNextOne));
        click(guide, R.id.btnNextOne);
        // Finishing clears the guide flag, which makes the next splash skip the language screen
        // and the guide.
        assertFalse(prefs.isGuide());
        assertEquals(MainOptionActivity.class.getName(), next());

        // The next start goes straight home.
        open(SplashActivity.class);
        assertEquals(MainOptionActivity.class.getName(), next());
    }

    @Test
    public void languageFromSettingsIsAppliedAndEmptySlotsCannotBePicked() {
        prefs.setGuide(false);
        LanguageActivity language = open(LanguageActivity.class);
        // Row 4 is an empty slot of zero height, and clicking it must leave English selected.
        View empty = row(language, 4);
        assertEquals(0, empty.getHeight());
        empty.performClick();
        assertEquals("en", prefs.getSelectedLanguage());
        row(language, 1).performClick();
        click(language, R.id.imgLanguageDone);
        assertEquals("hi", prefs.getSelectedLanguage());
        assertEquals("hi", Locale.getDefault().getLanguage());
        assertEquals(MainOptionActivity.class.getName(), next());
        // The language screen closes itself after starting home.
        assertTrue(language.isFinishing());
        // the next screen speaks Hindi
        assertEquals("कनेक्ट नहीं है", text(open(MainOptionActivity.class), R.id.txtDeviceConnName));
    }

    @Test
    public void homeHeaderShowsTheTvAndDisconnectsIt() {
        MainOptionActivity home = open(MainOptionActivity.class);
        assertEquals(home.getString(R.string.app_mainscreen_top_header_notconnected_txt), text(home, R.id.txtDeviceConnName));
        // A device is set on App.connectedDevice and connected before home opens, so the header
        // should show its name.
        App.connectedDevice = new ConnectableDevice("Living Room TV");
        App.connectedDevice.connect();
        // Home is reopened because the header is filled when the screen is created.
        home = open(MainOptionActivity.class);
        assertEquals("Living Room TV", text(home, R.id.txtDeviceConnName));
        assertEquals(home.getString(R.string.app_mainscreen_top_header_connected_txt), text(home, R.id.txtDeviceConnStatus));

        click(home, R.id.llDeviceConnected);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.txtTitle)).getText().toString().contains("Living Room TV"));
        // Disconnect clears the shared device and switches the header to its tap-to-connect text.
        click(dialog, R.id.btnDisconnect);
        assertNull(App.connectedDevice);
        assertEquals(home.getString(R.string.app_mainscreen_top_header_tapconnected_txt), text(home, R.id.txtDeviceConnStatus));
    }

    @Test
    public void mediaAccessOverlayAsksAndClosesOnceGranted() {
        // The three media-read permissions that newer platform versions ask for separately.
        String[] media = {"android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES"};
        MainOptionActivity home = open(MainOptionActivity.class);
        View overlay = home.findViewById(R.id.PermissionView);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        click(home, R.id.PermissionSwitch);
        // The switch must request the permissions with request code 100.
        assertEquals(100, shadowOf(home).getLastRequestedPermission().requestCode);
        // Simulates a denial: -1 is PackageManager.PERMISSION_DENIED for each of the three
        // permissions.
        home.onRequestPermissionsResult(100, media, new int[]{-1, -1, -1});
        assertFalse(home.binding.PermissionSwitch.isChecked());
        click(home, R.id.btnGrantPermission);
        // Without the permissions, the grant button leaves the overlay in place.
        assertEquals(View.VISIBLE, overlay.getVisibility());

        // Once the permissions are granted, the same button closes the overlay.
        shadowOf(app).grantPermissions(media);
        click(home, R.id.btnGrantPermission);
        assertEquals(View.GONE, overlay.getVisibility());
        assertFalse(prefs.isPermission());
        assertTrue(RatingDialogs.shareEnabled);
    }

    @Test
    public void homeEntriesOpenTheirScreensOnlyOnline() {
        // A saved config in which every value is empty.
        prefs.setAdsObject(new AdConfig());
        MainOptionActivity home = open(MainOptionActivity.class);
        // The last entry, ScreenCast, has no class in screens; it is expected to start the system
        // cast-settings action instead.
        int[] entries = {R.id.Images, R.id.Videos, R.id.Audios, R.id.WebCast, R.id.llDeviceConnected, R.id.llSetting, R.id.ScreenCast};
        Class<?>[] screens = {ImageTabMainActivity.class, VideoTabMainActivity.class, AudioTabMainActivity.class,
                WebCastingActivity.class, ConnectionActivity.class, SettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(home, entries[i]);
            assertEquals(i < screens.length ? screens[i].getName() : "android.settings.CAST_SETTINGS", next());
        }
        // Offline, an entry starts nothing and shows a toast instead.
        setOnline(false);
        click(home, R.id.Images);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("Internet must be connected.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOnHomeClosesOrShowsExitOrRatingDialog() {
        MainOptionActivity home = open(MainOptionActivity.class);
        // With no saved config, back simply finishes the screen.
        home.onBackPressed();
        assertTrue(home.isFinishing());

        AdConfig config = new AdConfig();
        config.setIsExitShow("true");
        config.setIsRating("true");
        // With exit and rating enabled, back opens the exit dialog and lowers rateCountdown from 3
        // to 2.
        prefs.setAdsObject(config);
        home = open(MainOptionActivity.class);
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertNotNull(exit.findViewById(R.id.exit));
        assertEquals(2, RatingDialogs.rateCountdown);
        click(exit, R.id.exit);
        assertTrue(home.isFinishing());

        // At zero, back shows the rating dialog, which has star5, and the screen stays open.
        RatingDialogs.rateCountdown = 0;
        home = open(MainOptionActivity.class);
        home.onBackPressed();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.star5));
        assertFalse(home.isFinishing());
    }

    @Test
    public void settingsTimerDialogSavesEachStepAndTypedValue() {
        SettingActivity settings = open(SettingActivity.class);
        // No timer has been saved yet, so the label shows zero seconds.
        assertEquals("0 Second", text(settings, R.id.selectedTimer));
        click(settings, R.id.llTimer);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each plus or minus is saved at once: two pluses give 2, then one minus gives 1.
        click(dialog, R.id.btnPlus);
        click(dialog, R.id.btnPlus);
        assertEquals("2", prefs.getSlideshowTimer());
        click(dialog, R.id.btnMinus);
        assertEquals("1", prefs.getSlideshowTimer());
        click(dialog, R.id.btnMinus);
        // Two more minuses from 1 stop at 0, so the saved timer never goes negative.
        click(dialog, R.id.btnMinus);
        assertEquals("0", prefs.getSlideshowTimer());
        ((EditText) dialog.findViewById(R.id.editTime)).setText("7");
        // On submit, the typed value replaces the stepped one, the settings label updates and the
        // dialog closes.
        click(dialog, R.id.btnSubmit);
        assertEquals("7", prefs.getSlideshowTimer());
        assertEquals("7 Second", text(settings, R.id.selectedTimer));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void settingsFeedbackRateAndShare() {
        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.llFeedback);
        Dialog feedback = ShadowDialog.getLatestDialog();
        // The feedback dialog has no stars, which tells it apart from the rating dialog.
        assertNull(feedback.findViewById(R.id.star1));
        click(feedback, R.id.btnCancel);
        // Cancelling feedback does not mark the app as rated.
        assertFalse(prefs.isRatingDone());

        // Fewer than five stars lead to the feedback dialog, whose submit marks the app rated.
        click(settings, R.id.llRate);
        Dialog stars = ShadowDialog.getLatestDialog();
        click(stars, R.id.star3);
        click(stars, R.id.btnSubmit);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit));
        click(ShadowDialog.getLatestDialog(), R.id.btnSubmit);
        assertTrue(prefs.isRatingDone());
        // Once the app is rated, the rate row only shows a toast.
        click(settings, R.id.llRate);
        assertEquals(settings.getString(R.string.rate_msg), ShadowToast.getTextOfLatestToast());

        // Reset so the five-star path can be tried.
        prefs.setRatingDone(false);
        click(settings, R.id.llRate);
        stars = ShadowDialog.getLatestDialog();
        click(stars, R.id.star5);
        // Choosing five stars changes the submit button's text.
        assertEquals(settings.getString(R.string.app_rate_submit_txt), ((TextView) stars.findViewById(R.id.btnSubmit)).getText().toString());
        click(stars, R.id.btnSubmit);
        assertTrue(prefs.isRatingDone());
        // The store's review flow is asked for (with no Play Store here, it ends there).
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(l -> l.msg.contains("requestInAppReview")));

        click(settings, R.id.llShare);
        // Share starts a chooser for result that wraps a text intent.
        Intent chooser = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must end with the store details query for this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));
    }

    @Test
    public void settingsOpensLanguagePrivacyAndHowToUseGuide() {
        SettingActivity settings = open(SettingActivity.class);
        // The default language label, shown when no language is saved.
        assertEquals("English (United State)", text(settings, R.id.selectedLang));
        int[] rows = {R.id.llLanguage, R.id.llPrivacy, R.id.llCastGuide};
        Class<?>[] screens = {LanguageActivity.class, PrivacyOpenActivity.class, HowToUseGuideActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(settings, rows[i]);
            assertEquals(screens[i].getName(), next());
        }

        // With no privacy policy address saved, the privacy screen finishes at once.
        assertTrue(open(PrivacyOpenActivity.class).isFinishing());
        AdConfig config = new AdConfig();
        config.setPrivacyPolicy("https://example.com/privacy");
        prefs.setAdsObject(config);
        PrivacyOpenActivity privacy = open(PrivacyOpenActivity.class);
        WebView page = privacy.findViewById(R.id.webview);
        assertEquals("https://example.com/privacy", shadowOf(page).getLastLoadedUrl());
        // The client's page-finished callback hides the progress view.
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://example.com/privacy");
        assertEquals(View.GONE, privacy.findViewById(R.id.llprogress).getVisibility());

        HowToUseGuideActivity guide = open(HowToUseGuideActivity.class);
        click(guide, R.id.imgBack);
        assertTrue(guide.isFinishing());
        // Back from a guide opened from settings starts no other screen.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Opened with From set to ConnectionActivity, back returns to the connection screen
        // instead.
        Intent fromConnect = new Intent(app, HowToUseGuideActivity.class).putExtra("From", "ConnectionActivity");
        Robolectric.buildActivity(HowToUseGuideActivity.class, fromConnect).setup().get().onBackPressed();
        assertEquals(ConnectionActivity.class.getName(), next());
    }

    @Test
    public void webScreenLoadsPagesInPlace() {
        WebCastingActivity web = open(WebCastingActivity.class);
        WebView page = web.findViewById(R.id.webview);
        // The web screen starts on an empty search query and keeps the WebView hidden until its
        // first page finishes.
        assertEquals("https://www.google.com/search?q=", shadowOf(page).getLastLoadedUrl());
        assertEquals(View.GONE, page.getVisibility());
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://www.google.com/search?q=");
        assertEquals(View.VISIBLE, page.getVisibility());
        // Returning true means the client handles the link itself by loading it in the same
        // WebView, as the last loaded address shows.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://example.com/"));
        assertEquals("https://example.com/", shadowOf(page).getLastLoadedUrl());
        click(web, R.id.imgBack);
        assertTrue(web.isFinishing());
    }
}
