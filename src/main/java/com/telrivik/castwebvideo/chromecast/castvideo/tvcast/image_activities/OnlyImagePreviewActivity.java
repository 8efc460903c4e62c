/*
 * Shows the shared list of image paths in a ViewPager above a horizontal thumbnail strip, and
 * casts whichever page the pager settles on to App.connectedDevice through its MediaPlayer
 * capability. Each path becomes a URL on the local web server, and the launch callback stores the
 * page in the static currentPosition and brings the thumbnail strip in line with it. The previous
 * and next buttons and the slideshow all move the pager relative to currentPosition, so each move
 * counts from the last page that callback recorded. The slideshow is a chain of CountDownTimers,
 * each moving one page on and starting the next, and it locks manual navigation until it is
 * stopped. The cast icon, a disconnect dialog and a connection screen opened with request code
 * 1001 keep the header in step with the shared device reference.
 */
package com.telrivik.castwebvideo.chromecast.castvideo.tvcast.image_activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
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
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import ads.AdManager;
import app.adapter.OnlyImagePreviewAdapter;
import app.adapter.PreviewPagerAdapter;
import base.BaseActivity;
import app.data.AppPreferences;
import app.data.AudioDataHolder;
import app.databinding.DisconnectDialogBinding;
import app.databinding.ImagePreviewBinding;
import app.databinding.SlideshowTimerDialogBinding;

/**
 * This screen shows the images in AudioDataHolder.imagePaths in a pager and a thumbnail strip. It
 * sends the settled image to the connected device and can advance pages on a timer.
 */
public  class OnlyImagePreviewActivity extends BaseActivity  {
    /**
     * Inflated in onCreate; most views are reached through it, while the ad containers are also
     * looked up by id.
     */
    public ImagePreviewBinding binding;
    public PreviewPagerAdapter pagerAdapter;
    public OnlyImagePreviewAdapter thumbnailAdapter;
    /**
     * Casts a tapped thumbnail and moves the pager to it only when the device reports a successful
     * launch.
     */
    public OnlyImagePreviewAdapter.OnItemClickListener thumbnailListener;
    /**
     * Both dialog fields are rebuilt each time their dialog is shown, and they hold the newest
     * instance so that the button handlers can dismiss it.
     */
    public Dialog timerDialog;
    public Dialog disconnectDialog;
    public AppPreferences preferences;
    /**
     * Holds only the newest timer in the slideshow chain; the stop button, the last-page launch
     * callback and onDestroy cancel it, and it is never set back to null.
     */
    public CountDownTimer slideShowTimer;
    /** The TV listener added in onResume, taken off again in onPause. */
    public ConnectableDeviceListener deviceListener;
    /**
     * The starting value is always overwritten before it is used: the timer dialog stores a count
     * of seconds taken from its text box here, and startSlideShow stores milliseconds (the saved
     * seconds times 1000).
     */
    public int slideDuration = 5000;

    /**
     * Static, so it outlives this activity; onCreate replaces it only when the intent carries a
     * "Position" extra, otherwise it keeps the page from an earlier visit.
     */
    public static int currentPosition = 0;

    // Function Details: Update cast button image according to the connection state.
    public void updateCastIcon() {
        // Starts with the unfilled icon and switches to the filled one only when a device is set
        // and reports itself connected; a null device gives the unfilled icon.
        int def = R.drawable.app_cast_icon_unfill;
        if (App.connectedDevice != null && App.connectedDevice.isConnected()) {
             def = R.drawable.app_cast_icon_fill;
             binding.header.imgCastDevice.setImageResource(def);
        } else {
            binding.header.imgCastDevice.setImageResource(def);
        }

    }

