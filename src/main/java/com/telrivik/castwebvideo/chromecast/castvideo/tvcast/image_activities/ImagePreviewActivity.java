/*
 * Shows the images of one album from AudioDataHolder.folders in a swipeable ViewPager with a
 * horizontal thumbnail strip, and sends each settled page to the connected TV through Connect
 * SDK's MediaPlayer.displayImage as a URL on the app's local web server. Both page settles and
 * thumbnail taps cast an image, and the static smoothPosition records the last answered index,
 * which previous/next, the thumbnail strip and the slideshow count from. A slideshow is a chain of
 * CountDownTimers: each step moves the pager forward by one and then starts the next step, with
 * navigation locked until the last image or the stop button. The header shows the connection state
 * and either opens ConnectionActivity for request 1001 or offers to disconnect. onResume and
 * onPause attach and detach a logging device listener.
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
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import ads.AdManager;

import app.adapter.ImagePreviewAdapter;
import app.adapter.PreviewPagerAdapter;
import app.data.AppPreferences;
import app.data.AudioDataHolder;
import app.databinding.DisconnectDialogBinding;
import app.databinding.ImagePreviewBinding;
import app.databinding.SlideshowTimerDialogBinding;

import base.BaseActivity;

public class ImagePreviewActivity extends BaseActivity {

    /**
     * folderIndex indexes AudioDataHolder.folders (the album). slideDuration holds seconds while the
     * timer dialog edits it, and milliseconds once startSlideShow has run.
     */
    public int folderIndex = 0, slideDuration = 5000;
    /**
     * Index of the last settled image, once the device answered (at once with no device). Being
     * static, it keeps its value across instances unless the "SmoothPosition" extra overrides it.
     */
    public static int smoothPosition;
    /**
     * View binding for the image_preview layout. It is set in onCreate before any handler is
     * wired, and every handler reads views through it.
     */
    public ImagePreviewBinding binding;
    /**
     * Adapter over the album's path list. It is only assigned when the album has at least one
     * path.
     */
    public PreviewPagerAdapter pagerAdapter;
    /**
     * Each show method builds a new Dialog and overwrites its field, so the button lambdas dismiss
     * the instance that was just shown.
     */
    public Dialog disconnectDialog, timerDialog;
    public AppPreferences settings;
    /**
     * Created only for a non-empty album and given smoothPosition as its starting index. The cast
     * success handlers call notifyDataSetChanged on it, so they rely on it having been created.
     */
    public ImagePreviewAdapter thumbnailAdapter;
    public ImagePreviewAdapter.OnItemClickListener thumbnailClickListener;
    /**
     * Holds the timer for the current slideshow step, and startSlideShow replaces it on every
     * step. Nothing sets it back to null, so once any show has run it stays non-null after being
     * stopped.
     */
    public CountDownTimer slideShowTimer;
    /** The TV listener added in onResume, taken off again in onPause. */
    public ConnectableDeviceListener deviceListener;



    /**
     * Picks the filled or the outline cast icon from the shared App.connectedDevice. It is called
     * after ConnectionActivity returns and after a disconnect.
     */
    public void updateCastIcon() {

        if (App.connectedDevice != null && App.connectedDevice.isConnected()) {
            binding.header.imgCastDevice.setImageResource(R.drawable.app_cast_icon_fill);
        } else {
            binding.header.imgCastDevice.setImageResource(R.drawable.app_cast_icon_unfill);
        }
    }

    /**
     * Confirms a disconnect. The title reads App.connectedDevice.getFriendlyName(), and the cast
     * icon handler opens this dialog only when a connected device exists.
     */
    public void showDisconnectDialog() {
        final DisconnectDialogBinding dialogBinding = DisconnectDialogBinding.inflate(getLayoutInflater());
        disconnectDialog = new Dialog(this, R.style.Theme_Dialog);
        disconnectDialog.setCanceledOnTouchOutside(false);
        disconnectDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        disconnectDialog.setContentView(dialogBinding.getRoot());
        disconnectDialog.setCanceledOnTouchOutside(false);
        dialogBinding.txtTitle.setText(getResources().getString(R.string.app_disconnect_dialog_txt) + " " + App.connectedDevice.getFriendlyName() + " ?");

        // Disconnecting also stops discovery and clears the shared App.connectedDevice, so this
        // screen and any other reader see no device. The icon update then shows the outline icon.
        dialogBinding.btnDisconnect.setOnClickListener(view -> {
            App.connectedDevice.disconnect();
            DiscoveryManager.getInstance().stop();
            App.connectedDevice = null;
            updateCastIcon();
            disconnectDialog.dismiss();
        });
        dialogBinding.btnContinue.setOnClickListener(view -> disconnectDialog.dismiss());
        disconnectDialog.show();
    }


    /**
     * Lets the user edit the slideshow step length in seconds. Plus and minus read the field
     * (empty counts as 0), change it by one, store the result in settings and then write the
     * stored value back to the field, which keeps the field and the preference equal. For example,
     * with the text "4", plus sets slideDuration to 5, stores "5" and shows "5".
     */
    public void showTimerDialog() {
        final SlideshowTimerDialogBinding timerBinding = SlideshowTimerDialogBinding.inflate(getLayoutInflater());
        timerDialog = new Dialog(this, R.style.Theme_Dialog);
        timerDialog.setCanceledOnTouchOutside(false);
        timerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        timerDialog.setContentView(timerBinding.getRoot());
        timerDialog.setCanceledOnTouchOutside(false);
        timerBinding.txtTitle.setText("" + getResources().getString(R.string.app_dialog_timer_txt));
        timerBinding.editTime.setCursorVisible(true);
        timerBinding.editTime.requestFocus();
        timerBinding.editTime.setActivated(true);
        timerBinding.editTime.setSelection(timerBinding.editTime.getText().length());
        timerBinding.editTime.setTextIsSelectable(true);
        // The keyboard is forced open on show and hidden explicitly by both closing buttons,
        // because dismissing the dialog alone does not hide a forced keyboard.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is requested first so the forced keyboard attaches to editTime when the dialog
        // opens.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        timerBinding.btnPlus.setOnClickListener(view -> {
            slideDuration = (!timerBinding.editTime.getText().toString().equals("")) ? Integer.parseInt(timerBinding.editTime.getText().toString()) : 0;
            slideDuration++;
            settings.setSlideshowTimer("" + slideDuration);
            timerBinding.editTime.setText("" + settings.getSlideshowTimer());
        });

        timerBinding.btnMinus.setOnClickListener(view -> {
            slideDuration = (!timerBinding.editTime.getText().toString().equals("")) ? Integer.parseInt(timerBinding.editTime.getText().toString()) : 0;
            // The floor at 0 keeps the buttons from producing a negative value. For example, "0"
            // minus stays "0".
            if (slideDuration > 0) {
                slideDuration--;
            }
            settings.setSlideshowTimer("" + slideDuration);
            timerBinding.editTime.setText("" + settings.getSlideshowTimer());
        });

        // Submit stores the raw text, which may be empty or "0". In that case the start button
        // reopens this dialog instead of starting a show.
        timerBinding.btnSubmit.setOnClickListener(view -> {
            settings.setSlideshowTimer("" + timerBinding.editTime.getText().toString());
            imm.hideSoftInputFromWindow(timerBinding.editTime.getWindowToken(), 0);
            timerDialog.dismiss();
        });

        // Continue closes without saving what was typed. Only values already stored by plus or
        // minus remain.
        timerBinding.btnContinue.setOnClickListener(view -> {
            imm.hideSoftInputFromWindow(timerBinding.editTime.getWindowToken(), 0);
            timerDialog.dismiss();
        });

        timerDialog.show();
    }

    /**
     * Runs one slideshow step. It disables both pairs of arrows and shows the viewUnClick overlay
     * so the pager can only move through the timer. It converts the stored seconds to milliseconds
     * and swaps the start button for stop. It then counts down with one-second ticks. onFinish
     * advances the pager and either ends the show or calls this method again, so each step
     * re-reads the stored timer value.
     */
    public void startSlideShow() {
        binding.viewpagerPlayNext.setEnabled(false);
        binding.viewpagerPlayPrevious.setEnabled(false);
        binding.viewUnClick.setVisibility(View.VISIBLE);
        binding.playNext.setEnabled(false);
        binding.playPrevious.setEnabled(false);

        // For example, a stored "3" gives a 3000 ms step. The field keeps milliseconds from here
        // on.
        slideDuration = Integer.parseInt(settings.getSlideshowTimer()) * 1000;
        binding.playSlideShowStart.setVisibility(View.GONE);
        binding.playSlideShowStop.setVisibility(View.VISIBLE);
        slideShowTimer = new CountDownTimer(slideDuration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.timerView.setVisibility(View.VISIBLE);
                NumberFormat f = new DecimalFormat("0");
                // Hour and min feed only the log line. The visible text is just sec, taken modulo
                // 60, so in a 90-second step 85000 ms left shows as 25.
                long hour = (millisUntilFinished / 3600000) % 24;
                long min = (millisUntilFinished / 60000) % 60;
                long sec = (millisUntilFinished / 1000) % 60;
                binding.txtTimer.setText("" + f.format(sec));
                Log.e("TAG", "onTick:----- ImagePreviewActivity ---->" + f.format(hour) + ":" + f.format(min) + ":" + f.format(sec));
            }

            @Override
            public void onFinish() {
                binding.timerView.setVisibility(View.GONE);
                // This pager move is cast from the scroll listener, and smoothPosition changes
                // only when that cast is answered. The check below therefore still sees the
                // previous index. For example, with 4 images and smoothPosition 2, the pager goes
                // to 3, 2 >= 3 fails and another step starts; when the device answers for index 3,
                // its success handler cancels that step.
                binding.viewPagerMain.setCurrentItem(smoothPosition + 1, true);
                Log.e("TAG", "<-----------------------------:StartSlideShow:---------------------> " + smoothPosition + " ----- " + AudioDataHolder.folders.get(folderIndex).getPaths().size());
                // On the last image the show ends as the stop button ends it.
                if (smoothPosition >= AudioDataHolder.folders.get(folderIndex).getPaths().size() - 1) {
                    // performClick runs the stop button's handler, so the end of a show restores
                    // the controls exactly as a manual stop does.
                    binding.playSlideShowStop.performClick();
                    return;
                }
                startSlideShow();
            }
        }.start();
    }

    /**
     * 1001 is the request code used when opening ConnectionActivity from the cast icon. The icon
     * is refreshed whatever the result code is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            updateCastIcon();
        }
    }


    /**
     * After the superclass handles back, the slideshow controls are reset and any pending step is
     * cancelled, so its onFinish cannot move the pager or start another step.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        binding.timerView.setVisibility(View.GONE);
        binding.playSlideShowStart.setVisibility(View.VISIBLE);
        binding.playSlideShowStop.setVisibility(View.GONE);
        if (slideShowTimer != null) {
            slideShowTimer.cancel();
        }
    }

    /**
     * Reads the extras before building the adapters, so the pager, the thumbnail strip and the
     * first setCurrentItem all start from the same folderIndex and smoothPosition. Both adapters
     * receive the same path list from AudioDataHolder.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImagePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        settings = new AppPreferences(this);

        // Without the extra, folderIndex stays 0 and the first album is shown.
        if (getIntent().hasExtra("Position")) {
            folderIndex = getIntent().getIntExtra("Position", 0);
        }

        if (getIntent().hasExtra("SmoothPosition")) {
            smoothPosition = getIntent().getIntExtra("SmoothPosition", 0);
        }
        // Banner or native ad
        if (settings.getAdsObject() != null) {
            if (settings.getAdsObject() != null) {
                // The stored ads object picks one layout. If the bottom-banner flag is "true", a
                // banner loads into native_container1. Otherwise, if scrolling ads are "false",
                // the included native layout is used. Otherwise a native banner loads if a native
                // id is set. Failing all of these, both ad containers are hidden. With no stored
                // ads object, none of these views is changed.
                if (settings.getAdsObject().getIsCastingSrcBottomBanner().equals("true")) {
                    findViewById(R.id.ll_shimmer_banner).setVisibility(View.VISIBLE);
                    AdManager.getInstance(this).loadBannerAd(this, settings.getAdsObject().getAds1CastingSrcBanner(), 1);
                    AdManager.getInstance(this).showCachedBanner(this, findViewById(R.id.native_container1), findViewById(R.id.ll_shimmer_banner), settings.getAdsObject().getAds1CastingSrcBanner(), 1);
                } else if (settings.getAdsObject().getIsScrollingAdsEnable().equals("false")) {
                    findViewById(R.id.includenative).setVisibility(View.VISIBLE);
                    AdManager.getInstance(this).showNativeAd(this, settings.getAdsObject().getAds1CastingSrcNative(),
                            binding.includenative.nativeDetail, binding.includenative.addcontain,
                            binding.includenative.bannerNative, binding.includenative.flShimemr);
                } else if (!settings.getAdsObject().getAds1CastingSrcNative().equals("")) {
                    findViewById(R.id.ll_shimmer_native).setVisibility(View.VISIBLE);
                    AdManager.getInstance(this).showNativeBannerWithLoad(findViewById(R.id.native_container1), findViewById(R.id.ll_shimmer_native), settings.getAdsObject().getAds1CastingSrcNative());
                } else {
                    binding.getRoot().findViewById(R.id.ll_shimmer_native).setVisibility(View.GONE);
                    binding.getRoot().findViewById(R.id.native_container1).setVisibility(View.GONE);
                }


            }

        }


        binding.header.tvHeaderTitle.setText("" + getResources().getString(R.string.app_photo_cast_header_txt));
        binding.header.imgManual.setVisibility(View.GONE);


        // The back arrow goes through onBackPressed, so the slideshow cleanup there also runs.
        binding.header.imgBack.setOnClickListener(view -> onBackPressed());

        // Adapters are only built for a non-empty album. folders.get(folderIndex) throws if folderIndex
        // is out of range.
        if (AudioDataHolder.folders.get(folderIndex).getPaths().size() != 0) {
            pagerAdapter = new PreviewPagerAdapter(this, AudioDataHolder.folders.get(folderIndex).getPaths());
            binding.viewPagerMain.setAdapter(pagerAdapter);
        }

        // Opens on smoothPosition, which is either the extra or the index left from the last
        // visit. ViewPager clamps an index outside the page range.
        binding.viewPagerMain.setCurrentItem(smoothPosition, true);

        // The cast is triggered from onPageScrolled rather than onPageSelected, which only logs.
        // The cast happens when a frame reports zero offset pixels, meaning a page sits exactly in
        // place. Intermediate frames of a swipe only show the loader.
        binding.viewPagerMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The loader appears on every scroll callback and is hidden once the cast is
                // answered, or at once when no device is set.
                binding.loading.setVisibility(View.VISIBLE);
                Log.e("TAG", "onPageScrolled: " + position + " ---- " + positionOffset + " ----- " + positionOffsetPixels);
                // A settled page can report zero offset more than once, and each such callback
                // sends another displayImage for the same position.
                if (positionOffsetPixels == 0) {
                    // Skips null or empty paths. The device URL is built from the part of the
                    // local path after the first "0/". For example,
                    // "/storage/emulated/0/DCIM/a.jpg" becomes "DCIM/a.jpg", served at port 8080
                    // of ConnectionActivity.ipAddress. A path without "0/" makes split return one
                    // element, and indexing [1] throws.
                    if (AudioDataHolder.folders.get(folderIndex).getPaths().get(position) != null && !AudioDataHolder.folders.get(folderIndex).getPaths().get(position).equals("")) {
                        Log.e("TAG", "onItemClick: " + AudioDataHolder.folders.get(folderIndex).getPaths().get(position));
                        // URL of the file on the local HTTP server
                        String mSelectedMedia = "http://" + ConnectionActivity.ipAddress + ":" + WebService.PORT + "/" + AudioDataHolder.folders.get(folderIndex).getPaths().get(position).split("0/", 2)[1];
                        Log.e("mSelectedMedia", mSelectedMedia);
                        // getCapability(MediaPlayer.class) is called without a null check, so this
                        // path assumes a device set in App.connectedDevice offers MediaPlayer.
                        if (App.connectedDevice != null) {
                            App.connectedDevice.getCapability(MediaPlayer.class).
                                    displayImage(new MediaInfo.Builder(mSelectedMedia, MainOptionActivity.getMimeType(mSelectedMedia)).
                                            setTitle(new File(AudioDataHolder.folders.get(folderIndex).getPaths().get(position)).getName()).build(), new MediaPlayer.LaunchListener() {
                                        @Override
                                        public void onSuccess(MediaPlayer.MediaLaunchObject mediaLaunchObject) {
                                            Log.e("TAG", "<-----------onSuccess---------->Lunch Success");
                                            // This block compares the answered position with the
                                            // last index. For a 5-image album, the show is ended
                                            // when index 4 is answered, with the same control
                                            // changes the stop button makes.
                                            if (slideShowTimer != null) {
                                                // Stop the slideshow at the last image
                                                if (AudioDataHolder.folders.get(folderIndex).getPaths().size() - 1 == position) {
                                                    slideShowTimer.cancel();
                                                    binding.timerView.setVisibility(View.GONE);
                                                    binding.playSlideShowStart.setVisibility(View.VISIBLE);
                                                    binding.playSlideShowStop.setVisibility(View.GONE);
                                                    Log.e("TAG", "StartSlideShow-onFinish: " + "SlideShow ------>");
                                                    binding.viewpagerPlayNext.setEnabled(true);
                                                    binding.viewpagerPlayPrevious.setEnabled(true);
                                                    binding.viewUnClick.setVisibility(View.GONE);
                                                    binding.playNext.setEnabled(true);
                                                    binding.playPrevious.setEnabled(true);

                                                }
                                            }
                                            // smoothPosition moves once the device answers, or at
                                            // once when no device is set. Previous, next and
                                            // slideshow steps count from it.
                                            smoothPosition = position;
                                            // Scrolls the strip to the answered image and redraws
                                            // every thumbnail, so the strip follows the pager.
                                            binding.rvImageViewPager.smoothScrollToPosition(smoothPosition);
                                            thumbnailAdapter.notifyDataSetChanged();
                                            binding.loading.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onError(ServiceCommandError e) {
                                            Log.e("TAG", "<-----------onError---------->" + e.getMessage());
                                            // On error the index still moves to the page on
                                            // screen, so the arrows count from what the user sees.
                                            // The strip is not scrolled and the thumbnails are not
                                            // redrawn.
                                            smoothPosition = position;
                                            binding.loading.setVisibility(View.GONE);
                                        }
                                    });
                            Log.e("TAG", "onPageScrolled-------->: " + position + " ---- " + positionOffset + " ----- " + positionOffsetPixels);

                        } else {
                            smoothPosition = position;
                            binding.loading.setVisibility(View.GONE);
                        }
                    }
                }

            }

            @Override
            public void onPageSelected(int position) {
                Log.e("TAG", "onPageSelected: " + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.e("TAG", "onPageScrollStateChanged: " + state);

            }
        });


        // Thumbnail taps cast first and move the pager only after the device answers. On error
        // nothing moves. The pager move then reaches the scroll listener, which casts the settled
        // page again.
        thumbnailClickListener = new ImagePreviewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The same path rules apply as in the pager listener: null or empty paths are
                // ignored, and the URL uses the text after the first "0/".
                if (AudioDataHolder.folders.get(folderIndex).getPaths().get(position) != null && !AudioDataHolder.folders.get(folderIndex).getPaths().get(position).equals("")) {
                    Log.e("TAG", "onItemClick: " + AudioDataHolder.folders.get(folderIndex).getPaths().get(position));
                    String mSelectedMedia = "http://" + ConnectionActivity.ipAddress + ":" + WebService.PORT + "/" + AudioDataHolder.folders.get(folderIndex).getPaths().get(position).split("0/", 2)[1];
                    Log.e("mSelectedMedia", mSelectedMedia);
                    // With no device a tap does nothing at all. Unlike the pager path, it neither
                    // moves the pager nor updates smoothPosition.
                    if (App.connectedDevice != null) {
                        App.connectedDevice.getCapability(MediaPlayer.class).
                                displayImage(new MediaInfo.Builder(mSelectedMedia, MainOptionActivity.getMimeType(mSelectedMedia)).
                                        setTitle(new File(AudioDataHolder.folders.get(folderIndex).getPaths().get(position)).getName()).build(), new MediaPlayer.LaunchListener() {
                                    @Override
                                    public void onSuccess(MediaPlayer.MediaLaunchObject mediaLaunchObject) {
                                        Log.e("TAG", "<-----------onSuccess---------->Lunch Success");
                                        smoothPosition = position;
                                        binding.viewPagerMain.setCurrentItem(smoothPosition, true);
                                        binding.rvImageViewPager.smoothScrollToPosition(position);
                                        thumbnailAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onError(ServiceCommandError e) {
                                        Log.e("TAG", "<-----------onError---------->" + e.getMessage());
                                    }
                                });

                    }
                }
            }
        };

        // The thumbnail list is built only for a non-empty album, so it is never attached to an
        // empty list. The horizontal LinearLayoutManager must be set before the adapter so the
        // strip can lay out and scroll.
        if (AudioDataHolder.folders.get(folderIndex).getPaths().size() != 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            binding.rvImageViewPager.setLayoutManager(layoutManager);
            thumbnailAdapter = new ImagePreviewAdapter(this, AudioDataHolder.folders.get(folderIndex).getPaths(), thumbnailClickListener, smoothPosition);
            binding.rvImageViewPager.setAdapter(thumbnailAdapter);
            binding.rvImageViewPager.smoothScrollToPosition(smoothPosition);

        }

        // A connected device opens the disconnect dialog. A missing or unconnected device opens
        // ConnectionActivity with request code 1001, which onActivityResult uses to refresh the
        // icon.
        binding.header.imgCastDevice.setOnClickListener(view -> {
            if (App.connectedDevice != null) {
                if (App.connectedDevice.isConnected()) {
                    showDisconnectDialog();
                } else {
                    startActivityForResult(new Intent(ImagePreviewActivity.this, ConnectionActivity.class), 1001);
                }
            } else {
                startActivityForResult(new Intent(ImagePreviewActivity.this, ConnectionActivity.class), 1001);
            }

        });

        // Both previous/next pairs step from smoothPosition, not from the pager's current item, so
        // they count from the last answered image. ViewPager clamps smoothPosition - 1 at 0 and
        // smoothPosition + 1 at the last page.
        binding.playPrevious.setOnClickListener(view -> {
            binding.viewPagerMain.setCurrentItem(smoothPosition - 1, true);
        });

        binding.playNext.setOnClickListener(view -> {
            binding.viewPagerMain.setCurrentItem(smoothPosition + 1, true);
        });

        // This second pair of arrows sits over the pager and behaves like the bottom pair.
        // startSlideShow disables both pairs, and stop re-enables them.
        binding.viewpagerPlayPrevious.setOnClickListener(view -> {
            binding.viewPagerMain.setCurrentItem(smoothPosition - 1, true);
        });

        binding.viewpagerPlayNext.setOnClickListener(view -> {
            binding.viewPagerMain.setCurrentItem(smoothPosition + 1, true);

        });

        // An empty or zero stored timer opens the dialog instead of starting. On the last image
        // the tap does nothing. The toast branch is reached only when the stored text parses to a
        // negative number, such as one typed and submitted in the dialog.
        binding.playSlideShowStart.setOnClickListener(view -> {
            if (settings.getSlideshowTimer().equals("") || Integer.parseInt(settings.getSlideshowTimer()) == 0) {
                showTimerDialog();
            } else if (smoothPosition < AudioDataHolder.folders.get(folderIndex).getPaths().size() - 1) {
                if (Integer.parseInt(settings.getSlideshowTimer()) > 0) {
                    startSlideShow();
                } else {
                    Toast.makeText(this, "Time must be garater than 0.", Toast.LENGTH_SHORT).show();
                }
            }

        });

        // Undoes every change startSlideShow makes and cancels the pending step. It is also run
        // through performClick when a show reaches its end.
        binding.playSlideShowStop.setOnClickListener(view -> {
            binding.timerView.setVisibility(View.GONE);
            binding.playSlideShowStart.setVisibility(View.VISIBLE);
            binding.playSlideShowStop.setVisibility(View.GONE);
            if (slideShowTimer != null) {
                slideShowTimer.cancel();
            }
            binding.viewpagerPlayNext.setEnabled(true);
            binding.viewpagerPlayPrevious.setEnabled(true);
            binding.viewUnClick.setVisibility(View.GONE);
            binding.playNext.setEnabled(true);
            binding.playPrevious.setEnabled(true);
        });

        // The empty listener makes the overlay consume taps during a slideshow, so the views under
        // it do not receive them.
        binding.viewUnClick.setOnClickListener(view -> {

        });

    }

    /**
     * Removes the listener added in onResume. The check covers a device that was missing, or a
     * listener that was never created because no device was connected at resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (App.connectedDevice != null && deviceListener != null) {
            App.connectedDevice.removeListener(deviceListener);
        }
    }

    /**
     * Cancelling here stops a pending step's onFinish from touching views or starting another step
     * after the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (slideShowTimer != null) {
            slideShowTimer.cancel();
        }
    }

    /**
     * Each resume with a connected device builds a new listener and adds it to
     * App.connectedDevice, while onPause removed the previous one, so at most one of these is
     * attached at a time. Its callbacks only log, so a disconnect does not change the icon until
     * updateCastIcon or the next resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (App.connectedDevice != null && App.connectedDevice.isConnected()) {
            binding.header.imgCastDevice.setImageResource(R.drawable.app_cast_icon_fill);
            deviceListener = new ConnectableDeviceListener() {
                @Override
                public void onDeviceReady(ConnectableDevice device) {
                }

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
            };
            App.connectedDevice.addListener(deviceListener);
        } else {
            binding.header.imgCastDevice.setImageResource(R.drawable.app_cast_icon_unfill);
        }
    }


}
