/*
 * Shows one folder's audio files as a single-column list, taking the folder by index from the
 * shared AudioDataHolder.folders list. Ads are set up first, only for larger folders, and the ads
 * object in AppPreferences picks which kind. Every item tap shows an interstitial. After it
 * closes, the preview opens directly if a device is set. With no device set, the tapped index is
 * saved in smoothPosition and ConnectionActivity starts with request 1001, so onActivityResult can
 * open that item after a connection. The cast icon uses request 1002, which only refreshes the
 * icon. onResume adds a device listener, and onPause removes it.
 */
package com.telrivik.castwebvideo.chromecast.castvideo.tvcast.audio_activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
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

import app.databinding.DisconnectDialogBinding;
import app.databinding.FoldersImageBinding;

import app.data.AppPreferences;
import app.data.AudioDataHolder;

import app.media.list.FileAdapter;

import ads.AdCallback;
import ads.AdManager;

/**
 * Lists the audios of one folder from AudioDataHolder.folders, picked by the "Position"
 * extra. Tapping an item opens AudioPreviewActivity, going through ConnectionActivity first when
 * no device is set.
 */
public class FoldersAudiosActivity extends AppCompatActivity {
    public FoldersImageBinding binding;
    /**
     * Created in onCreate; its ads object supplies the flags and ad ids read when ads are set up.
     */
    public AppPreferences configHelper;
    /**
     * Index of the folder in AudioDataHolder.folders; it stays 0 when the intent has no "Position"
     * extra.
     */
    public int position = 0;
    /**
     * Item index saved across the trip to ConnectionActivity; it is written only in the no-device
     * tap branch and read only for request 1001.
     */
    public int smoothPosition = 0;

    /**
     * Built over the chosen folder's path list; it exists only when AudioDataHolder.folders is
     * non-null.
     */
    public FileAdapter adapter;
    /**
     * Receives the tapped item's index within the folder, not the folder index.
     */
    public FileAdapter.FileClickListener itemClickListener;
    public Dialog disconnectDialog;
    /**
     * The device listener added in onResume, taken off again in onPause.
     */
    public ConnectableDeviceListener deviceListener;

    /**
     * The filled icon needs a non-null device that also reports isConnected(); every other case
     * gives the unfilled icon.
     */
    public void updateCastIcon(){
        if (App.connectedDevice != null && App.connectedDevice.isConnected()) {
            binding.header.imgCastDevice.setImageResource(R.drawable.app_cast_icon_fill);
        } else {
            binding.header.imgCastDevice.setImageResource(R.drawable.app_cast_icon_unfill);
        }
    }

