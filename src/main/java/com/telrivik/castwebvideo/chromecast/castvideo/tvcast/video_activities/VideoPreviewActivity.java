/*
 * Casts the media files of one folder to the connected device and controls playback there.
 * onCreate reads the folder and item indexes from the intent, sets up ads, and wires the header,
 * transport, volume and seek controls. It then fills a pager and a horizontal thumbnail strip with
 * the folder's paths. A cast starts either when the pager settles on a new page or when a
 * thumbnail is tapped; each turns a local file path into an HTTP URL on the connected address and
 * WebService.PORT. A successful launch stores its MediaControl, records the playing index in the
 * static smoothPosition and starts continuePolling, which keeps the seek bar and elapsed time
 * current. onResume and onPause add and remove a device listener, and the header cast icon is
 * filled or unfilled from App.connectedDevice.
 */
package com.telrivik.castwebvideo.chromecast.castvideo.tvcast.video_activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import ads.AdManager;

import app.adapter.PreviewPagerAdapter;
import adapters.VideoThumbAdapter;

import base.BaseActivity;

import app.data.AppPreferences;
import app.data.AudioDataHolder;

import app.databinding.DisconnectDialogBinding;
import app.databinding.VideoPreviewBinding;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.main_activities.ConnectionActivity;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.main_activities.MainOptionActivity;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.others.App;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.server.WebService;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Plays the media of one folder of AudioDataHolder.folderList on App.connectedDevice. A pager
 * and a thumbnail strip choose the item, and the header and transport buttons drive the device.
 */
public class VideoPreviewActivity extends BaseActivity {

    /**
     * Used only in onCreate, where getAdsObject decides which ad layout is shown; a null ads
     * object skips all ad setup.
     */
    public AppPreferences prefManager;
    /**
     * Inflated in onCreate before any handler is set, and every handler and callback reaches its
     * views through it.
     */
    public VideoPreviewBinding binding;
    /**
     * This indexes AudioDataHolder.folderList and picks the folder. smoothPosition indexes the
     * media list inside that folder.
     */
    public int position = 0;
    /**
     * Being static, this value outlives the activity, so a new screen opened without a
     * "SmoothPosition" extra starts on whatever item was last launched. Each successful launch
     * from the pager or the thumbnail strip overwrites it.
     */
    public static int smoothPosition = 0;
    /**
     * Created only when folderList is non-null and the chosen folder has at least one path;
     * otherwise the pager has no adapter.
     */
    public PreviewPagerAdapter pagerAdapter;
    /**
     * Created at the end of onCreate; both launch paths call notifyDataSetChanged on it after
     * smoothPosition changes.
     */
    public VideoThumbAdapter thumbAdapter;
    /**
     * Stays null until the first successful launch, and every transport and seek handler returns
     * early while it is null. Each later launch replaces it, so the buttons always act on the most
     * recently launched item.
     */
    public MediaControl mediaControl;
    /**
     * A new dialog is built on each showDisconnectDialog call and stored here so the button
     * handlers can dismiss it.
     */
    public Dialog castDialog;
    /**
     * Must exist before the thumbnail adapter is built, because it is handed to the
     * VideoThumbAdapter constructor at the end of onCreate.
     */
    public VideoThumbAdapter.OnItemClickListener itemClickListener;
    /** The device listener added in onResume, taken off again in onPause. */
    public ConnectableDeviceListener deviceListener;

