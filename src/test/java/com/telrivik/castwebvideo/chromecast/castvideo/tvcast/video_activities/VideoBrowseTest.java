/*
 * Drives the video browsing screens under Robolectric against files placed in the test media
 * store. These are the tab activity with a folder-grouped tab and a flat tab, the activity showing
 * one folder's videos, and the hand-off to the two players. A tap on a video while no TV is
 * connected is expected to start ConnectionActivity for a result. The test then sets
 * App.connectedDevice itself and feeds RESULT_OK back, and only after that checks which player was
 * launched and with which extras.
 */
package com.telrivik.castwebvideo.chromecast.castvideo.tvcast.video_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import app.data.AppPreferences;
import app.data.AudioDataHolder;
import app.video.fragments.AlbumVideoFragment;
import app.video.fragments.AllVideoFragment;
import config.AdConfig;
import testutil.MediaStoreProvider;

/** The video tabs, a folder's videos, and the way to the player (through connecting first). */
@RunWith(RobolectricTestRunner.class)
public class VideoBrowseTest {

    /**
     * The tab activity, built fresh for every test with setup(), so it has been created, started,
     * resumed and made visible.
     */
    VideoTabMainActivity tabs;

    @Before
    public void setUp() throws Exception {
        // Must run before addFile, because install points the external storage directory at a new
        // root that addFile resolves its paths against.
        MediaStoreProvider.install();
        // Times order the videos a (3000), b (2000), c (1000), newest first. By folder that gives
        // Movies [a, c] and DCIM [b], so Movies is folder 0 and DCIM is folder 1.
        MediaStoreProvider.addFile("Movies/a.mp4", 3000);
        MediaStoreProvider.addFile("DCIM/b.mp4", 2000);
        MediaStoreProvider.addFile("Movies/c.mp4", 1000);
        AdConfig ads = new AdConfig();
        ads.setAdsStatus("off");
        new AppPreferences(RuntimeEnvironment.getApplication()).setAdsObject(ads);
        // App.connectedDevice is static, so it is cleared here to keep a connection from an
        // earlier test from reaching this one; every test starts disconnected.
        App.connectedDevice = null;
        tabs = Robolectric.buildActivity(VideoTabMainActivity.class).setup().get();
    }

    static ConnectableDevice connectTv() {
        // Sets the app-wide device that the activities read, so a RESULT_OK fed back afterwards
        // finds a connected TV. The device is returned so tests can inspect it after a disconnect.
        App.connectedDevice = new ConnectableDevice("Living Room TV");
        App.connectedDevice.connect();
        return App.connectedDevice;
    }