    /**
     * Dereferences App.connectedDevice for its name, so it must be called only while a device is
     * set, as the cast-icon handler does after isConnected().
     */
    public void showDisconnectDialog() {

        DisconnectDialogBinding disconnectDialogBinding = DisconnectDialogBinding.inflate(getLayoutInflater());

        disconnectDialog = new Dialog(this, R.style.Theme_Dialog);
        disconnectDialog.setCanceledOnTouchOutside(false);

        disconnectDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        disconnectDialog.setContentView(disconnectDialogBinding.getRoot());
        disconnectDialog.setCanceledOnTouchOutside(false);

        disconnectDialogBinding.txtTitle.setText(getResources().getString(R.string.app_disconnect_dialog_txt)+" "+App.connectedDevice.getFriendlyName()+" ?");


        disconnectDialogBinding.btnDisconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disconnect and stop discovery while the reference is valid, then null it, and
                // only then refresh the icon so it reads the cleared state.
                App.connectedDevice.disconnect();
                DiscoveryManager.getInstance().stop();
                App.connectedDevice = null;
                updateCastIcon();
                disconnectDialog.dismiss();
            }
        });

        disconnectDialogBinding.btnContinue.setOnClickListener(new View.OnClickListener() {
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
        // 1001: returning from ConnectionActivity; open the item chosen before connecting
        if(requestCode==1001) {
            if (App.connectedDevice != null) {
                // The folder index is read again from the intent rather than from the field, which
                // gives the same value because both default to 0. For example, smoothPosition 4
                // opens item 4 of that folder. resultCode is ignored; only a non-null device after
                // the return opens the preview.
                Intent intent = new Intent(FoldersAudiosActivity.this, AudioPreviewActivity.class).putExtra("Position", getIntent().getIntExtra("Position", 0)).putExtra("SmoothPosition", smoothPosition);
                startActivity(intent);
            }
            updateCastIcon();
        }
        // 1002: back through the cast icon, which opens no song
        if(requestCode==1002) {
            updateCastIcon();
        }
    }




    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= FoldersImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        configHelper = new AppPreferences(FoldersAudiosActivity.this);

        // The hasExtra check only keeps the field default of 0, which getIntExtra's default would
        // also give.
        if (getIntent().hasExtra("Position")) {
            position = getIntent().getIntExtra("Position", 0);
        }


        // Ads show only for folders with more than two audios: 3 audios get an ad, 2 do not. When
        // folders is non-null, position must be a valid index into it.
        if (AudioDataHolder.folders != null && AudioDataHolder.folders.get(position).getPaths().size() > 2) {
            // Branches are tried in order: the bottom-banner flag "true", then scrolling ads
            // "false", then a non-empty native id, else both containers are hidden. equals is
            // called on each getter's result, so each is expected to be non-null here.
            if (configHelper.getAdsObject() != null) {
                if (configHelper.getAdsObject().getIsFolderItemBottomBanner().equals("true")) {
                    findViewById(R.id.ll_shimmer_banner).setVisibility(View.VISIBLE);
                    // The banner load is requested before showCachedBanner, with the same ad id
                    // and the same trailing 1.
                    AdManager.getInstance(FoldersAudiosActivity.this)
                            .loadBannerAd(FoldersAudiosActivity.this, configHelper.getAdsObject().getAds1FolderItemBanner(),1);
                    AdManager.getInstance(FoldersAudiosActivity.this)
                            .showCachedBanner(FoldersAudiosActivity.this, ((ViewGroup)findViewById(R.id.native_container1)), ((ViewGroup)findViewById(R.id.ll_shimmer_banner)), configHelper.getAdsObject().getAds1FolderItemBanner(),1);
                }
                else if (configHelper.getAdsObject().getIsScrollingAdsEnable().equals("false")) {
                    findViewById(R.id.includenative).setVisibility(View.VISIBLE);
                    AdManager.getInstance(FoldersAudiosActivity.this)
                            .showNativeAd(FoldersAudiosActivity.this, configHelper.getAdsObject().getAds1FolderItemNative(),
                                    binding.includenative.nativeDetail, binding.includenative.addcontain,
                                    binding.includenative.bannerNative, binding.includenative.flShimemr);
                }
                else if(!configHelper.getAdsObject().getAds1FolderItemNative().equals("")){
                    findViewById(R.id.ll_shimmer_native).setVisibility(View.VISIBLE);
                    AdManager.getInstance(FoldersAudiosActivity.this)
                            .showNativeBannerWithLoad(((ViewGroup)findViewById(R.id.native_container1)), ((ViewGroup)findViewById(R.id.ll_shimmer_native)), configHelper.getAdsObject().getAds1FolderItemNative());
                }
                else{
                    findViewById(R.id.ll_shimmer_native).setVisibility(View.GONE);
                    findViewById(R.id.native_container1).setVisibility(View.GONE);
                }
            }
        }






        // With no folder list the title falls back to the fixed text "Audios"; otherwise it is the
        // folder's name.
        if(AudioDataHolder.folders!=null) {
            binding.header.tvHeaderTitle.setText("" + AudioDataHolder.folders.get(position).getName());
        }
        else{
            binding.header.tvHeaderTitle.setText("Audios");
        }
        // TextView.setTextSize(float) takes scaled pixels, so this is 20sp.
        binding.header.tvHeaderTitle.setTextSize(20);



        binding.header.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        binding.header.imgCastDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A device that is set but not connected is handled like no device. Both paths
                // start ConnectionActivity with request code 1002.
                if (App.connectedDevice != null) {
                    if (App.connectedDevice.isConnected()) {
                        showDisconnectDialog();
                    }
                    else {
                        Intent m = new Intent(FoldersAudiosActivity.this, ConnectionActivity.class);
                        startActivityForResult(m, 1002);
                    }
                }
                else{
                    Intent m = new Intent(FoldersAudiosActivity.this, ConnectionActivity.class);
                    startActivityForResult(m, 1002);
                }


            }
        });

        binding.header.imgManual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance(FoldersAudiosActivity.this).showInterstitial(FoldersAudiosActivity.this, new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(FoldersAudiosActivity.this, HowToUseGuideActivity.class).putExtra("From", "FoldersAudiosActivity");
                        startActivity(intent);
                        finish();
                    }
                });

            }
        });

        // Inside this listener the parameter position shadows the field position: here it is the
        // tapped item's index, while the folder index is taken from the intent extra.
        itemClickListener = new FileAdapter.FileClickListener() {
            @Override
            public void onItemClick(int position) {

                if (App.connectedDevice != null) {
                    AdManager.getInstance(FoldersAudiosActivity.this).showInterstitial(FoldersAudiosActivity.this, new AdCallback() {
                        @Override
                        public void onAdClosed() {
                            // The preview receives the folder index as "Position" and the tapped
                            // item index as "SmoothPosition".
                            Intent intent = new Intent(FoldersAudiosActivity.this, AudioPreviewActivity.class).putExtra("Position", getIntent().getIntExtra("Position", 0)).putExtra("SmoothPosition", position);
                            startActivity(intent);

                        }
                    });
                } else {
                    AdManager.getInstance(FoldersAudiosActivity.this).showInterstitial(FoldersAudiosActivity.this, new AdCallback() {
                        @Override
                        public void onAdClosed() {
                            // Saved before ConnectionActivity starts, because onActivityResult for
                            // 1001 needs it to open this item once connected.
                            smoothPosition = position;
                            Intent m = new Intent(FoldersAudiosActivity.this, ConnectionActivity.class);
                            startActivityForResult(m, 1001);
                        }
                    });
                }
            }
        };


        // With no folder list, no adapter is set and the list stays empty. A GridLayoutManager
        // with span count 1 lays items out as a single column.
        if(AudioDataHolder.folders!=null) {
            binding.gvFolder.setLayoutManager(new GridLayoutManager(this, 1));
            adapter = new FileAdapter(this, AudioDataHolder.folders.get(position).getPaths(), itemClickListener, 0);
            binding.gvFolder.setAdapter(adapter);
        }





    }


    @Override
    public void onResume() {
        super.onResume();

        // A listener is added only when a device is connected; otherwise only the unfilled icon is
        // set.
        if (App.connectedDevice != null && App.connectedDevice.isConnected()) {
            binding.header.imgCastDevice.setImageResource(R.drawable.app_cast_icon_fill);
            // A new listener object is created on each resume. Its callbacks only log, and onPause
            // removes the instance stored here.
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
                public void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed) {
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

    @Override
    public void onPause() {
        super.onPause();
        // Both null checks are needed because the device may have been cleared, or no listener
        // ever added, since the last resume.
        if (deviceListener != null && App.connectedDevice != null) {
            App.connectedDevice.removeListener(deviceListener);
        }

    }

    @Override
    public void onDestroy() {
        // No extra teardown beyond the superclass; listener removal already happened in onPause.
        super.onDestroy();
    }


}
