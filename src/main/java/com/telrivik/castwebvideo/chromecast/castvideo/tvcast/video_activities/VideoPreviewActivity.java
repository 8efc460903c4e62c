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

import adapters.VideoPagerAdapter;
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
 * Plays the media of one folder of AudioDataHolder.mediaFolders on App.connectedDevice. A pager
 * and a thumbnail strip choose the item, and the header and transport buttons drive the device.
 */
public class VideoPreviewActivity extends BaseActivity {

    public AppPreferences prefManager;
    public VideoPreviewBinding binding;
    /**
     * This indexes AudioDataHolder.mediaFolders and picks the folder. smoothPosition indexes the
     * media list inside that folder.
     */
    public int position = 0;
    /**
     * This is static, so it outlives this activity and is shared by every instance. It is
     * overwritten only when the intent carries "SmoothPosition"; otherwise the last value is kept.
     */
    public static int smoothPosition = 0;
    public VideoPagerAdapter pagerAdapter;
    public VideoThumbAdapter thumbAdapter;
    /**
     * This is assigned only in the launch success callbacks and is replaced on each launch. Play,
     * pause, seek and polling all act on the media of the latest launch.
     */
    public MediaControl mediaControl;
    public Dialog castDialog;
    public VideoThumbAdapter.OnItemClickListener itemClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VideoPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        prefManager = new AppPreferences(this);
        // Without the extra, folder 0 is used.
        if (getIntent().hasExtra("Position")) {
            position = getIntent().getIntExtra("Position", 0);
        }
        if (getIntent().hasExtra("SmoothPosition")) {
            smoothPosition = getIntent().getIntExtra("SmoothPosition", 0);
        }

        //Load Banner Top Ad
        if (prefManager.getAdsObject().getIsBanner().equals("true")) {
            findViewById(R.id.ll_shimmer_banner).setVisibility(View.VISIBLE);
            AdManager.getInstance(this).loadBannerAd(this, prefManager.getAdsObject().getBannerId(), 1);
            AdManager.getInstance(this).showBanner(this, (ViewGroup) findViewById(R.id.native_container1)
                    , (ViewGroup) findViewById(R.id.ll_shimmer_banner), prefManager.getAdsObject().getBannerId(), 1);
        } else {
            //load native ads
            if (prefManager.getAdsObject().getIsNativeBanner().equals("false")) {
                findViewById(R.id.includenative).setVisibility(View.VISIBLE);
                AdManager.getInstance(this).showNativeAd(this, prefManager.getAdsObject().getNativeId(), binding.nativeAd.nativeDetailContainer, binding.nativeAd.bannerContainer, binding.nativeAd.shimmerLayout, binding.nativeAd.nativeShimmerFrame);
            } else {
                // An empty native id hides both native containers and no ad is requested.
                if (!prefManager.getAdsObject().getNativeId().equals("")) {
                    findViewById(R.id.ll_shimmer_native).setVisibility(View.VISIBLE);
                    AdManager.getInstance(this).showNativeBannerWithLoad((ViewGroup) findViewById(R.id.native_container1), (ViewGroup) findViewById(R.id.ll_shimmer_native)
                            , prefManager.getAdsObject().getNativeId());
                } else {
                    binding.getRoot().findViewById(R.id.ll_shimmer_native).setVisibility(View.GONE);
                    binding.getRoot().findViewById(R.id.native_container1).setVisibility(View.GONE);
                }
            }
        }

        // A TextView set to marquee scrolls only while it is selected.
        binding.videoTitleText.setSelected(true);

        binding.header.titleText.setText("" + getResources().getString(R.string.app_video_cast_header_txt));
        binding.header.optionButton.setVisibility(View.GONE);
        binding.header.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.header.castButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A connected device leads to the disconnect dialog. Otherwise ConnectionActivity
                // is opened, and request code 1001 routes its result to onActivityResult.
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
        binding.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The buttons swap only after the device confirms, so they follow the device
                // state. An error leaves them as they were.
                mediaControl.play(new ResponseListener<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        showPauseButton();
                    }

