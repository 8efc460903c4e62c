/*
 * Shows the images of one folder from AudioDataHolder.folders in a three-column grid, with the
 * folder chosen by the "Position" extra. Each tap first shows an interstitial, then opens
 * ImagePreviewActivity when App.connectedDevice is set, or ConnectionActivity under request 1001
 * otherwise. For 1001 the tapped index is parked in smoothPosition so onActivityResult can open
 * the preview once the user comes back. The header cast icon mirrors the shared
 * App.connectedDevice: it is set in onResume and after both request codes, and tapping it offers a
 * disconnect dialog or opens the connection screen under 1002. A device listener is added in
 * onResume and removed in onPause.
 */
package com.telrivik.castwebvideo.chromecast.castvideo.tvcast.image_activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.main_activities.ConnectionActivity;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.main_activities.HowToUseGuideActivity;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.others.App;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.List;

import app.adapter.UrlImageAdapter;
import ads.AdCallback;
import ads.AdManager;
import base.BaseActivity;
import app.data.AppPreferences;
import app.data.AudioDataHolder;
import app.databinding.DisconnectDialogBinding;
import app.databinding.FoldersImageBinding;

public class FoldersImageActivity extends BaseActivity {

    public FoldersImageBinding folderBinding;

    public UrlImageAdapter imageGridAdapter;
    public UrlImageAdapter.OnItemClickListener itemClickListener;
    public Dialog disconnectDialog;
    /**
     * Grid index of the last tapped image, saved before ConnectionActivity opens under 1001 and
     * read back in onActivityResult, because the result intent does not carry it.
     */
    public int smoothPosition = 0;
    /**
     * Index into AudioDataHolder.folders; it drives the title, the ad check and the adapter's path
     * list.
     */
    public int selectedPosition = 0;
    public AppPreferences settingsHelper;
    /** The TV listener added in onResume, taken off again in onPause. */
    public ConnectableDeviceListener deviceListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated and set as content before the findViewById calls below, so those
        // lookups resolve inside this layout.
        folderBinding = FoldersImageBinding.inflate(getLayoutInflater());
        setContentView(folderBinding.getRoot());
        settingsHelper = new AppPreferences(this);

        // Without the extra, selectedPosition stays 0 and the first folder is shown.
        if (getIntent().hasExtra("Position")) {
            selectedPosition = getIntent().getIntExtra("Position",0);
        }

        // Ads are only placed when the folder holds more than two images
        if (AudioDataHolder.folders!=null) {
            if (AudioDataHolder.folders.get(selectedPosition).getPaths().size() > 2) {
                // The banner flag is tested first and wins over both native paths. For example,
                // with 3 paths and the flag "true", only the banner at slot 1 loads. With the flag
                // not "true" and scrolling ads "false", the full native view is used. Otherwise
                // the native banner is used, but only if its id is non-empty.
                if (settingsHelper.getAdsObject().getIsFolderItemBottomBanner().equals("true")) {
                    findViewById(R.id.ll_shimmer_banner).setVisibility(View.VISIBLE);
                    // The banner is loaded and then shown from the cache, with the same ad id and
                    // slot index 1 in both calls.
                    AdManager.getInstance(FoldersImageActivity.this).loadBannerAd(FoldersImageActivity.this, settingsHelper.getAdsObject().getAds1FolderItemBanner(), 1);
                    AdManager.getInstance(FoldersImageActivity.this).showCachedBanner(FoldersImageActivity.this,
                            findViewById(R.id.native_container1),
                            findViewById(R.id.ll_shimmer_banner), settingsHelper.getAdsObject().getAds1FolderItemBanner(), 1);
                } else if (settingsHelper.getAdsObject().getIsScrollingAdsEnable().equals("false")) {
                    findViewById(R.id.includenative).setVisibility(View.VISIBLE);
                    AdManager.getInstance(FoldersImageActivity.this).showNativeAd(FoldersImageActivity.this,
                            settingsHelper.getAdsObject().getAds1FolderItemNative(), folderBinding.includenative.nativeDetail,
                            folderBinding.includenative.addcontain,
                            folderBinding.includenative.bannerNative,
                            folderBinding.includenative.flShimemr);
                } else {
                    if (!settingsHelper.getAdsObject().getAds1FolderItemNative().equals("")) {
                        findViewById(R.id.ll_shimmer_native).setVisibility(View.VISIBLE);
                        AdManager.getInstance(FoldersImageActivity.this).showNativeBannerWithLoad(findViewById(R.id.native_container1),
                                findViewById(R.id.ll_shimmer_native), settingsHelper.getAdsObject().getAds1FolderItemNative());
                    } else {
                        // With no native id, both the shimmer and the container are hidden so that
                        // no empty ad space stays on screen.
                        folderBinding.getRoot().findViewById(R.id.ll_shimmer_native).setVisibility(View.GONE);
                        folderBinding.getRoot().findViewById(R.id.native_container1).setVisibility(View.GONE);
                    }
                }
            }
        }


