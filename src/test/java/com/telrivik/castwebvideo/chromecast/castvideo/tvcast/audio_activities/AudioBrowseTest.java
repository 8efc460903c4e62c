/*
 * Tests the music tabs, a folder's song list and the route to the players, all against a media
 * store provider seeded with three mp3 files in two folders. setUp installs that provider and
 * opens AudioTabMainActivity with no device connected. Only after that does it store an ad config
 * with ads off, which activities built later in a test will read. The helpers tab, row, text and
 * tap reach into the fragments' RecyclerViews by adapter position. Most tests follow a tap to the
 * intent it starts, then either build that activity or hand a result back through the shadow
 * activity, connecting a device with connectTv in between. The static state in App and
 * AudioDataHolder is shared with the code under test and is read directly.
 */
package com.telrivik.castwebvideo.chromecast.castvideo.tvcast.audio_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.device.ConnectableDevice;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.main_activities.ConnectionActivity;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.main_activities.HowToUseGuideActivity;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.others.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.data.AppPreferences;
import app.data.AudioDataHolder;
import config.AdConfig;
import testutil.MediaStoreProvider;
import ui.audiofolders.AudioFoldersFragment;
import ui.audiofolders.AudioSongsFragment;

/** The music tabs, a folder's songs, and the way to the player (through connecting first). */
@RunWith(RobolectricTestRunner.class)
public class AudioBrowseTest {

    /**
     * The tab activity built in setUp; each test uses this same instance.
     */
    AudioTabMainActivity tabs;

    @Before
    public void setUp() throws Exception {
        MediaStoreProvider.install();
        // The number orders the files, highest first, and the assertions below depend on that: a,
        // then b, then c.
        MediaStoreProvider.addFile("Music/a.mp3", 4000);
        MediaStoreProvider.addFile("Download/b.mp3", 3000);
        MediaStoreProvider.addFile("Music/c.mp3", 2000);
        // Clears a device a previous test may have left connected, so taps on songs must go
        // through connecting first.
        App.connectedDevice = null;
        // opened before any ad settings are stored: the tabs place no ad then
        tabs = Robolectric.buildActivity(AudioTabMainActivity.class).setup().get();
        // Stored after the tabs are built, so only activities built later in a test read this
        // ads-off config.
        AdConfig ads = new AdConfig();
        ads.setAdsStatus("off");
        new AppPreferences(RuntimeEnvironment.getApplication()).setAdsObject(ads);
    }

    static ConnectableDevice connectTv() {
        // Sets the static device the activities read, then connects it; tests call this between
        // the connection request and its result.
        App.connectedDevice = new ConnectableDevice("Living Room TV");
        App.connectedDevice.connect();
        return App.connectedDevice;
    }