    /**
     * Setup runs in a fixed order: intent extras, ads, header and control handlers, seek bar,
     * pager and its listener, then the thumbnail listener and strip. The pager and strip both
     * index folderList with position, so that index must name an existing folder.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VideoPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        prefManager = new AppPreferences(this);
        // Without the extra, position keeps its default 0; smoothPosition instead keeps its
        // previous static value when its extra is absent.
        if (getIntent().hasExtra("Position")) {
            position = getIntent().getIntExtra("Position", 0);
        }
        if (getIntent().hasExtra("SmoothPosition")) {
            smoothPosition = getIntent().getIntExtra("SmoothPosition", 0);
        }

        //Load Banner Top Ad
        if (prefManager.getAdsObject() != null) {
        // Three ad layouts are chosen by string flags compared exactly. With "true" for the bottom
        // banner, a banner is loaded and shown. Otherwise, "false" for scrolling ads shows the
        // full native layout. Any other value shows a native banner when its ad id is non-empty,
        // and hides both containers when the id is empty.
        if (prefManager.getAdsObject().getIsCastingSrcBottomBanner().equals("true")) {
            findViewById(R.id.ll_shimmer_banner).setVisibility(View.VISIBLE);
            // The banner is requested and then shown, with the same ad id and slot number 1 passed
            // to both calls.
            AdManager.getInstance(this).loadBannerAd(this, prefManager.getAdsObject().getAds1CastingSrcBanner(), 1);
            AdManager.getInstance(this).showCachedBanner(this, (ViewGroup) findViewById(R.id.native_container1)
                    , (ViewGroup) findViewById(R.id.ll_shimmer_banner), prefManager.getAdsObject().getAds1CastingSrcBanner(), 1);
        } else {
            //load native ads
            if (prefManager.getAdsObject().getIsScrollingAdsEnable().equals("false")) {
                findViewById(R.id.includenative).setVisibility(View.VISIBLE);
                AdManager.getInstance(this).showNativeAd(this, prefManager.getAdsObject().getAds1CastingSrcNative(), binding.includenative.nativeDetail, binding.includenative.addcontain, binding.includenative.bannerNative, binding.includenative.flShimemr);
            } else {
                if (!prefManager.getAdsObject().getAds1CastingSrcNative().equals("")) {
                    findViewById(R.id.ll_shimmer_native).setVisibility(View.VISIBLE);
                    AdManager.getInstance(this).showNativeBannerWithLoad((ViewGroup) findViewById(R.id.native_container1), (ViewGroup) findViewById(R.id.ll_shimmer_native)
                            , prefManager.getAdsObject().getAds1CastingSrcNative());
                } else {
                    binding.getRoot().findViewById(R.id.ll_shimmer_native).setVisibility(View.GONE);
                    binding.getRoot().findViewById(R.id.native_container1).setVisibility(View.GONE);
                }
            }
        }
        }

        // A TextView set to marquee ellipsizing scrolls only while selected, which lets long file
        // names run across the title.
        binding.txtVideoTitle.setSelected(true);

        binding.header.tvHeaderTitle.setText("" + getResources().getString(R.string.app_video_cast_header_txt));
        binding.header.imgManual.setVisibility(View.GONE);
        binding.header.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // A connected device opens the disconnect dialog. With no device, or one that is not
        // connected, ConnectionActivity starts with request code 1001, which onActivityResult uses
        // to refresh the icon.
        binding.header.imgCastDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (App.connectedDevice != null) {
                    if (App.connectedDevice.isConnected()) {
                        showDisconnectDialog();
                    } else {
                        startActivityForResult(new Intent(VideoPreviewActivity.this, ConnectionActivity.class), 1001);
                    }
                } else {
                    startActivityForResult(new Intent(VideoPreviewActivity.this, ConnectionActivity.class), 1001);
                }
            }
        });
        binding.btnPlayVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before any launch there is nothing to play, so the tap is ignored.
                if (mediaControl == null) return;
                mediaControl.play(new ResponseListener<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        // The play and pause buttons swap only once the device confirms; on error
                        // they stay as they were.
                        showPauseButton();
                    }

                    @Override
                    public void onError(ServiceCommandError error) {

                    }
                });
            }
        });
        binding.btnPauseVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        binding.btnRewind10s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaControl == null) return;
                // The position is read only after getDuration succeeds, so a duration error drops
                // the rewind. The seek target is the current position minus 10000 ms: at 25000 it
                // seeks to 15000. No lower bound is applied here, so a position under 10000 gives
                // a negative target.
                mediaControl.getDuration(new MediaControl.DurationListener() {
                    @Override
                    public void onSuccess(Long aLong) {
                        mediaControl.getPosition(new MediaControl.PositionListener() {
                            @Override
                            public void onSuccess(Long position) {
                                mediaControl.seek(position - 10000, new ResponseListener<Object>() {
                                    @Override
                                    public void onSuccess(Object object) {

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

                    }
                });
            }
        });
        binding.btnForward10s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaControl == null) return;
                mediaControl.getDuration(new MediaControl.DurationListener() {
                    @Override
                    public void onSuccess(Long aLong) {
                        mediaControl.getPosition(new MediaControl.PositionListener() {
                            @Override
                            public void onSuccess(Long position) {
                                // The target is the current position plus 10000 ms: at 25000 it
                                // seeks to 35000. It is not compared with the duration here.
                                mediaControl.seek(position + 10000, new ResponseListener<Object>() {
                                    @Override
                                    public void onSuccess(Object object) {
                                    }

                                    @Override
                                    public void onError(ServiceCommandError error) {
                                    }
                                });
                            }

                            @Override
                            public void onError(ServiceCommandError serviceCommandError) {

                            }
                        });
                    }

                    @Override
                    public void onError(ServiceCommandError error) {

                    }
                });
            }
        });
        binding.btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The step is taken from smoothPosition, the item last launched, not from the page
                // currently shown. ViewPager clamps the index into its page range, so stepping
                // back from 0 or past the last item stays on the edge page. Moving the pager leads
                // to onPageScrolled, which starts the cast.
                binding.viewPagerMain.setCurrentItem(smoothPosition - 1, true);
            }
        });
        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The next page is one after the playing item; the cast itself is made once the
                // pager settles there.
                binding.viewPagerMain.setCurrentItem(smoothPosition + 1, true);
            }
        });
        // This steps the same way as btnPrevious.
        binding.ViewpagerPlayPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.viewPagerMain.setCurrentItem(smoothPosition - 1, true);
            }
        });
        // This steps the same way as btnNext.
        binding.ViewpagerPlayNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.viewPagerMain.setCurrentItem(smoothPosition + 1, true);
            }
        });
        binding.btnvolumUnmute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // btnvolumUnmute is the one shown while sound is on, and tapping it mutes the
                // device. The buttons swap only after the device confirms.
                if (App.connectedDevice == null) return;
                App.connectedDevice.getVolumeControl().setMute(true, new ResponseListener<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        binding.btnvolumUnmute.setVisibility(View.GONE);
                        binding.btnvolumeMute.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(ServiceCommandError error) {

                    }
                });
            }
        });
        binding.btnvolumeMute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // btnvolumeMute is shown while muted, and tapping it unmutes the device. The buttons
                // swap back only after the device confirms.
                if (App.connectedDevice == null) return;
                App.connectedDevice.getVolumeControl().setMute(false, new ResponseListener<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        binding.btnvolumUnmute.setVisibility(View.VISIBLE);
                        binding.btnvolumeMute.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(ServiceCommandError error) {

                    }
                });
            }
        });
        binding.btnVolumeUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (App.connectedDevice == null) return;
                // Volume uses a 0 to 1 scale in steps of 0.01 and is capped at 1: from 0.995 the
                // request is 1.0. The base is the cached AudioDataHolder.volume, which each launch
                // fills from the device.
                float volume = Math.min(AudioDataHolder.volume + 0.01f, 1f);
                App.connectedDevice.getVolumeControl().setVolume(volume, new ResponseListener<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        // The cache changes only when the device accepts, so a failed request
                        // leaves the next step starting from the old value.
                        AudioDataHolder.volume = volume;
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
            public void onClick(View view) {
                if (App.connectedDevice == null) return;
                // The step down is floored at 0: from 0.005 the request is 0.
                float volume = Math.max(AudioDataHolder.volume - 0.01f, 0f);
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
            }
        });
        // Only toggles the thumbnail strip's visibility; the items and their order stay unchanged.
        binding.llPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.rvImageViewPager.getVisibility() == View.VISIBLE) {
                    binding.rvImageViewPager.setVisibility(View.GONE);
                } else {
                    binding.rvImageViewPager.setVisibility(View.VISIBLE);
                }
            }
        });

        // The 0 to 100 range holds only until a launch reports the duration. From then on, max and
        // progress are in milliseconds of media time.
        binding.videoSeeker.setProgress(0);
        binding.videoSeeker.setMax(100);
        binding.videoSeeker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.e("TAG-Seeker", "onStartTrackingTouch: ");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.e("TAG-Seeker", "onStopTrackingTouch: ");
                if (mediaControl == null) return;
                // The bar's progress is passed to seek as milliseconds, which matches media time
                // once the max has been set to the duration. Before any launch the handler returns
                // at the null check, so dragging changes only the bar.
                mediaControl.seek(seekBar.getProgress(), new ResponseListener<Object>() {
                    @Override
                    public void onSuccess(Object object) {

                        mediaControl.getDuration(new MediaControl.DurationListener() {
                            @Override
                            public void onSuccess(Long mediaDuration) {
                                // Math.toIntExact throws ArithmeticException for durations beyond
                                // the int range, about 24.8 days in milliseconds; the same holds
                                // wherever durations and positions are converted below.
                                binding.videoSeeker.setMax(Math.toIntExact(mediaDuration));
                                continuePolling();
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

        // The pager gets an adapter only for a non-null folderList whose chosen folder has paths.
        // get(position) throws IndexOutOfBoundsException if position is outside folderList.
        if (AudioDataHolder.folderList != null) {
            if (AudioDataHolder.folderList.get(position).getPaths().size() > 0) {
                if (AudioDataHolder.folderList.get(position).getPaths().size() != 0) {
                    pagerAdapter = new PreviewPagerAdapter(this, AudioDataHolder.folderList.get(position).getPaths());
                    binding.viewPagerMain.setAdapter(pagerAdapter);
                }
            }
        }

        // The pager opens on the item passed in or last played, so the pager, the strip and
        // smoothPosition start on the same index.
        binding.viewPagerMain.setCurrentItem(smoothPosition, true);
        // Only onPageScrolled acts. onPageSelected and onPageScrollStateChanged just log, so a
        // cast is tied to the page coming to rest, not to its selection.
        binding.viewPagerMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Nothing is cast without a device, nor again for a page settled on the item
                // already playing, as after a thumbnail tap moves the pager.
                if (App.connectedDevice == null || (i1 == 0 && i == smoothPosition && mediaControl != null)) {
                    binding.loading.setVisibility(View.GONE);
                    return;
                }
                // The loading overlay appears on every scroll callback. It is hidden only by the
                // success or error callback of a launch from the pager, or by the check above.
                binding.loading.setVisibility(View.VISIBLE);
                Log.e("TAG", "onPageScrolled: " + i + " ---- " + v + " ----- " + i1);
                // A pixel offset of 0 means page i sits exactly in view. Callbacks during the
                // motion only keep the overlay showing; the launch is made once the page is at
                // rest.
                if (i1 == 0) {
                    String mediaPath = AudioDataHolder.folderList.get(position).getPaths().get(i);
                    if (mediaPath != null && !mediaPath.equals("")) {
                        Log.e("TAG", "onItemClick: " + AudioDataHolder.folderList.get(position).getPaths().get(i));
                        // The file is addressed through the connected IP on port 8080
                        String[] pathParts = AudioDataHolder.folderList.get(position).getPaths().get(i).split("0/", 2);
                        String mSelectedMedia = "http://" + ConnectionActivity.ipAddress + ":" + WebService.PORT + "/" + pathParts[1];

                        Log.e("TAG-Nora", "mSelectedMedia : " + mSelectedMedia);
                        // The MIME type is worked out from the URL, the title is the file's name,
                        // and false is passed as the player's loop flag.
                        App.connectedDevice.getCapability(MediaPlayer.class).playMedia(
                                new MediaInfo.Builder(mSelectedMedia, MainOptionActivity.getMimeType(mSelectedMedia))
                                        .setTitle(new File(AudioDataHolder.folderList.get(position).
                                                getPaths().get(i)).getName())
                                        .build(), false, new MediaPlayer.LaunchListener() {
                                    @Override
                                    public void onSuccess(MediaPlayer.MediaLaunchObject object) {
                                        Log.e("TAG", "<-----------onSuccess---------->Lunch Success");
                                        // Recording i here is what makes the guard above skip
                                        // later at-rest callbacks for this same page, so the item
                                        // is not launched twice.
                                        smoothPosition = i;
                                        binding.rvImageViewPager.smoothScrollToPosition(i);
                                        // The strip is redrawn after smoothPosition changes and
                                        // scrolled so the playing thumbnail is in view.
                                        thumbAdapter.notifyDataSetChanged();
                                        binding.loading.setVisibility(View.GONE);
                                        // From here on, the transport buttons, the seek bar and
                                        // continuePolling all act on this item's control.
                                        mediaControl = object.mediaControl;
                                        binding.txtVideoTitle.setText("" + new File(AudioDataHolder.folderList.get(position).
                                                getPaths().get(i)).getName());
                                        showPauseButton();
                                        // The duration sets the end time text and the seek bar's
                                        // max in milliseconds, and only then does polling start.
                                        // If getDuration fails, no polling chain starts for this
                                        // launch.
                                        mediaControl.getDuration(new MediaControl.DurationListener() {
                                            @Override
                                            public void onSuccess(Long mediaDuration) {
                                                Log.e("TAG", "getDuration------>:onSuccess:-------->" + Math.toIntExact(mediaDuration));
                                                binding.txtEndDuration.setText("" + formatTime(Math.toIntExact(mediaDuration)));
                                                binding.videoSeeker.setMax(Math.toIntExact(mediaDuration));
                                                continuePolling();
                                            }

                                            @Override
                                            public void onError(ServiceCommandError error) {
                                            }
                                        });
                                        // The mute state is read first and the volume after it, so
                                        // the mute buttons and the cached volume start from the
                                        // device's actual state.
                                        App.connectedDevice.getVolumeControl().getMute(new VolumeControl.MuteListener() {
                                            @Override
                                            public void onSuccess(Boolean mute) {
                                                Log.e("TAG", "<------------------onSuccess----------------->: Volume Mode ::" + mute);
                                                // This mirrors the device mute state onto the two
                                                // buttons: muted shows btnvolumeMute and unmuted
                                                // shows btnvolumUnmute.
                                                if (mute) {
                                                    binding.btnvolumUnmute.setVisibility(View.GONE);
                                                    binding.btnvolumeMute.setVisibility(View.VISIBLE);
                                                } else {
                                                    binding.btnvolumUnmute.setVisibility(View.VISIBLE);
                                                    binding.btnvolumeMute.setVisibility(View.GONE);
                                                }
                                                App.connectedDevice.getCapability(VolumeControl.class).getVolume(new VolumeControl.VolumeListener() {
                                                    @Override
                                                    public void onSuccess(Float volume) {
                                                        // This cached value is the base for the volume up
                                                        // and down steps.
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

                                    // On a failed launch, smoothPosition and mediaControl still
                                    // refer to the previous item. The guard therefore does not
                                    // match this page, and the next at-rest callback for it tries
                                    // the launch again.
                                    @Override
                                    public void onError(ServiceCommandError error) {
                                        Log.e("TAG", "<-----------onError---------->" + error.getMessage());
                                        binding.loading.setVisibility(View.GONE);
                                    }
                                });
                    }
                    Log.e("TAG", "onPageScrolled-------->: " + i + " ---- " + v + " ----- " + i1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                Log.e("TAG", "onPageScrollStateChanged: " + i);
            }

            @Override
            public void onPageSelected(int i) {
                Log.e("TAG", "onPageSelected: " + i);
            }
        });
        // The parameter position is the item index and shadows the field, so the folder index is
        // read as VideoPreviewActivity.this.position. The launch follows the pager path but never
        // shows or hides the loading overlay, and its error only logs.
        itemClickListener = new VideoThumbAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // With no device the tap does nothing, and the pager does not move because it
                // moves only on a successful launch.
                if (App.connectedDevice == null) return;
                if (AudioDataHolder.folderList != null) {
                    if (AudioDataHolder.folderList.get(VideoPreviewActivity.this.position).getPaths().size() > 0) {
                        String mediaPath = AudioDataHolder.folderList.get(VideoPreviewActivity.this.position).getPaths().get(position);
                        if (mediaPath != null && !mediaPath.equals("")) {
                            Log.e("TAG", "onItemClick: " + AudioDataHolder.folderList.get(VideoPreviewActivity.this.position).getPaths().get(position));
                            // Same URL construction as the pager path, with the same need for a
                            // "0/" in the path.
                            String[] pathParts = AudioDataHolder.folderList.get(VideoPreviewActivity.this.position).getPaths().get(position).split("0/", 2);
                            String mSelectedMedia = "http://" + ConnectionActivity.ipAddress + ":" + WebService.PORT + "/" + pathParts[1];

                            Log.e("mSelectedMedia", mSelectedMedia);
                            App.connectedDevice.getCapability(MediaPlayer.class).playMedia(
                                    new MediaInfo.Builder(mSelectedMedia, MainOptionActivity.getMimeType(mSelectedMedia))
                                            .setTitle(new File(AudioDataHolder.folderList.get(VideoPreviewActivity.this.position).
                                                    getPaths().get(position)).getName())
                                            .build(), false, new MediaPlayer.LaunchListener() {
                                        @Override
                                        public void onSuccess(MediaPlayer.MediaLaunchObject object) {
                                            Log.e("TAG", "<-----------onSuccess---------->Lunch Success");
                                            // smoothPosition is set before the pager moves. When
                                            // the pager then comes to rest on this page, the guard
                                            // in onPageScrolled sees the playing index and does
                                            // not cast it a second time.
                                            smoothPosition = position;
                                            binding.viewPagerMain.setCurrentItem(position, true);
                                            binding.rvImageViewPager.smoothScrollToPosition(position);
                                            thumbAdapter.notifyDataSetChanged();
                                            mediaControl = object.mediaControl;
                                            binding.txtVideoTitle.setText("" + new File(AudioDataHolder.folderList.get(VideoPreviewActivity.this.position).
                                                    getPaths().get(position)).getName());
                                            showPauseButton();
                                            mediaControl.getDuration(new MediaControl.DurationListener() {
                                                @Override
                                                public void onSuccess(Long mediaDuration) {
                                                    Log.e("TAG", "getDuration------>:onSuccess:-------->" + Math.toIntExact(mediaDuration));
                                                    binding.txtEndDuration.setText("" + formatTime(Math.toIntExact(mediaDuration)));
                                                    binding.videoSeeker.setMax(Math.toIntExact(mediaDuration));
                                                    continuePolling();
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
                                                        binding.btnvolumUnmute.setVisibility(View.GONE);
                                                        binding.btnvolumeMute.setVisibility(View.VISIBLE);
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
                                            Log.e("TAG", "<-----------onError---------->" + error.getMessage());
                                        }
                                    });
                        }
                    }
                }
            }
        };

        // The strip is set up only for a folder with paths. It receives smoothPosition as its
        // starting index and is scrolled to it.
        if (AudioDataHolder.folderList.get(position).getPaths().size() != 0) {
            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            binding.rvImageViewPager.setLayoutManager(manager);
            thumbAdapter = new VideoThumbAdapter(this, AudioDataHolder.folderList.get(position).getPaths(), itemClickListener, smoothPosition);
            binding.rvImageViewPager.setAdapter(thumbAdapter);
            binding.rvImageViewPager.smoothScrollToPosition(smoothPosition);
        }
    }

    // Keeps requesting the playback position and shows it on the seek bar and the elapsed time text
    public final void continuePolling() {
        // The next position is requested as soon as one arrives, with no delay, so the rate is set
        // by how fast the device answers. A chain stops when getPosition reports an error or the
        // screen is destroyed.
        if (isDestroyed()) return;
        // mediaControl is read anew on every call, so once a new launch replaces it, later polls
        // follow the new item. Position and progress are in milliseconds, matching the max set
        // from the duration.
        mediaControl.getPosition(new MediaControl.PositionListener() {
            @Override
            public void onSuccess(Long aLong) {
                // The elapsed text uses the same formatTime as the end text, so both read as
                // minutes:seconds.
                binding.videoSeeker.setProgress(Math.toIntExact(aLong));
                binding.txtStartDuration.setText("" + formatTime(Math.toIntExact(aLong)));
                continuePolling();
            }

            @Override
            public void onError(ServiceCommandError error) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // When a device is connected, the icon is filled and a fresh listener is added; it only
        // logs the device events it receives. When no device is connected, the icon is unfilled
        // and no listener is added.
        if (App.connectedDevice != null && App.connectedDevice.isConnected()) {
            binding.header.imgCastDevice.setImageResource(R.drawable.app_cast_icon_fill);
            deviceListener = new ConnectableDeviceListener() {
                @Override
                public void onDeviceDisconnected(ConnectableDevice device) {
                    Log.e("TAG", "<-----------onDeviceDisconnected---------->Device is disConnected" + device.getFriendlyName());
                }

                @Override
                public void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType pairingType) {
                    Log.e("TAG", "<-----------onPairingRequired---------->Device is disConnected" + device.getFriendlyName());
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
                public void onDeviceReady(ConnectableDevice device) {

                }
            };
            // The listener is kept in deviceListener so onPause can remove this same instance.
            App.connectedDevice.addListener(deviceListener);

        } else {
            binding.header.imgCastDevice.setImageResource(R.drawable.app_cast_icon_unfill);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes whichever listener onResume stored last; nothing is removed if no device is set
        // or no listener was ever made.
        if (App.connectedDevice != null && deviceListener != null) {
            App.connectedDevice.removeListener(deviceListener);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both launches of ConnectionActivity use 1001. The result code and data are ignored, and
        // the icon is refreshed from App.connectedDevice whatever the outcome.
        if (requestCode == 1001) {
            updateCastIcon();
        }
    }

    /**
     * showPlayButton and showPauseButton keep exactly one of the two buttons visible; both are
     * called only from successful device callbacks.
     */
    public void showPlayButton() {
        binding.btnPauseVideo.setVisibility(View.GONE);
        binding.btnPlayVideo.setVisibility(View.VISIBLE);
    }