                    @Override
                    public void onError(ServiceCommandError error) {

                    }
                });
            }
        });
        binding.pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        binding.rewind10Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mediaControl.getDuration(new MediaControl.DurationListener() {
                    @Override
                    public void onSuccess(Long aLong) {
                        mediaControl.getPosition(new MediaControl.PositionListener() {
                            @Override
                            public void onSuccess(Long position) {
                                // Seek offsets are in milliseconds, so 10000 is 10 s. At position
                                // 65000 this asks the device for 55000.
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
        binding.forward10Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mediaControl.getDuration(new MediaControl.DurationListener() {
                    @Override
                    public void onSuccess(Long aLong) {
                        mediaControl.getPosition(new MediaControl.PositionListener() {
                            @Override
                            public void onSuccess(Long position) {
                                // This is the same 10 s step forward: at 65000 it asks for 75000.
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
        binding.previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ViewPager clamps the target to its page range, so stepping before the first item
                // or past the last stays on it. The resulting page change launches the media
                // through onPageScrolled.
                binding.mainViewPager.setCurrentItem(smoothPosition - 1, true);
            }
        });
        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.mainViewPager.setCurrentItem(smoothPosition + 1, true);
            }
        });
        // This steps the same way as previousButton.
        binding.playPreviousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.mainViewPager.setCurrentItem(smoothPosition - 1, true);
            }
        });
        // This steps the same way as nextButton.
        binding.playNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.mainViewPager.setCurrentItem(smoothPosition + 1, true);
            }
        });
        binding.unmuteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // unmuteButton is the one shown while sound is on, and tapping it mutes the
                // device. The buttons swap only after the device confirms.
                App.connectedDevice.getVolumeControl().setMute(true, new ResponseListener<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        binding.unmuteButton.setVisibility(View.GONE);
                        binding.muteButton.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(ServiceCommandError error) {

                    }
                });
            }
        });
        binding.muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // muteButton is shown while muted, and tapping it unmutes the device. The buttons
                // swap back only after the device confirms.
                App.connectedDevice.getVolumeControl().setMute(false, new ResponseListener<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        binding.unmuteButton.setVisibility(View.VISIBLE);
                        binding.muteButton.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(ServiceCommandError error) {

                    }
                });
            }
        });
        binding.volumeUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Volume is on a 0..1 scale, so each tap adds 0.01, one percent, clamped at 1; for
                // example 0.995 becomes 1.0. The cached value changes only after the device
                // confirms, so the next step after a failed call starts from the old value.
                float volume = Math.min(AudioDataHolder.currentVolume + 0.01f, 1f);
                App.connectedDevice.getVolumeControl().setVolume(volume, new ResponseListener<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        AudioDataHolder.currentVolume = volume;
                        Log.e("TAG", "onSuccess: Volume Set Successfully");
                    }

                    @Override
                    public void onError(ServiceCommandError error) {

                    }
                });
            }
        });
        binding.volumeDownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the same one-percent step downward, clamped at 0; for example 0.005
                // becomes 0.
                float volume = Math.max(AudioDataHolder.currentVolume - 0.01f, 0f);
                App.connectedDevice.getVolumeControl().setVolume(volume, new ResponseListener<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        AudioDataHolder.currentVolume = volume;
                        Log.e("TAG", "onSuccess: Volume Set Successfully");
                    }

                    @Override
                    public void onError(ServiceCommandError error) {

                    }
                });
            }
        });
        binding.playlistLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.imagePagerList.getVisibility() == View.VISIBLE) {
                    binding.imagePagerList.setVisibility(View.GONE);
                } else {
                    binding.imagePagerList.setVisibility(View.VISIBLE);
                }
            }
        });

        // A max of 100 holds only until a duration arrives. After that the max is the duration in
        // milliseconds, so progress is a position in milliseconds.
        binding.videoSeekBar.setProgress(0);
        binding.videoSeekBar.setMax(100);
        binding.videoSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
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
                // Progress is sent unchanged as milliseconds. With a 90000 ms video and the thumb
                // at the midpoint, this calls seek(45000).
                mediaControl.seek(seekBar.getProgress(), new ResponseListener<Object>() {
                    @Override
                    public void onSuccess(Object object) {

                        mediaControl.getDuration(new MediaControl.DurationListener() {
                            @Override
                            public void onSuccess(Long mediaDuration) {
                                // Math.toIntExact throws ArithmeticException for a duration above
                                // Integer.MAX_VALUE ms, which is about 24.8 days.
                                binding.videoSeekBar.setMax(Math.toIntExact(mediaDuration));
                                // Polling is started again after every seek and every launch, and
                                // each call begins its own chain.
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

        // The pager gets an adapter only for a non-empty folder. Without one, the setCurrentItem
        // call below has no effect.
        if (AudioDataHolder.mediaFolders != null) {
            if (AudioDataHolder.mediaFolders.get(position).getMediaList().size() > 0) {
                if (AudioDataHolder.mediaFolders.get(position).getMediaList().size() != 0) {
                    pagerAdapter = new VideoPagerAdapter(this, AudioDataHolder.mediaFolders.get(position).getMediaList());
                    binding.mainViewPager.setAdapter(pagerAdapter);
                }
            }
        }

        // This starts the pager on the item given by smoothPosition, whether it came from the
        // intent or was left over from before.
        binding.mainViewPager.setCurrentItem(smoothPosition, true);
        binding.mainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // The loading overlay appears on every scroll callback. It is hidden only by the
                // success callback of a launch started from the pager.
                binding.loadingLayout.setVisibility(View.VISIBLE);
                Log.e("TAG", "onPageScrolled: " + i + " ---- " + v + " ----- " + i1);
                // i1 is the pixel offset of the scroll. 0 means the pager rests exactly on page i,
                // so media is launched for a settled page and not for every frame of a swipe.
                if (i1 == 0) {
                    String mediaThumb = AudioDataHolder.mediaFolders.get(position).getMediaList().get(i);
                    if (mediaThumb != null && !mediaThumb.equals("")) {
                        Log.e("TAG", "onItemClick: " + AudioDataHolder.mediaFolders.get(position).getMediaList().get(i));
                        // The file is addressed through the connected IP on port 8080
                        String[] mImagePath = AudioDataHolder.mediaFolders.get(position).getMediaList().get(i).split("0/");
                        String mSelectedMedia = "http://" + ConnectionActivity.ipAddress + ":8080/" + mImagePath[1];

                        Log.e("TAG-Nora", "mSelectedMedia : " + mSelectedMedia);
                        // Because shouldLoop is false, the device plays the item once.
                        App.connectedDevice.getCapability(MediaPlayer.class).playMedia(
                                new MediaInfo.Builder(mSelectedMedia, MainOptionActivity.getMimeType(mSelectedMedia))
                                        .setTitle(new File(AudioDataHolder.mediaFolders.get(position).
                                                getMediaList().get(i)).getName())
                                        .build(), false, new MediaPlayer.LaunchListener() {
                                    @Override
                                    public void onSuccess(MediaPlayer.MediaLaunchObject object) {
                                        Log.e("TAG", "<-----------onSuccess---------->Lunch Success");
                                        // smoothPosition is updated only after the device accepts
                                        // the launch. The previous and next buttons therefore step
                                        // from the last item that started playing, or from the
                                        // intent value before any launch.
                                        smoothPosition = i;
                                        binding.imagePagerList.smoothScrollToPosition(i);
                                        // This rebinds every thumbnail after the current item has
                                        // changed.
                                        thumbAdapter.notifyDataSetChanged();
                                        binding.loadingLayout.setVisibility(View.GONE);
                                        mediaControl = object.mediaControl;
                                        binding.videoTitleText.setText("" + new File(AudioDataHolder.mediaFolders.get(position).
                                                getMediaList().get(i)).getName());
                                        // A successful launch is treated as playing, so pause is
                                        // the control offered.
                                        showPauseButton();
                                        // The duration sets both the end label and the seek bar
                                        // range in milliseconds, and only then does polling begin.
                                        mediaControl.getDuration(new MediaControl.DurationListener() {
                                            @Override
                                            public void onSuccess(Long mediaDuration) {
                                                Log.e("TAG", "getDuration------>:onSuccess:-------->" + Math.toIntExact(mediaDuration));
                                                binding.endDurationText.setText("" + formatTime(Math.toIntExact(mediaDuration)));
                                                binding.videoSeekBar.setMax(Math.toIntExact(mediaDuration));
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
                                                // This mirrors the device mute state onto the two
                                                // buttons: muted shows muteButton and unmuted shows
                                                // unmuteButton.
                                                if (mute) {
                                                    binding.unmuteButton.setVisibility(View.GONE);
                                                    binding.muteButton.setVisibility(View.VISIBLE);
                                                } else {
                                                    binding.unmuteButton.setVisibility(View.VISIBLE);
                                                    binding.muteButton.setVisibility(View.GONE);
                                                }
                                                App.connectedDevice.getCapability(VolumeControl.class).getVolume(new VolumeControl.VolumeListener() {
                                                    @Override
                                                    public void onSuccess(Float volume) {
                                                        // The cache is refreshed from the device after each
                                                        // launch, so the volume buttons step from the level
                                                        // the device reports.
                                                        AudioDataHolder.currentVolume = volume;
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
        // The position parameter is the tapped thumbnail index and it shadows the field. That is
        // why the folder index is read as VideoPreviewActivity.this.position.
        itemClickListener = new VideoThumbAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (AudioDataHolder.mediaFolders != null) {
                    if (AudioDataHolder.mediaFolders.get(VideoPreviewActivity.this.position).getMediaList().size() > 0) {
                        String mediaThumb = AudioDataHolder.mediaFolders.get(VideoPreviewActivity.this.position).getMediaList().get(position);
                        if (mediaThumb != null && !mediaThumb.equals("")) {
                            Log.e("TAG", "onItemClick: " + AudioDataHolder.mediaFolders.get(VideoPreviewActivity.this.position).getMediaList().get(position));
                            String[] mImagePath = AudioDataHolder.mediaFolders.get(VideoPreviewActivity.this.position).getMediaList().get(position).split("0/");
                            String mSelectedMedia = "http://" + ConnectionActivity.ipAddress + ":8080/" + mImagePath[1];

                            Log.e("mSelectedMedia", mSelectedMedia);
                            App.connectedDevice.getCapability(MediaPlayer.class).playMedia(
                                    new MediaInfo.Builder(mSelectedMedia, MainOptionActivity.getMimeType(mSelectedMedia))
                                            .setTitle(new File(AudioDataHolder.mediaFolders.get(VideoPreviewActivity.this.position).
                                                    getMediaList().get(position)).getName())
                                            .build(), false, new MediaPlayer.LaunchListener() {
                                        @Override
                                        public void onSuccess(MediaPlayer.MediaLaunchObject object) {
                                            Log.e("TAG", "<-----------onSuccess---------->Lunch Success");
                                            smoothPosition = position;
                                            binding.mainViewPager.setCurrentItem(position, true);
                                            binding.imagePagerList.smoothScrollToPosition(position);
                                            thumbAdapter.notifyDataSetChanged();
                                            mediaControl = object.mediaControl;
                                            binding.videoTitleText.setText("" + new File(AudioDataHolder.mediaFolders.get(VideoPreviewActivity.this.position).
                                                    getMediaList().get(position)).getName());
                                            showPauseButton();
                                            mediaControl.getDuration(new MediaControl.DurationListener() {
                                                @Override
                                                public void onSuccess(Long mediaDuration) {
                                                    Log.e("TAG", "getDuration------>:onSuccess:-------->" + Math.toIntExact(mediaDuration));
                                                    binding.endDurationText.setText("" + formatTime(Math.toIntExact(mediaDuration)));
                                                    binding.videoSeekBar.setMax(Math.toIntExact(mediaDuration));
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
                                                        binding.unmuteButton.setVisibility(View.GONE);
                                                        binding.muteButton.setVisibility(View.VISIBLE);
                                                    } else {
                                                        binding.unmuteButton.setVisibility(View.VISIBLE);
                                                        binding.muteButton.setVisibility(View.GONE);
                                                    }
                                                    App.connectedDevice.getCapability(VolumeControl.class).getVolume(new VolumeControl.VolumeListener() {
                                                        @Override
                                                        public void onSuccess(Float volume) {
                                                            AudioDataHolder.currentVolume = volume;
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

        // The thumbnail strip is built only for a non-empty folder. Its adapter receives
        // smoothPosition as the starting current item.
        if (AudioDataHolder.mediaFolders.get(position).getMediaList().size() != 0) {
            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            binding.imagePagerList.setLayoutManager(manager);
            thumbAdapter = new VideoThumbAdapter(this, AudioDataHolder.mediaFolders.get(position).getMediaList(), itemClickListener, smoothPosition);
            binding.imagePagerList.setAdapter(thumbAdapter);
            binding.imagePagerList.smoothScrollToPosition(smoothPosition - 1);
        }
    }

    // Keeps requesting the playback position and shows it on the seek bar and the elapsed time text
    public final void continuePolling() {
        // The next position is requested as soon as one arrives, with no delay, so the rate is set
        // by how fast the device answers. A chain stops only when getPosition reports an error.
        mediaControl.getPosition(new MediaControl.PositionListener() {
            @Override
            public void onSuccess(Long aLong) {
                binding.videoSeekBar.setProgress(Math.toIntExact(aLong));
                binding.startDurationText.setText("" + formatTime(Math.toIntExact(aLong)));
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
        // The icon is filled only while a device exists and reports itself connected. The listener
        // added here only logs device events.
        if (App.connectedDevice != null && App.connectedDevice.isConnected()) {
            binding.header.castButton.setImageResource(R.drawable.app_cast_icon_fill);
            App.connectedDevice.addListener(new ConnectableDeviceListener() {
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
            });

        } else {
            binding.header.castButton.setImageResource(R.drawable.app_cast_icon_unfill);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code the cast button uses. The icon is re-read from
        // App.connectedDevice whatever the result code is.
        if (requestCode == 1001) {
            updateCastIcon();
        }
    }

    /**
     * Exactly one of play and pause is visible at a time; this shows play after a confirmed pause.
     */
    public void showPlayButton() {
        binding.pauseButton.setVisibility(View.GONE);
        binding.playButton.setVisibility(View.VISIBLE);
    }

    public void showPauseButton() {
        binding.pauseButton.setVisibility(View.VISIBLE);
        binding.playButton.setVisibility(View.GONE);
    }

    /**
     * This applies the same rule as onResume and is used after the connection screen returns and
     * after a disconnect.
     */
    public void updateCastIcon() {
        if (App.connectedDevice != null && App.connectedDevice.isConnected()) {
            binding.header.castButton.setImageResource(R.drawable.app_cast_icon_fill);
        } else {
            binding.header.castButton.setImageResource(R.drawable.app_cast_icon_unfill);
        }
    }

    public void showDisconnectDialog() {
        DisconnectDialogBinding dialogBinding = DisconnectDialogBinding.inflate(getLayoutInflater());

        castDialog = new Dialog(VideoPreviewActivity.this, R.style.Theme_Dialog);
        castDialog.setCanceledOnTouchOutside(false);
        castDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        castDialog.setContentView(dialogBinding.getRoot());
        castDialog.setCanceledOnTouchOutside(false);

        // This is reached only from the cast button while App.connectedDevice is non-null and
        // connected, and the friendly-name lookup relies on that.
        dialogBinding.titleText.setText(getResources().getString(R.string.app_disconnect_dialog_txt) + " " + App.connectedDevice.getFriendlyName() + " ?");

        dialogBinding.disconnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters here: App.connectedDevice is cleared before updateCastIcon reads
                // it, so the icon switches to the unfilled one.
                App.connectedDevice.disconnect();
                DiscoveryManager.getInstance().stop();
                App.connectedDevice = null;
                updateCastIcon();
                castDialog.dismiss();
            }
        });
        dialogBinding.continueButton.setOnClickListener(new View.OnClickListener() {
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
     * Minutes are not wrapped into hours. 65000 ms prints "01:05", and 3725000 ms is 62 min 5 s,
     * which prints "62:05".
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