    <T extends Fragment> T tab(Class<T> type) {
        // Returns the first attached fragment of the given type. If that tab is not attached, it
        // throws an AssertionError that names the type.
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type);
    }

    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // pass only rows on screen; a null here throws a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps a row of a list; the rows of these lists listen on their root or their card. */
    static void tap(RecyclerView list, int position) {
        View row = row(list, position);
        (row.hasOnClickListeners() ? row : row.findViewById(R.id.MainView)).performClick();
    }

    @Test
    public void bothTabsListTheSongsOfTheMediaStore() {
        RecyclerView folders = tab(AudioFoldersFragment.class).binding.recyclerView;
        RecyclerView songs = tab(AudioSongsFragment.class).binding.recyclerView;
        // grouped by folder, newest first: Music [a, c], Download [b]
        assertEquals(2, folders.getAdapter().getItemCount());
        assertEquals("Music", text(row(folders, 0), R.id.tv_folder));
        // The folder row's second text is its song count: Music holds a and c.
        assertEquals("2", text(row(folders, 0), R.id.tv_folder2));
        assertEquals(3, songs.getAdapter().getItemCount());
        assertEquals("c.mp3", text(row(songs, 1), R.id.tv_audio));
        assertEquals("Size : 0 KB", text(row(songs, 1), R.id.tv_audio_size));
        // Songs are listed in folder order, a, c, b, so index 2 is b, under the storage root's 0
        // directory.
        assertTrue(AudioDataHolder.paths.get(2).endsWith("/0/Download/b.mp3"));
        // on the second tab its own strip shows, and the list starts below it
        tabs.binding.viewPager.setCurrentItem(1, false);
        // Runs the main looper so the page change and its layout finish before visibility and
        // positions are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, tabs.binding.secondTabLayout.getVisibility());
        int[] strip = new int[2];
        int[] pager = new int[2];
        tabs.binding.secondTabLayout.getLocationInWindow(strip);
        tabs.binding.viewPager.getLocationInWindow(pager);
        // Compares y positions: the pager's top must be at or below the strip's bottom edge.
        assertTrue(pager[1] >= strip[1] + tabs.binding.secondTabLayout.getHeight());
    }

    @Test
    public void aReloadGroupsTheFoldersAgain() {
        // Calls the reloads directly; the counts match the first load, so a reload replaces the
        // lists rather than adding to them.
        tab(AudioFoldersFragment.class).loadFolders();
        assertEquals(2, AudioDataHolder.folders.size());
        tab(AudioSongsFragment.class).loadSongs();
        assertEquals(3, AudioDataHolder.paths.size());
    }

    /** The media store as on a phone, where a file right at the storage root has no bucket name. */
    public static class RootFilesHaveNoBucket extends MediaStoreProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Copies every row of the base provider's answer, putting null where the bucket name
            // is 0. The base provider names files directly under the storage root that way, as the
            // /0/x.mp3 paths asserted below show.
            Cursor all = super.query(uri, projection, selection, selectionArgs, sortOrder);
            MatrixCursor cursor = new MatrixCursor(projection);
            while (all.moveToNext()) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    boolean atRoot = projection[i].equals(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME) && "0".equals(all.getString(i));
                    // Values are copied with getString, so every column in the new cursor holds a
                    // string or null.
                    row[i] = atRoot ? null : all.getString(i);
                }
                cursor.addRow(row);
            }
            return cursor;
        }
    }

    @Test
    public void songsWithoutAFolderNameShareOneFolder() throws Exception {
        // Registers this subclass under the media authority, so the loads below see null bucket
        // names for root files.
        Robolectric.buildContentProvider(RootFilesHaveNoBucket.class).create("media");
        MediaStoreProvider.addFile("x.mp3", 3500);
        MediaStoreProvider.addFile("y.mp3", 1000);
        // newest first: Music/a, x, Download/b, Music/c, y
        tab(AudioFoldersFragment.class).loadFolders();
        // Folders are ordered by their newest file: Music (a 4000), the unnamed one (x 3500), then
        // Download (b 3000). That puts the null name at index 1, holding x and y.
        assertEquals(3, AudioDataHolder.folders.size());
        assertNull(AudioDataHolder.folders.get(1).getName());
        assertEquals(2, AudioDataHolder.folders.get(1).getPaths().size());
        tab(AudioSongsFragment.class).loadSongs();
        // Loading songs leaves the three folders as they were; the song order is a, c, x, y, b, so
        // x and y sit at 2 and 3.
        assertEquals(3, AudioDataHolder.folders.size());
        assertTrue(AudioDataHolder.paths.get(2).endsWith("/0/x.mp3"));
        assertTrue(AudioDataHolder.paths.get(3).endsWith("/0/y.mp3"));
    }

    @Test
    public void aFolderOpensItsSongs() {
        // Row 1 is Download, the second folder by newest file, so the intent carries Position 1.
        tap(tab(AudioFoldersFragment.class).binding.recyclerView, 1);
        Intent next = shadowOf(tabs).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("Position", -1));
        // Builds the folder screen from the exact intent the tap started, so it reads that
        // Position extra.
        FoldersAudiosActivity folder = Robolectric.buildActivity(FoldersAudiosActivity.class, next).setup().get();
        assertEquals("Download", folder.binding.header.tvHeaderTitle.getText().toString());
        assertEquals("b.mp3", text(row(folder.binding.gvFolder, 0), R.id.tv_audio));
        assertEquals(1, folder.binding.gvFolder.getAdapter().getItemCount());
    }

    @Test
    public void aFolderOfMoreThanTwoSongsShowsTheNativeAdInItsHolder() throws Exception {
        // A fourth song makes Music hold three songs: d, a and c. The reload picks it up before
        // the folder screen is built.
        MediaStoreProvider.addFile("Music/d.mp3", 1000);
        tab(AudioFoldersFragment.class).loadFolders();
        AdConfig ads = new AdConfig();
        ads.setAdsStatus("on");
        ads.setIsFolderItemBottomBanner("false");
        ads.setIsScrollingAdsEnable("false");
        ads.setAds1FolderItemNative("folder-native");
        // Stored before the folder screen is built, so this ads-on config replaces setUp's ads-off
        // one for that screen.
        new AppPreferences(RuntimeEnvironment.getApplication()).setAdsObject(ads);
        FoldersAudiosActivity folder = Robolectric.buildActivity(FoldersAudiosActivity.class,
                new Intent().putExtra("Position", 0)).setup().get();
        assertEquals(3, folder.binding.gvFolder.getAdapter().getItemCount());
        // The ad holder ends with one child and its shimmer hidden.
        assertEquals(1, folder.binding.includenative.nativeDetail.getChildCount());
        assertEquals(View.GONE, folder.binding.includenative.flShimemr.getVisibility());
    }

    @Test
    public void aFolderSongOpensThePlayerAfterConnecting() {
        FoldersAudiosActivity folder = Robolectric.buildActivity(FoldersAudiosActivity.class,
                new Intent().putExtra("Position", 0)).setup().get();
        // Position 0 is Music, whose row 1 is c. With no device connected, the tap first asks
        // ConnectionActivity for a result instead of opening the player.
        tap(folder.binding.gvFolder, 1);
        ShadowActivity.IntentForResult connect = shadowOf(folder).getNextStartedActivityForResult();
        assertEquals(ConnectionActivity.class.getName(), connect.intent.getComponent().getClassName());
        // The device is connected before the result is delivered; RESULT_OK then makes the folder
        // screen start the player for the song tapped earlier.
        connectTv();
        shadowOf(folder).receiveResult(connect.intent, Activity.RESULT_OK, null);
        Intent player = shadowOf(folder).getNextStartedActivity();
        assertEquals(AudioPreviewActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(0, player.getIntExtra("Position", -1));
        // Position carries the folder index and SmoothPosition the row within it.
        assertEquals(1, player.getIntExtra("SmoothPosition", -1));
        // once connected, a tap opens the player at once
        tap(folder.binding.gvFolder, 0);
        assertEquals(0, shadowOf(folder).getNextStartedActivity().getIntExtra("SmoothPosition", -1));
    }

    @Test
    public void aFolderCastIconConnectsWithoutOpeningASong() {
        FoldersAudiosActivity folder = Robolectric.buildActivity(FoldersAudiosActivity.class,
                new Intent().putExtra("Position", 0)).setup().get();
        folder.binding.header.imgCastDevice.performClick();
        ShadowActivity.IntentForResult connect = shadowOf(folder).getNextStartedActivityForResult();
        // Clears the queue so the null check below sees only activities started after the result.
        shadowOf(folder).clearNextStartedActivities();
        connectTv();
        shadowOf(folder).receiveResult(connect.intent, Activity.RESULT_OK, null);
        assertNull(shadowOf(folder).getNextStartedActivity());
        assertEquals(R.drawable.app_cast_icon_fill, shadowOf(folder.binding.header.imgCastDevice.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aSongOfAllSongsOpensThePlayerAfterConnecting() {
        // Row 2 of all songs is b, in the order a, c, b.
        tap(tab(AudioSongsFragment.class).binding.recyclerView, 2);
        ShadowActivity.IntentForResult connect = shadowOf(tabs).getNextStartedActivityForResult();
        assertEquals(ConnectionActivity.class.getName(), connect.intent.getComponent().getClassName());
        connectTv();
        shadowOf(tabs).receiveResult(connect.intent, Activity.RESULT_OK, null);
        Intent player = shadowOf(tabs).getNextStartedActivity();
        assertEquals(OnlyAudioPreviewActivity.class.getName(), player.getComponent().getClassName());
        // The all-songs player receives only Position, the row in the all-songs list.
        assertEquals(2, player.getIntExtra("Position", -1));
        tap(tab(AudioSongsFragment.class).binding.recyclerView, 1);
        assertEquals(1, shadowOf(tabs).getNextStartedActivity().getIntExtra("Position", -1));
    }

    @Test
    public void castIconConnectsOrDisconnects() {
        tabs.binding.header.imgCastDevice.performClick();
        assertEquals(1001, shadowOf(tabs).getNextStartedActivityForResult().requestCode);
        ConnectableDevice tv = connectTv();
        // onResume is called directly, so the icon reflects the device connected after the request
        // without any result being delivered.
        tabs.onResume();
        assertEquals(R.drawable.app_cast_icon_fill, shadowOf(tabs.binding.header.imgCastDevice.getDrawable()).getCreatedFromResId());
        tabs.binding.header.imgCastDevice.performClick();
        // With a device connected, the same icon opens a disconnect dialog whose title ends with
        // the device name.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(tabs.getString(R.string.app_disconnect_dialog_txt) + " Living Room TV ?", text(dialog, R.id.txtTitle));
        dialog.findViewById(R.id.btnDisconnect).performClick();
        assertNull(App.connectedDevice);
        assertTrue(!tv.isConnected());
        assertEquals(R.drawable.app_cast_icon_unfill, shadowOf(tabs.binding.header.imgCastDevice.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void guideAndBack() {
        tabs.binding.header.imgManual.performClick();
        Intent guide = shadowOf(tabs).getNextStartedActivity();
        assertEquals(HowToUseGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("AudioTabMainActivity", guide.getStringExtra("From"));
        // Opening the guide from the tabs also finishes the tab activity.
        assertTrue(tabs.isFinishing());

        FoldersAudiosActivity folder = Robolectric.buildActivity(FoldersAudiosActivity.class).setup().get();
        folder.binding.header.imgManual.performClick();
        assertEquals("FoldersAudiosActivity", shadowOf(folder).getNextStartedActivity().getStringExtra("From"));
        // A fresh folder screen is built for the back test.
        folder = Robolectric.buildActivity(FoldersAudiosActivity.class).setup().get();
        folder.binding.header.imgBack.performClick();
        assertTrue(folder.isFinishing());
    }
}
