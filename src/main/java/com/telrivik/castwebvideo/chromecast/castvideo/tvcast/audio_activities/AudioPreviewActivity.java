/*
 * Plays the audio files of one folder on a cast device and shows the remote playback controls. The
 * folder comes from the shared AudioDataHolder.folders list at the index passed in the intent, and
 * the start track comes from the static smoothPosition. A launch begins when the swipe pager comes
 * to rest on a page or when a playlist row is tapped. Each path becomes a URL on the local
 * WebService, and App.connectedDevice is asked to play it. A successful launch stores the returned
 * MediaControl, and the play, pause, seek and progress code all go through it. The launch also
 * starts a self-repeating position poll that keeps the seek bar and time labels current.
 */
package com.telrivik.castwebvideo.chromecast.castvideo.tvcast.audio_activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import ads.AdManager;
import base.BaseActivity;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.main_activities.ConnectionActivity;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.main_activities.MainOptionActivity;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.others.App;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.server.WebService;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import app.data.AppPreferences;
import app.data.AudioDataHolder;
import app.databinding.AudioPreviewBinding;
import app.media.list.AudioPagerAdapter;
import app.media.list.AudioSelectAdapter;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * State is split between this instance and static data. App.connectedDevice is the cast target,
 * AudioDataHolder holds the folders and the last known volume, and smoothPosition is a static
 * track index. A second instance of this screen therefore shares the volume and the current index
 * with the first.
 */
public class AudioPreviewActivity extends BaseActivity
{
    /**
     * View binding inflated in onCreate. Every control and callback, including callbacks that
     * arrive later on device responses, reaches the views through it.
     */
    public AudioPreviewBinding binding;
    /**
     * Index into AudioDataHolder.folders, taken from the "Position" extra and defaulting to 0. The
     * code assumes the list has an entry at this index, because get is called on it without a
     * bounds check.
     */
    public int folderIndex = 0;
    /**
     * Swipe pager adapter over the folder's paths. It is created only when the folder has at least
     * one path.
     */
    public AudioPagerAdapter pagerAdapter;
    /**
     * Row tap handler passed to the playlist adapter. A tap launches the tapped track and then
     * moves the pager to it.
     */
    public AudioSelectAdapter.AudioClickListener itemClickListener;
    /**
     * This stays null until a launch succeeds. The play, pause and seek controls do nothing until
     * then, and the progress code assumes a launch has already set it.
     */
    public MediaControl mediaControl;
    /**
     * Index of the track last launched with success. It is static, so if the "SmoothPosition"
     * extra is absent, the value left by an earlier instance is used. The launch callbacks update
     * it only after the device accepts a track.
     */
    public static int smoothPosition;
    /**
     * Playlist adapter, built only for a non-empty folder and given smoothPosition when it is
     * created.
     */
    public AudioSelectAdapter playlistAdapter;
    /**
     * Source of the ads configuration read in onCreate to choose which ad layout to show.
     */
    public AppPreferences appPreferences;
    /**
     * The device listener added in onResume, taken off again in onPause.
     */
    public ConnectableDeviceListener deviceListener;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = AudioPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        appPreferences = new AppPreferences(this);

        // Both extras are optional. A missing "Position" leaves folder 0, and a missing
        // "SmoothPosition" keeps the static value as it was.
        if(getIntent().hasExtra("Position"))
        {
            folderIndex = getIntent().getIntExtra("Position",0);
        }
        if(getIntent().hasExtra("SmoothPosition"))
        {
            smoothPosition = getIntent().getIntExtra("SmoothPosition",0);
        }

