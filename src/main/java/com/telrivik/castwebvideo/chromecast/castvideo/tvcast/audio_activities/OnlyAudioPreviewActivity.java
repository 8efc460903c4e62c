/*
 * Controls playback of a list of local audio files on a connected cast device, shown both as a
 * swipeable pager and as a vertical playlist over the shared AudioDataHolder.paths list. A track
 * is sent to the device as an HTTP URL built from ConnectionActivity.ipAddress and
 * WebService.PORT, either when a pager page settles or when a playlist entry is tapped. The launch
 * reply supplies the MediaControl that the play, pause, skip and seek controls then use, and it
 * starts a position-polling chain that drives the seek bar and time labels. The static
 * currentPosition holds the index of the last successfully launched track and decides whether the
 * pager launches again. Volume and mute calls go straight to App.connectedDevice, and the last
 * known level is cached in AudioDataHolder.volume.
 */
package com.telrivik.castwebvideo.chromecast.castvideo.tvcast.audio_activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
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

import ads.AdManager;
import base.BaseActivity;
import app.data.AppPreferences;
import app.data.AudioDataHolder;
import app.databinding.AudioPreviewBinding;
import app.media.list.AudioPagerAdapter;
import app.media.list.OnlyAudioSelectAdapter;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Every volume, mute and launch call below goes through App.connectedDevice, so the screen relies
 * on that device being set whenever those controls are used.
 */
public class OnlyAudioPreviewActivity extends BaseActivity {
    public AudioPreviewBinding binding;
    public AppPreferences preferenceHelper;
    public OnlyAudioSelectAdapter.OnlyAudioClickListener itemClickListener;
    /**
     * Created only when the path list is non-empty; both launch callbacks call
     * notifyDataSetChanged on it so the rows are rebound after a new track starts.
     */
    public OnlyAudioSelectAdapter playlistAdapter;
    public AudioPagerAdapter pagerAdapter;
    /**
     * Null until the first successful launch, and replaced on each later launch; the transport
     * buttons and the seek bar do nothing while it is null.
     */
    public MediaControl mediaControl;
    /**
     * Static, so it outlives the activity: when the opening intent has no "Position" extra, the
     * index left by the previous screen is kept. It only changes on a successful launch, and the
     * pager listener compares against it to avoid launching the playing track again.
     */
    public static int currentPosition = 0;
    /**
     * The device listener added in onResume, taken off again in onPause.
     */
    public ConnectableDeviceListener deviceListener;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AudioPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        preferenceHelper = new AppPreferences(this);

        // Without the extra, currentPosition keeps whatever value the static field last held, not
        // 0.
        if (getIntent().hasExtra("Position")) {
            currentPosition = getIntent().getIntExtra("Position", 0);
        }
        // Picks one of three ad layouts from string flags compared as text: a banner when the
        // bottom-banner flag is "true"; otherwise a native ad when scrolling ads are "false";
        // otherwise a native banner if its ad ID is non-empty, else both ad containers are hidden.
        // With no ads object, none of these views is touched.
        if (preferenceHelper.getAdsObject() != null) {
            if (preferenceHelper.getAdsObject().getIsCastingSrcBottomBanner().equals("true")) {
                findViewById(R.id.ll_shimmer_banner).setVisibility(View.VISIBLE);
                AdManager.getInstance(this)
                        .loadBannerAd(OnlyAudioPreviewActivity.this, preferenceHelper.getAdsObject().getAds1CastingSrcBanner(), 1);
                AdManager.getInstance(this)
                        .showCachedBanner(OnlyAudioPreviewActivity.this,
                                findViewById(R.id.native_container1),
                                findViewById(R.id.ll_shimmer_banner),
                                preferenceHelper.getAdsObject().getAds1CastingSrcBanner(), 1);
            } else if (preferenceHelper.getAdsObject().getIsScrollingAdsEnable().equals("false")) {
                findViewById(R.id.includenative).setVisibility(View.VISIBLE);
                AdManager.getInstance(this)
                        .showNativeAd(OnlyAudioPreviewActivity.this, preferenceHelper.getAdsObject().getAds1CastingSrcNative(),
                                binding.includenative.nativeDetail, binding.includenative.addcontain, binding.includenative.bannerNative,
                                binding.includenative.flShimemr);
            } else {
                if (!preferenceHelper.getAdsObject().getAds1CastingSrcNative().equals("")) {
                    findViewById(R.id.ll_shimmer_native).setVisibility(View.VISIBLE);
                    AdManager.getInstance(this)
                            .showNativeBannerWithLoad(findViewById(R.id.native_container1),
                                    findViewById(R.id.ll_shimmer_native),
                                    preferenceHelper.getAdsObject().getAds1CastingSrcNative());
                } else {
                    findViewById(R.id.ll_shimmer_native).setVisibility(View.GONE);
                    findViewById(R.id.native_container1).setVisibility(View.GONE);
                }
            }
        }
        // A TextView needs to be selected for a marquee scroll to run, so long titles can scroll
        // if the layout enables marquee.
        binding.txtVideoTitle.setSelected(true);

