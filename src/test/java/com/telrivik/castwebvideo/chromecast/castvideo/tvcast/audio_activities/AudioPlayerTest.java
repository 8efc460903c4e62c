/*
 * Runs every test twice, once for each player activity. Before each test it seeds three songs in
 * My Music and builds the tab activity so AudioDataHolder is filled. It also creates WebService,
 * connects a ConnectableDevice as App.connectedDevice, and opens the player at b. It then waits
 * until the title reads b, the loading overlay is gone and AudioDataHolder.volume, reset to 0 just
 * before, reads 0.5. Time moves only inside until, which runs looper tasks, advances the clock 10
 * ms at a time and draws the window. ask turns a listener callback into a return value through a
 * dynamic proxy. Tests press views in the player's binding and then wait for what the screen or
 * the TV reports; the service is destroyed after each test.
 */
package com.telrivik.castwebvideo.chromecast.castvideo.tvcast.audio_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;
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

import java.io.File;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import app.data.AppPreferences;
import app.data.AudioDataHolder;
import app.databinding.AudioPreviewBinding;
import config.AdConfig;
import testutil.MediaStoreProvider;

/**
 * Both players (a folder's songs, all songs) cast the song on screen to a stand-in TV, which
 * fetches it from WebService, and drive it. Songs: My Music/a.mp3, b.mp3, c.mp3; the player opens at b.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class AudioPlayerTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> players() {
        // Each array holds one constructor argument, and the name pattern labels each run with it.
        return Arrays.asList(new Object[]{AudioPreviewActivity.class}, new Object[]{OnlyAudioPreviewActivity.class});
    }

    final Class<? extends Activity> playerClass;
    /**
     * Kept so a test can drive the lifecycle of the player opened in setUp.
     */
    ActivityController<? extends Activity> opened;
    Activity player;
    ConnectableDevice tv;
    ServiceController<WebService> web;
    /**
     * The file of b.mp3; tests delete it so that casting b fails.
     */
    File shown;
    /**
     * The window is drawn onto this bitmap on every round of until; its pixels are never read.
     */
    final Canvas screen = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));

    public AudioPlayerTest(Class<? extends Activity> playerClass) {
        this.playerClass = playerClass;
    }

    @Before
    public void openPlayerAtTheFirstSong() throws Exception {
        MediaStoreProvider.install();
        MediaStoreProvider.addFile("My Music/a.mp3", 4000);
        shown = MediaStoreProvider.addFile("My Music/b.mp3", 3000);
        MediaStoreProvider.addFile("My Music/c.mp3", 2000);
        AdConfig ads = new AdConfig();
        ads.setAdsStatus("off");
        new AppPreferences(RuntimeEnvironment.getApplication()).setAdsObject(ads);
        // The controller is discarded; the activity is built only so its loading fills
        // AudioDataHolder for the players.
        Robolectric.buildActivity(AudioTabMainActivity.class).setup();
        web = Robolectric.buildService(WebService.class).create();
        // Sets the static address to loopback, where the WebService created above runs in this
        // process.
        ConnectionActivity.ipAddress = "127.0.0.1";
        tv = new ConnectableDevice("Living Room TV");
        tv.connect();
        App.connectedDevice = tv;
        AudioDataHolder.volume = 0f;
        opened = Robolectric.buildActivity(playerClass, openAtB()).setup();
        player = opened.get();
        until(() -> title().equals("b.mp3") && !shown(b().loading) && AudioDataHolder.volume == 0.5f);
    }

    @After
    public void stopServer() {
        web.destroy();
    }

    Intent openAtB() {
        // The folder player takes the folder index (0, since My Music is the only folder) and the
        // row in SmoothPosition. The all-songs player reads b's row, 1, as Position; both open at
        // b.
        return new Intent().putExtra("Position", playerClass == AudioPreviewActivity.class ? 0 : 1).putExtra("SmoothPosition", 1);
    }

    /** The URLs the TV was asked to play, and the listeners it holds. */
    final List<String> launched = new ArrayList<>();
    /**
     * A set, so adding the same listener twice counts once; the listener test below relies on
     * removal to bring the count down.
     */
    final Set<ConnectableDeviceListener> listening = new HashSet<>();

    /** A connected stand-in TV that records what it is asked to play and who listens to it. */
    ConnectableDevice recordingTv() {
        MediaPlayer media = new MediaPlayer() {
            @Override
            public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
                launched.add(mediaInfo.getUrl());
                // Records the URL, then calls the base playMedia so the cast still goes ahead.
                super.playMedia(mediaInfo, shouldLoop, listener);
            }
        };
        ConnectableDevice recording = new ConnectableDevice("Living Room TV") {
            @Override
            public <T> T getCapability(Class<T> capability) {
                // Only MediaPlayer is replaced; every other capability still comes from the base
                // device.
                return capability == MediaPlayer.class ? capability.cast(media) : super.getCapability(capability);
            }

            @Override
            public void addListener(ConnectableDeviceListener listener) {
                listening.add(listener);
                super.addListener(listener);
            }

            @Override
            public void removeListener(ConnectableDeviceListener listener) {
                listening.remove(listener);
                super.removeListener(listener);
            }
        };
        recording.connect();
        return recording;
    }

    AudioPreviewBinding b() {
        return (AudioPreviewBinding) field("binding");
    }

    MediaControl control() {
        return (MediaControl) field("mediaControl");
    }

    Object field(String name) {
        try {
            // getField finds only public fields, so binding and mediaControl must stay public in
            // both players. Any reflective failure becomes an AssertionError.
            return playerClass.getField(name).get(player);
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
     * Runs the main looper, with time going on and the screen drawn (Robolectric draws none, and
     * the pager scrolls as it is drawn), until done. The player polls the TV without pause.
     */
    void until(BooleanSupplier done) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // At most 2000 rounds of 10 ms clock time, about 20 s. Each round runs at most 100 tasks
        // because the player keeps posting its poll, so the queue may never empty.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            for (int k = 0; k < 100 && !looper.isIdle(); k++) {
                looper.runOneTask();
            }
            // Advancing the clock is what brings delayed messages due.
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            // player is null once a test has torn the player down, and then nothing is drawn.
            if (player != null) {
                player.getWindow().getDecorView().draw(screen);
            }
            // A real 1 ms sleep lets WebService's threads move along.
            Thread.sleep(1);
        }
        assertTrue(done.getAsBoolean());
    }

    /** What the TV answers through a listener of the given type. */
    <L> Object ask(Class<L> type, Consumer<L> question) throws InterruptedException {
        Object[] answer = new Object[1];
        question.accept(type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> answer[0] = method.getName().equals("onSuccess") ? args[0] : answer[0])));
        until(() -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void castsTheSongOnOpen() throws Exception {
        assertEquals(1, b().viewPagerMain.getCurrentItem());
        // The TV reports a 60-second song; the seek bar counts milliseconds, hence a max of 60000.
        until(() -> b().txtEndDuration.getText().toString().equals("01:00"));
        assertEquals(60000, b().videoSeeker.getMax());
        assertTrue(shown(b().btnPauseVideo) && !shown(b().btnPlayVideo));
        Set<String> pages = new HashSet<>();
        // The pager holds one child per song, so all three names are read off its children.
        for (int i = 0; i < b().viewPagerMain.getChildCount(); i++) {
            pages.add(((TextView) b().viewPagerMain.getChildAt(i).findViewById(R.id.tv_audio)).getText().toString());
        }
        assertEquals(new HashSet<>(Arrays.asList("a.mp3", "b.mp3", "c.mp3")), pages);
    }

    @Test
    public void playPauseTenSecondsAndSeekBarActOnTheTv() throws Exception {
        b().btnPauseVideo.performClick();
        until(() -> shown(b().btnPlayVideo) && !shown(b().btnPauseVideo));
        // The position is read while paused, so the ±10 s checks compare against a fixed base: an
        // at of 4000 expects 14000, then 4000 again.
        long at = (Long) ask(MediaControl.PositionListener.class, control()::getPosition);
        b().btnForward10s.performClick();
        until(() -> b().videoSeeker.getProgress() == at + 10000);
        b().btnRewind10s.performClick();
        until(() -> b().videoSeeker.getProgress() == at);
        b().videoSeeker.setProgress(30000);
        // setProgress alone does not seek; the listener's end-of-drag call does.
        shadowOf(b().videoSeeker).getOnSeekBarChangeListener().onStopTrackingTouch(b().videoSeeker);
        until(() -> b().txtStartDuration.getText().toString().equals("00:30"));
        b().btnPlayVideo.performClick();
        // A progress past 31000 shows playback resumed after the seek to 30 s.
        until(() -> shown(b().btnPauseVideo) && b().videoSeeker.getProgress() > 31000);
    }

    @Test
    public void volumeAndMuteActOnTheTv() throws Exception {
        b().btnVolumeUp.performClick();
        // One press raises the volume by 0.01, from 0.5 to 0.51; the float is compared with a
        // tolerance.
        until(() -> Math.abs(AudioDataHolder.volume - 0.51f) < 1e-6);
        b().btnVolumeDown.performClick();
        until(() -> AudioDataHolder.volume == 0.5f);
        // the button shown while the sound is on mutes, the other one unmutes
        b().btnvolumUnmute.performClick();
        until(() -> shown(b().btnvolumeMute) && !shown(b().btnvolumUnmute));
        assertEquals(true, ask(VolumeControl.MuteListener.class, tv.getVolumeControl()::getMute));
        b().btnvolumeMute.performClick();
        until(() -> shown(b().btnvolumUnmute) && !shown(b().btnvolumeMute));
        assertEquals(false, ask(VolumeControl.MuteListener.class, tv.getVolumeControl()::getMute));
        assertEquals(0.5f, ask(VolumeControl.VolumeListener.class, tv.getVolumeControl()::getVolume));
    }

    @Test
    public void nextAndPreviousCastTheSongMovedTo() throws Exception {
        shown.delete(); // the TV can no longer fetch the song that was on screen
        b().btnNext.performClick();
        // Moving from b to c works even though b's file is gone, since only c is fetched.
        until(() -> title().equals("c.mp3") && !shown(b().loading));
        // Putting b back lets the previous buttons cast it again.
        MediaStoreProvider.addFile("My Music/b.mp3", 3000);
        b().viewpagerPlayPrevious.performClick();
        until(() -> title().equals("b.mp3"));
        b().viewpagerPlayNext.performClick();
        until(() -> title().equals("c.mp3"));
        b().btnPrevious.performClick();
        until(() -> title().equals("b.mp3"));
    }

    @Test
    public void aFailedCastLeavesNoLoadingOverlay() throws Exception {
        // With c deleted, the cast started by Next fails.
        new File(shown.getParentFile(), "c.mp3").delete();
        b().btnNext.performClick();
        // 2 s of clock time, about 200 rounds of until.
        long settled = SystemClock.uptimeMillis() + 2000;
        until(() -> SystemClock.uptimeMillis() >= settled);
        assertEquals("b.mp3", title());
        assertTrue(!shown(b().loading));
    }

    @Test
    public void playlistTapCastsItAndHighlightsIt() throws Exception {
        shown.delete();
        b().rvImageViewPager.scrollToPosition(0);
        until(() -> b().rvImageViewPager.findViewHolderForAdapterPosition(0) != null);
        assertTrue(!shown(AudioBrowseTest.row(b().rvImageViewPager, 0).findViewById(R.id.llSelected)));
        // Swapped in after the player opened, so launched holds only the casts made from the tap
        // onwards.
        App.connectedDevice = recordingTv();
        AudioBrowseTest.tap(b().rvImageViewPager, 0);
        until(() -> title().equals("a.mp3") && b().viewPagerMain.getCurrentItem() == 0);
        until(() -> shown(AudioBrowseTest.row(b().rvImageViewPager, 0).findViewById(R.id.llSelected)));
        // the pager follows the tap to that song and settles there without casting it again
        long settled = SystemClock.uptimeMillis() + 2000;
        until(() -> SystemClock.uptimeMillis() >= settled);
        // A single launch shows the pager's move to page 0 did not start a second cast.
        assertEquals(1, launched.size());
        assertTrue(!shown(b().loading));
        assertTrue(launched.get(0).endsWith("/a.mp3"));
    }

    @Test
    public void controlsBeforeAnyCastSucceededDoNothing() {
        shown.delete(); // the TV can't fetch the song the player opens at
        // A new player opened while b is missing, so its first cast fails; pressing every control
        // must not throw, and mediaControl stays null.
        player = Robolectric.buildActivity(playerClass, openAtB()).setup().get();
        b().btnPlayVideo.performClick();
        b().btnPauseVideo.performClick();
        b().btnRewind10s.performClick();
        b().btnForward10s.performClick();
        b().videoSeeker.setProgress(30);
        shadowOf(b().videoSeeker).getOnSeekBarChangeListener().onStopTrackingTouch(b().videoSeeker);
        assertNull(control());
    }

    @Test
    public void theTvKeepsOneListenerPerShownPlayer() {
        App.connectedDevice = recordingTv();
        ActivityController<? extends Activity> again = Robolectric.buildActivity(playerClass, openAtB()).setup();
        again.pause().resume().pause().resume();
        // One listener after repeated pause and resume; the next pause empties the set and resume
        // adds one back.
        assertEquals(1, listening.size());
        again.pause();
        assertEquals(0, listening.size());
        again.resume();
        assertEquals(1, listening.size());
    }

    @Test
    public void leavingThePlayerStopsAskingTheTvForThePosition() throws Exception {
        until(() -> b().videoSeeker.getProgress() > 0);
        opened.pause().stop().destroy();
        // The binding is kept and player set to null, so until stops drawing the destroyed window
        // while the seek bar stays readable.
        AudioPreviewBinding left = b();
        player = null;
        // The first 300 ms lets any poll already in flight land before the baseline is taken.
        long settled = SystemClock.uptimeMillis() + 300;
        until(() -> SystemClock.uptimeMillis() >= settled);
        int at = left.videoSeeker.getProgress();
        long later = SystemClock.uptimeMillis() + 2000;
        until(() -> SystemClock.uptimeMillis() >= later);
        assertEquals(at, left.videoSeeker.getProgress());
    }

    @Test
    public void playlistToggles() {
        boolean was = shown(b().rvImageViewPager);
        // Each player toggles its playlist through a different view.
        View toggle = playerClass == AudioPreviewActivity.class ? b().llPlaylist : b().btnplaylist;
        toggle.performClick();
        assertEquals(!was, shown(b().rvImageViewPager));
        toggle.performClick();
        assertEquals(was, shown(b().rvImageViewPager));
    }
}