        // Exactly one of three ad layouts is chosen. A bottom banner is used when that flag is
        // "true". Otherwise a native ad is used when scrolling ads are "false". Otherwise a native
        // banner is used if its id is non-empty. With no ads object, none of the ad views are made
        // visible here.
        if(appPreferences.getAdsObject() !=null)
        {
            // The flags are strings compared with equals, so each getter reached must return a
            // non-null value or the call throws.
            if(appPreferences.getAdsObject().getIsCastingSrcBottomBanner().equals("true"))
            {
                findViewById(R.id.ll_shimmer_banner).setVisibility(View.VISIBLE);
                // The banner is requested first and then the cached one is shown into
                // native_container1, with ll_shimmer_banner passed as the placeholder view.
                AdManager.getInstance(this).loadBannerAd(this,appPreferences.getAdsObject().getAds1CastingSrcBanner(), 1);
                AdManager.getInstance(this).showCachedBanner(this, findViewById(R.id.native_container1),findViewById(R.id.ll_shimmer_banner), appPreferences.getAdsObject().getAds1CastingSrcBanner(),1);
            }
            else if(appPreferences.getAdsObject().getIsScrollingAdsEnable().equals("false"))
            {
                findViewById(R.id.includenative).setVisibility(View.VISIBLE);
                AdManager.getInstance(this).showNativeAd(this, appPreferences.getAdsObject().getAds1CastingSrcNative(),
                        binding.includenative.nativeDetail, binding.includenative.addcontain,
                        binding.includenative.bannerNative,binding.includenative.flShimemr);
            }
            else
            {
                // An empty native id hides both the placeholder and the container, so no empty ad
                // space is left on screen.
                if(!appPreferences.getAdsObject().getAds1CastingSrcNative().equals(""))
                {
                    findViewById(R.id.ll_shimmer_native).setVisibility(View.VISIBLE);
                    AdManager.getInstance(this).showNativeBannerWithLoad(findViewById(R.id.native_container1),findViewById(R.id.ll_shimmer_native), appPreferences.getAdsObject().getAds1CastingSrcNative());
                }
                else
                {
                    findViewById(R.id.ll_shimmer_native).setVisibility(View.GONE);
                    findViewById(R.id.native_container1).setVisibility(View.GONE);
                }

            }
        }
        binding.txtVideoTitle.setSelected(true);

        binding.header.tvHeaderTitle.setText(getResources().getString(R.string.app_audio_cast_header_txt) + "");
        binding.header.imgManual.setVisibility(View.GONE);