        binding.header.tvHeaderTitle.setText(getResources().getString(R.string.app_audio_cast_header_txt) + "");
        binding.header.imgManual.setVisibility(View.GONE);
        binding.header.imgBack.setOnClickListener(v -> onBackPressed());

        binding.btnPlayVideo.setOnClickListener(view -> {
            // Before the first launch there is no controller, so a tap does nothing; the same
            // guard protects pause, rewind, forward and the seek bar.
            if (mediaControl == null) return;
            // The play and pause buttons are swapped only on a success reply; an error leaves the
            // visible button as it was.
            mediaControl.play(new ResponseListener<Object>() {
            @Override
            public void onError(ServiceCommandError error) {

            }

            @Override
            public void onSuccess(Object object) {
                showPauseButton();
            }
            });
        });

        binding.btnPauseVideo.setOnClickListener(view -> {
            if (mediaControl == null) return;
            mediaControl.pause(new ResponseListener<Object>() {
            @Override
            public void onError(ServiceCommandError error) {

            }

            @Override
            public void onSuccess(Object object) {
                showPlayButton();
            }
            });
        });

        // Two chained reads, duration and then position, before seeking. The target is the
        // position minus 10000 ms, so 25000 ms becomes 15000 ms. The seek bar is not touched here;
        // it catches up through the polling chain.
        binding.btnRewind10s.setOnClickListener(view -> {
            if (mediaControl == null) return;
            mediaControl.getDuration(new MediaControl.DurationListener() {

            @Override
            public void onSuccess(final Long duration) {
                // The position used is the one reported in this reply, which can be later than the
                // moment of the tap.
                mediaControl.getPosition(new MediaControl.PositionListener() {
                    @Override
                    public void onSuccess(Long playerPosition) {

                        mediaControl.seek(playerPosition - 10000, new ResponseListener<Object>() {
                            @Override
                            public void onError(ServiceCommandError error) {

                            }

                            @Override
                            public void onSuccess(Object object) {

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

            }
            });
        });

        // Same chain as rewind with 10000 ms added, so 25000 ms becomes 35000 ms.
        binding.btnForward10s.setOnClickListener(view -> {
            if (mediaControl == null) return;
            mediaControl.getDuration(new MediaControl.DurationListener() {

            @Override
            public void onSuccess(final Long duration) {
                mediaControl.getPosition(new MediaControl.PositionListener() {
                    @Override
                    public void onSuccess(Long playerPosition) {

                        mediaControl.seek(playerPosition + 10000, new ResponseListener<Object>() {
                            @Override
                            public void onError(ServiceCommandError error) {

                            }

                            @Override
                            public void onSuccess(Object object) {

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

            }
            });
        });

        // Steps the cached level by 0.01 on the 0.0 to 1.0 scale, capped at 1.0, so 0.995 becomes
        // 1.0. The cache is written only after the device accepts the value, so a failed call
        // leaves the next press starting from the old level.
        binding.btnVolumeUp.setOnClickListener(view -> {
            final float volume = Math.min(AudioDataHolder.volume + 0.01f, 1.0f);

            App.connectedDevice.getVolumeControl().setVolume(volume, new ResponseListener<Object>() {
                @Override
                public void onSuccess(Object object) {
                    AudioDataHolder.volume = volume;
                    Log.e("TAG", "onSuccess: Volume Set Successfully");
                }

                @Override
                public void onError(ServiceCommandError error) {

                }
            });

        });

        // Mirror of volume up, floored at 0.0, so 0.005 becomes 0.0. After any launch,
        // AudioDataHolder.volume holds the level read back from the device, so stepping starts
        // from the device's own value.
        binding.btnVolumeDown.setOnClickListener(view -> {
            final float volume = Math.max(AudioDataHolder.volume - 0.01f, 0.0f);
            App.connectedDevice.getVolumeControl().setVolume(volume, new ResponseListener<Object>() {
                @Override
                public void onSuccess(Object object) {
                    AudioDataHolder.volume = volume;
                    Log.e("TAG", "onSuccess: Volume Set Successfully");
                }

                @Override
                public void onError(ServiceCommandError error) {

                }
            });

        });

        // Sends mute on, then on success hides this button and shows btnvolumeMute. A visible
        // btnvolumeMute therefore means the device was told to mute, and the launch callbacks keep
        // the same pairing when they read the mute state.
        binding.btnvolumUnmute.setOnClickListener(view -> App.connectedDevice.getVolumeControl().setMute(true, new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object object) {
                Log.e("TAG", "onSuccess: Volume Set to Unmute mode");
                binding.btnvolumUnmute.setVisibility(View.GONE);
                binding.btnvolumeMute.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(ServiceCommandError error) {

            }
        }));

        // Counterpart that sends mute off and swaps the two buttons back. Each swap waits for the
        // device's reply, so a failed call leaves both buttons unchanged.
        binding.btnvolumeMute.setOnClickListener(view -> App.connectedDevice.getVolumeControl().setMute(false, new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object object) {
                Log.e("TAG", "onSuccess: Volume Set to Mute mode");
                binding.btnvolumUnmute.setVisibility(View.VISIBLE);
                binding.btnvolumeMute.setVisibility(View.GONE);
            }

            @Override
            public void onError(ServiceCommandError error) {

            }
        }));

        // The target index is currentPosition ± 1, not the pager's own current item. These two
        // buttons behave the same as the viewpagerPlayPrevious/viewpagerPlayNext pair below.
        binding.btnPrevious.setOnClickListener(view -> {
            // Move to the previous page
            binding.viewPagerMain.setCurrentItem(currentPosition - 1, true);
        });

        // For example, with track 4 playing the pager moves to page 5, but currentPosition stays 4
        // until the launch for page 5 succeeds, so quick repeated taps all aim at page 5.
        binding.btnNext.setOnClickListener(view -> {
            // Move to the next page
            binding.viewPagerMain.setCurrentItem(currentPosition + 1, true);
        });

        binding.viewpagerPlayPrevious.setOnClickListener(view -> {
            // Move to the previous page
            binding.viewPagerMain.setCurrentItem(currentPosition - 1, true);
        });

        binding.viewpagerPlayNext.setOnClickListener(view -> {
            // Move to the next page
            binding.viewPagerMain.setCurrentItem(currentPosition + 1, true);
        });

        // Only shows or hides the playlist list; the pager and playback are left alone.
        binding.btnplaylist.setOnClickListener(view -> {
            if (binding.rvImageViewPager.getVisibility() == View.VISIBLE) {
                binding.rvImageViewPager.setVisibility(View.GONE);
            } else {
                binding.rvImageViewPager.setVisibility(View.VISIBLE);
            }
        });

        // The max of 100 lasts only until the first launch or seek reply sets it to the track
        // duration. From then on, progress and max are both in milliseconds.
        binding.videoSeeker.setProgress(0);
        binding.videoSeeker.setMax(100);
        binding.videoSeeker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.e("TAG-Seeker", "onStartTrackingTouch: ");
            }

            // Only the final thumb position is sent, not each change during the drag. The progress
            // goes to seek as milliseconds, which matches the units once max holds the duration.
            // After the seek, the duration is fetched again and another polling chain starts.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.e("TAG-Seeker", "onStopTrackingTouch: ");
                if (mediaControl == null) return;

                mediaControl.seek(seekBar.getProgress(), new ResponseListener<Object>() {
                    @Override
                    public void onSuccess(Object object) {

                        mediaControl.getDuration(new MediaControl.DurationListener() {
                            @Override
                            public void onSuccess(Long duration) {
                                binding.videoSeeker.setMax(Math.toIntExact(duration));
                                updatePlaybackPosition();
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

        // With an empty list no pager adapter, page listener or playlist is built, so
        // playlistAdapter stays null and the page buttons have no pages to move to.
        if (AudioDataHolder.paths.size() != 0) {

            pagerAdapter = new AudioPagerAdapter(this, AudioDataHolder.paths);
            binding.viewPagerMain.setAdapter(pagerAdapter);
            // Setting the start page after setAdapter opens the pager on the track given by
            // currentPosition.
            binding.viewPagerMain.setCurrentItem(currentPosition, true);
            binding.viewPagerMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(final int position) {
                    Log.e("TAG", "onPageSelected: " + position);
                }

                @Override
                public void onPageScrolled(final int position, final float offsets, final int offsetPixels) {
                    // The loading view is shown on every scroll callback and hidden only when a
                    // launch is answered or the page already plays.
                    binding.loading.setVisibility(View.VISIBLE);

                    Log.e("TAG", "onPageScrolled: " + position + " ---- " + offsets + " ----- " + offsetPixels);

                    // Zero pixel offset means the page has settled. Only then is the track at
                    // that page sent to the device, and the new page index is stored only
                    // after that launch succeeds.
                    if (offsetPixels == 0) {
                        // The page already playing, e.g. after a playlist tap, is not launched again.
                        if (position == currentPosition && mediaControl != null) {
                            binding.loading.setVisibility(View.GONE);
                            return;
                        }
                        // A null or empty entry is skipped without any launch, so currentPosition
                        // and mediaControl stay as they were.
                        if (AudioDataHolder.paths.get(position) != null && !AudioDataHolder.paths.get(position).equals("")) {

                            Log.e("TAG", "onItemClick: " + AudioDataHolder.paths.get(position));

                            // The stored path must contain "0/", and the text after its first
                            // occurrence becomes the URL path: "/storage/emulated/0/Music/a.mp3"
                            // gives "Music/a.mp3" after the address and port. A path without "0/"
                            // splits into one element, and index 1 then throws.
                            String mSelectedMedia = "http://" + ConnectionActivity.ipAddress + ":" + WebService.PORT + "/" + AudioDataHolder.paths.get(position).split("0/", 2)[1];
                            Log.e("mSelectedMedia", mSelectedMedia);

                            // This path sends a generic audio type, while the playlist path asks
                            // MainOptionActivity.getMimeType for one.
                            String mimiType = "audio/*";

                            // The false argument is playMedia's shouldLoop flag, so the track is
                            // not set to repeat.
                            App.connectedDevice.getCapability(MediaPlayer.class).playMedia(new MediaInfo.Builder(mSelectedMedia,
                                    mimiType).setTitle(new File(AudioDataHolder.paths.get(position)).getName()).build(), false, new MediaPlayer.LaunchListener() {
                                @Override
                                public void onSuccess(MediaPlayer.MediaLaunchObject object) {
                                    Log.e("TAG", "<-----------onSuccess---------->Lunch Success");

                                    // Stored only on success, so after a failed launch the next
                                    // settle on the same page differs from currentPosition and
                                    // tries again.
                                    currentPosition = position;
                                    binding.rvImageViewPager.scrollToPosition(position);
                                    playlistAdapter.notifyDataSetChanged();

                                    binding.loading.setVisibility(View.GONE);
                                    // Each launch replaces the controller, so the transport
                                    // buttons act on the track launched most recently.
                                    mediaControl = object.mediaControl;
                                    binding.txtVideoTitle.setText(new File(AudioDataHolder.paths.get(currentPosition)).getName() + "");
                                    showPauseButton();
                                    // Math.toIntExact throws ArithmeticException for a duration
                                    // beyond the int range, about 24.8 days in milliseconds.
                                    object.mediaControl.getDuration(new MediaControl.DurationListener() {
                                        @Override
                                        public void onSuccess(Long duration) {
                                            binding.txtEndDuration.setText("" + formatDuration(Math.toIntExact(duration)));
                                            binding.videoSeeker.setMax(Math.toIntExact(duration));
                                            // updatePlaybackPosition reads the mediaControl field
                                            // on each round, so a chain started by an earlier
                                            // launch also polls the newest controller.
                                            updatePlaybackPosition();
                                        }

                                        @Override
                                        public void onError(ServiceCommandError error) {
                                        }
                                    });

                                    // The mute reply chooses which mute button shows. Only after
                                    // that reply is the volume read into AudioDataHolder.volume
                                    // for the step buttons.
                                    App.connectedDevice.getVolumeControl().getMute(new VolumeControl.MuteListener() {
                                        @Override
                                        public void onSuccess(Boolean mute) {
                                            Log.e("TAG", "<------------------onSuccess----------------->: Volume Mode ::" + mute);

                                            if (mute) {
                                                binding.btnvolumeMute.setVisibility(View.VISIBLE);
                                                binding.btnvolumUnmute.setVisibility(View.GONE);
                                            } else {
                                                binding.btnvolumUnmute.setVisibility(View.VISIBLE);
                                                binding.btnvolumeMute.setVisibility(View.GONE);
                                            }

                                            App.connectedDevice.getCapability(VolumeControl.class).getVolume(new VolumeControl.VolumeListener() {
                                                @Override
                                                public void onSuccess(Float volume) {
                                                    AudioDataHolder.volume = volume;
                                                    Log.e("TAG", "<------------------onSuccess Get Volume----------------->: " + volume);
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

                                @Override
                                public void onError(ServiceCommandError error) {
                                    // On failure only the loading view is cleared; the index,
                                    // controller, title and buttons keep their previous state.
                                    Log.e("TAG", "<-----------onError---------->" + error.getMessage());
                                    binding.loading.setVisibility(View.GONE);
                                }
                            });

                        }

                        Log.e("TAG", "onPageScrolled-------->: " + position + " ---- " + offsets + " ----- " + offsetPixels);

                    }
                }

                @Override
                public void onPageScrollStateChanged(final int state) {
                    Log.e("TAG", "onPageScrollStateChanged: " + state);
                }
            });
            // Playlist tap handler. Like the pager path, it launches the tapped entry
            // and stores the tapped index only after the launch succeeds. The pager is then moved
            // to that index, which fires its page listener as well.
            itemClickListener = new OnlyAudioSelectAdapter.OnlyAudioClickListener() {
                @Override
                public void onItemClick(final int position) {
                    // Null or empty entries are ignored, as in the pager path.
                    if (AudioDataHolder.paths.get(position) != null && !AudioDataHolder.paths.get(position).equals("")) {

                        Log.e("TAG", "onItemClick: " + AudioDataHolder.paths.get(position));

                        // Same "0/" split as in the pager path: the text after the first "0/"
                        // becomes the path on port 8080.
                        String mSelectedMedia = "http://" + ConnectionActivity.ipAddress + ":" + WebService.PORT + "/" + AudioDataHolder.paths.get(position).split("0/", 2)[1];
                        Log.e("mSelectedMedia", mSelectedMedia);

                        // The type here is worked out from the URL, so the two launch paths may
                        // send different types for the same file.
                        String mimiType = MainOptionActivity.getMimeType(mSelectedMedia);

                        App.connectedDevice.getCapability(MediaPlayer.class).playMedia(new MediaInfo.Builder(mSelectedMedia,
                                mimiType).setTitle(new File(AudioDataHolder.paths.get(position)).getName()).build(), false, new MediaPlayer.LaunchListener() {
                            @Override
                            public void onSuccess(MediaPlayer.MediaLaunchObject object) {
                                Log.e("TAG", "<-----------onSuccess---------->Lunch Success");

                                // Set before the pager is moved, so the pager's settle check can
                                // see this page as the one already playing.
                                currentPosition = position;

                                binding.viewPagerMain.setCurrentItem(position, true);
                                binding.rvImageViewPager.scrollToPosition(position);
                                playlistAdapter.notifyDataSetChanged();

                                mediaControl = object.mediaControl;
                                binding.txtVideoTitle.setText(new File(AudioDataHolder.paths.get(currentPosition)).getName() + "");
                                showPauseButton();
                                object.mediaControl.getDuration(new MediaControl.DurationListener() {
                                    @Override
                                    public void onSuccess(Long duration) {
                                        binding.txtEndDuration.setText("" + formatDuration(Math.toIntExact(duration)));
                                        binding.videoSeeker.setMax(Math.toIntExact(duration));
                                        updatePlaybackPosition();
                                    }

                                    @Override
                                    public void onError(ServiceCommandError error) {
                                    }
                                });
                                App.connectedDevice.getVolumeControl().getMute(new VolumeControl.MuteListener() {
                                    @Override
                                    public void onSuccess(Boolean mute) {
                                        Log.e("TAG", "<------------------onSuccess----------------->: Volume Mode ::" + mute);

                                        if (mute) {
                                            binding.btnvolumeMute.setVisibility(View.VISIBLE);
                                            binding.btnvolumUnmute.setVisibility(View.GONE);
                                        } else {
                                            binding.btnvolumUnmute.setVisibility(View.VISIBLE);
                                            binding.btnvolumeMute.setVisibility(View.GONE);
                                        }

                                        App.connectedDevice.getCapability(VolumeControl.class).getVolume(new VolumeControl.VolumeListener() {
                                            @Override
                                            public void onSuccess(Float volume) {
                                                AudioDataHolder.volume = volume;
                                                Log.e("TAG", "<------------------onSuccess Get Volume----------------->: " + volume);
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

                            @Override
                            public void onError(ServiceCommandError error) {
                                // This path never shows the loading view, so a failure only logs,
                                // and the pager and index stay where they were.
                                Log.e("TAG", "<-----------onError---------->" + error.getMessage());
                            }
                        });

                    }
                }
            };
            // The list uses the same path list as the pager, so a playlist index and a page index
            // name the same track.
            LinearLayoutManager layoutManager = new LinearLayoutManager(OnlyAudioPreviewActivity.this, LinearLayoutManager.VERTICAL, false);
            binding.rvImageViewPager.setLayoutManager(layoutManager);
            playlistAdapter = new OnlyAudioSelectAdapter(OnlyAudioPreviewActivity.this, AudioDataHolder.paths, itemClickListener);
            binding.rvImageViewPager.setAdapter(playlistAdapter);
            // Opens the list at the starting track, matching the pager's first page.
            binding.rvImageViewPager.scrollToPosition(currentPosition);
        }

    }

    /**
     * Only one of the play and pause buttons is visible at a time. The pause button shows after a
     * launch or a successful play, and the play button shows after a successful pause.
     */
    public void showPlayButton() {
        binding.btnPauseVideo.setVisibility(View.GONE);
        binding.btnPlayVideo.setVisibility(View.VISIBLE);
    }

    public void showPauseButton() {
        binding.btnPauseVideo.setVisibility(View.VISIBLE);
        binding.btnPlayVideo.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            updateCastIcon();
        }
    }

    /**
     * Same test as onResume: the filled icon only when a device is set and reports itself
     * connected.
     */
    public void updateCastIcon() {
        if (App.connectedDevice != null && App.connectedDevice.isConnected()) {
            binding.header.imgCastDevice.setImageResource(R.drawable.app_cast_icon_fill);
        } else {
            binding.header.imgCastDevice.setImageResource(R.drawable.app_cast_icon_unfill);
        }
    }

    /**
     * Requires mediaControl to be non-null. It is reached only from replies that follow a
     * successful launch, where the field has been set.
     */
    public final void updatePlaybackPosition() {
        // Each successful reply immediately requests the next position, with no delay. The chain
        // ends on a getPosition error or once the screen is destroyed, and every call starts its
        // own chain.
        if (isDestroyed()) return;
        mediaControl.getPosition(new MediaControl.PositionListener() {
            @Override
            public void onSuccess(Long positionMillis) {
                // Update the SeekBar and TextView for playback time
                binding.txtStartDuration.setText("" + formatDuration(Math.toIntExact(positionMillis)));
                binding.videoSeeker.setProgress(Math.toIntExact(positionMillis));
                // Ask for the position again right away to keep polling
                updatePlaybackPosition();
            }

            @Override
            public void onError(ServiceCommandError error) {
            }
        });
    }

    /**
     * Splits milliseconds into whole minutes and leftover seconds, dropping partial seconds:
     * 125900 ms gives 2 minutes and 125 - 120 = 5 seconds, "02:05". Minutes do not roll into
     * hours, so 3900000 ms prints "65:00".
     */
    public final String formatDuration(long durationMillis) {
        long minutes = TimeUnit.MINUTES.convert(durationMillis, TimeUnit.MILLISECONDS);
        long seconds = TimeUnit.SECONDS.convert(durationMillis, TimeUnit.MILLISECONDS) - TimeUnit.SECONDS.convert(1, TimeUnit.MINUTES) * minutes;
        return String.format("%02d:%02d", minutes, seconds);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the listener added by the latest onResume. Both null checks cover a resume that
        // happened with no connected device, when no listener was created.
        if (deviceListener != null && App.connectedDevice != null) {
            App.connectedDevice.removeListener(deviceListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new listener is built on each connected resume and overwrites the field, and onPause
        // removes the current one before the next resume replaces it.
        if (App.connectedDevice != null && App.connectedDevice.isConnected()) {
            binding.header.imgCastDevice.setImageResource(R.drawable.app_cast_icon_fill);

            // The callbacks only log; a disconnect does not change the icon or clear mediaControl.
            deviceListener = new ConnectableDeviceListener() {
                @Override
                public void onDeviceReady(ConnectableDevice device) {

                }

                @Override
                public void onDeviceDisconnected(ConnectableDevice device) {
                    Log.e("TAG", "<-----------onDeviceDisconnected---------->Device is disConnected" + device.getFriendlyName());
                }

                @Override
                public void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed) {
                    Log.e("TAG", "<-----------onCapabilityUpdated---------->Device is disConnected" + device.getFriendlyName());
                }

                @Override
                public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
                    Log.e("TAG", "<-----------onConnectionFailed---------->Device is disConnected" + device.getFriendlyName());
                }

                @Override
                public void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType pairingType) {
                    Log.e("TAG", "<-----------onPairingRequired---------->Device is disConnected" + device.getFriendlyName());
                }
            };
            App.connectedDevice.addListener(deviceListener);

        } else {
            binding.header.imgCastDevice.setImageResource(R.drawable.app_cast_icon_unfill);
        }

    }
}
