/*
 * Exercises the photo browsing and casting screens under Robolectric. setUp fills the test media
 * store with three files and stores an ads-off config. Each test opens screens through launch,
 * which flushes the main looper after setup. Casting tests first run connectTv, so
 * App.connectedDevice holds a connected device and a WebService instance exists. What was sent to
 * the TV is read back from the last "mSelectedMedia" log entry. Slideshow and page animations are
 * driven by play, which steps the paused main looper clock while drawing frames.
 */
package com.telrivik.castwebvideo.chromecast.castvideo.tvcast.image_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.main_activities.ConnectionActivity;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.main_activities.HowToUseGuideActivity;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.others.App;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.server.WebService;
import com.connectsdk.device.ConnectableDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.adapter.FragmentTabAdapter;
import app.adapter.UrlImageAdapter;
import app.data.AppPreferences;
import app.data.AudioDataHolder;
import app.gallery.FolderFragment;
import app.gallery.ImageFragment;
import config.AdConfig;
import testutil.MediaStoreProvider;

/** The photo screens over a media store holding Holiday 2024/{a.jpg,b.jpg} and Pictures/Screens/c.png. */
@RunWith(RobolectricTestRunner.class)
public class PhotosTest {
    private Context context;
    /**
     * Paths returned by addFile for the three photos, kept so the tests can compare list contents
     * and order against them.
     */
    private String a, b, c;
    /**
     * Set only by connectTv, so tests that never connect leave it null and tearDown skips it.
     */
    private ServiceController<WebService> webService;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        MediaStoreProvider.install();
        // The files are added in the order a, c, b, while the screens are expected to list them a,
        // b, c, so the order assertions check the screens' own ordering rather than insertion
        // order.
        a = MediaStoreProvider.addFile("Holiday 2024/a.jpg", 3000_000).getPath();
        c = MediaStoreProvider.addFile("Pictures/Screens/c.png", 2000_000).getPath();
        b = MediaStoreProvider.addFile("Holiday 2024/b.jpg", 1000_000).getPath();
        AdConfig ads = new AdConfig();
        ads.setAdsStatus("off");
        // Stored in preferences before any screen is built, so every activity launched later reads
        // ads as off.
        new AppPreferences(context).setAdsObject(ads);
        // These statics outlive a single test, so they are reset here to keep one test's
        // connection or pager position from leaking into the next.
        App.connectedDevice = null;
        OnlyImagePreviewActivity.currentPosition = 0;
        ImagePreviewActivity.smoothPosition = 0;
    }

    @After
    public void tearDown() {
        if (webService != null) {
            webService.destroy();
        }
    }

    private static void idle() {
        // Runs everything already queued on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 500 × 20 ms, about 10 s of real time, idling the main looper each round
        // so results posted from other threads get handled.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        // Checked once more after the loop, so a timeout fails the test here instead of letting it
        // continue on stale state.
        assertTrue(condition.getAsBoolean());
    }

    /** Lets the given time pass on the screen, drawing its frames as a device would. */
    private static void play(Activity activity, int millis) {
        // A 1×1 bitmap is enough, because the drawing is only there to run the view draw passes
        // that frame-driven animations and callbacks rely on.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Steps in whole 50 ms slices, so 1000 ms gives 20 frames, and a remainder under 50 ms is
        // dropped: 1030 also gives 20 frames.
        for (int i = 0; i < millis / 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    /** The URL of the photo the screen last sent to the TV. */
    private static String lastCast() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("mSelectedMedia");
        // Takes the newest entry. With no entry under the tag, get(-1) throws instead of returning
        // null.
        return logs.get(logs.size() - 1).msg;
    }

    /** Picks the TV "Living Room TV" on the connection screen, as the user does. */
    private void connectTv(Intent intent) {
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        try {
            // Gives the wifi manager a connection with a loopback address for the screens to read.
            // getByName declares a checked exception, which is rethrown as AssertionError so
            // callers need no throws clause.
            shadowOf(wifi).setInetAddress(InetAddress.getByName("127.0.0.1"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        // The fake discovery reports one device per comma-separated name here, so exactly one row
        // is expected on the connection screen.
        System.setProperty("connectsdk.devices", "Living Room TV");
        ConnectionActivity connection = Robolectric.buildActivity(ConnectionActivity.class, intent).setup().get();
        idle();
        // Taps the first and only row, which is how the user picks the TV.
        connection.binding.rvList.getChildAt(0).performClick();
        idle();
        assertTrue(App.connectedDevice.isConnected());
        assertTrue(connection.isFinishing());
        // Created only after the device is connected. It is never started, and tearDown destroys
        // it.
        webService = Robolectric.buildService(WebService.class).create();
    }

    private void connectTv() {
        connectTv(new Intent(context, ConnectionActivity.class));
    }

    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static RecyclerView grid(ImageTabMainActivity tabs, int tab) {
        FragmentTabAdapter adapter = (FragmentTabAdapter) tabs.binding.viewPager.getAdapter();
        // Tab 0 is the album list. Any other number yields the all-photos grid of tab 1.
        return tab == 0 ? ((FolderFragment) adapter.getItem(0)).binding.recyclerView
                : ((ImageFragment) adapter.getItem(1)).binding.recyclerView;
    }

    private static int iconOf(ImageView view) {
        // Gives the drawable's source resource id, so icons can be compared with R.drawable
        // constants.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tabsListPhotosByFolderNewestFirst() {
        ImageTabMainActivity tabs = launch(ImageTabMainActivity.class, null);
        RecyclerView albums = grid(tabs, 0);
        // Two albums, because the three files sit in two distinct parent folders.
        assertEquals(2, albums.getAdapter().getItemCount());
        assertEquals("Holiday 2024", ((TextView) albums.getChildAt(0).findViewById(R.id.tv_folder)).getText().toString());
        assertEquals("2", ((TextView) albums.getChildAt(0).findViewById(R.id.tv_folder2)).getText().toString());
        // Only the last folder segment is shown, "Screens" rather than "Pictures/Screens".
        assertEquals("Screens", ((TextView) albums.getChildAt(1).findViewById(R.id.tv_folder)).getText().toString());
        assertEquals(Arrays.asList(a, b, c), ((UrlImageAdapter) grid(tabs, 1).getAdapter()).urls);
    }

    @Test
    public void albumOpensItsPhotos() {
        ImageTabMainActivity tabs = launch(ImageTabMainActivity.class, null);
        // Row 1 is the "Screens" album, so the opened folder must hold only c.
        grid(tabs, 0).getChildAt(1).performClick();
        Intent intent = shadowOf(tabs).getNextStartedActivity();
        assertEquals(FoldersImageActivity.class.getName(), intent.getComponent().getClassName());
        FoldersImageActivity folder = launch(FoldersImageActivity.class, intent);
        assertEquals("Screens", folder.folderBinding.header.tvHeaderTitle.getText().toString());
        assertEquals(Arrays.asList(c), ((UrlImageAdapter) folder.folderBinding.gvFolder.getAdapter()).urls);
    }

    @Test
    public void photoTapConnectsFirstThenOpensPreviewAtThatPhotoAndCastsIt() throws Exception {
        launch(ImageTabMainActivity.class, null);
        FoldersImageActivity folder = launch(FoldersImageActivity.class,
                new Intent(context, FoldersImageActivity.class).putExtra("Position", 0));
        folder.folderBinding.gvFolder.getChildAt(0).findViewById(R.id.MainView).performClick();
        // With no TV connected, the tap must first open the connection screen for a result, with
        // request code 1001, rather than the preview.
        ShadowActivity.IntentForResult connect = shadowOf(folder).getNextStartedActivityForResult();
        assertEquals(1001, connect.requestCode);
        connectTv(connect.intent);
        // Feeds RESULT_OK back into the folder screen, as if the connection screen had returned.
        // Only then is the preview expected to start.
        shadowOf(folder).receiveResult(connect.intent, Activity.RESULT_OK, null);
        Intent intent = shadowOf(folder).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), intent.getComponent().getClassName());
        ImagePreviewActivity preview = launch(ImagePreviewActivity.class, intent);
        waitFor(() -> preview.binding.loading.getVisibility() == View.GONE);
        assertEquals(0, preview.binding.viewPagerMain.getCurrentItem());
        // The cast URL is served on port 8080 and ends with the file's path inside the media
        // store.
        assertTrue(lastCast(), lastCast().endsWith(":8080/Holiday 2024/a.jpg"));
    }

    @Test
    public void folderCastIconConnectsWithoutOpeningAPhoto() {
        launch(ImageTabMainActivity.class, null);
        FoldersImageActivity folder = launch(FoldersImageActivity.class,
                new Intent(context, FoldersImageActivity.class).putExtra("Position", 0));
        folder.folderBinding.header.imgCastDevice.performClick();
        ShadowActivity.IntentForResult connect = shadowOf(folder).getNextStartedActivityForResult();
        // Clears the started-activity queue, so the assertNull below sees only starts caused by
        // receiving the result.
        shadowOf(folder).clearNextStartedActivities();
        connectTv(connect.intent);
        shadowOf(folder).receiveResult(connect.intent, Activity.RESULT_OK, null);
        assertNull(shadowOf(folder).getNextStartedActivity());
        // The header icon switches to the filled form once a TV is connected.
        assertEquals(R.drawable.app_cast_icon_fill, iconOf(folder.folderBinding.header.imgCastDevice));
    }

    @Test
    public void photoOnScreenIsCastOnSwipeNextPreviousAndThumbnailTap() throws Exception {
        connectTv();
        ImageTabMainActivity tabs = launch(ImageTabMainActivity.class, null);
        grid(tabs, 1).getChildAt(0).findViewById(R.id.MainView).performClick();
        OnlyImagePreviewActivity preview = launch(OnlyImagePreviewActivity.class, shadowOf(tabs).getNextStartedActivity());
        // Waits for both the first cast of a.jpg and the loader to hide before swiping, so later
        // lastCast checks see only swipe-driven casts.
        waitFor(() -> lastCast().endsWith("/a.jpg") && preview.binding.loading.getVisibility() == View.GONE);

        preview.binding.viewPagerMain.beginFakeDrag();
        // A negative drag of half the pager width pulls in the next page, moving from index 0 to
        // 1.
        preview.binding.viewPagerMain.fakeDragBy(-preview.binding.viewPagerMain.getWidth() / 2f);
        preview.binding.viewPagerMain.endFakeDrag();
        // Lets the page settle animation finish so the pager reports its new item.
        play(preview, 1000);
        waitFor(() -> OnlyImagePreviewActivity.currentPosition == 1);
        assertTrue(lastCast(), lastCast().endsWith(":8080/Holiday 2024/b.jpg"));

        preview.binding.playNext.performClick();
        play(preview, 1000);
        waitFor(() -> OnlyImagePreviewActivity.currentPosition == 2);
        assertTrue(lastCast(), lastCast().endsWith(":8080/Pictures/Screens/c.png"));

        preview.binding.playPrevious.performClick();
        play(preview, 1000);
        waitFor(() -> OnlyImagePreviewActivity.currentPosition == 1);
        assertTrue(lastCast(), lastCast().endsWith("/b.jpg"));

        // Taps the thumbnail strip at adapter position 2, jumping straight to c.png without a
        // swipe.
        preview.binding.rvImageViewPager.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.MainView).performClick();
        waitFor(() -> OnlyImagePreviewActivity.currentPosition == 2);
        assertTrue(lastCast(), lastCast().endsWith("/c.png"));
        play(preview, 1000);
        // One more second of frames must not pull the pager back from the tapped page.
        assertEquals(2, preview.binding.viewPagerMain.getCurrentItem());
    }

    @Test
    public void slideshowAsksForTimerAdvancesAndStops() throws Exception {
        connectTv();
        launch(ImageTabMainActivity.class, null);
        OnlyImagePreviewActivity preview = launch(OnlyImagePreviewActivity.class,
                new Intent(context, OnlyImagePreviewActivity.class).putExtra("Position", 0));
        waitFor(() -> preview.binding.loading.getVisibility() == View.GONE);

        // The first tap on start brings up the timer dialog instead of starting playback.
        preview.binding.playSlideShowStart.performClick();
        Dialog timer = ShadowDialog.getLatestDialog();
        timer.findViewById(R.id.btnPlus).performClick();
        timer.findViewById(R.id.btnSubmit).performClick();
        assertFalse(timer.isShowing());
        // One press of plus and then submit leaves the timer stored as "1".
        assertEquals("1", new AppPreferences(context).getSlideshowTimer());

        // With a timer now stored, this tap starts playback.
        preview.binding.playSlideShowStart.performClick();
        // 1500 ms with a 1-second timer allows exactly one advance, from 0 to 1.
        play(preview, 1500);
        waitFor(() -> OnlyImagePreviewActivity.currentPosition == 1);
        assertTrue(lastCast().endsWith("/b.jpg"));
        preview.binding.playSlideShowStop.performClick();
        // Three seconds after stop must bring no further advance.
        play(preview, 3000);
        assertEquals(1, preview.binding.viewPagerMain.getCurrentItem());

        preview.binding.playSlideShowStart.performClick();
        play(preview, 1500);
        // Restarting at 1 advances to 2, the last of three photos, where the slideshow must end by
        // itself.
        waitFor(() -> OnlyImagePreviewActivity.currentPosition == 2);
        waitFor(() -> preview.binding.playSlideShowStart.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, preview.binding.playSlideShowStop.getVisibility());
        play(preview, 3000);
        // After the end, time passing must not wrap back to the first photo.
        assertEquals(2, preview.binding.viewPagerMain.getCurrentItem());
    }

    @Test
    public void castIconShowsTvStateAndOffersDisconnect() {
        ImageTabMainActivity tabs = launch(ImageTabMainActivity.class, null);
        assertEquals(R.drawable.app_cast_icon_unfill, iconOf(tabs.binding.header.imgCastDevice));
        tabs.binding.header.imgCastDevice.performClick();
        ShadowActivity.IntentForResult connect = shadowOf(tabs).getNextStartedActivityForResult();
        connectTv(connect.intent);
        shadowOf(tabs).receiveResult(connect.intent, Activity.RESULT_OK, null);
        assertEquals(R.drawable.app_cast_icon_fill, iconOf(tabs.binding.header.imgCastDevice));

        // Tapping the filled icon while connected offers the disconnect dialog instead of the
        // connection screen.
        tabs.binding.header.imgCastDevice.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.txtTitle)).getText().toString().contains("Living Room TV"));
        dialog.findViewById(R.id.btnDisconnect).performClick();
        // Disconnecting clears the shared device and resets the icon to its unfilled form.
        assertEquals(null, App.connectedDevice);
        assertEquals(R.drawable.app_cast_icon_unfill, iconOf(tabs.binding.header.imgCastDevice));
    }

    @Test
    public void guideButtonOpensGuideAndBackCloses() {
        ImageTabMainActivity tabs = launch(ImageTabMainActivity.class, null);
        tabs.binding.header.imgManual.performClick();
        Intent guide = shadowOf(tabs).getNextStartedActivity();
        assertEquals(HowToUseGuideActivity.class.getName(), guide.getComponent().getClassName());
        // The "From" extra names the screen that opened the guide, and the tabs screen finishes
        // itself.
        assertEquals("ImageTabMainActivity", guide.getStringExtra("From"));
        assertTrue(tabs.isFinishing());

        ImageTabMainActivity again = launch(ImageTabMainActivity.class, null);
        again.binding.header.imgBack.performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void reloadingAlbumsKeepsThePhotos() {
        ImageTabMainActivity tabs = launch(ImageTabMainActivity.class, null);
        FolderFragment albums = (FolderFragment) ((FragmentTabAdapter) tabs.binding.viewPager.getAdapter()).getItem(0);
        // A second load must neither duplicate nor clear the shared lists in AudioDataHolder.
        albums.loadFolders();
        assertEquals(2, AudioDataHolder.folders.size());
        assertEquals(Arrays.asList(a, b, c), AudioDataHolder.imagePaths);
    }

    /** The media store, keeping each cursor it hands out. */
    public static class KeptCursorsStore extends MediaStoreProvider {
        /**
         * Static and shared by every instance, so the test clears it before registering the
         * provider.
         */
        static final List<Cursor> cursors = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
            cursors.add(cursor);
            return cursor;
        }
    }

    @Test
    public void photoTabsCloseTheirMediaCursors() {
        KeptCursorsStore.cursors.clear();
        // Registered under the "media" authority, so the screens' media queries go through this
        // subclass.
        Robolectric.buildContentProvider(KeptCursorsStore.class).create("media");
        launch(ImageTabMainActivity.class, null);
        // Opening the tabs is expected to make exactly two queries.
        assertEquals(2, KeptCursorsStore.cursors.size());
        for (Cursor cursor : KeptCursorsStore.cursors) {
            assertTrue(cursor.isClosed());
        }
    }

    /** Resumes the screen twice while the TV is on, then counts the screen's listeners that hear it go off. */
    private static int tvListenersAfterTwoResumes(ActivityController<? extends Activity> screen) {
        // Connected before setup, so the screen starts out seeing the TV as on.
        App.connectedDevice.connect();
        // setup resumes once and pause/resume a second time. A listener added on each resume and
        // never removed would be heard twice below.
        screen.setup().pause().resume();
        // Clears earlier logs, so only messages caused by the disconnect are counted.
        ShadowLog.clear();
        App.connectedDevice.disconnect();
        idle();
        screen.pause().stop().destroy();
        int heard = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TAG")) {
            // Each listener that hears the disconnect logs one line containing
            // "onDeviceDisconnected" under "TAG", so the sum is the number of listeners.
            heard += item.msg.contains("onDeviceDisconnected") ? 1 : 0;
        }
        return heard;
    }

    @Test
    public void albumAndPreviewKeepOneTvListenerAcrossResumes() {
        // Opened first so the shared photo lists are loaded before the album and preview screens
        // are built.
        launch(ImageTabMainActivity.class, null);
        // A fresh device that is not yet connected. The helper connects it before building each
        // screen.
        App.connectedDevice = new ConnectableDevice("TV");
        // Exactly one listener must remain after two resumes of each screen.
        assertEquals(1, tvListenersAfterTwoResumes(Robolectric.buildActivity(FoldersImageActivity.class,
                new Intent(context, FoldersImageActivity.class).putExtra("Position", 0))));
        assertEquals(1, tvListenersAfterTwoResumes(Robolectric.buildActivity(ImagePreviewActivity.class,
                new Intent(context, ImagePreviewActivity.class).putExtra("Position", 0))));
    }

    @Test
    public void withoutTvPreviewHidesLoaderAndSlideshowRunsToLastPhotoThenStops() {
        launch(ImageTabMainActivity.class, null);
        new AppPreferences(context).setSlideshowTimer("1");
        OnlyImagePreviewActivity preview = launch(OnlyImagePreviewActivity.class,
                new Intent(context, OnlyImagePreviewActivity.class).putExtra("Position", 0));
        // With no TV connected, the loader must still hide by itself within half a second.
        play(preview, 500);
        assertEquals(View.GONE, preview.binding.loading.getVisibility());

        preview.binding.playSlideShowStart.performClick();
        // Six seconds at a 1-second timer is more than the two advances from 0 to the last index
        // 2, so the slideshow must have ended and restored the controls.
        play(preview, 6000);
        assertEquals(2, preview.binding.viewPagerMain.getCurrentItem());
        assertEquals(View.VISIBLE, preview.binding.playSlideShowStart.getVisibility());
        assertEquals(View.GONE, preview.binding.viewUnClick.getVisibility());
        assertEquals(View.GONE, preview.binding.loading.getVisibility());
    }

    @Test
    public void slideshowEndingOnLastPhotoGivesBackTheButtons() throws Exception {
        connectTv();
        launch(ImageTabMainActivity.class, null);
        new AppPreferences(context).setSlideshowTimer("1");
        OnlyImagePreviewActivity all = launch(OnlyImagePreviewActivity.class,
                new Intent(context, OnlyImagePreviewActivity.class).putExtra("Position", 1));
        waitFor(() -> all.binding.loading.getVisibility() == View.GONE);
        all.binding.playSlideShowStart.performClick();
        play(all, 1500);
        waitFor(() -> all.binding.playSlideShowStart.getVisibility() == View.VISIBLE);
        // Once it ends, the next button is enabled again and the overlay that blocks taps is gone.
        assertTrue(all.binding.playNext.isEnabled());
        assertEquals(View.GONE, all.binding.viewUnClick.getVisibility());

        ImagePreviewActivity album = launch(ImagePreviewActivity.class,
                new Intent(context, ImagePreviewActivity.class).putExtra("Position", 0).putExtra("SmoothPosition", 0));
        waitFor(() -> album.binding.loading.getVisibility() == View.GONE);
        album.binding.playSlideShowStart.performClick();
        play(album, 1500);
        waitFor(() -> album.binding.playSlideShowStart.getVisibility() == View.VISIBLE);
        // The album preview ends at index 1, so its album holds two photos and one advance reaches
        // the last.
        assertEquals(1, album.binding.viewPagerMain.getCurrentItem());
        assertTrue(album.binding.playNext.isEnabled());
        assertEquals(View.GONE, album.binding.viewUnClick.getVisibility());
    }

    @Test
    public void leavingDuringSlideshowStopsItsTimer() {
        launch(ImageTabMainActivity.class, null);
        new AppPreferences(context).setSlideshowTimer("1");
        ActivityController<OnlyImagePreviewActivity> all = Robolectric.buildActivity(OnlyImagePreviewActivity.class,
                new Intent(context, OnlyImagePreviewActivity.class).putExtra("Position", 0)).setup();
        all.get().binding.playSlideShowStart.performClick();
        // Destroyed while the slideshow runs, so any timer still alive would keep firing.
        all.pause().stop().destroy();
        ActivityController<ImagePreviewActivity> album = Robolectric.buildActivity(ImagePreviewActivity.class,
                new Intent(context, ImagePreviewActivity.class).putExtra("Position", 0)).setup();
        album.get().binding.playSlideShowStart.performClick();
        album.pause().stop().destroy();
        ShadowLog.clear();
        // Advances five seconds, several 1-second timer periods. No "onTick" entry under "TAG" may
        // appear from either destroyed screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TAG")) {
            assertFalse(item.msg, item.msg.startsWith("onTick"));
        }
    }
}