    // Function Details: Call disconnect dialog box.
    public  void showDisconnectDialog () {
        // Requires App.connectedDevice to be non-null, because the title reads its friendly name;
        // the cast button calls this only while the device is connected.
        DisconnectDialogBinding dialogBinding = DisconnectDialogBinding.inflate(getLayoutInflater());
        disconnectDialog = new Dialog(this, R.style.Theme_Dialog);
        disconnectDialog.setCanceledOnTouchOutside(false);
        disconnectDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        disconnectDialog.setContentView(dialogBinding.getRoot());
        disconnectDialog.setCanceledOnTouchOutside(false);
        dialogBinding.txtTitle.setText(getResources().getString(R.string.app_disconnect_dialog_txt)+" " + App.connectedDevice.getFriendlyName()+" ?");
        dialogBinding.btnDisconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disconnects, stops discovery and clears the shared reference so that later
                // checks across the app see no device; updateCastIcon then draws the unfilled icon
                // because the reference is null.
                App.connectedDevice.disconnect();
                DiscoveryManager.getInstance().stop();
                App.connectedDevice = null;
                updateCastIcon();
                disconnectDialog.dismiss();
            }
        });
        dialogBinding.btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disconnectDialog.dismiss();
            }
        });
        disconnectDialog.show();
    }

    // Function Details: Call SlideShow time dialog box.
    public void showTimerDialog () {
        // The text box edits the slideshow time in seconds, which preferences store as a string.
        SlideshowTimerDialogBinding timerBinding = SlideshowTimerDialogBinding.inflate(getLayoutInflater());
        timerDialog = new Dialog(this, R.style.Theme_Dialog);
        timerDialog.setCanceledOnTouchOutside(false);
        timerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        timerDialog.setContentView(timerBinding.getRoot());
        timerDialog.setCanceledOnTouchOutside(false);
        timerBinding.txtTitle.setText(""+getResources().getString(R.string.app_dialog_timer_txt));
        timerBinding.editTime.setCursorVisible(true);
        timerBinding.editTime.requestFocus();
        timerBinding.editTime.setActivated(true);
        timerBinding.editTime.setSelection(timerBinding.editTime.getText().length());
        timerBinding.editTime.setTextIsSelectable(true);

        // Forces the soft keyboard open for the text box; the submit and continue buttons both
        // hide it before dismissing.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        timerBinding.btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // An empty box counts as 0; for example "4" becomes 5, is saved as "5" and is
                 // written back, so the box always shows the saved value.
                 slideDuration = !timerBinding.editTime.getText().toString().equals("") ? Integer.parseInt(timerBinding.editTime.getText().toString()):0;
                ++slideDuration;
                preferences.setSlideshowTimer(""+slideDuration);
                timerBinding.editTime.setText(""+preferences.getSlideshowTimer());
            }
        });

        timerBinding.btnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 slideDuration = !timerBinding.editTime.getText().toString().equals("") ? Integer.parseInt(timerBinding.editTime.getText().toString()):0;
                // The minus button stops at 0: "0" stays 0 and is saved again as "0".
                if (slideDuration>0) {
                    --slideDuration;
                }
                preferences.setSlideshowTimer(""+slideDuration);
                timerBinding.editTime.setText(""+preferences.getSlideshowTimer());
            }
        });

        timerBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the typed text without parsing it, so an empty string can be saved; the
                // start button reopens this dialog for an empty or zero value.
                preferences.setSlideshowTimer(""+timerBinding.editTime.getText().toString());
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(timerBinding.editTime.getWindowToken(), 0);
                timerDialog.dismiss();
            }
        });

        // Closes without saving the typed text, although any plus or minus presses have already
        // been saved.
        timerBinding.btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(timerBinding.editTime.getWindowToken(), 0);
                timerDialog.dismiss();
            }
        });
        timerDialog.show();
    }

    // Function Details: Use to start slide show.
    public void startSlideShow() {
        // Disables all four navigation buttons and shows viewUnClick; every stop path reverses
        // exactly these steps.
        binding.viewpagerPlayNext.setEnabled(false);
        binding.viewpagerPlayPrevious.setEnabled(false);
        binding.viewUnClick.setVisibility(View.VISIBLE);

        binding.playNext.setEnabled(false);
        binding.playPrevious.setEnabled(false);
        // The preference is in seconds: "3" gives a single 3000 ms countdown. The start button
        // checks that it is non-empty and positive before calling this.
        slideDuration = Integer.parseInt(preferences.getSlideshowTimer())*1000;
        binding.playSlideShowStart.setVisibility(View.GONE);
        binding.playSlideShowStop.setVisibility(View.VISIBLE);
        // onTick gets the remaining milliseconds every second; only millis / 1000 % 60 is shown,
        // so for a 65 s duration the first tick shows 5 rather than 65.
        slideShowTimer = new CountDownTimer(slideDuration,1000) {
            @Override
            public void onTick(long millis) {
                binding.timerView.setVisibility(View.VISIBLE);
                NumberFormat f = new DecimalFormat("0");
                // Hours and minutes feed only the log line below.
                long hour = (millis / (1000*60*60)) % 24;
                long min = (millis / (1000*60)) % 60;
                long sec = (millis / (1000)) % 60;
                binding.txtTimer.setText("" + f.format(sec));
                Log.e("TAG", "onTick:----- ImagePreviewActivity ---->" + f.format(hour)+ ":" +  f.format(min)+ ":" +  f.format(sec) );

            }
            // if our time is finished
            // this method will call
            @Override
            public void onFinish() {
                binding.timerView.setVisibility(View.GONE);
                // The move counts from currentPosition, which the page-change callback updates
                // only once the new page has settled and, with a device set, the launch has
                // answered.
                binding.viewPagerMain.setCurrentItem(currentPosition + 1, true);

                Log.e("TAG", "<-----------------------------:StartSlideShow:---------------------> "+currentPosition+" ----- "+ AudioDataHolder.imagePaths.size());
                // Each finished countdown moves one page forward and starts a new timer. The chain
                // ends through the stop button, the last-page check in the launch callback, or the
                // check below, which stops the show once the last page is shown.
                // ViewPager clamps an index past the end to the last page.
                if (currentPosition >= AudioDataHolder.imagePaths.size() - 1) {
                    binding.playSlideShowStop.performClick();
                    return;
                }
                // Because currentPosition is updated asynchronously, the check above can still see
                // the page before the move: with 5 images and currentPosition 3, the pager moves
                // to 4, 3 >= 4 fails and a new timer starts, which the launch success for page 4
                // then cancels.
                startSlideShow();
            }
        }.start();
    }

    // Function Details: Refresh cast icon when returning from connection page.
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 matches the request code used by the cast button; the result code and data are
        // ignored, and the icon is redrawn from the shared device state.
        if (requestCode == 1001) {
            updateCastIcon();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImagePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        preferences = new AppPreferences(this);
        // Without the extra, currentPosition keeps its static value from before.
        if (getIntent().hasExtra("Position")){
            currentPosition = getIntent().getIntExtra("Position",0);
        }

        // Chooses one ad layout: a banner when the bottom-banner flag is "true", otherwise a
        // native ad when scrolling ads are "false", otherwise a native banner when a native unit
        // id is set, otherwise both containers are hidden. Without an ads object the layout is
        // left unchanged.
        if (preferences.getAdsObject()!=null) {
            if (preferences.getAdsObject().getIsCastingSrcBottomBanner().equals("true")) {
                findViewById(R.id.ll_shimmer_banner).setVisibility(View.VISIBLE);
                AdManager.getInstance(OnlyImagePreviewActivity.this).loadBannerAd(this, preferences.getAdsObject().getAds1CastingSrcBanner(),1);
                AdManager.getInstance(OnlyImagePreviewActivity.this).showCachedBanner(OnlyImagePreviewActivity.this, findViewById(R.id.native_container1), findViewById(R.id.ll_shimmer_banner), preferences.getAdsObject().getAds1CastingSrcBanner(),1);
            } else if (preferences.getAdsObject().getIsScrollingAdsEnable().equals("false")) {
                findViewById(R.id.includenative).setVisibility(View.VISIBLE);
                AdManager.getInstance(OnlyImagePreviewActivity.this).showNativeAd(OnlyImagePreviewActivity.this, preferences.getAdsObject().getAds1CastingSrcNative(), binding.includenative.nativeDetail, binding.includenative.addcontain, binding.includenative.bannerNative, binding.includenative.flShimemr);
            } else if (!preferences.getAdsObject().getAds1CastingSrcNative().equals("")) {
                findViewById(R.id.ll_shimmer_native).setVisibility(View.VISIBLE);
                AdManager.getInstance(OnlyImagePreviewActivity.this).showNativeBannerWithLoad(findViewById(R.id.native_container1), findViewById(R.id.ll_shimmer_native), preferences.getAdsObject().getAds1CastingSrcNative());
            } else {
                binding.getRoot().findViewById(R.id.ll_shimmer_native).setVisibility(View.GONE);
                binding.getRoot().findViewById(R.id.native_container1).setVisibility(View.GONE);
            }
        }

        binding.header.tvHeaderTitle.setText(""+getResources().getString(R.string.app_photo_cast_header_txt));
        binding.header.imgManual.setVisibility(View.GONE);
        binding.header.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // With an empty list, no pager adapter, page listener or thumbnail strip is set up.
        if ( AudioDataHolder.imagePaths.size() != 0) {
            pagerAdapter = new PreviewPagerAdapter(this, AudioDataHolder.imagePaths);
            binding.viewPagerMain.setAdapter(pagerAdapter);

            // ViewPager clamps an out-of-range currentPosition to a valid page.
            binding.viewPagerMain.setCurrentItem(currentPosition, true);


            binding.viewPagerMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {

                    // The spinner appears on every scroll callback and is hidden only in the
                    // launch callbacks and the no-device branch below.
                    binding.loading.setVisibility(View.VISIBLE);

                    Log.e("TAG", "onPageScrolled: "+position+" ---- "+positionOffset+" ----- "+positionOffsetPixels );

                    // An offset of 0 pixels means the pager rests exactly on this position, so
                    // casting starts only when a page has settled, not on each scroll frame.
                    if (positionOffsetPixels == 0) {
                        final String imagePath = AudioDataHolder.imagePaths.get(position);
                        if (imagePath != null && !imagePath.equals("")) {
                            Log.e("TAG", "onItemClick: " + AudioDataHolder.imagePaths.get(position));
                            // The image is served to the TV by the local server on port 8080.
                            String streamUrl = "http://" + ConnectionActivity.ipAddress + ":" + WebService.PORT + "/" + AudioDataHolder.imagePaths.get(position).split("0/", 2)[1];
                            Log.e("mSelectedMedia", streamUrl);
                            ConnectableDevice connectedDevice = App.connectedDevice;
                            if (connectedDevice != null) {
                                MediaInfo mediaInfo = new MediaInfo.Builder(streamUrl, MainOptionActivity.getMimeType(streamUrl))
                                        .setTitle("Image")
                                        .build();
                                MediaPlayer.LaunchListener listener = new MediaPlayer.LaunchListener() {
                                    @Override
                                    public void onSuccess(MediaPlayer.MediaLaunchObject mediaLaunchObject) {
                                        Log.e("TAG", "<-----------onSuccess---------->" + "Lunch Success");
                                          // During a slideshow, a successful launch of the last
                                          // page restores the idle controls exactly as the stop
                                          // button does. Since slideShowTimer is never cleared,
                                          // this also runs on reaching the last page after any
                                          // earlier show.
                                          if (slideShowTimer!=null) {
                                              if ( (AudioDataHolder.imagePaths.size()-1 == position)) {
                                                  slideShowTimer.cancel();
                                                  binding.timerView.setVisibility(View.GONE);
                                                  binding.playSlideShowStart.setVisibility(View.VISIBLE);
                                                  binding.playSlideShowStop.setVisibility(View.GONE);
                                                  Log.e("TAG", "StartSlideShow-onFinish: SlideShow ------>");
                                                  binding.viewpagerPlayNext.setEnabled(true);
                                                  binding.viewpagerPlayPrevious.setEnabled(true);
                                                  binding.viewUnClick.setVisibility(View.GONE);
                                                  binding.playNext.setEnabled(true);
                                                  binding.playPrevious.setEnabled(true);
                                              }
                                          }
                                        // currentPosition moves to the settled page once the device
                                        // answers, or at once when no device is set.
                                        currentPosition = position;
                                        // The thumbnail strip is scrolled to the page, and its
                                        // whole adapter is refreshed after currentPosition
                                        // changes.
                                        binding.rvImageViewPager.smoothScrollToPosition(currentPosition);
                                        thumbnailAdapter.notifyDataSetChanged();
                                        binding.loading.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onError(ServiceCommandError error) {
                                        Log.e("TAG", "<-----------onError---------->" + error.getMessage());
                                        // The position is still recorded on failure, so the
                                        // previous and next buttons count from the page shown on
                                        // the phone even when the TV rejected the image.
                                        currentPosition = position;
                                        binding.loading.setVisibility(View.GONE);

                                    }
                                };
                                connectedDevice.getCapability(MediaPlayer.class).displayImage(mediaInfo, listener);
                                Log.e("TAG", "onPageScrolled-------->: "+position+" ---- "+positionOffset+" ----- "+positionOffsetPixels );
                            } else {
                                // With no device set, nothing is cast; the page is recorded at
                                // once and the spinner is hidden.
                                currentPosition = position;
                                binding.loading.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                // Both remaining callbacks only log; all page handling happens in onPageScrolled.
                @Override
                public void onPageSelected(int position) {
                    Log.e("TAG", "onPageSelected: "+position );
                }
                @Override
                public void onPageScrollStateChanged(int state) {
                    Log.e("TAG", "onPageScrollStateChanged: "+state );
                }
            });

            // Unlike paging, a tap moves the pager only after a successful launch; with no device,
            // or on an error, the pager stays where it is. Moving the pager then fires the
            // page-change callback, which sends the settled page as usual.
            thumbnailListener = new OnlyImagePreviewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(final int position) {

                    final String imagePath = AudioDataHolder.imagePaths.get(position);
                    if (imagePath != null && !imagePath.equals("")) {
                        Log.e("TAG", "onItemClick: " + AudioDataHolder.imagePaths.get(position));
                        String streamUrl = "http://" + ConnectionActivity.ipAddress + ":" + WebService.PORT + "/" + AudioDataHolder.imagePaths.get(position).split("0/", 2)[1];
                        Log.e("mSelectedMedia", streamUrl);
                        ConnectableDevice connectedDevice = App.connectedDevice;
                        if (connectedDevice != null) {
                            MediaInfo mediaInfo = new MediaInfo.Builder(streamUrl, MainOptionActivity.getMimeType(streamUrl))
                                    .setTitle("Image")
                                    .build();
                            MediaPlayer.LaunchListener listener = new MediaPlayer.LaunchListener() {
                                @Override
                                public void onSuccess(MediaPlayer.MediaLaunchObject mediaLaunchObject) {
                                    Log.e("TAG", "<-----------onSuccess---------->" + "Lunch Success");
                                    currentPosition = position;
                                    binding.viewPagerMain.setCurrentItem(currentPosition, true);
                                    binding.rvImageViewPager.smoothScrollToPosition(position);
                                    thumbnailAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onError(ServiceCommandError error) {
                                    Log.e("TAG", "<-----------onError---------->" + error.getMessage());

                                }
                            };
                            connectedDevice.getCapability(MediaPlayer.class).displayImage(mediaInfo, listener);
                        }
                    }
                }
            };

            // A horizontal strip of the same path list, scrolled at the start to the page the
            // pager opens on.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            binding.rvImageViewPager.setLayoutManager(layoutManager);
            thumbnailAdapter = new OnlyImagePreviewAdapter( this, AudioDataHolder.imagePaths, thumbnailListener);
            binding.rvImageViewPager.setAdapter(thumbnailAdapter);
            binding.rvImageViewPager.smoothScrollToPosition(currentPosition);


        }

        // A connected device opens the disconnect dialog; a null or disconnected device opens
        // ConnectionActivity with request code 1001, and its return redraws the icon in
        // onActivityResult.
        binding.header.imgCastDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (App.connectedDevice !=null) {
                    if (App.connectedDevice.isConnected()) {
                        showDisconnectDialog();
                    } else {
                        startActivityForResult(new Intent( OnlyImagePreviewActivity.this, ConnectionActivity.class), 1001);
                    }
                } else {
                    startActivityForResult(new Intent( OnlyImagePreviewActivity.this, ConnectionActivity.class), 1001);
                }
            }
        });

        // Each button moves one page from currentPosition; ViewPager clamps -1 to 0 and an index
        // past the end to the last page.
        binding.playPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPagerMain.setCurrentItem(currentPosition-1, true);
            }
        });
        binding.playNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPagerMain.setCurrentItem(currentPosition+1, true);
            }
        });
        // These two pager buttons repeat the behaviour of the two buttons above, and
        // startSlideShow disables all four of them.
        binding.viewpagerPlayPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPagerMain.setCurrentItem(currentPosition-1, true);
            }
        });
        binding.viewpagerPlayNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPagerMain.setCurrentItem(currentPosition+1, true);
            }
        });

        // An empty or zero saved time opens the timer dialog instead; a show starts only when the
        // current page is not the last, so on the last page a tap does nothing. A negative saved
        // value shows a toast.
        binding.playSlideShowStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", "onClick: "+preferences.getSlideshowTimer());
                if (preferences.getSlideshowTimer().equals("") || Integer.parseInt(preferences.getSlideshowTimer()) == 0) {
                    showTimerDialog();
                } else if (currentPosition<AudioDataHolder.imagePaths.size()-1) {
                    if (Integer.parseInt(preferences.getSlideshowTimer()) > 0 ) {
                        startSlideShow();
                    } else {
                        Toast.makeText(OnlyImagePreviewActivity.this, "Time must be garater than 0.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Cancels only the newest timer in the chain and restores navigation; onFinish also
        // reaches this handler through performClick when the last page is shown.
        binding.playSlideShowStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.timerView.setVisibility(View.GONE);
                binding.playSlideShowStart.setVisibility(View.VISIBLE);
                binding.playSlideShowStop.setVisibility(View.GONE);
                if (slideShowTimer!=null) {
                    slideShowTimer.cancel();
                }
                binding.viewpagerPlayNext.setEnabled(true);
                binding.viewpagerPlayPrevious.setEnabled(true);
                binding.viewUnClick.setVisibility(View.GONE);

                binding.playNext.setEnabled(true);
                binding.playPrevious.setEnabled(true);
            }
        });
        // Setting any click listener makes the view clickable, so while it is visible it takes
        // taps and does nothing with them.
        binding.viewUnClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the listener added in onResume; if App.connectedDevice has been set to null
        // meanwhile, for example by the disconnect dialog, nothing is removed.
        if (App.connectedDevice != null && deviceListener != null) {
            App.connectedDevice.removeListener(deviceListener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the pending timer stops its onFinish from moving the pager or starting
        // another timer after the screen is gone.
        if (slideShowTimer != null) {
            slideShowTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Applies the same icon rule as updateCastIcon, but only in this branch does it also
        // attach the device listener.
        if (App.connectedDevice != null && App.connectedDevice.isConnected()) {
            binding.header.imgCastDevice.setImageResource(R.drawable.app_cast_icon_fill);
            // A listener is attached on every resume while connected and taken off in onPause.
            // The callbacks only log.
            deviceListener = new ConnectableDeviceListener() {
                @Override
                public void onDeviceReady(ConnectableDevice device) {
                }

                @Override
                public void onDeviceDisconnected(ConnectableDevice device) {
                    Log.e("TAG", "<-----------onDeviceDisconnected---------->" + "Device is disConnected" + device.getFriendlyName());
                }

                @Override
                public void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType pairingType) {
                    Log.e("TAG", "<-----------onPairingRequired---------->" + "Device is disConnected" + device.getFriendlyName());
                }

                @Override
                public void onCapabilityUpdated(ConnectableDevice device, List<String> addedCapabilities, List<String> removedCapabilities) {
                    Log.e("TAG", "<-----------onCapabilityUpdated---------->" + "Device is disConnected" + device.getFriendlyName());
                }

                @Override
                public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
                    Log.e("TAG", "<-----------onConnectionFailed---------->" + "Device is disConnected" + device.getFriendlyName());
                }
            };
            App.connectedDevice.addListener(deviceListener);
        } else {
            binding.header.imgCastDevice.setImageResource(R.drawable.app_cast_icon_unfill);
        }
    }
}
