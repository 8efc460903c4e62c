/*
 * Casts local video files to the device held in App.connectedDevice and lets the user step through
 * them and control playback. A ViewPager and a horizontal thumbnail list both show
 * AudioDataHolder.videoPaths. Settling the pager on a page, or tapping a thumbnail, builds a URL
 * on the local web server and launches it through the device's MediaPlayer capability. A
 * successful launch stores the returned MediaControl, sets the duration and seek bar, starts
 * position polling, and reads the mute state and volume. The transport buttons act through that
 * MediaControl, the volume buttons through the device's VolumeControl, and the static currentIndex
 * ties pager, thumbnails and launches together.
 */
package com.telrivik.castwebvideo.chromecast.castvideo.tvcast.video_activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ads.AdManager;

import app.data.AppPreferences;
import app.data.AudioDataHolder;
import app.databinding.VideoPreviewBinding;

import base.BaseActivity;

import adapters.ThumbnailAdapter;
import app.adapter.PreviewPagerAdapter;

public class OnlyVideoPreviewActivity extends BaseActivity
{

    /**
     * Index into AudioDataHolder.videoPaths of the item last launched. Because it is static, it
     * survives between instances of this screen. onCreate overwrites it only when the intent
     * carries a "Position" extra, and the launch callbacks set it only after the receiver accepts
     * the media.
     */
    public static int currentIndex = 0;

    /**
     * Read in onCreate for the ads configuration that decides which ad container is shown.
     */
    public AppPreferences configStore;

    /**
     * Inflated in onCreate. Every view access below goes through it, so it must be set before any
     * listener can fire.
     */
    public VideoPreviewBinding binding;

    /**
     * Stays null until a launch succeeds, since it is only assigned from the launch result. Play,
     * pause, seek and the seek bar do nothing while it is null.
     */
    public MediaControl mediaControl;

    /**
     * Pages over AudioDataHolder.videoPaths; it is created only when that list is non-empty.
     */
    public PreviewPagerAdapter pagerAdapter;

    /**
     * Thumbnail strip over the same list. It is rebound with notifyDataSetChanged after each
     * successful launch changes currentIndex.
     */
    public ThumbnailAdapter thumbnailAdapter;
    /**
     * Launches the tapped item; it is handed to the thumbnail adapter in onCreate.
     */
    public ThumbnailAdapter.OnItemClickListener thumbnailClickListener;

    /** The device listener added in onResume, taken off again in onPause. */
    public ConnectableDeviceListener deviceListener;

    /**
     * Swaps the transport toggle to play. It is called only after pause succeeds on the receiver,
     * so the button follows the receiver's state rather than the tap.
     */
    public void showPlayButton()
    {
        binding.btnPauseVideo.setVisibility(View.GONE);
        binding.btnPlayVideo.setVisibility(View.VISIBLE);
    }

    /**
     * The reverse swap, called after play or a launch succeeds.
     */
    public void showPauseButton()
    {
        binding.btnPauseVideo.setVisibility(View.VISIBLE);
        binding.btnPlayVideo.setVisibility(View.GONE);
    }

    /**
     * Shows the filled icon only when a device exists and reports itself connected; a null device
     * counts as disconnected.
     */
    public void updateCastIcon()
    {
        ImageView castIconImageView = binding.header.imgCastDevice;
        ConnectableDevice connectableDevice = App.connectedDevice;

        if (connectableDevice != null && connectableDevice.isConnected())
        {
            castIconImageView.setImageResource(R.drawable.app_cast_icon_fill);
        }
        else
        {
            castIconImageView.setImageResource(R.drawable.app_cast_icon_unfill);
        }
    }

    /**
     * Polls the receiver's playback position. Each successful reply schedules the next request, so
     * polling continues until getPosition reports an error or the screen is destroyed. The seek
     * bar progress is in milliseconds, matching the max set from the duration.
     */
    public final void updateProgress()
    {
        if (isDestroyed()) return;
        // Requires mediaControl to be set; it is only started from a successful launch or seek.
        mediaControl.getPosition(new MediaControl.PositionListener()
        {
            @Override
            public void onSuccess(Long aLong)
            {
                // Position is in milliseconds. Math.toIntExact throws ArithmeticException above
                // Integer.MAX_VALUE, about 24.8 days. The next request is sent straight from this
                // callback.
                binding.videoSeeker.setProgress(Math.toIntExact(aLong));
                binding.txtStartDuration.setText("" + formatTime(Math.toIntExact(aLong)));
                updateProgress();
            }

            // An error ends this polling chain; a later launch or seek starts a new one.
            @Override
            public void onError(ServiceCommandError error)
            {

            }
        });
    }

