/*
 * Runs the home screen of the casting app. It shows whether a cast device is connected, places an
 * ad layout chosen from the remote ads configuration, and covers media access with a permission
 * overlay. It also routes taps to the image, video, audio, web-cast, screen-cast, settings and
 * connection screens. Most navigation needs a live network check first and goes through an
 * interstitial whose onAdClosed callback starts the next screen. The connected device is held in
 * the static App.connectedDevice, which this screen reads, disconnects and clears;
 * updateDeviceStatus redraws the header from it on resume and when ConnectionActivity returns with
 * request code 1001.
 */
package com.telrivik.castwebvideo.chromecast.castvideo.tvcast.main_activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.audio_activities.AudioTabMainActivity;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.image_activities.ImageTabMainActivity;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.others.App;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.video_activities.VideoTabMainActivity;
import com.connectsdk.discovery.DiscoveryManager;

import io.github.vejei.cupertinoswitch.CupertinoSwitch;

import ads.AdCallback;
import ads.AdManager;

import app.data.AppPreferences;
import app.data.RatingDialogs;
import app.databinding.DisconnectDialogBinding;
import app.databinding.MainOptionActivityBinding;

import base.BaseActivity;

public class MainOptionActivity extends BaseActivity {
    /**
     * View binding for the home layout; it is set in onCreate, so updateDeviceStatus and the
     * dialogs must not run before that.
     */
    public MainOptionActivityBinding binding;
    /**
     * Rebuilt each time showDisconnectDialog runs; the button listeners dismiss whichever instance
     * is current.
     */
    public Dialog disconnectDialog;
    /**
     * Supplies the ads configuration, the permission-overlay flag and the rating-done flag;
     * created in onCreate.
     */
    public AppPreferences prefs;

    /**
     * Derives a MIME type from the URL's extension after encoding the URL and replacing the listed
     * characters with '_'. Returns null when no extension is found or MimeTypeMap does not know
     * the extension.
     */
    public static String getMimeType(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(sanitizeFileName(Uri.encode(url)));
        if (extension != null) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return null;
    }

    /**
     * The result arrives in onRequestPermissionsResult with the given request code; this screen
     * passes 100 and uses this request below API 33.
     */
    public static void requestStoragePermission(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
    }