        // When folders is null, the title falls back to "Images" and no grid adapter is set up
        // further down.
        if (AudioDataHolder.folders!=null)
        folderBinding.header.tvHeaderTitle.setText("" + AudioDataHolder.folders.get(selectedPosition).getName());
        else
            folderBinding.header.tvHeaderTitle.setText("Images");

        folderBinding.header.tvHeaderTitle.setTextSize(20);
        folderBinding.header.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        folderBinding.header.imgCastDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A live connection offers to disconnect. A missing or dropped device opens the
                // connection screen under request 1002 so onActivityResult can react on return.
                if (App.connectedDevice != null) {
                    if(App.connectedDevice.isConnected()) {
                        showDisconnectDialog();
                    }else {
                        Intent intent = new Intent(FoldersImageActivity.this, ConnectionActivity.class);
                        startActivityForResult(intent, 1002);
                    }
                } else {
                    Intent intent = new Intent(FoldersImageActivity.this, ConnectionActivity.class);
                    startActivityForResult(intent, 1002);
                }
            }
        });

        folderBinding.header.imgManual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guide opens only after the interstitial closes. This activity then finishes,
                // so going back from the guide does not return here.
                AdManager.getInstance(FoldersImageActivity.this).showInterstitial(FoldersImageActivity.this,new AdCallback(){
                    @Override
                    public void onAdClosed(){
                        Intent howToUseScreen = new Intent(FoldersImageActivity.this, HowToUseGuideActivity.class);
                        howToUseScreen.putExtra("From","FoldersImageActivity");
                        startActivity(howToUseScreen);
                        finish();
                    }
                });
            }
        });


        // Receives the image's index within the folder's path list, which is the same index the
        // preview screen gets as "SmoothPosition".
        itemClickListener = new UrlImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (App.connectedDevice != null) {
                    // A device reference is enough here. isConnected is not checked, so a dropped
                    // but non-null device still goes straight to the preview.
                    AdManager.getInstance(FoldersImageActivity.this).showInterstitial(FoldersImageActivity.this, new AdCallback() {
                        @Override
                        public void onAdClosed() {
                            Intent i = new Intent(FoldersImageActivity.this, ImagePreviewActivity.class);
                            // The folder index is read again from the launch intent with the same
                            // default 0, so it matches selectedPosition.
                            i.putExtra("Position", getIntent().getIntExtra("Position", 0));
                            i.putExtra("SmoothPosition", position);
                            startActivity(i);
                        }
                    });
                } else {
                    AdManager.getInstance(FoldersImageActivity.this).showInterstitial(FoldersImageActivity.this, new AdCallback() {
                        @Override
                        public void onAdClosed() {
                            // This is stored inside onAdClosed, just before leaving, so the value
                            // belongs to this tap even if several taps happened.
                            smoothPosition = position;
                            Intent intent = new Intent(FoldersImageActivity.this, ConnectionActivity.class);
                            startActivityForResult(intent, 1001);
                        }
                    });
                }
            }
        };
        if (AudioDataHolder.folders!=null) {
            // Three columns per row. The grid is only built when folder data exists.
            folderBinding.gvFolder.setLayoutManager(new GridLayoutManager(this, 3));
            imageGridAdapter = new UrlImageAdapter(this, AudioDataHolder.folders.get(selectedPosition).getPaths(), itemClickListener, 0);
            folderBinding.gvFolder.setAdapter(imageGridAdapter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both checks are needed because the listener is only created when the device was
        // connected at resume time.
        if (App.connectedDevice != null && deviceListener != null) {
            App.connectedDevice.removeListener(deviceListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (App.connectedDevice != null) {
            // Filled icon for a live connection. A device that exists but is not connected gets
            // the unfilled icon and no listener.
            if (App.connectedDevice.isConnected()) {
                folderBinding.header.imgCastDevice.setImageResource(R.drawable.app_cast_icon_fill);
                // Every callback only logs, and onDeviceReady does nothing. A disconnect therefore
                // does not change the icon until the next onResume or updateCastIcon call.
                deviceListener = new ConnectableDeviceListener() {
                    @Override
                    public void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType pairingType) {
                        Log.e("TAG", "<-----------onPairingRequired---------->Device is disConnected" + device.getFriendlyName());
                    }

                    @Override
                    public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
                        Log.e("TAG", "<-----------onConnectionFailed---------->Device is disConnected" + device.getFriendlyName());
                    }

                    @Override
                    public void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed) {
                        Log.e("TAG", "<-----------onCapabilityUpdated---------->Device is disConnected" + device.getFriendlyName());
                    }

                    @Override
                    public void onDeviceReady(ConnectableDevice device) {

                    }

                    @Override
                    public void onDeviceDisconnected(ConnectableDevice device) {
                        Log.e("TAG", "<-----------onDeviceDisconnected---------->Device is disConnected" + device.getFriendlyName());

                    }
                };
                // A new listener object is created on each resume while connected; onPause removes
                // the one currently held in the field.
                App.connectedDevice.addListener(deviceListener);
            } else {
                folderBinding.header.imgCastDevice.setImageResource(R.drawable.app_cast_icon_unfill);
            }
        } else {
            folderBinding.header.imgCastDevice.setImageResource(R.drawable.app_cast_icon_unfill);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is ignored. The preview opens if any device reference exists after the
        // connection screen closes, and the icon is refreshed either way.
        if (requestCode == 1001) {
            if (App.connectedDevice != null) {
                Intent i = new Intent(FoldersImageActivity.this, ImagePreviewActivity.class);
                i.putExtra("Position", getIntent().getIntExtra("Position", 0));
                i.putExtra("SmoothPosition", smoothPosition);
                startActivity(i);
            }
            updateCastIcon();
        }
        // 1002: back through the cast icon, which opens no photo
        if (requestCode == 1002) {
            // Refreshes the icon for the case where the user connected, or failed to connect, on
            // that screen.
            updateCastIcon();
        }
    }

    /**
     * Same icon rule as onResume: filled only when a device exists and reports connected. Unlike
     * onResume, it adds no listener.
     */
    public void updateCastIcon(){
        if (App.connectedDevice != null) {
            if (App.connectedDevice.isConnected()) {
                folderBinding.header.imgCastDevice.setImageResource(R.drawable.app_cast_icon_fill);

            } else {
                folderBinding.header.imgCastDevice.setImageResource(R.drawable.app_cast_icon_unfill);

            }
        } else {
            folderBinding.header.imgCastDevice.setImageResource(R.drawable.app_cast_icon_unfill);

        }

    }

    /**
     * A new dialog is built on each call and kept in the field so the button handlers can dismiss
     * it.
     */
    public void showDisconnectDialog() {
        DisconnectDialogBinding disconnectDialogBinding = DisconnectDialogBinding.inflate(getLayoutInflater());
        disconnectDialog = new Dialog(this,R.style.Theme_Dialog);
        // Outside taps do not close the dialog; the back key still follows Dialog's default cancel
        // behaviour.
        disconnectDialog.setCanceledOnTouchOutside(false);
        disconnectDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        disconnectDialog.setContentView(disconnectDialogBinding.getRoot());
        disconnectDialog.setCanceledOnTouchOutside(false);

        // Reads the device name without a null check. It is only reached from the cast icon after
        // a non-null, connected device was seen.
        disconnectDialogBinding.txtTitle.setText(getResources().getString(R.string.app_disconnect_dialog_txt) + " " + App.connectedDevice.getFriendlyName() + " ?");

        disconnectDialogBinding.btnDisconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order matters here: disconnect first, then stop discovery, then clear the shared
                // reference. That way updateCastIcon sees null and shows the unfilled icon.
                App.connectedDevice.disconnect();
                DiscoveryManager.getInstance().stop();
                App.connectedDevice = null;
                updateCastIcon();
                disconnectDialog.dismiss();
            }
        });

        disconnectDialogBinding.btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves the connection and the icon unchanged.
                disconnectDialog.dismiss();
            }
        });
        disconnectDialog.show();
    }
}