    /**
     * Splits milliseconds into minutes and seconds without wrapping minutes into hours. For
     * example, 3,725,000 ms is 62 minutes and 5 seconds and shows as "62:05".
     */
    public final String formatTime(long milliseconds)
    {

        long minutes = TimeUnit.MINUTES.convert(milliseconds, TimeUnit.MILLISECONDS);
        // Seconds left after removing whole minutes. For 125,000 ms: 125 total seconds minus 60
        // times 2 minutes gives 5, so the result is "02:05".
        long seconds = TimeUnit.SECONDS.convert(milliseconds, TimeUnit.MILLISECONDS) - TimeUnit.SECONDS.convert(1, TimeUnit.MINUTES) * minutes;
        return String.format("%02d:%02d", minutes, seconds);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result for request code 1001 refreshes the cast icon; other results go to the
        // superclass alone.
        if (requestCode == 1001)
        {
            updateCastIcon();
        }
    }

    /**
     * Sets up the screen in order: binding and content view, preferences and start index, ads,
     * header, button listeners, the seek bar, and last the pager and thumbnails when videos exist.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = VideoPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        configStore = new AppPreferences(this);
        // Without the extra, currentIndex keeps whatever value an earlier instance left in the
        // static field.
        if (getIntent().hasExtra("Position")) {
            currentIndex = getIntent().getIntExtra("Position", 0);
        }
        
        // Picks one ad layout from the stored ads object. A bottom banner is used when its flag
        // says so; otherwise a native ad in the included layout when scrolling ads are off;
        // otherwise a native banner if a native id is set. With no id, or no ads object, both
        // native containers are hidden.
        if (configStore.getAdsObject() != null) {
            // Flags are compared as strings, so only the exact lowercase text "true" selects the
            // banner.
            if (configStore.getAdsObject().getIsCastingSrcBottomBanner().equals("true")) {
                findViewById(R.id.ll_shimmer_banner).setVisibility(View.VISIBLE);
                AdManager.getInstance(this).loadBannerAd(this, configStore.getAdsObject().getAds1CastingSrcBanner(),1);

                AdManager.getInstance(this).showCachedBanner(this, findViewById(R.id.native_container1), findViewById(R.id.ll_shimmer_banner),
                        configStore.getAdsObject().getAds1CastingSrcBanner(),1);
            } else {
                // Likewise only the exact text "false" picks the included native layout; any other
                // value falls through to the native banner branch.
                if(configStore.getAdsObject().getIsScrollingAdsEnable().equals("false")) {
                    findViewById(R.id.includenative).setVisibility(View.VISIBLE);

                    AdManager.getInstance(this).showNativeAd(this,
                            configStore.getAdsObject().getAds1CastingSrcNative(),
                            binding.includenative.nativeDetail,
                            binding.includenative.addcontain,
                            binding.includenative.bannerNative,
                            binding.includenative.flShimemr);
                }else{
                    // An empty native id means no unit to load, so both containers are hidden
                    // instead.
                    if (!configStore.getAdsObject().getAds1CastingSrcNative().equals("")) {
                        findViewById(R.id.ll_shimmer_native).setVisibility(View.VISIBLE);

                        AdManager.getInstance(this).showNativeBannerWithLoad((ViewGroup) findViewById(R.id.native_container1),
                                (ViewGroup) findViewById(R.id.ll_shimmer_native),
                                configStore.getAdsObject().getAds1CastingSrcNative());
                    } else {
                        binding.getRoot().findViewById(R.id.ll_shimmer_native).setVisibility(View.GONE);
                        binding.getRoot().findViewById(R.id.native_container1).setVisibility(View.GONE);
                    }
                }
            }
        } else {
            binding.getRoot().findViewById(R.id.ll_shimmer_native).setVisibility(View.GONE);
            binding.getRoot().findViewById(R.id.native_container1).setVisibility(View.GONE);
        }

        // Selected state is what a TextView needs to run a marquee, if the layout sets one, for
        // long file names.
        binding.txtVideoTitle.setSelected(true);

        binding.header.tvHeaderTitle.setText("" + getResources().getString(R.string.app_video_cast_header_txt));
        binding.header.imgManual.setVisibility(View.GONE);

        // The header back arrow behaves like the system back action.
        binding.header.imgBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                onBackPressed();
            }
        });

        binding.btnPlayVideo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Play and pause do nothing until a launch has supplied mediaControl. The buttons
                // swap only in onSuccess, so a failed command leaves them as they were.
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

        binding.btnPauseVideo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mediaControl == null) return;
                mediaControl.pause(new ResponseListener<Object>()
                {
                    @Override
                    public void onSuccess(Object object)
                    {
                        showPlayButton();
                    }

                    @Override
                    public void onError(ServiceCommandError error)
                    {

                    }
                });
            }
        });

        // Skips back 10 seconds. The duration query must succeed before the position is read, and
        // then the seek goes to position minus 10,000 ms, so 25,000 ms seeks to 15,000 ms. A
        // failed step at any point ends the chain with no change.
        binding.btnRewind10s.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mediaControl == null) return;
                mediaControl.getDuration(new MediaControl.DurationListener()
                {
                    @Override
                    public void onSuccess(Long aLong)
                    {
                        mediaControl.getPosition(new MediaControl.PositionListener()
                        {
                            @Override
                            public void onSuccess(Long aLong)
                            {
                                long positionToSeek = aLong - (10 * 1000);

                                mediaControl.seek(positionToSeek, new ResponseListener<Object>()
                                {
                                    @Override
                                    public void onSuccess(Object object) {

                                    }

                                    @Override
                                    public void onError(ServiceCommandError error) {

                                    }
                                });
                            }

                            @Override
                            public void onError(ServiceCommandError error)
                            {

                            }
                        });
                    }

                    @Override
                    public void onError(ServiceCommandError error)
                    {

                    }
                });
            }
        });

        // Same chain as rewind, but seeks to position plus 10,000 ms; for example, 25,000 ms seeks
        // to 35,000 ms.
        binding.btnForward10s.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mediaControl == null) return;
                mediaControl.getDuration(new MediaControl.DurationListener()
                {
                    @Override
                    public void onSuccess(Long aLong)
                    {
                        mediaControl.getPosition(new MediaControl.PositionListener()
                        {
                            @Override
                            public void onSuccess(Long aLong)
                            {
                                long positionToSeek = aLong + (10 * 1000);

                                mediaControl.seek(positionToSeek, new ResponseListener<Object>()
                                {
                                    @Override
                                    public void onSuccess(Object object) {

                                    }

                                    @Override
                                    public void onError(ServiceCommandError error) {

                                    }
                                });
                            }

                            @Override
                            public void onError(ServiceCommandError error)
                            {

                            }
                        });
                    }

                    @Override
                    public void onError(ServiceCommandError error)
                    {

                    }
                });
            }
        });
        // Raises volume by 0.01 on the 0.0 to 1.0 scale, clamped at 1.0: from 0.995 the sum 1.005
        // becomes 1.0. The base is AudioDataHolder.volume, read after a launch or written after a
        // successful set, not a fresh query to the device.
        binding.btnVolumeUp.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (App.connectedDevice == null) return;
                Float mFloat = AudioDataHolder.volume;
                Float incrementAmount = 0.01f;
                Float newVolume = Math.min(mFloat + incrementAmount, 1.0f);

                App.connectedDevice.getVolumeControl().setVolume(newVolume, new ResponseListener<Object>()
                {
                    @Override
                    public void onSuccess(Object object)
                    {

                        // The stored level changes only after the device confirms. Taps made while
                        // a request is pending therefore each start from the same old value.
                        AudioDataHolder.volume = newVolume;

                        Log.e("TAG", "onSuccess: Volume Set Successfully");
                    }

                    @Override
                    public void onError(ServiceCommandError error)
                    {

                    }
                });


            }
        });
        // Mirror of volume up, clamped at 0.0: from 0.005 the difference -0.005 becomes 0.0.
        binding.btnVolumeDown.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (App.connectedDevice == null) return;
                Float mFloat = AudioDataHolder.volume;
                Float incrementAmount = 0.01f;
                Float newVolume = Math.max(mFloat - incrementAmount, 0.0f);

                App.connectedDevice.getVolumeControl().setVolume(newVolume, new ResponseListener<Object>()
                {
                    @Override
                    public void onSuccess(Object object)
                    {
                        AudioDataHolder.volume = newVolume;

                        Log.e("TAG", "onSuccess: Volume Set Successfully");
                    }

                    @Override
                    public void onError(ServiceCommandError error)
                    {

                    }
                });
            }
        });

        // btnvolumUnmute is the button shown while sound is on. Tapping it mutes the device and,
        // on success, swaps to btnvolumeMute. The launch callbacks set the same pairing from
        // getMute.
        binding.btnvolumUnmute.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (App.connectedDevice == null) return;
                App.connectedDevice.getVolumeControl().setMute(true, new ResponseListener<Object>()
                {
                    @Override
                    public void onSuccess(Object object)
                    {
                        binding.btnvolumUnmute.setVisibility(View.GONE);
                        binding.btnvolumeMute.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(ServiceCommandError error)
                    {

                    }
                });
            }
        });
        // Unmutes and swaps back to btnvolumUnmute on success; a failed request leaves both
        // buttons unchanged.
        binding.btnvolumeMute.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (App.connectedDevice == null) return;
                App.connectedDevice.getVolumeControl().setMute(false, new ResponseListener<Object>()
                {
                    @Override
                    public void onSuccess(Object object)
                    {
                        binding.btnvolumUnmute.setVisibility(View.VISIBLE);
                        binding.btnvolumeMute.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(ServiceCommandError error)
                    {

                    }
                });
            }
        });

        // Only moves the pager, and ViewPager clamps the target to its range, so at index 0
        // nothing moves. The launch happens in onPageScrolled once the page settles, and
        // currentIndex changes only when that launch succeeds.
        binding.btnPrevious.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                binding.viewPagerMain.setCurrentItem(currentIndex - 1, true);
            }
        });
        binding.btnNext.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                binding.viewPagerMain.setCurrentItem(currentIndex + 1, true);
            }
        });

        // These pager-area arrows do the same as btnPrevious and btnNext.
        binding.ViewpagerPlayPrevious.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                binding.viewPagerMain.setCurrentItem(currentIndex - 1, true);
            }
        });
        binding.ViewpagerPlayNext.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                binding.viewPagerMain.setCurrentItem(currentIndex + 1, true);
            }
        });
        // Toggles the thumbnail strip between visible and gone; no other state changes.
        binding.llPlaylist.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (binding.rvImageViewPager.getVisibility() == View.VISIBLE)
                {
                    binding.rvImageViewPager.setVisibility(View.GONE);
                }
                else
                {
                    binding.rvImageViewPager.setVisibility(View.VISIBLE);
                }
            }
        });


        // 100 is only a starting max. Once a duration is read, the max becomes the duration in
        // milliseconds, so progress and max share that unit.
        binding.videoSeeker.setProgress(0);
        binding.videoSeeker.setMax(100);
        binding.videoSeeker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
                Log.e("TAG-Seeker", "onStartTrackingTouch: ");
            }

            // On release, seeks to the bar's progress taken as milliseconds, then rereads the
            // duration to reset the max and restarts position polling. Dragging before any launch
            // only moves the bar, because mediaControl is still null.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                Log.e("TAG-Seeker", "onStopTrackingTouch: ");

                if (mediaControl == null) return;
                mediaControl.seek(seekBar.getProgress(), new ResponseListener<Object>()
                {
                    @Override
                    public void onSuccess(Object object)
                    {
                        mediaControl.getDuration(new MediaControl.DurationListener()
                        {
                            @Override
                            public void onSuccess(Long aLong)
                            {
                                binding.videoSeeker.setMax(Math.toIntExact(aLong));
                                updateProgress();
                            }

                            @Override
                            public void onError(ServiceCommandError error)
                            {

                            }
                        });
                    }

                    @Override
                    public void onError(ServiceCommandError error)
                    {

                    }
                });
            }
        });


        // With an empty list no adapters or pager listener are set, so the previous, next and
        // thumbnail controls have nothing to act on.
        if (AudioDataHolder.videoPaths.size() != 0)
        {
            // The pager and the thumbnail list share the same AudioDataHolder.videoPaths instance,
            // so their positions match one for one.
            pagerAdapter = new PreviewPagerAdapter(OnlyVideoPreviewActivity.this, AudioDataHolder.videoPaths);
            binding.viewPagerMain.setAdapter(pagerAdapter);
            binding.viewPagerMain.setCurrentItem(currentIndex, true);

            // All casting from the pager runs from onPageScrolled; onPageSelected and
            // onPageScrollStateChanged only log.
            binding.viewPagerMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
            {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
                {
                    // Nothing is cast without a device, nor again for a page settled on the item
                    // already playing, as after a thumbnail tap moves the pager.
                    if (App.connectedDevice == null || (positionOffsetPixels == 0 && position == currentIndex && mediaControl != null))
                    {
                        binding.loading.setVisibility(View.GONE);
                        return;
                    }
                    // The loading overlay is shown on every scroll callback and hidden only when a
                    // launch is answered, or by the check above.
                    binding.loading.setVisibility(View.VISIBLE);

                    Log.e("TAG", "onPageScrolled: " + position + " ---- " + positionOffset + " ----- " + positionOffsetPixels);
                    // Zero pixel offset means the pager is at rest with position as the page on
                    // screen. Frames during a scroll only show the loading overlay.
                    if (positionOffsetPixels == 0)
                    {
                        // Null or empty paths are skipped without a launch.
                        if (AudioDataHolder.videoPaths.get(position) != null && !AudioDataHolder.videoPaths.get(position).equals(""))
                        {

                            // The URL is built by splitting on the first "0/" with limit 2, so
                            // "/storage/emulated/0/Movies/a.mp4" gives "Movies/a.mp4". A path
                            // without "0/" has no second element, and indexing it throws.
                            Log.e("TAG", "onItemClick: " + AudioDataHolder.videoPaths.get(position));
                            // The part of the local path after "0/" is served by the local HTTP server on port 8080
                            String mSelectedMedia = "http://" + ConnectionActivity.ipAddress + ":" + WebService.PORT + "/" + (AudioDataHolder.videoPaths.get(position).split("0/", 2)[1]);
                            Log.e("mSelectedMedia", mSelectedMedia);

                            // Sends the MIME type from MainOptionActivity.getMimeType and the file
                            // name as the title. The false argument is the shouldLoop flag of the
                            // Connect SDK playMedia call.
                            App.connectedDevice.getCapability(MediaPlayer.class).playMedia(new MediaInfo.Builder(mSelectedMedia, MainOptionActivity.getMimeType(mSelectedMedia)).setTitle(new File(AudioDataHolder.videoPaths.get(position)).getName()).build(), false, new MediaPlayer.LaunchListener()
                            {
                                @Override
                                public void onSuccess(MediaPlayer.MediaLaunchObject object)
                                {
                                    Log.e("TAG", "<-----------onSuccess---------->Lunch Success");
                                    // currentIndex moves only now, once the receiver has accepted
                                    // the media. That is what lets the check at the top of this
                                    // method skip relaunching the settled page.
                                    currentIndex = position;
                                    binding.rvImageViewPager.scrollToPosition(currentIndex);
                                    // Rebinds every thumbnail row now that currentIndex has
                                    // changed.
                                    thumbnailAdapter.notifyDataSetChanged();

                                    binding.loading.setVisibility(View.GONE);

                                    // Replacing mediaControl points play, pause, seeks and polling
                                    // at the new session.
                                    mediaControl = object.mediaControl;
                                    binding.txtVideoTitle.setText("" + new File(AudioDataHolder.videoPaths.get(currentIndex)).getName());
                                    showPauseButton();

                                    mediaControl.getDuration(new MediaControl.DurationListener()
                                    {
                                        @Override
                                        public void onSuccess(Long aLong)
                                        {
                                            binding.txtEndDuration.setText("" + formatTime(Math.toIntExact(aLong)));

                                            // The duration in milliseconds sets both the end label
                                            // and the seek bar max before polling starts, so the
                                            // polled positions fit the bar.
                                            binding.videoSeeker.setMax(Math.toIntExact(aLong));
                                            updateProgress();
                                        }

                                        @Override
                                        public void onError(ServiceCommandError error)
                                        {

                                        }
                                    });

                                    // Mute state picks which volume button shows. The volume level
                                    // is read only if this query succeeds, and it becomes the base
                                    // for the volume up and down steps.
                                    App.connectedDevice.getVolumeControl().getMute(new VolumeControl.MuteListener()
                                    {
                                        @Override
                                        public void onSuccess(Boolean object)
                                        {

                                            Log.e("TAG", "<------------------onSuccess----------------->: Volume Mode ::" + object);
                                            if (object == true)
                                            {
                                                binding.btnvolumeMute.setVisibility(View.VISIBLE);
                                                binding.btnvolumUnmute.setVisibility(View.GONE);
                                            }
                                            else
                                            {
                                                binding.btnvolumUnmute.setVisibility(View.VISIBLE);
                                                binding.btnvolumeMute.setVisibility(View.GONE);
                                            }


                                            App.connectedDevice.getCapability(VolumeControl.class).getVolume(new VolumeControl.VolumeListener()
                                            {
                                                @Override
                                                public void onSuccess(Float object)
                                                {
                                                    AudioDataHolder.volume = object;
                                                    Log.e("TAG", "<------------------onSuccess Get Volume----------------->: " + object);
                                                }

                                                @Override
                                                public void onError(ServiceCommandError error)
                                                {

                                                }
                                            });

                                        }

                                        @Override
                                        public void onError(ServiceCommandError error)
                                        {

                                        }
                                    });
                                }

                                // On a failed launch, currentIndex and mediaControl keep their old
                                // values and only the overlay is hidden, while the pager stays on
                                // the new page.
                                @Override
                                public void onError(ServiceCommandError error)
                                {
                                    Log.e("TAG", "<-----------onError---------->" + error.getMessage());
                                    binding.loading.setVisibility(View.GONE);
                                }
                            });
                        }


                        Log.e("TAG", "onPageScrolled-------->: " + position + " ---- " + positionOffset + " ----- " + positionOffsetPixels);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state)
                {
                    Log.e("TAG", "onPageScrollStateChanged: " + state);
                }

                @Override
                public void onPageSelected(int position)
                {
                    Log.e("TAG", "onPageSelected: " + position);
                }
            });

            // Thumbnail taps launch directly rather than through the pager, and the pager is moved
            // only after the launch succeeds.
            thumbnailClickListener = new ThumbnailAdapter.OnItemClickListener()
            {
                @Override
                public void onItemClick(int position)
                {
                    // Without a device, a tap does nothing.
                    if (App.connectedDevice == null) return;
                    if (AudioDataHolder.videoPaths.get(position) != null && !AudioDataHolder.videoPaths.get(position).equals(""))
                    {

                        Log.e("TAG", "onItemClick: " + AudioDataHolder.videoPaths.get(position));
                        String mSelectedMedia = "http://" + ConnectionActivity.ipAddress + ":" + WebService.PORT + "/" + (AudioDataHolder.videoPaths.get(position).split("0/", 2)[1]);
                        Log.e("mSelectedMedia", mSelectedMedia);

                        App.connectedDevice.getCapability(MediaPlayer.class).playMedia(new MediaInfo.Builder(mSelectedMedia, MainOptionActivity.getMimeType(mSelectedMedia)).setTitle(new File(AudioDataHolder.videoPaths.get(position)).getName()).build(), false, new MediaPlayer.LaunchListener()
                        {
                            @Override
                            public void onSuccess(MediaPlayer.MediaLaunchObject object)
                            {
                                Log.e("TAG", "<-----------onSuccess---------->Lunch Success");
                                // currentIndex is set before the pager moves. When the pager
                                // settles on this page, onPageScrolled then sees position equal to
                                // currentIndex with mediaControl set, hides the overlay and does
                                // not launch a second time.
                                currentIndex = position;
                                binding.viewPagerMain.setCurrentItem(currentIndex, true);
                                binding.rvImageViewPager.scrollToPosition(currentIndex);
                                thumbnailAdapter.notifyDataSetChanged();

                                mediaControl = object.mediaControl;
                                binding.txtVideoTitle.setText("" + new File(AudioDataHolder.videoPaths.get(currentIndex)).getName());
                                showPauseButton();

                                mediaControl.getDuration(new MediaControl.DurationListener()
                                {
                                    @Override
                                    public void onSuccess(Long aLong)
                                    {
                                        binding.txtEndDuration.setText("" + formatTime(Math.toIntExact(aLong)));

                                        binding.videoSeeker.setMax(Math.toIntExact(aLong));
                                        updateProgress();
                                    }

                                    @Override
                                    public void onError(ServiceCommandError error)
                                    {

                                    }
                                });

                                App.connectedDevice.getVolumeControl().getMute(new VolumeControl.MuteListener()
                                {
                                    @Override
                                    public void onSuccess(Boolean object)
                                    {

                                        Log.e("TAG", "<------------------onSuccess----------------->: Volume Mode ::" + object);
                                        if (object == true)
                                        {
                                            binding.btnvolumUnmute.setVisibility(View.GONE);
                                            binding.btnvolumeMute.setVisibility(View.VISIBLE);
                                        }
                                        else
                                        {
                                            binding.btnvolumUnmute.setVisibility(View.VISIBLE);
                                            binding.btnvolumeMute.setVisibility(View.GONE);
                                        }


                                        App.connectedDevice.getCapability(VolumeControl.class).getVolume(new VolumeControl.VolumeListener()
                                        {
                                            @Override
                                            public void onSuccess(Float object)
                                            {
                                                AudioDataHolder.volume = object;
                                                Log.e("TAG", "<------------------onSuccess Get Volume----------------->: " + object);
                                            }

                                            @Override
                                            public void onError(ServiceCommandError error)
                                            {

                                            }
                                        });

                                    }

                                    @Override
                                    public void onError(ServiceCommandError error)
                                    {

                                    }
                                });
                            }

                            // A failed launch leaves the pager, currentIndex and mediaControl
                            // unchanged.
                            @Override
                            public void onError(ServiceCommandError error)
                            {
                                Log.e("TAG", "<-----------onError---------->" + error.getMessage());
                            }
                        });
                    }
                }
            };

            // Horizontal, not reversed.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(OnlyVideoPreviewActivity.this, RecyclerView.HORIZONTAL, false);
            binding.rvImageViewPager.setLayoutManager(mLayoutManager);

            thumbnailAdapter = new ThumbnailAdapter(OnlyVideoPreviewActivity.this, AudioDataHolder.videoPaths, thumbnailClickListener);
            binding.rvImageViewPager.setAdapter(thumbnailAdapter);

            // Brings the current item's thumbnail into view at start.
            binding.rvImageViewPager.scrollToPosition(currentIndex);
        }

    }

    /**
     * Nothing extra is released here; the position polling chain stops itself through its
     * isDestroyed check.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();

    }

    /**
     * Removes the listener added in onResume, so a paused screen gets no callbacks through it.
     * This is skipped when there is no device or no listener was ever added.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        if (App.connectedDevice != null && deviceListener != null)
        {
            App.connectedDevice.removeListener(deviceListener);
        }
    }

    /**
     * Sets the cast icon the same way as updateCastIcon and, for a connected device, registers a
     * new listener each time, which onPause removes.
     */
    @Override
    public void onResume()
    {
        super.onResume();

        if (App.connectedDevice != null && App.connectedDevice.isConnected())
        {
            binding.header.imgCastDevice.setImageResource(R.drawable.app_cast_icon_fill);

            // The listener only logs events; it does not change the icon or the playback state.
            deviceListener = new ConnectableDeviceListener()
            {
                @Override
                public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error)
                {
                    Log.e("TAG", "<-----------onConnectionFailed---------->Device is disConnected" + device.getFriendlyName());
                }

                @Override
                public void onDeviceReady(ConnectableDevice device)
                {

                }

                @Override
                public void onDeviceDisconnected(ConnectableDevice device)
                {
                    Log.e("TAG", "<-----------onDeviceDisconnected---------->Device is disConnected" + device.getFriendlyName());
                }

                @Override
                public void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed)
                {
                    Log.e("TAG", "<-----------onCapabilityUpdated---------->Device is disConnected" + device.getFriendlyName());
                }

                @Override
                public void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType pairingType)
                {
                    Log.e("TAG", "<-----------onPairingRequired---------->Device is disConnected" + device.getFriendlyName());
                }
            };
            App.connectedDevice.addListener(deviceListener);
        }
        else
        {
            // A null or disconnected device shows the empty cast icon, and no listener is added.
            binding.header.imgCastDevice.setImageResource(R.drawable.app_cast_icon_unfill);
        }
    }
}