    <T extends Fragment> T tab(Class<T> type) {
        // Searches the fragments attached to the tab activity for one of the given class. It fails
        // with an AssertionError naming the class when that tab is not attached.
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type);
    }

    /** Clicks the view of a grid item that listens for clicks. */
    static boolean clickItem(View view) {
        // Depth first, the first view in the item that has a click listener is clicked, and the
        // result of performClick is returned. A subtree with no listener returns false, so the
        // search moves on to the next child.
        if (view.hasOnClickListeners()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickItem(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    static void clickItem(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for an item that is not laid out, so the
        // position must be on screen. The assert fails when no view in the item takes clicks.
        assertTrue(clickItem(list.findViewHolderForAdapterPosition(position).itemView));
    }

    @Test
    public void bothTabsListTheVideosOfTheMediaStore() {
        assertEquals("Videos", tabs.binding.header.tvHeaderTitle.getText().toString());
        // Two folders (Movies, DCIM) in the album tab and three videos in the flat tab.
        assertEquals(2, tab(AlbumVideoFragment.class).binding.recyclerView.getAdapter().getItemCount());
        assertEquals(3, tab(AllVideoFragment.class).binding.recyclerView.getAdapter().getItemCount());
        // grouped by folder, newest first: Movies [a, c], DCIM [b]
        assertEquals("Movies", AudioDataHolder.folderList.get(0).getName());
        // Index 1 within Movies is c, because c (1000) is older than a (3000). The "/0/" prefix
        // relies on the storage root ending in storage/emulated/0.
        assertTrue(AudioDataHolder.folderList.get(0).getPaths().get(1).endsWith("/0/Movies/c.mp4"));
        // The flat list is the folders' lists joined in folder order, a, c, b, not the global
        // newest-first order a, b, c. That is why index 2 is b.
        assertTrue(AudioDataHolder.videoPaths.get(2).endsWith("/0/DCIM/b.mp4"));
    }

    @Test
    public void aReloadGroupsTheFoldersAgain() {
        // Loading again must rebuild the lists rather than append to them: still 2 folders and 3
        // paths, not 4 and 6.
        tab(AllVideoFragment.class).loadAllVideos();
        assertEquals(2, AudioDataHolder.folderList.size());
        assertEquals(3, AudioDataHolder.videoPaths.size());
    }

    @Test
    public void aFolderOpensItsVideos() {
        // Position 1 in the album grid is DCIM. The folder index travels as the "Position" extra,
        // and FoldersVideosActivity uses it to pick its title and its single video.
        clickItem(tab(AlbumVideoFragment.class).binding.recyclerView, 1);
        Intent next = shadowOf(tabs).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("Position", -1));
        FoldersVideosActivity folder = Robolectric.buildActivity(FoldersVideosActivity.class, next).setup().get();
        assertEquals("DCIM", folder.binding.header.tvHeaderTitle.getText().toString());
        assertEquals(1, folder.binding.gvFolder.getAdapter().getItemCount());
    }

    @Test
    public void aFolderVideoOpensThePlayerAfterConnecting() {
        // Folder 0 is Movies [a, c]. Tapping item 1 (c) while disconnected must first ask for a
        // connection.
        FoldersVideosActivity folder = Robolectric.buildActivity(FoldersVideosActivity.class,
                new Intent().putExtra("Position", 0)).setup().get();
        clickItem(folder.binding.gvFolder, 1);
        ShadowActivity.IntentForResult connect = shadowOf(folder).getNextStartedActivityForResult();
        assertEquals(ConnectionActivity.class.getName(), connect.intent.getComponent().getClassName());
        connectTv();
        // receiveResult delivers the result to onActivityResult. The tap that was waiting then
        // goes ahead with Position 0 (the folder) and SmoothPosition 1 (the video inside it).
        shadowOf(folder).receiveResult(connect.intent, Activity.RESULT_OK, null);
        Intent player = shadowOf(folder).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(0, player.getIntExtra("Position", -1));
        assertEquals(1, player.getIntExtra("SmoothPosition", -1));
        // once connected, a tap opens the player at once
        clickItem(folder.binding.gvFolder, 0);
        assertEquals(0, shadowOf(folder).getNextStartedActivity().getIntExtra("SmoothPosition", -1));
    }

    @Test
    public void aFolderCastIconConnectsWithoutOpeningAVideo() {
        FoldersVideosActivity folder = Robolectric.buildActivity(FoldersVideosActivity.class,
                new Intent().putExtra("Position", 0)).setup().get();
        folder.binding.header.imgCastDevice.performClick();
        ShadowActivity.IntentForResult connect = shadowOf(folder).getNextStartedActivityForResult();
        assertEquals(ConnectionActivity.class.getName(), connect.intent.getComponent().getClassName());
        // Clearing the queue makes the null check below see only what the connection result
        // started, which must be nothing, since the tap was on the cast icon and not on a video.
        shadowOf(folder).clearNextStartedActivities();
        connectTv();
        shadowOf(folder).receiveResult(connect.intent, Activity.RESULT_OK, null);
        assertNull(shadowOf(folder).getNextStartedActivity());
        assertEquals(R.drawable.app_cast_icon_fill, shadowOf(folder.binding.header.imgCastDevice.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aFolderResumedAgainAddsNoTvListener() {
        ConnectableDevice tv = connectTv();
        ActivityController<FoldersVideosActivity> folder = Robolectric.buildActivity(FoldersVideosActivity.class,
                new Intent().putExtra("Position", 0)).setup();
        // Three pause and resume cycles must leave exactly one listener on the device, and a final
        // pause must remove it. Listeners are therefore added on resume and removed on pause,
        // never stacked.
        for (int i = 0; i < 3; i++) {
            folder.pause().resume();
        }
        assertEquals(1, ReflectionHelpers.<List<?>>getField(tv, "listeners").size());
        folder.pause();
        assertEquals(0, ReflectionHelpers.<List<?>>getField(tv, "listeners").size());
    }

    @Test
    public void aVideoOfAllVideosOpensThePlayerAfterConnecting() {
        // In the flat list a, c, b, position 2 is b. After connecting, it opens
        // OnlyVideoPreviewActivity with that same position.
        clickItem(tab(AllVideoFragment.class).binding.recyclerView, 2);
        ShadowActivity.IntentForResult connect = shadowOf(tabs).getNextStartedActivityForResult();
        assertEquals(ConnectionActivity.class.getName(), connect.intent.getComponent().getClassName());
        connectTv();
        shadowOf(tabs).receiveResult(connect.intent, Activity.RESULT_OK, null);
        Intent player = shadowOf(tabs).getNextStartedActivity();
        assertEquals(OnlyVideoPreviewActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(2, player.getIntExtra("Position", -1));
    }

    @Test
    public void thePlayerOpensBeforeAnyAdSettingsAreStored() {
        // Clearing the stored ad settings checks that the player's onCreate still builds its
        // header when none exist. Only create() is run, so nothing else of the lifecycle is
        // involved.
        new AppPreferences(tabs).setAdsObject(null);
        VideoPreviewActivity player = Robolectric.buildActivity(VideoPreviewActivity.class,
                new Intent().putExtra("Position", 0).putExtra("SmoothPosition", 0)).create().get();
        assertEquals(tabs.getString(R.string.app_video_cast_header_txt), player.binding.header.tvHeaderTitle.getText().toString());
    }

    @Test
    public void castIconConnectsOrDisconnects() {
        tabs.binding.header.imgCastDevice.performClick();
        // 1001 is the request code the tab activity uses when it asks ConnectionActivity for a
        // connection.
        assertEquals(1001, shadowOf(tabs).getNextStartedActivityForResult().requestCode);
        ConnectableDevice tv = connectTv();
        // onResume is called directly so the cast icon is redrawn for the device that was just
        // set, without going through a pause.
        tabs.onResume();
        assertEquals(R.drawable.app_cast_icon_fill, shadowOf(tabs.binding.header.imgCastDevice.getDrawable()).getCreatedFromResId());
        tabs.binding.header.imgCastDevice.performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog title is the string resource, a space, the device name and " ?".
        assertEquals(tabs.getString(R.string.app_disconnect_dialog_txt) + " Living Room TV ?",
                ((android.widget.TextView) dialog.findViewById(R.id.txtTitle)).getText().toString());
        // Disconnect must clear App.connectedDevice, disconnect the device itself and switch the
        // icon back to unfilled.
        dialog.findViewById(R.id.btnDisconnect).performClick();
        assertNull(App.connectedDevice);
        assertTrue(!tv.isConnected());
        assertEquals(R.drawable.app_cast_icon_unfill, shadowOf(tabs.binding.header.imgCastDevice.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void guideAndBack() {
        // The guide receives the opener's simple class name in "From", and the tab activity
        // finishes itself when it opens the guide.
        tabs.binding.header.imgManual.performClick();
        Intent guide = shadowOf(tabs).getNextStartedActivity();
        assertEquals(HowToUseGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("VideoTabMainActivity", guide.getStringExtra("From"));
        assertTrue(tabs.isFinishing());

        FoldersVideosActivity folder = Robolectric.buildActivity(FoldersVideosActivity.class).setup().get();
        folder.binding.header.imgManual.performClick();
        assertEquals("FoldersVideosActivity", shadowOf(folder).getNextStartedActivity().getStringExtra("From"));
        // A fresh instance is used so that isFinishing can only come from the back tap and not
        // from the earlier guide tap.
        FoldersVideosActivity other = Robolectric.buildActivity(FoldersVideosActivity.class).setup().get();
        other.binding.header.imgBack.performClick();
        assertTrue(other.isFinishing());
    }
}