    public void showPauseButton() {
        binding.btnPauseVideo.setVisibility(View.VISIBLE);
        binding.btnPlayVideo.setVisibility(View.GONE);
    }

    /**
     * Connected means a non-null App.connectedDevice that reports isConnected; anything else gets
     * the unfilled icon.
     */
    public void updateCastIcon() {
        if (App.connectedDevice != null && App.connectedDevice.isConnected()) {
            binding.header.imgCastDevice.setImageResource(R.drawable.app_cast_icon_fill);
        } else {
            binding.header.imgCastDevice.setImageResource(R.drawable.app_cast_icon_unfill);
        }
    }

    /**
     * Called only from the cast icon handler after it has seen a connected device, so
     * App.connectedDevice is non-null when the title is built.
     */
    public void showDisconnectDialog() {
        DisconnectDialogBinding dialogBinding = DisconnectDialogBinding.inflate(getLayoutInflater());

        // The dialog's window background is transparent, so only the inflated layout's own
        // background is drawn; taps outside do not close it.
        castDialog = new Dialog(VideoPreviewActivity.this, R.style.Theme_Dialog);
        castDialog.setCanceledOnTouchOutside(false);
        castDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        castDialog.setContentView(dialogBinding.getRoot());
        castDialog.setCanceledOnTouchOutside(false);

        dialogBinding.txtTitle.setText(getResources().getString(R.string.app_disconnect_dialog_txt) + " " + App.connectedDevice.getFriendlyName() + " ?");

        dialogBinding.btnDisconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The device is disconnected, discovery is stopped, and the shared
                // App.connectedDevice is cleared before the icon refresh, so the icon shows the
                // unfilled state. After this, the handlers that check App.connectedDevice return
                // early.
                App.connectedDevice.disconnect();
                DiscoveryManager.getInstance().stop();
                App.connectedDevice = null;
                updateCastIcon();
                castDialog.dismiss();
            }
        });
        dialogBinding.btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                castDialog.dismiss();
            }
        });

        castDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Prints whole minutes, then the seconds left over, each with at least two digits: 125000 ms
     * gives 2 minutes and 125 − 120 = 5 seconds, "02:05". Minutes do not roll over into hours, so
     * 3725000 ms gives "62:05".
     */
    public final String formatTime(long milliSecondsTime) {
        String duration = String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(milliSecondsTime),
                TimeUnit.MILLISECONDS.toSeconds(milliSecondsTime) - TimeUnit.MINUTES
                        .toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSecondsTime))
        );
        return duration;
    }
}
