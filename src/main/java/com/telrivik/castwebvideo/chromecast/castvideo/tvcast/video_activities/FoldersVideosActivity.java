/*
 * Shows the media paths of one folder from AudioDataHolder.folderList in a three-column grid,
 * picks one bottom ad layout from the stored ad settings, and sends item taps to
 * VideoPreviewActivity. Every tap first goes through an interstitial. If App.connectedDevice is
 * null, the tap opens ConnectionActivity with request 1001, and onActivityResult opens the preview
 * only if a device was set meanwhile. The header cast icon reflects the connection state and opens
 * either a disconnect dialog or the connection screen (1002). onResume attaches a logging device
 * listener that onPause removes.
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

import ads.AdCallback;
import ads.AdManager;

import app.data.AppPreferences;
import app.data.AudioDataHolder;

import app.databinding.DisconnectDialogBinding;
import app.databinding.FoldersImageBinding;

import base.BaseActivity;

import app.adapter.UrlImageAdapter;

public class FoldersVideosActivity extends BaseActivity {

    /**
     * Index of the shown folder in AudioDataHolder.folderList, taken from the "Position" extra and
     * 0 when the extra is missing.
     */
    public int position = 0;
    /**
     * Grid index of the item tapped while no device was held, kept so that the 1001 result can
     * open that same item.
     */
    public int smoothPosition = 0;
    public FoldersImageBinding binding;
    public AppPreferences settings;
    public UrlImageAdapter adapter;


    public UrlImageAdapter.OnItemClickListener itemClickListener;
    public Dialog disconnectDialog;
    /** The device listener added in onResume, taken off again in onPause. */
    public ConnectableDeviceListener deviceListener;

    @Override
    public void onPause() {
        super.onPause();
        // Removes only the listener added by the last onResume, and only when a device is still
        // held, since the global device can be cleared by the disconnect dialog.
        if (App.connectedDevice != null && deviceListener != null) {
            App.connectedDevice.removeListener(deviceListener);
        }
    }

    public void updateCastIcon() {
        // Filled icon only when a device is held and reports connected; a held but disconnected
        // device shows the unfilled icon.
        if (App.connectedDevice != null && App.connectedDevice.isConnected()) {
            binding.header.imgCastDevice.setImageResource(R.drawable.app_cast_icon_fill);
        } else {
            binding.header.imgCastDevice.setImageResource(R.drawable.app_cast_icon_unfill);
        }
    }

    /**
     * Must only be called while App.connectedDevice is non-null, because the title reads its
     * friendly name; the cast icon calls it only when the device is connected.
     */
    public void showDisconnectDialog() {
        DisconnectDialogBinding dialogBinding = DisconnectDialogBinding.inflate(getLayoutInflater());

        disconnectDialog = new Dialog(FoldersVideosActivity.this, R.style.Theme_Dialog);
        disconnectDialog.setCanceledOnTouchOutside(false);
        disconnectDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        disconnectDialog.setContentView(dialogBinding.getRoot());
        disconnectDialog.setCanceledOnTouchOutside(false);
        dialogBinding.txtTitle.setText(getResources().getString(R.string.app_disconnect_dialog_txt) + " " + App.connectedDevice.getFriendlyName() + " ?");

        dialogBinding.btnDisconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: the device is disconnected and discovery stopped before the
                // global reference is cleared, and updateCastIcon runs after clearing so it sees
                // null and shows the unfilled icon.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001: returning from ConnectionActivity after a video click
        if (requestCode == 1001) {
            if (App.connectedDevice != null) {
                // "Position" is this screen's folder index, passed through from its own intent,
                // and "SmoothPosition" is the item index saved in onItemClick before
                // ConnectionActivity was opened. If the user came back without connecting, no
                // preview opens and only the icon is refreshed.
                startActivity(new Intent(FoldersVideosActivity.this, VideoPreviewActivity.class).putExtra("Position", getIntent().getIntExtra("Position", 0)).putExtra("SmoothPosition",smoothPosition));
            }
            updateCastIcon();
        }
        // 1002: returning from ConnectionActivity through the cast icon, which opens no video
        if (requestCode == 1002) {
            updateCastIcon();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FoldersImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        settings = new AppPreferences(this);
        if (getIntent().hasExtra("Position")) {
            position = getIntent().getIntExtra("Position", 0);
        }

        // Ads are set up only when folderList is set and the folder has more than two paths. The
        // first matching setting wins: the bottom-banner flag "true" loads and shows a cached
        // banner, scrolling ads "false" shows a native ad in the included layout, a non-empty
        // native id loads a native banner into the shared container, and otherwise both ad
        // containers are hidden.
        if(AudioDataHolder.folderList!=null && AudioDataHolder.folderList.get(position).getPaths().size()>2) {
            if (settings.getAdsObject() != null) {
                if (settings.getAdsObject().getIsFolderItemBottomBanner().equals("true")) {

                    findViewById(R.id.ll_shimmer_banner).setVisibility(View.VISIBLE);

                    AdManager.getInstance(this).loadBannerAd(this, settings.getAdsObject().getAds1FolderItemBanner(), 1);

                    AdManager.getInstance(this).showCachedBanner(this, (ViewGroup) findViewById(R.id.native_container1), (ViewGroup) findViewById(R.id.ll_shimmer_banner), settings.getAdsObject().getAds1FolderItemBanner(), 1);

                } else if (settings.getAdsObject().getIsScrollingAdsEnable().equals("false")) {
                    findViewById(R.id.includenative).setVisibility(View.VISIBLE);
                    AdManager.getInstance(this).showNativeAd(this, settings.getAdsObject().getAds1FolderItemNative(), binding.includenative.nativeDetail, binding.includenative.addcontain, binding.includenative.bannerNative, binding.includenative.flShimemr);

                } else if (!settings.getAdsObject().getAds1FolderItemNative().equals("")) {

                    findViewById(R.id.ll_shimmer_native).setVisibility(View.VISIBLE);


                    AdManager.getInstance(this).showNativeBannerWithLoad((ViewGroup) findViewById(R.id.native_container1), (ViewGroup) findViewById(R.id.ll_shimmer_native), settings.getAdsObject().getAds1FolderItemNative());


                } else {
                    binding.getRoot().findViewById(R.id.ll_shimmer_native).setVisibility(View.GONE);
                    binding.getRoot().findViewById(R.id.native_container1).setVisibility(View.GONE);
                }
            } else {
                binding.getRoot().findViewById(R.id.ll_shimmer_native).setVisibility(View.GONE);
                binding.getRoot().findViewById(R.id.native_container1).setVisibility(View.GONE);
            }
        }
        // Title falls back to "Videos" when no folder list is loaded; in that case no adapter is
        // set either, so the grid stays empty.
        if (AudioDataHolder.folderList != null)
            binding.header.tvHeaderTitle.setText("" + AudioDataHolder.folderList.get(position).getName());
        else
            binding.header.tvHeaderTitle.setText("Videos");

        binding.header.tvHeaderTitle.setTextSize(20);

        binding.header.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        // A held, connected device opens the disconnect dialog. A missing or disconnected device
        // opens ConnectionActivity with 1002, whose result only refreshes the icon.
        binding.header.imgCastDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (App.connectedDevice != null) {
                    if (App.connectedDevice.isConnected()) {
                        showDisconnectDialog();
                    } else {
                        startActivityForResult(new Intent(FoldersVideosActivity.this, ConnectionActivity.class), 1002);
                    }

                } else {
                    startActivityForResult(new Intent(FoldersVideosActivity.this, ConnectionActivity.class), 1002);
                }

            }
        });
        binding.header.imgManual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guide opens only from onAdClosed, and this screen finishes afterwards, so it
                // does not stay on the back stack.
                AdManager.getInstance(FoldersVideosActivity.this).showInterstitial(FoldersVideosActivity.this, new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(FoldersVideosActivity.this, HowToUseGuideActivity.class).putExtra("From", "FoldersVideosActivity"));
                        finish();
                    }
                });
            }
        });
        itemClickListener = new UrlImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (App.connectedDevice != null) {
                    AdManager.getInstance(FoldersVideosActivity.this).showInterstitial(FoldersVideosActivity.this, new AdCallback() {
                        @Override
                        public void onAdClosed() {
                            // With a device already held, the preview opens straight after the ad
                            // and is passed the folder index and the tapped item index.
                            startActivity(new Intent(FoldersVideosActivity.this, VideoPreviewActivity.class).putExtra("Position", getIntent().getIntExtra("Position", 0)).putExtra("SmoothPosition", position));

                        }
                    });
                } else {
                    AdManager.getInstance(FoldersVideosActivity.this).showInterstitial(FoldersVideosActivity.this, new AdCallback() {
                        @Override
                        public void onAdClosed() {
                            // Stored before launching ConnectionActivity because the 1001 result
                            // handler has no other way to know which item was tapped.
                            smoothPosition = position;
                            startActivityForResult(new Intent(FoldersVideosActivity.this, ConnectionActivity.class), 1001);
                        }
                    });
                }
            }
        };

        if (AudioDataHolder.folderList != null) {
            // The adapter is given the selected folder's path list and this screen's click
            // listener, so taps come back to onItemClick above.
            binding.gvFolder.setLayoutManager(new GridLayoutManager(this, 3));
            adapter = new UrlImageAdapter(this, AudioDataHolder.folderList.get(position).getPaths(), itemClickListener,0);
            binding.gvFolder.setAdapter(adapter);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new listener is created and added on every resume while connected; its callbacks only
        // log, and the icon is set here because the device may have changed while this screen was
        // paused.
        if (App.connectedDevice != null && App.connectedDevice.isConnected()) {
            binding.header.imgCastDevice.setImageResource(R.drawable.app_cast_icon_fill);
            deviceListener = new ConnectableDeviceListener() {
                @Override
                public void onDeviceReady(final ConnectableDevice connectableDevice) {

                }

                @Override
                public void onDeviceDisconnected(ConnectableDevice connectableDevice) {
                    Log.e("TAG", "<-----------onDeviceDisconnected---------->Device is disConnected" + connectableDevice.getFriendlyName());
                }

                @Override
                public void onPairingRequired(ConnectableDevice connectableDevice, DeviceService deviceService, DeviceService.PairingType pairingType) {
                    Log.e("TAG", "<-----------onPairingRequired---------->Device is disConnected" + connectableDevice.getFriendlyName());
                }

                @Override
                public void onCapabilityUpdated(ConnectableDevice connectableDevice, List<String> added, List<String> removed) {
                    Log.e("TAG", "<-----------onCapabilityUpdated---------->Device is disConnected" + connectableDevice.getFriendlyName());
                }

                @Override
                public void onConnectionFailed(ConnectableDevice connectableDevice, ServiceCommandError serviceCommandError) {
                    Log.e("TAG", "<-----------onConnectionFailed---------->Device is disConnected" + connectableDevice.getFriendlyName());
                }
            };
            // Added here and removed in onPause, so each resume/pause pair adds one listener and
            // removes it again.
            App.connectedDevice.addListener(deviceListener);
        } else {
            binding.header.imgCastDevice.setImageResource(R.drawable.app_cast_icon_unfill);
        }
    }
}