        binding.header.imgBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Handle back button click
                onBackPressed();
            }
        });

        // Play and pause swap the two buttons only when the device reports success. On an error
        // the visible button stays as it was.
        binding.btnPlayVideo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mediaControl == null) return;
                mediaControl.play(new ResponseListener<Object>()
                {
                    @Override
                    public void onSuccess(Object object)
                    {
                        showPauseButton();
                    }

                    @Override
                    public void onError(ServiceCommandError error)
                    {
                    }
                });
            }
        });

        binding.btnPauseVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaControl == null) return;
                mediaControl.pause(new ResponseListener<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        showPlayButton();
                    }
                    @Override
                    public void onError(ServiceCommandError error) {
                    }
                });
            }
        });

        // Rewind first requests the duration, then the position, and seeks only if both requests
        // succeed. A failure at any step leaves playback untouched.
        binding.btnRewind10s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaControl == null) return;
                mediaControl.getDuration(new MediaControl.DurationListener() {
                    @Override
                    public void onSuccess(Long duration) {
                        // Get the current playback position
                        mediaControl.getPosition(new MediaControl.PositionListener() {
                            @Override
                            public void onSuccess(Long position) {
                                // The target is the current position minus 10000 ms. For example,
                                // 35000 ms seeks to 25000 ms. The value is passed as computed,
                                // with no clamping here.
                                mediaControl.seek(position - 10000, new ResponseListener<Object>() {
                                    @Override
                                    public void onSuccess(Object object) {
                                        // Successfully seeked
                                    }

                                    @Override
                                    public void onError(ServiceCommandError error) {
                                        // Error occurred while seeking
                                    }
                                });
                            }

                            @Override
                            public void onError(ServiceCommandError error) {
                                // Error occurred while retrieving position
                            }
                        });
                    }

                    @Override
                    public void onError(ServiceCommandError error) {
                        // Error occurred while retrieving duration
                    }
                });
            }
        });

        // Forward uses the same duration-then-position chain as rewind, with an offset of plus
        // 10000 ms.
        binding.btnForward10s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaControl == null) return;
                mediaControl.getDuration(new MediaControl.DurationListener() {
                    @Override
                    public void onSuccess(Long duration) {
                        // Get the current playback position
                        mediaControl.getPosition(new MediaControl.PositionListener() {
                            @Override
                            public void onSuccess(Long position) {
                                // For example, 35000 ms seeks to 45000 ms. No upper clamp is
                                // applied against the duration fetched just before.
                                mediaControl.seek(position + 10000, new ResponseListener<Object>() {
                                    @Override
                                    public void onSuccess(Object object) {
                                        // Successfully seeked
                                    }
                                    @Override
                                    public void onError(ServiceCommandError error) {
                                        // Error occurred while seeking
                                    }
                                });
                            }
                            @Override
                            public void onError(ServiceCommandError error) {
                                // Error occurred while retrieving position
                            }
                        });
                    }
                    @Override
                    public void onError(ServiceCommandError error) {
                        // Error occurred while retrieving duration
                    }
                });
            }
        });

        // The volume buttons call App.connectedDevice directly with no null check, so they assume
        // a device is set. The level is a float from 0.0 to 1.0 that moves in steps of 0.01.
        binding.btnVolumeUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float volumeLevel;
                // The sum is clamped at 1.0. For example, 0.995 + 0.01 = 1.005 becomes 1.0, and
                // 0.40 becomes 0.41.
                volumeLevel = Math.min(AudioDataHolder.volume +0.01f, 1.0f);
                App.connectedDevice.getVolumeControl().setVolume(volumeLevel, new ResponseListener<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        // The shared level is stored only after the device confirms it, so a
                        // failed call leaves the next step starting from the old value.
                        AudioDataHolder.volume = volumeLevel;
                        Log.e("TAG", "onSuccess: Volume Set Successfully");
                    }
                    @Override
                    public void onError(ServiceCommandError error) {

                    }
                });
            }
        });

        binding.btnVolumeDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float volumeLevel;
                // The result is clamped at 0.0. For example, 0.005 - 0.01 becomes 0.0, and 0.41
                // becomes 0.40.
                volumeLevel = Math.max(AudioDataHolder.volume -0.01f, 0.0f);
                App.connectedDevice.getVolumeControl().setVolume(volumeLevel, new ResponseListener<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        AudioDataHolder.volume =volumeLevel;
                        Log.e("TAG", "onSuccess: Volume Set Successfully");
                    }
                    @Override
                    public void onError(ServiceCommandError error) {

                    }
                });
            }
        });

        // Tapping btnvolumeMute calls setMute(false), which unmutes the device. On success it
        // swaps to btnvolumUnmute and reapplies the stored level.
        binding.btnvolumeMute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.connectedDevice.getVolumeControl().setMute(false, new ResponseListener<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        Log.e("TAG", "onSuccess: Volume Set to Unmute mode");
                        binding.btnvolumUnmute.setVisibility(View.VISIBLE);
                        binding.btnvolumeMute.setVisibility(View.GONE);

                        // AudioDataHolder.volume is sent again after unmuting, so the device
                        // returns to the level this screen last recorded.
                        App.connectedDevice.getVolumeControl().setVolume(AudioDataHolder.volume, new ResponseListener<Object>() {
                            @Override
                            public void onSuccess(Object object) {
                                Log.e("TAG", "onSuccess: Volume Set Successfully");
                            }
                            @Override
                            public void onError(ServiceCommandError error) {

                            }
                        });
                    }
                    @Override
                    public void onError(ServiceCommandError error) {

                    }
                });

            }
        });
        // Tapping btnvolumUnmute calls setMute(true), which mutes the device. On success it swaps
        // back to btnvolumeMute.
        binding.btnvolumUnmute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.connectedDevice.getVolumeControl().setMute(true, new ResponseListener<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        Log.e("TAG", "onSuccess: Volume Set to Mute mode");
                        binding.btnvolumUnmute.setVisibility(View.GONE);
                        binding.btnvolumeMute.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onError(ServiceCommandError error) {

                    }
                });
            }
        });

        // Previous and next target smoothPosition plus or minus one, not the page currently shown.
        // ViewPager clamps the item to the adapter range, so -1 goes to page 0. The pager's scroll
        // listener then launches the target page.
        binding.btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPagerMain.setCurrentItem(smoothPosition-1,true);
            }
        });
        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPagerMain.setCurrentItem(smoothPosition+1,true);
            }
        });
        // These buttons act the same as btnPrevious and btnNext.
        binding.viewpagerPlayPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPagerMain.setCurrentItem(smoothPosition-1,true);

            }
        });
        binding.viewpagerPlayNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPagerMain.setCurrentItem(smoothPosition+1,true);
            }
        });

        // Toggles the playlist list between VISIBLE and GONE. A list in any other state is made
        // VISIBLE.
        binding.llPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(binding.rvImageViewPager.getVisibility() == View.VISIBLE)
                {
                    binding.rvImageViewPager.setVisibility(View.GONE);
                }
                else
                {
                    binding.rvImageViewPager.setVisibility(View.VISIBLE);
                }
            }
        });

        // The 0..100 range lasts only until a duration arrives. After that the maximum and the
        // progress are both in milliseconds.
        binding.videoSeeker.setProgress(0); // Initial progress
        binding.videoSeeker.setMax(100);

        binding.videoSeeker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
                Log.e("TAG-Seeker", "onStartTrackingTouch: " );
                // Called when the user starts dragging the SeekBar thumb
            }

            // Releasing the thumb seeks to the bar's progress, which is taken as milliseconds.
            // Before any launch mediaControl is null, so the seek is skipped.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                // Handle the selected value here
                Log.e("TAG-Seeker", "onStopTrackingTouch: " );
                if (mediaControl == null) return;
                mediaControl.seek(seekBar.getProgress(), new ResponseListener<Object>() {
                    @Override
                    public void onError(ServiceCommandError error) {

                    }
                    @Override
                    public void onSuccess(Object object) {
                        // After the seek, the maximum is set again from a fresh duration and
                        // another progress poll chain is started.
                        mediaControl.getDuration(new MediaControl.DurationListener() {
                            @Override
                            public void onSuccess(Long object) {
                                binding.videoSeeker.setMax(Math.toIntExact(object));
                                refreshProgress(AudioPreviewActivity.this);
                            }
                            @Override
                            public void onError(ServiceCommandError error) {
                                // Handle the error if necessary
                            }
                        });

                    }
                });
            }
        });

        // An empty folder gets no pager adapter, so the pager has no pages.
        if(AudioDataHolder.folders.get(folderIndex).getPaths().size() !=0)
        {
            pagerAdapter = new AudioPagerAdapter(AudioPreviewActivity.this, AudioDataHolder.folders.get(folderIndex).getPaths());
            binding.viewPagerMain.setAdapter(pagerAdapter);
        }
        binding.viewPagerMain.setCurrentItem(smoothPosition,true);
        binding.viewPagerMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
                // The loading overlay appears on every scroll callback and is hidden only when a
                // launch is answered or the page already plays.
                binding.loading.setVisibility(View.VISIBLE);

                Log.e("TAG", "onPageScrolled: "+ position +" ---- "+ positionOffset
                        +" ----- "+ positionOffsetPixels);

                // A zero pixel offset means the pager rests exactly on a page. Only then is a
                // launch attempted, instead of on every frame of a swipe.
                if(positionOffsetPixels ==0)
                {
                    // The page already playing, e.g. after a playlist tap, is not launched again.
                    if(position == smoothPosition && mediaControl != null)
                    {
                        binding.loading.setVisibility(View.GONE);
                        return;
                    }
                    // The path list comes from the same folder entry that backs the pager, so the
                    // position indexes both.
                    String mPath = AudioDataHolder.folders.get(folderIndex).getPaths().get(position);
                    if(mPath != null && !mPath.equals("")) {
                        Log.e("TAG", "onItemClick: " + AudioDataHolder.folders.get(folderIndex).getPaths().get(position));
                        String mSelectedMedia = "http://" + ConnectionActivity.ipAddress + ":" + WebService.PORT + "/" + AudioDataHolder.folders.get(folderIndex).getPaths().get(position).split("0/", 2)[1];
                        Log.e("mSelectedMedia", mSelectedMedia);

                        App.connectedDevice.getCapability(MediaPlayer.class).playMedia(
                                new MediaInfo.Builder(mSelectedMedia, "audio/*")
                                        .setTitle(new File(AudioDataHolder.folders.get(folderIndex).getPaths().get(position)).getName()).build(), false,
                                new MediaPlayer.LaunchListener() {
                                    @Override
                                    public void onSuccess(MediaPlayer.MediaLaunchObject object) {
                                        Log.e("TAG", "<-----------onSuccess---------->" + "Lunch Success");

                                        // The index and the UI move to the new track only once the
                                        // device accepts it. A failed swipe keeps the old
                                        // smoothPosition.
                                        smoothPosition = position;
                                        binding.rvImageViewPager.scrollToPosition(position);
                                        // Redraws the playlist rows and scrolls the list to the
                                        // launched row.
                                        playlistAdapter.notifyDataSetChanged();
                                        binding.loading.setVisibility(View.GONE);
                                        // Replaces the control from any previous launch. From here
                                        // on, play, pause, seek and polling use this track's
                                        // session.
                                        mediaControl = object.mediaControl;

                                        binding.txtVideoTitle.setText(new File(AudioDataHolder.folders.get(folderIndex).getPaths().get(position)).getName());

                                        showPauseButton();
                                        // The duration sets the end label and the seek bar
                                        // maximum, in milliseconds. It also starts the position
                                        // poll. A duration above Integer.MAX_VALUE ms makes
                                        // Math.toIntExact throw.
                                        mediaControl.getDuration(new MediaControl.DurationListener() {
                                            @Override
                                            public void onSuccess(Long object) {
                                                // The object parameter contains the media duration in milliseconds (Long value).

                                                // Update the end duration text when media duration is retrieved
                                                binding.txtEndDuration.setText(formatTime(AudioPreviewActivity.this, Math.toIntExact(object)) + "");
                                                binding.videoSeeker.setMax(Math.toIntExact(object));

                                                refreshProgress(AudioPreviewActivity.this);
                                            }
                                            @Override
                                            public void onError(ServiceCommandError error) {
                                                // Handle the error if necessary
                                            }
                                        });

                                        // Reads the device's mute state so the button pair matches
                                        // it. Muted shows btnvolumeMute, whose tap unmutes. Not
                                        // muted shows btnvolumUnmute.
                                        App.connectedDevice.getVolumeControl().getMute(new VolumeControl.MuteListener() {
                                            @Override
                                            public void onSuccess(Boolean object) {
                                                Log.e("TAG", "<------------------onSuccess----------------->: Volume Mode ::"+object);

                                                if(object)
                                                {
                                                    binding.btnvolumUnmute.setVisibility(View.GONE);
                                                    binding.btnvolumeMute.setVisibility(View.VISIBLE);
                                                }
                                                else
                                                {
                                                    binding.btnvolumUnmute.setVisibility(View.VISIBLE);
                                                    binding.btnvolumeMute.setVisibility(View.GONE);
                                                }


                                                // The device's current level is copied into
                                                // AudioDataHolder.volume, so the next 0.01 step
                                                // starts from the real device level. This read
                                                // happens only after the mute read succeeds.
                                                App.connectedDevice.getCapability(VolumeControl.class).getVolume(new VolumeControl.VolumeListener() {
                                                    @Override
                                                    public void onSuccess(Float volume) {
                                                        AudioDataHolder.volume = volume;
                                                        Log.e("TAG", "<------------------onSuccess Get Volume----------------->: "+ volume);

                                                    }

                                                    @Override
                                                    public void onError(ServiceCommandError error) {
                                                        // Handle error
                                                    }
                                                });
                                            }
                                            @Override
                                            public void onError(ServiceCommandError error) {

                                            }
                                        });

                                    }

                                    @Override
                                    public void onError(ServiceCommandError error) {
                                        // On a failed launch only the overlay is hidden. The
                                        // previous track, its mediaControl and smoothPosition stay
                                        // in place.
                                        Log.e("TAG", "<-----------onError---------->" + error.getMessage());
                                        binding.loading.setVisibility(View.GONE);

                                    }
                                });
                    }
                    Log.e("TAG", "onPageScrolled-------->: "+ position +" ---- "+ positionOffset
                            +" ----- "+ positionOffsetPixels);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
                Log.e("TAG", "onPageScrollStateChanged: "+ state );
            }

            @Override
            public void onPageSelected(int position)
            {
                Log.e("TAG", "onPageSelected: "+ position );
            }
        });

        // A tap builds the same URL from the path as the pager does, but the playlist path never
        // shows the loading overlay.
        itemClickListener = new AudioSelectAdapter.AudioClickListener() {
            @Override
            public void onItemClick(int position)
            {
                String mPath = AudioDataHolder.folders.get(folderIndex).getPaths().get(position);
                if(mPath != null && !mPath.equals("")) {
                    Log.e("TAG", "onItemClick: " + AudioDataHolder.folders.get(folderIndex).getPaths().get(position));

                    String mSelectedMedia = "http://" + ConnectionActivity.ipAddress + ":" + WebService.PORT + "/" + AudioDataHolder.folders.get(folderIndex).getPaths().get(position).split("0/", 2)[1];
                    Log.e("mSelectedMedia", mSelectedMedia);

                    App.connectedDevice.getCapability(MediaPlayer.class).playMedia(
                            new MediaInfo.Builder(mSelectedMedia, MainOptionActivity.getMimeType(mSelectedMedia))
                                    .setTitle(new File(AudioDataHolder.folders.get(folderIndex).getPaths().get(position)).getName()).build(), false,
                            new MediaPlayer.LaunchListener() {
                                @Override
                                public void onSuccess(MediaPlayer.MediaLaunchObject object) {
                                    Log.e("TAG", "<-----------onSuccess---------->" + "Lunch Success");

                                    // smoothPosition is set before the pager moves. When the pager
                                    // settles on this page, its scroll listener sees position ==
                                    // smoothPosition with a non-null mediaControl and does not
                                    // launch the track a second time.
                                    smoothPosition = position;
                                    binding.viewPagerMain.setCurrentItem(position, true);
                                    binding.rvImageViewPager.scrollToPosition(position);
                                    playlistAdapter.notifyDataSetChanged();
                                    mediaControl = object.mediaControl;

                                    binding.txtVideoTitle.setText(new File(AudioDataHolder.folders.get(folderIndex).getPaths().get(position)).getName());

                                    showPauseButton();
                                    mediaControl.getDuration(new MediaControl.DurationListener() {
                                        @Override
                                        public void onSuccess(Long object) {
                                            // The object parameter contains the media duration in milliseconds (Long value).

                                            // Update the end duration text when media duration is retrieved
                                            binding.txtEndDuration.setText(formatTime(AudioPreviewActivity.this, Math.toIntExact(object)) + "");
                                            binding.videoSeeker.setMax(Math.toIntExact(object));

                                            refreshProgress(AudioPreviewActivity.this);
                                        }

                                        @Override
                                        public void onError(ServiceCommandError error) {
                                            // Handle the error if necessary
                                        }
                                    });

                                    App.connectedDevice.getVolumeControl().getMute(new VolumeControl.MuteListener() {
                                        @Override
                                        public void onSuccess(Boolean object) {
                                            Log.e("TAG", "<------------------onSuccess----------------->: Volume Mode ::"+object);

                                            if(object)
                                            {
                                                binding.btnvolumUnmute.setVisibility(View.GONE);
                                                binding.btnvolumeMute.setVisibility(View.VISIBLE);
                                            }
                                            else
                                            {
                                                binding.btnvolumUnmute.setVisibility(View.VISIBLE);
                                                binding.btnvolumeMute.setVisibility(View.GONE);
                                            }


                                            App.connectedDevice.getCapability(VolumeControl.class).getVolume(new VolumeControl.VolumeListener() {
                                                @Override
                                                public void onSuccess(Float volume) {
                                                    AudioDataHolder.volume = volume;
                                                    Log.e("TAG", "<------------------onSuccess Get Volume----------------->: "+ volume);

                                                }

                                                @Override
                                                public void onError(ServiceCommandError error) {
                                                    // Handle error
                                                }
                                            });
                                        }
                                        @Override
                                        public void onError(ServiceCommandError error) {

                                        }
                                    });

                                }

                                @Override
                                public void onError(ServiceCommandError error) {
                                    // On a failure the pager and playlist are not moved, so they
                                    // stay on the last track that launched successfully.
                                    Log.e("TAG", "<-----------onError---------->" + error.getMessage());

                                }
                            });
                }
            }
        };

        // The playlist is built only for a non-empty folder. Otherwise playlistAdapter stays null,
        // and the launch callbacks that call notifyDataSetChanged assume it exists.
        if(AudioDataHolder.folders.get(folderIndex).getPaths().size() !=0)
        {
            // A vertical list, started at smoothPosition so the current track is in view when the
            // screen opens.
            LinearLayoutManager layoutManager = new LinearLayoutManager(AudioPreviewActivity.this, LinearLayoutManager.VERTICAL, false);
            binding.rvImageViewPager.setLayoutManager(layoutManager);
            playlistAdapter = new AudioSelectAdapter(AudioPreviewActivity.this, AudioDataHolder.folders.get(folderIndex).getPaths(),itemClickListener,smoothPosition);
            binding.rvImageViewPager.setAdapter(playlistAdapter);
            binding.rvImageViewPager.scrollToPosition(smoothPosition);
        }
    }

    /**
     * Static entry point into the instance poll. The duration callbacks and updateProgress itself
     * use it to start or continue a poll chain.
     */
    public static void refreshProgress(AudioPreviewActivity activity)
    {
        activity.updateProgress();
    }

    /**
     * Static wrapper over toTimeText. It exists so the callbacks can format a time with the
     * activity passed in.
     */
    public static String formatTime(AudioPreviewActivity activity, long millis)
    {
        return activity.toTimeText(millis);
    }

    /**
     * Needs a non-null mediaControl, so it is called only after a launch or a seek has set one.
     * Each success writes the position to the start label and the seek bar, then asks again at
     * once.
     */
    public final void updateProgress()
    {
        // Stops the chain once the activity is destroyed, so no callback writes to a dead screen.
        // While the screen lives, a chain stops only on a getPosition error.
        if (isDestroyed()) return;
        // Get the current playback position and update the progress bar
        mediaControl.getPosition(new MediaControl.PositionListener() {
            @Override
            public void onSuccess(Long object) {
                // The object parameter contains the media position in milliseconds (Long value).
                long positionMillis = object;

                // Update the start duration text with the current media position
                binding.txtStartDuration.setText(formatTime(AudioPreviewActivity.this, Math.toIntExact(positionMillis)) + "");

                // Update the SeekBar progress
                binding.videoSeeker.setProgress(Math.toIntExact(positionMillis));
                // Calls itself from the success callback, so polling continues until getPosition
                // reports an error or the screen is destroyed. Every duration fetch that calls
                // refreshProgress starts another such chain.
                refreshProgress(AudioPreviewActivity.this);
            }

            @Override
            public void onError(ServiceCommandError error) {
                // Handle the error if necessary
            }
        });
    }

    // Convert time from milliseconds to a readable format
    public final String toTimeText(long millis)
    {
        // Whole minutes come from the total, and the seconds are what remains after those minutes.
        // For example, 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, shown as "02:05".
        long minutes = TimeUnit.MINUTES.convert(millis, TimeUnit.MILLISECONDS);
        long seconds = TimeUnit.SECONDS.convert(millis, TimeUnit.MILLISECONDS) -
                TimeUnit.SECONDS.convert(1, TimeUnit.MINUTES) * minutes;

        // %02d sets a minimum width, not a limit. For example, 6000000 ms gives "100:00", since
        // minutes are never folded into hours.
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * The filled icon means App.connectedDevice is set and reports connected. Any other case,
     * including null, shows the unfilled icon.
     */
    public void updateCastIcon()
    {
        if (App.connectedDevice != null && App.connectedDevice.isConnected()) {
            // Device connected
            binding.header.imgCastDevice.setImageResource(R.drawable.app_cast_icon_fill);
        } else {
            // Device not connected
            binding.header.imgCastDevice.setImageResource(R.drawable.app_cast_icon_unfill);
        }
    }

    /**
     * These two helpers keep exactly one of the play and pause buttons visible. The visible button
     * is the action a tap would take next.
     */
    public void showPauseButton() {
        binding.btnPauseVideo.setVisibility(View.VISIBLE);
        binding.btnPlayVideo.setVisibility(View.GONE);
    }

    public void showPlayButton() {
        binding.btnPauseVideo.setVisibility(View.GONE);
        binding.btnPlayVideo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Takes off the listener added in onResume, so a paused screen gets no device events.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        if (deviceListener != null && App.connectedDevice != null) {
            App.connectedDevice.removeListener(deviceListener);
        }
    }

    /**
     * The listener is built and added only when a connected device exists. Otherwise only the
     * unfilled icon is set, and deviceListener keeps whatever it held before.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        if (App.connectedDevice != null && App.connectedDevice.isConnected()) {
            // Device connected
            binding.header.imgCastDevice.setImageResource(R.drawable.app_cast_icon_fill);

            // Each callback only writes a log line. A disconnect does not change the icon or clear
            // mediaControl.
            deviceListener = new ConnectableDeviceListener() {
                @Override
                public void onDeviceReady(ConnectableDevice device)
                {

                }

                @Override
                public void onDeviceDisconnected(ConnectableDevice device)
                {
                    Log.e("TAG", "<-----------onDeviceDisconnected---------->" +"Device is disConnected"+ device.getFriendlyName());
                }

                @Override
                public void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType pairingType)
                {
                    Log.e("TAG", "<-----------onPairingRequired---------->" +"Device is disConnected"+ device.getFriendlyName());
                }

                @Override
                public void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed)
                {
                    Log.e("TAG", "<-----------onCapabilityUpdated---------->" +"Device is disConnected"+ device.getFriendlyName());
                }

                @Override
                public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error)
                {
                    Log.e("TAG", "<-----------onConnectionFailed---------->" +"Device is disConnected"+ device.getFriendlyName());
                }
            };
            App.connectedDevice.addListener(deviceListener);
        } else {
            // Device not connected
            binding.header.imgCastDevice.setImageResource(R.drawable.app_cast_icon_unfill);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 1001 re-checks the connection and redraws the cast icon,
        // whatever resultCode is.
        if (requestCode == 1001)
        {
            updateCastIcon();
        }
    }
}
