package com.telrivik.castwebvideo.chromecast.castvideo.tvcast.video_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.main_activities.ConnectionActivity;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.others.App;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.server.WebService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.data.AppPreferences;
import app.data.AudioDataHolder;
import app.databinding.VideoPreviewBinding;
import config.AdConfig;
import testutil.MediaStoreProvider;

/**
 * Both players (a folder's videos, all videos) cast the video on screen to a stand-in TV, which
 * fetches it from WebService, and drive it. Videos: Video Clips/a.mp4, Video Clips/c.mp4, DCIM/b.mp4.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class VideoPlayerTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> players() {
        // Each Object[] is one constructor argument list, and the name "{0}" labels each run with
        // the player class.
        return Arrays.asList(new Object[]{VideoPreviewActivity.class}, new Object[]{OnlyVideoPreviewActivity.class});
    }

    final Class<? extends Activity> playerClass;
    /**
     * Can be replaced by a second, unshown instance, or set to null after destroy so that until()
     * stops drawing a dead window. b() always reads whichever player this holds.
     */
    Activity player;
    ActivityController<? extends Activity> controller;
    ConnectableDevice tv;
    ServiceController<WebService> web;

    public VideoPlayerTest(Class<? extends Activity> playerClass) {
        this.playerClass = playerClass;
    }

    @Before
    public void openPlayerAtTheFirstVideo() throws Exception {
        // Files are placed so that folder 0 is Video Clips [a (3000), c (1000)] and the flat list
        // is a, c, b. In both players the page after a.mp4 is therefore c.mp4.
        MediaStoreProvider.install();
        MediaStoreProvider.addFile("Video Clips/a.mp4", 3000);
        MediaStoreProvider.addFile("DCIM/b.mp4", 2000);
        MediaStoreProvider.addFile("Video Clips/c.mp4", 1000);
        AdConfig ads = new AdConfig();
        ads.setAdsStatus("off");
        new AppPreferences(RuntimeEnvironment.getApplication()).setAdsObject(ads);
        // The tab activity is built only for its side effect of filling the AudioDataHolder lists
        // that the players index by position.
        Robolectric.buildActivity(VideoTabMainActivity.class).setup();
        // The server runs before the player exists, so the TV's fetch of the cast URL finds it
        // listening.
        web = Robolectric.buildService(WebService.class).create();
        // The static address points the URL handed to the TV at the local server.
        ConnectionActivity.ipAddress = "127.0.0.1";
        tv = new ConnectableDevice("Living Room TV");
        tv.connect();
        App.connectedDevice = tv;
        // Volume is zeroed so that waiting for 0.5 below proves the player read the TV's volume
        // back after casting.
        AudioDataHolder.volume = 0f;
        // Position 0 with SmoothPosition 0 opens on a.mp4.
        controller = Robolectric.buildActivity(playerClass, new Intent().putExtra("Position", 0).putExtra("SmoothPosition", 0))
                .create().start().postCreate(null).resume();
        player = controller.get();
        // shown as ActivityController.visible() does, less its idle(): the player polls the TV's
        // position without pause, so the looper never runs dry
        ReflectionHelpers.setField(player, "mDecor", player.getWindow().getDecorView());
        ReflectionHelpers.callInstanceMethod(Activity.class, player, "makeVisible");
        // Setup is ready only when the title shows a.mp4, the loading overlay is gone and the
        // volume has been read back.
        until(() -> title().equals("a.mp4") && b().loading.getVisibility() == View.GONE && AudioDataHolder.volume == 0.5f);
    }

    @After
    public void stopServer() {
        web.get().onDestroy(); // not web.destroy(), which idles the looper
    }

    Object mediaControl() throws ReflectiveOperationException {
        // A public field read reflectively. aThumbnailTapCastsItOnce compares it by identity to
        // tell whether a second cast replaced it.
        return playerClass.getField("mediaControl").get(player);
    }

    VideoPreviewBinding b() {
        try {
            // ReflectiveOperationException is rethrown as AssertionError so that b() can be used
            // inside the BooleanSupplier lambdas without a throws clause.
            return (VideoPreviewBinding) playerClass.getField("binding").get(player);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    String title() {
        return b().txtVideoTitle.getText().toString();
    }

    static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * Runs the main looper, with time going on and the screen drawn (which moves smooth scrolls
     * on), until done. The player polls the TV's position without pause, so the looper never runs
     * dry and idle() would not return.
     */
    void until(BooleanSupplier done) throws InterruptedException {
        // Each round runs at most 100 tasks, draws, and moves the clock 10 ms. 2000 rounds give
        // about 20 s of clock time before the final assert fails. The cap of 100 keeps a task that
        // reposts itself from trapping a round.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        Canvas screen = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            for (int k = 0; k < 100 && !looper.isIdle(); k++) {
                looper.runOneTask();
            }
            // player is null after a destroy, and a destroyed window is not drawn.
            if (player != null) {
                player.getWindow().getDecorView().draw(screen);
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            // The real sleep does not advance the Robolectric clock; it gives other threads time
            // to make progress in real time.
            Thread.sleep(2);
        }
        // Reached either when the condition holds or after all rounds have run out; the second
        // case fails here.
        assertTrue(done.getAsBoolean());
    }

    void runFor(long ms) throws InterruptedException {
        // Waits on clock time alone. For example, 2000 ms is about 200 rounds of 10 ms each.
        long end = SystemClock.uptimeMillis() + ms;
        until(() -> SystemClock.uptimeMillis() >= end);
    }

    boolean tvMuted() throws InterruptedException {
        // answer[0] marks that a reply came and answer[1] holds its value. An array is used
        // because the anonymous listener can only write through an effectively final reference.
        // onError leaves answer[0] false, so the wait times out and fails.
        boolean[] answer = new boolean[2];
        tv.getVolumeControl().getMute(new VolumeControl.MuteListener() {
            @Override
            public void onSuccess(Boolean mute) {
                answer[0] = true;
                answer[1] = mute;
            }

            @Override
            public void onError(ServiceCommandError error) {
            }
        });
        until(() -> answer[0]);
        return answer[1];
    }

    @Test
    public void castsTheVideoOnOpenWithItsDuration() throws Exception {
        // The seeker max is in milliseconds: 60000 ms shows as "01:00". Once the duration is known
        // the video is playing, so only pause is offered.
        until(() -> b().txtEndDuration.getText().toString().equals("01:00"));
        assertEquals(60000, b().videoSeeker.getMax());
        assertTrue(shown(b().btnPauseVideo) && !shown(b().btnPlayVideo));
    }

    @Test
    public void playAndPauseFollowTheTv() throws Exception {
        // After pausing, runFor(100) lets the last position reply land before the sample is taken.
        // Progress must then hold for 2 s, and after play it must move on by more than 1000 ms.
        b().btnPauseVideo.performClick();
        until(() -> shown(b().btnPlayVideo) && !shown(b().btnPauseVideo));
        runFor(100);
        int at = b().videoSeeker.getProgress();
        runFor(2000);
        assertEquals(at, b().videoSeeker.getProgress());
        b().btnPlayVideo.performClick();
        until(() -> shown(b().btnPauseVideo) && !shown(b().btnPlayVideo) && b().videoSeeker.getProgress() > at + 1000);
    }

    @Test
    public void tenSecondsForwardAndBack() throws Exception {
        // Pausing first stops the progress from drifting, so the skip can be matched exactly: at +
        // 10000 ms, then back to at.
        b().btnPauseVideo.performClick();
        until(() -> shown(b().btnPlayVideo));
        runFor(100);
        int at = b().videoSeeker.getProgress();
        b().btnForward10s.performClick();
        until(() -> b().videoSeeker.getProgress() == at + 10000);
        b().btnRewind10s.performClick();
        until(() -> b().videoSeeker.getProgress() == at);
    }

    @Test
    public void seekBarSeeksTheTv() throws Exception {
        b().btnPauseVideo.performClick();
        until(() -> shown(b().btnPlayVideo));
        // setProgress alone does not reach the TV; the seek is sent from onStopTrackingTouch.
        // 30000 ms shows as "00:30".
        b().videoSeeker.setProgress(30000);
        shadowOf(b().videoSeeker).getOnSeekBarChangeListener().onStopTrackingTouch(b().videoSeeker);
        until(() -> b().txtStartDuration.getText().toString().equals("00:30"));
    }

    @Test
    public void volumeUpAndDown() throws Exception {
        // Each tap moves the volume by 0.01: 0.5 becomes 0.51, then 0.5 again. Floats are compared
        // with a tolerance of 1e-6.
        b().btnVolumeUp.performClick();
        until(() -> Math.abs(AudioDataHolder.volume - 0.51f) < 1e-6);
        b().btnVolumeDown.performClick();
        until(() -> Math.abs(AudioDataHolder.volume - 0.5f) < 1e-6);
    }

    @Test
    public void muteAndUnmuteFollowTheTv() throws Exception {
        // Tapping btnvolumUnmute mutes the TV and swaps it for btnvolumeMute; tapping
        // btnvolumeMute reverses both. The TV is asked directly to confirm each state.
        b().btnvolumUnmute.performClick();
        until(() -> shown(b().btnvolumeMute) && !shown(b().btnvolumUnmute));
        assertTrue(tvMuted());
        b().btnvolumeMute.performClick();
        until(() -> shown(b().btnvolumUnmute) && !shown(b().btnvolumeMute));
        assertTrue(!tvMuted());
    }

    @Test
    public void swipeNextAndPreviousCastTheVideoOnScreen() throws Exception {
        // Three drags of 20% of the width make a 60% leftward drag, which must settle on the next
        // page, c.mp4. The clock moves 50 ms between steps so the drag has a measurable speed.
        b().viewPagerMain.beginFakeDrag();
        for (int i = 0; i < 3; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            b().viewPagerMain.fakeDragBy(-0.2f * b().viewPagerMain.getWidth());
        }
        b().viewPagerMain.endFakeDrag();
        until(() -> title().equals("c.mp4"));
        // Each control switches between the two pages, and a cast is confirmed by the title.
        b().ViewpagerPlayPrevious.performClick();
        until(() -> title().equals("a.mp4"));
        b().btnNext.performClick();
        until(() -> title().equals("c.mp4"));
        b().btnPrevious.performClick();
        until(() -> title().equals("a.mp4"));
        b().ViewpagerPlayNext.performClick();
        until(() -> title().equals("c.mp4"));
    }

    @Test
    public void thumbnailTapCastsItAndHighlightsIt() throws Exception {
        // Thumbnail 1 is c. The main pager must follow it to page 1, and that thumbnail must show
        // its llSelected highlight.
        VideoBrowseTest.clickItem(b().rvImageViewPager, 1);
        until(() -> title().equals("c.mp4") && b().viewPagerMain.getCurrentItem() == 1);
        until(() -> shown(b().rvImageViewPager.findViewHolderForAdapterPosition(1).itemView.findViewById(com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R.id.llSelected)));
    }

    @Test
    public void playlistStripToggles() {
        // The strip toggles at once on tap, with no waiting.
        boolean was = shown(b().rvImageViewPager);
        b().llPlaylist.performClick();
        assertEquals(!was, shown(b().rvImageViewPager));
        b().llPlaylist.performClick();
        assertEquals(was, shown(b().rvImageViewPager));
    }

    @Test
    public void transportButtonsWaitForACast() {
        // a second player, not shown yet, so nothing has been cast from it
        player = Robolectric.buildActivity(playerClass, new Intent().putExtra("Position", 0))
                .create().start().postCreate(null).resume().get();
        boolean play = shown(b().btnPlayVideo);
        b().btnPlayVideo.performClick();
        b().btnPauseVideo.performClick();
        b().btnRewind10s.performClick();
        b().btnForward10s.performClick();
        shadowOf(b().videoSeeker).getOnSeekBarChangeListener().onStopTrackingTouch(b().videoSeeker);
        assertEquals(play, shown(b().btnPlayVideo));
    }

    @Test
    public void withoutATvTheButtonsCastNothing() throws Exception {
        // With no device, none of these taps may cast, show loading or reach the TV. The title
        // stays a.mp4 and the TV stays unmuted.
        App.connectedDevice = null; // as after a disconnect
        b().btnVolumeUp.performClick();
        b().btnVolumeDown.performClick();
        b().btnvolumUnmute.performClick();
        b().btnvolumeMute.performClick();
        b().btnNext.performClick();
        runFor(2000);
        assertEquals("a.mp4", title());
        assertTrue(!shown(b().loading));
        assertTrue(!tvMuted());
    }

    @Test
    public void aFailedCastLeavesNoLoadingOverlay() throws Exception {
        // Deleting c.mp4 makes the server unable to serve the next video. The pager still moves to
        // page 1, but the title keeps the last successful cast and the overlay must clear.
        new File(Environment.getExternalStorageDirectory(), "Video Clips/c.mp4").delete();
        b().btnNext.performClick();
        runFor(2000);
        assertEquals(1, b().viewPagerMain.getCurrentItem());
        assertEquals("a.mp4", title());
        assertTrue(!shown(b().loading));
    }

    @Test
    public void aThumbnailTapCastsItOnce() throws Exception {
        VideoBrowseTest.clickItem(b().rvImageViewPager, 1);
        until(() -> title().equals("c.mp4"));
        // The same mediaControl instance 2 s later shows that the tap did not lead to a second
        // cast, for example from the pager catching up.
        Object cast = mediaControl();
        runFor(2000);
        assertEquals(1, b().viewPagerMain.getCurrentItem());
        assertSame(cast, mediaControl());
        assertTrue(!shown(b().loading));
    }

    @Test
    public void leavingThePlayerStopsAskingTheTvForThePosition() throws Exception {
        // Waits until the seeker is moving, and keeps the old binding so it can still be read
        // after the activity is destroyed.
        until(() -> b().videoSeeker.getProgress() > 0);
        VideoPreviewBinding left = b();
        controller.pause().stop().destroy();
        player = null;
        // 300 ms lets replies already in flight land before the sample is taken; after that, 2 s
        // must bring no change.
        long settled = SystemClock.uptimeMillis() + 300;
        until(() -> SystemClock.uptimeMillis() >= settled);
        int at = left.videoSeeker.getProgress();
        long later = SystemClock.uptimeMillis() + 2000;
        until(() -> SystemClock.uptimeMillis() >= later);
        assertEquals(at, left.videoSeeker.getProgress());
    }

    @Test
    public void resumingAgainAddsNoTvListener() {
        List<?> listeners = ReflectionHelpers.getField(tv, "listeners");
        // Taken after setup. Three pause and resume cycles must leave the listener count where it
        // was.
        int once = listeners.size();
        for (int i = 0; i < 3; i++) {
            controller.pause().resume();
        }
        assertEquals(once, listeners.size());
    }
}