    /**
     * Requests the three API 33 media-read permissions together; the result comes back through
     * onRequestPermissionsResult in the same way as the storage request.
     */
    public static void requestMediaPermission(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES}, requestCode);
    }

    /**
     * Below API 23 permissions are granted at install
     * time, so this always returns true there. Both read and write must be granted.
     */
    public static boolean hasStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Below API 33 (TIRAMISU) the READ_MEDIA_* permissions do not exist, so this returns true
     * there. On 33 and above all three must be granted, and a single missing one makes it return
     * false.
     */
    public static boolean hasMediaPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (context.checkSelfPermission(Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED && context.checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED && context.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            return false;
        }
        return true;
    }

    // Replaces control characters and characters reserved in file names with '_'
    public static String sanitizeFileName(String name) {
        // Each table entry makes one full String.replace pass over the name, so the work grows
        // with the table size times the name length.
        for (byte b : new byte[]{34, 60, 62, 124, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 58, 42, 63, 92, 47}) {
            name = name.replace((char) b, '_');
        }
        return name;
    }

    /**
     * Shows the device name and the connected icon only when a device is set and reports
     * isConnected. A device object whose connection has dropped falls through to the not-connected
     * prompt.
     */
    public void updateDeviceStatus() {
        if (App.connectedDevice != null && App.connectedDevice.isConnected()) {
            this.binding.txtDeviceConnName.setText(App.connectedDevice.getFriendlyName() + "");
            this.binding.txtDeviceConnStatus.setText(getResources().getString(R.string.app_mainscreen_top_header_connected_txt));
            this.binding.imgDeviceConnectingIcon.setImageResource(R.drawable.app_icon_tv_connected);
            return;
        }
        this.binding.txtDeviceConnName.setText(getResources().getString(R.string.app_mainscreen_top_header_notconnected_txt));
        this.binding.txtDeviceConnStatus.setText(getResources().getString(R.string.app_mainscreen_top_header_tapconnected_txt));
        this.binding.imgDeviceConnectingIcon.setImageResource(R.drawable.app_icon_tv_not_connected);
    }

    /**
     * Requires App.connectedDevice to be non-null, because the title reads its friendly name; it
     * is reached only from the header tap when a device is set.
     */
    public void showDisconnectDialog() {
        DisconnectDialogBinding disconnectDialogBinding = DisconnectDialogBinding.inflate(getLayoutInflater());
        this.disconnectDialog = new Dialog(this, R.style.Theme_Dialog);
        this.disconnectDialog.setCanceledOnTouchOutside(false);
        this.disconnectDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.disconnectDialog.setContentView(disconnectDialogBinding.getRoot());
        this.disconnectDialog.setCanceledOnTouchOutside(false);
        disconnectDialogBinding.txtTitle.setText(getResources().getString(R.string.app_disconnect_dialog_txt) + " " + App.connectedDevice.getFriendlyName() + " ?");
        disconnectDialogBinding.btnDisconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order matters. The device is disconnected and discovery stopped before the
                // static reference is cleared, and updateDeviceStatus must run after the clear so
                // the header switches to the not-connected prompt.
                App.connectedDevice.disconnect();
                DiscoveryManager.getInstance().stop();
                App.connectedDevice = null;
                MainOptionActivity.this.updateDeviceStatus();
                MainOptionActivity.this.disconnectDialog.dismiss();
            }
        });
        disconnectDialogBinding.btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only dismisses the dialog; the connection stays as it is.
                MainOptionActivity.this.disconnectDialog.dismiss();
            }
        });
        this.disconnectDialog.show();
    }

    /**
     * Needs an active network that is both available and connected. Any exception, including a
     * failed service lookup, is logged and treated as offline.
     */
    public boolean isInternetConnected() {
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            Log.e("TAG", "Connectivity Exception" + e.getMessage());
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 1001 is the code used when ConnectionActivity is started from the header, so only that
        // return refreshes the header here.
        if (requestCode != 1001) {
            return;
        }
        updateDeviceStatus();
    }

    @Override
    public void onBackPressed() {
        // With no ads configuration, back closes the app at once. Otherwise the first matching
        // branch wins: exit dialog enabled with a non-zero countdown shows the native rate dialog;
        // rating enabled, countdown at 0 and rating not done shows the feedback dialog; exit
        // dialog enabled with countdown at 0 resets the countdown and shows the native dialog.
        if (prefs.getAdsObject() != null) {
            // Example: isExitShow "true" with rateCountdown 2 lands here, so back shows the dialog
            // instead of leaving.
            if (prefs.getAdsObject().getIsExitShow().equals("true") && RatingDialogs.rateCountdown != 0) {
                RatingDialogs.showNativeRateDialog(this);
                return;
            } else if (prefs.getAdsObject().getIsRating().equals("true") && RatingDialogs.rateCountdown == 0 && !prefs.isRatingDone()) {
                RatingDialogs.showFeedbackRateDialog(this);
                return;
            } else if (prefs.getAdsObject().getIsExitShow().equals("true")) {
                // Reached when the countdown is 0 but the feedback branch did not apply, for
                // example because rating is disabled or already done. Setting the countdown to 3
                // makes the first branch match on later presses while the countdown stays
                // non-zero.
                RatingDialogs.rateCountdown = 3;
                RatingDialogs.showNativeRateDialog(this);
                return;
            }
        }
        // finishAffinity finishes this activity and the ones below it in the same task, so back
        // leaves the app instead of returning to an earlier screen.
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = MainOptionActivityBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.prefs = new AppPreferences(this);
        // The configuration decides where the ad goes: a bottom banner (collapsible or inline)
        // comes first, then a native ad, and otherwise a cached banner; with no configuration no
        // ad loads. Each ad's shimmer placeholder is made visible before the load call.
        if (this.prefs.getAdsObject() != null) {
            if (this.prefs.getAdsObject().getIsHomeBottomBanner().equals("true")) {
                if (this.prefs.getAdsObject().getIsCollapsibleBannerHome().equals("true")) {
                    Log.e("TAG", "onCreate: MainOptionActivity :------> CollapsibleBanner");
                    findViewById(R.id.ll_shimmer_collpasive_banner).setVisibility(View.VISIBLE);
                    AdManager.getInstance(this).showCollapsibleBanner(this, (ViewGroup) findViewById(R.id.native_container1), (ViewGroup) findViewById(R.id.ll_shimmer_collpasive_banner), prefs.getAdsObject().getAds1CollapsibleBannerHome());
                } else {
                    findViewById(R.id.ll_shimmer_collpasive_banner).setVisibility(View.VISIBLE);
                    AdManager.getInstance(this).showInlineBanner(this, (ViewGroup) findViewById(R.id.native_container1), (ViewGroup) findViewById(R.id.ll_shimmer_collpasive_banner), prefs.getAdsObject().getAds1BannerHome());
                }
            } else if (this.prefs.getAdsObject().getIsNativeHome().equals("true")) {
                // With scrolling ads set to "false", the native ad is drawn into the included
                // layout. Otherwise a medium native ad loads into native_container, but only when
                // an ad unit id is configured; with an empty id both views are hidden.
                if (this.prefs.getAdsObject().getIsScrollingAdsEnable().equals("false")) {
                    findViewById(R.id.includenative).setVisibility(View.VISIBLE);
                    AdManager.getInstance(this).showNativeAd(this, this.prefs.getAdsObject().getAds1NativeHome(), this.binding.includenative.nativeDetail, this.binding.includenative.addcontain, this.binding.includenative.bannerNative, this.binding.includenative.flShimemr);
                } else if (!this.prefs.getAdsObject().getAds1NativeHome().equals("")) {
                    findViewById(R.id.ll_shimmer_native).setVisibility(View.VISIBLE);
                    AdManager.getInstance(this).showNativeMediumWithLoad((ViewGroup) findViewById(R.id.native_container), (ViewGroup) findViewById(R.id.ll_shimmer_native), this.prefs.getAdsObject().getAds1NativeHome());
                } else {
                    findViewById(R.id.ll_shimmer_native).setVisibility(View.GONE);
                    findViewById(R.id.native_container).setVisibility(View.GONE);
                }
            } else {
                findViewById(R.id.ll_shimmer_banner).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_shimmer_native).setVisibility(View.GONE);
                // Falls back to a cached banner in the native container and hides the native
                // shimmer, so only the banner placeholder shows.
                AdManager.getInstance(this).showCachedBanner(this, (ViewGroup) findViewById(R.id.native_container), (ViewGroup) findViewById(R.id.ll_shimmer_banner), this.prefs.getAdsObject().getAds1BannerHome(), 2);
            }
        }
        // API 33 and above check the media permissions, older versions the storage permissions.
        // The overlay shows when the saved flag asks for it or the permission is missing, and
        // sharing is turned off while it is up. The switch starts checked if the permission is
        // already held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (this.prefs.isPermission() || !hasMediaPermission(this)) {
                RatingDialogs.shareEnabled = false;
                this.binding.PermissionView.setVisibility(View.VISIBLE);
            }
            if (hasMediaPermission(this)) {
                this.binding.PermissionSwitch.setChecked(true);
            }
        } else {
            if (this.prefs.isPermission() || !hasStoragePermission(this)) {
                RatingDialogs.shareEnabled = false;
                this.binding.PermissionView.setVisibility(View.VISIBLE);
            }
            if (hasStoragePermission(this)) {
                this.binding.PermissionSwitch.setChecked(true);
            }
        }
        // The empty click listener makes the overlay clickable, so it takes taps instead of
        // letting them reach the buttons underneath.
        this.binding.PermissionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        this.binding.PermissionSwitch.setOnStateChangeListener(new CupertinoSwitch.OnStateChangeListener() {
            @Override
            public void onSwitchOn(CupertinoSwitch cupertinoSwitch) {
                Log.e("TAG=====", "onSwitchOn: ");
            }

            @Override
            public void onSwitchOff(CupertinoSwitch cupertinoSwitch) {
                Log.e("TAG=====", "onSwitchOff: ");
            }

            // Only switching on does anything: it requests the missing permissions with code 100.
            // Switching off does nothing, because the app cannot revoke a granted permission.
            @Override
            public void onChanged(CupertinoSwitch cupertinoSwitch, boolean isChecked) {
                if (isChecked) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (!MainOptionActivity.hasMediaPermission(MainOptionActivity.this)) {
                            MainOptionActivity.requestMediaPermission(MainOptionActivity.this, 100);
                            return;
                        }
                        return;
                    }
                    if (!MainOptionActivity.hasStoragePermission(MainOptionActivity.this)) {
                        MainOptionActivity.requestStoragePermission(MainOptionActivity.this, 100);
                    }
                }
            }
        });
        // Closes the overlay only once the permission is actually granted. Clearing the saved flag
        // stops that flag from showing the overlay again in the next onCreate. Without the
        // permission the tap has no effect.
        this.binding.btnGrantPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (MainOptionActivity.hasMediaPermission(MainOptionActivity.this)) {
                        RatingDialogs.shareEnabled = true;
                        MainOptionActivity.this.prefs.setPermission(false);
                        MainOptionActivity.this.binding.PermissionView.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                if (MainOptionActivity.hasStoragePermission(MainOptionActivity.this)) {
                    RatingDialogs.shareEnabled = true;
                    MainOptionActivity.this.prefs.setPermission(false);
                    MainOptionActivity.this.binding.PermissionView.setVisibility(View.GONE);
                }
            }
        });
        this.binding.llDeviceConnected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a network, every button on this screen only shows a toast.
                if (MainOptionActivity.this.isInternetConnected()) {
                    RatingDialogs.shareEnabled = true;
                    // With no device set, an interstitial is shown and then ConnectionActivity
                    // opens for a result, so onActivityResult can refresh the header. With a
                    // device set, the user is offered a disconnect instead.
                    if (App.connectedDevice == null) {
                        // Navigation happens only inside onAdClosed, so the next screen opens only
                        // if the ad manager invokes the callback.
                        AdManager.getInstance(MainOptionActivity.this).showInterstitial(MainOptionActivity.this, new AdCallback() {

                            @Override
                            public void onAdClosed() {
                                MainOptionActivity.this.startActivityForResult(new Intent(MainOptionActivity.this, ConnectionActivity.class), 1001);
                            }
                        });
                        return;
                    } else {
                        MainOptionActivity.this.showDisconnectDialog();
                        return;
                    }
                }
                Toast.makeText(MainOptionActivity.this, "Internet must be connected.", Toast.LENGTH_SHORT).show();
            }
        });
        this.binding.Images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The image, video, audio and web-cast buttons share one pattern: check the
                // network, turn sharing on, then open the screen from the interstitial's
                // onAdClosed.
                if (MainOptionActivity.this.isInternetConnected()) {
                    RatingDialogs.shareEnabled = true;
                    AdManager.getInstance(MainOptionActivity.this).showInterstitial(MainOptionActivity.this, new AdCallback() {

                        @Override
                        public void onAdClosed() {
                            MainOptionActivity.this.startActivity(new Intent(MainOptionActivity.this, ImageTabMainActivity.class));
                        }
                    });
                    return;
                }
                Toast.makeText(MainOptionActivity.this, "Internet must be connected.", Toast.LENGTH_SHORT).show();
            }
        });
        this.binding.Videos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MainOptionActivity.this.isInternetConnected()) {
                    RatingDialogs.shareEnabled = true;
                    AdManager.getInstance(MainOptionActivity.this).showInterstitial(MainOptionActivity.this, new AdCallback() {

                        @Override
                        public void onAdClosed() {
                            MainOptionActivity.this.startActivity(new Intent(MainOptionActivity.this, VideoTabMainActivity.class));
                        }
                    });
                    return;
                }
                Toast.makeText(MainOptionActivity.this, "Internet must be connected.", Toast.LENGTH_SHORT).show();
            }
        });
        this.binding.Audios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MainOptionActivity.this.isInternetConnected()) {
                    RatingDialogs.shareEnabled = true;
                    AdManager.getInstance(MainOptionActivity.this).showInterstitial(MainOptionActivity.this, new AdCallback() {

                        @Override
                        public void onAdClosed() {
                            MainOptionActivity.this.startActivity(new Intent(MainOptionActivity.this, AudioTabMainActivity.class));
                        }
                    });
                    return;
                }
                Toast.makeText(MainOptionActivity.this, "Internet must be connected.", Toast.LENGTH_SHORT).show();
            }
        });
        this.binding.ScreenCast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MainOptionActivity.this.isInternetConnected()) {
                    // Screen cast skips the interstitial and opens the system cast settings with
                    // sharing turned off.
                    RatingDialogs.shareEnabled = false;
                    MainOptionActivity.this.startActivity(new Intent(Settings.ACTION_CAST_SETTINGS));
                    return;
                }
                Toast.makeText(MainOptionActivity.this, "Internet must be connected.", Toast.LENGTH_SHORT).show();
            }
        });
        this.binding.WebCast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MainOptionActivity.this.isInternetConnected()) {
                    RatingDialogs.shareEnabled = true;
                    AdManager.getInstance(MainOptionActivity.this).showInterstitial(MainOptionActivity.this, new AdCallback() {

                        @Override
                        public void onAdClosed() {
                            MainOptionActivity.this.startActivity(new Intent(MainOptionActivity.this, WebCastingActivity.class));
                        }
                    });
                    return;
                }
                Toast.makeText(MainOptionActivity.this, "Internet must be connected.", Toast.LENGTH_SHORT).show();
            }
        });
        this.binding.llSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Settings opens without an interstitial and leaves shareEnabled alone, because
                // SettingActivity sets the rating and share flags itself.
                if (MainOptionActivity.this.isInternetConnected()) {
                    MainOptionActivity.this.startActivity(new Intent(MainOptionActivity.this, SettingActivity.class));
                    return;
                }
                Toast.makeText(MainOptionActivity.this, "Internet must be connected.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disconnects the shared device when this screen is destroyed.
        if (App.connectedDevice != null && App.connectedDevice.isConnected()) {
            App.connectedDevice.disconnect();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles the code-100 request from the switch. When storage permission is missing, the
        // switch follows the API 33 media state. For example, on API 33 with all three media
        // permissions granted it stays checked, and on an older device that denied storage it is
        // unchecked.
        if (requestCode == 100 && !hasStoragePermission(this)) {
            this.binding.PermissionSwitch.setChecked(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && hasMediaPermission(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the header every time the screen comes back to the foreground, so a connection
        // made or lost on another screen shows up here.
        updateDeviceStatus();
    }
}
