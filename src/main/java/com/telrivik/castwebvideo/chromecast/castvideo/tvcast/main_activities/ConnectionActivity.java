/*
 * Lets the user pick a device found by Connect SDK discovery on the local network and connect to
 * it. onCreate stores the Wi-Fi IPv4 address in the static ipAddress and starts WebService only
 * when one exists, then sets up the bottom banner from stored ad settings and wires the header
 * buttons. Every onResume builds a new empty device list and adapter and starts discovery, whose
 * listener grows and shrinks that list and switches between the list and the no-device view;
 * onPause detaches that listener. A tapped device becomes App.connectedDevice, and once it is
 * ready an interstitial is shown and the activity finishes with RESULT_OK.
 */
package com.telrivik.castwebvideo.chromecast.castvideo.tvcast.main_activities;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import ads.AdCallback;
import ads.AdManager;
import base.BaseActivity;
import app.data.AppPreferences;
import app.databinding.ConnectionBinding;
import device.DeviceAdapter;
import listener.OnDeviceSelectedListener;
import utils.ActivityUtils;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.others.App;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.server.WebService;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;

import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class ConnectionActivity extends BaseActivity implements OnDeviceSelectedListener {

    public ConnectionBinding binding;
    /**
     * Backing list of deviceAdapter; the discovery callbacks change it and then notify the
     * adapter. setupRecyclerView replaces it with a new list on every onResume.
     */
    public ArrayList<ConnectableDevice> devices;
    public DeviceAdapter deviceAdapter;
    /**
     * Both static and set in onCreate: ipAddress is null when there is no Wi-Fi address, and
     * webServiceIntent is only assigned when ipAddress is not null.
     */
    public static Intent webServiceIntent;
    public static String ipAddress;
    public AppPreferences prefManager;
    /** Added to the DiscoveryManager in onResume and taken off again in onPause. */
    public DiscoveryManagerListener discoveryListener;
    /** Added to the tapped device and taken off again before the next tap and in onDestroy. */
    public ConnectableDeviceListener deviceListener;



    /**
     * Shows the RecyclerView when the list holds at least one device and the no-device layout when
     * it is empty. It needs binding and devices set, so it can only run after onCreate and
     * setupRecyclerView; each change to the list and a discovery failure call it again.
     */
    public void updateDeviceVisibility() {
        if (!(devices.size() == 0)) {
            binding.rvList.setVisibility(View.VISIBLE);
            binding.llNoDeviceFound.setVisibility(View.GONE);
        } else {
            binding.rvList.setVisibility(View.GONE);
            binding.llNoDeviceFound.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the Wi-Fi IPv4 address in dotted form. Returns null when there is no connection info
     * or address (0 while not connected), or the conversion throws; on an exception it also asks
     * WifiManager to turn Wi-Fi on first.
     */
    public static String getIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(WIFI_SERVICE);
        String ipAdr;
        WifiInfo wifiInfo;
        try {
            if (wifiManager.getConnectionInfo() != null) {
                wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo.getIpAddress() == 0) {
                    return null;
                }
                // WifiInfo gives the IPv4 address as a little-endian int
                ipAdr = InetAddress
                        .getByAddress(
                                ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
                                        .putInt(wifiInfo.getIpAddress()).array())
                        .getHostAddress();
                return ipAdr;
            } else {
                ipAdr = null;
                return ipAdr;
            }
        } catch (Exception e) {
            Log.e("TAG-IpAddress", "Error finding IpAddress: ${e.message}", e);
            WifiManager wifiManage = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            wifiManage.setWifiEnabled(true);
            return null;
        }
    }


    /**
     * Relies on setupRecyclerView having run first, since the listener writes to devices and
     * deviceAdapter. Discovery uses the default device types with pairing off. The listener is
     * stored in discoveryListener as it is added, so onPause removes that same instance; a new one
     * is created and added on each resume.
     */
    public final void startDiscovery() {
       DiscoveryManager.init(this);
        DiscoveryManager.getInstance().registerDefaultDeviceTypes();
        DiscoveryManager.getInstance().setPairingLevel(DiscoveryManager.PairingLevel.OFF);
        DiscoveryManager.getInstance().addListener(discoveryListener = new DiscoveryManagerListener() {
            @Override
            public void onDeviceAdded(DiscoveryManager manager, final ConnectableDevice device) {

                Log.e("TAG-deviceName", device.getFriendlyName());
                // The device is appended without checking the list first, so a second added
                // callback for a device already listed gives a second row.
                devices.add(device);
                Log.e("TAG-size", "" + devices.size());
                deviceAdapter.notifyDataSetChanged();
                Log.e("TAG-deviceName", device.getFriendlyName() + ": isConnected=====>" + device.isConnected());

                updateDeviceVisibility();
            }


            @Override
            public void onDeviceUpdated(DiscoveryManager manager, ConnectableDevice device) {

                // An updated device keeps its row; the adapter is not notified here, and only the
                // visibility is recomputed.
                updateDeviceVisibility();

            }

            @Override
            public void onDeviceRemoved(DiscoveryManager manager, ConnectableDevice device) {
                // When the device is not in the list, remove leaves the list unchanged.
                devices.remove(device);
                deviceAdapter.notifyDataSetChanged();
                updateDeviceVisibility();
            }

            @Override
            public void onDiscoveryFailed(DiscoveryManager manager, ServiceCommandError error) {
                Log.e("TAG-error", error.getLocalizedMessage());
                // Devices already found stay listed after a failure; with an empty list this shows
                // the no-device layout.
                updateDeviceVisibility();

            }
        });
        DiscoveryManager.getInstance().start();
        // Runs before any callback, so the freshly emptied list shows the no-device layout at
        // once.
        updateDeviceVisibility();
    }

    public final void setupRecyclerView() {
        // The new list starts empty on each call, so rows fill only from discovery callbacks that
        // reach the listener added afterwards.
        devices = new ArrayList<>();
        deviceAdapter = new DeviceAdapter(this, devices);
        // Taps on a row come back to onDeviceSelected of this activity.
        deviceAdapter.setOnDeviceSelectedListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvList.setLayoutManager(linearLayoutManager);
        binding.rvList.setAdapter(deviceAdapter);
        updateDeviceVisibility();
    }

    @Override
    public void onDeviceSelected(ConnectableDevice device) {
        if (App.connectedDevice != null) {
            // At this point deviceListener still holds the listener added for the earlier device,
            // so removing it stops that device from driving this screen.
            App.connectedDevice.removeListener(deviceListener);
        }
        App.connectedDevice = device;
        // The new listener is saved in deviceListener before connect is called, so the next tap
        // and onDestroy can remove it.
        App.connectedDevice.addListener(deviceListener = new ConnectableDeviceListener() {
            @Override
            public void onDeviceReady(final ConnectableDevice device) {
                Log.e("TAG", "onDeviceReady:Device is Connected======> " + device.getFriendlyName() + " <=======> " + device.isConnected());
                // Only the ready callback moves on: once the interstitial is closed the activity
                // returns RESULT_OK to its caller and finishes. The other callbacks only log,
                // leaving the user on this screen.
                AdManager.getInstance(ConnectionActivity.this).showInterstitial(ConnectionActivity.this, new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }

            @Override
            public void onDeviceDisconnected(final ConnectableDevice device) {
                Log.e("TAG", "onDeviceDisconnected:Device is Connected======> " + device.getFriendlyName() + "device.isConnected() : " + device.isConnected());
            }

            @Override
            public void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType pairingType) {
                Log.e("TAG", "onPairingRequired:Device is Connected======> " + device.getFriendlyName());
            }

            @Override
            public void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed) {
                Log.e("TAG", "onCapabilityUpdated:Device is Connected======> " + device.getFriendlyName());
            }

            @Override
            public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
                Log.e("TAG", "onConnectionFailed:Device is Connected======> " + device.getFriendlyName());
            }
        });
        Log.e("TAG", "<========Device Status======> " + App.connectedDevice.isConnected());
        if (!App.connectedDevice.isConnected()) {
            // For a device that is not yet connected, the ready path continues in onDeviceReady
            // above; the log that follows shows the state right after the call.
            App.connectedDevice.connect();
            Log.e("TAG", "<========Device is Now Connected======> " + App.connectedDevice.isConnected());
        } else {
            Log.e("TAG", "<========Device is Already Connected======> " + App.connectedDevice.isConnected());
            // A device that is already connected goes through the same ready path by calling the
            // listener directly.
            deviceListener.onDeviceReady(App.connectedDevice);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        // Android returns the SSID wrapped in double quotes when it is a text name, so the quotes
        // are stripped before display.
        String wifiName = wm.getConnectionInfo().getSSID();
        Log.e("TAG", "onCreate: " + wifiName.replace("\"", ""));
        binding.txtWifi.setText("Connect to Wifi : " + wifiName.replace("\"", ""));


        // Order matters: the list and adapter must exist before discovery callbacks can write to
        // them.
        setupRecyclerView();
        startDiscovery();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Only this activity's listener is detached; DiscoveryManager itself is not stopped here,
        // so later device events no longer reach the list.
        DiscoveryManager.getInstance().removeListener(discoveryListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (App.connectedDevice != null) {
            App.connectedDevice.removeListener(deviceListener);
        }

        // Discovery is stopped only when no device was chosen; once App.connectedDevice is set,
        // the shared DiscoveryManager keeps running after this activity is gone.
        if (App.connectedDevice == null) {
            DiscoveryManager.getInstance().stop();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ConnectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        prefManager = new AppPreferences(ConnectionActivity.this);
        ActivityUtils.setStatusBar(ConnectionActivity.this, false);

        // WebService is started only when a Wi-Fi address was found; otherwise webServiceIntent
        // keeps whatever value it already had.
        ipAddress = getIpAddress(this);
        if (ipAddress != null) {
            Log.e("TAG-onCreate", "Lets start web service");
            webServiceIntent = new Intent(ConnectionActivity.this, WebService.class);
            startService(webServiceIntent);

        }


        // The bottom banner appears only when ad settings are stored and the connection banner
        // flag is the string true; the collapsible flag then picks a collapsible banner or a
        // cached regular banner.
        if (prefManager.getAdsObject()!=null && prefManager.getAdsObject().getIsConnectionBottomBanner().equals("true")) {
            if (prefManager.getAdsObject().getIsCollapsibleBannerConnection().equals("true")) {

                (findViewById(R.id.ll_shimmer_collpasive_banner)).setVisibility(View.VISIBLE);

                AdManager.getInstance(ConnectionActivity.this).showCollapsibleBanner(ConnectionActivity.this, (ViewGroup) findViewById(R.id.native_container1), (ViewGroup) findViewById(R.id.ll_shimmer_collpasive_banner), prefManager.getAdsObject().getAds1CollapsibleBannerConnection());
            } else {
                // The regular banner is loaded with the connection banner id before
                // showCachedBanner is asked for the same id and the same trailing argument 1.
                AdManager.getInstance(ConnectionActivity.this).loadBannerAd(ConnectionActivity.this, prefManager.getAdsObject().getAds1BannerConnection(), 1);

                (findViewById(R.id.ll_shimmer_collpasive_banner)).setVisibility(View.VISIBLE);


                AdManager.getInstance(ConnectionActivity.this).showCachedBanner(ConnectionActivity.this, (ViewGroup) findViewById(R.id.native_container1), (ViewGroup) findViewById(R.id.ll_shimmer_collpasive_banner), prefManager.getAdsObject().getAds1BannerConnection(), 1);
            }

        }

        binding.header.tvHeaderTitle.setText(getResources().getString(R.string.app_connectingscreen_header_title_txt) + "");

        binding.header.imgBack.setOnClickListener(view -> onBackPressed());


        // The manual icon shows an interstitial and, after it closes, opens the how-to guide with
        // From set to ConnectionActivity, so its back action starts this screen again; this
        // instance then finishes.
        binding.header.imgManual.setOnClickListener(view ->
                AdManager.getInstance(ConnectionActivity.this).showInterstitial(ConnectionActivity.this, new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(ConnectionActivity.this, HowToUseGuideActivity.class).putExtra("From", "ConnectionActivity");
                        startActivity(intent);
                        finish();
                    }
                })
        );

    }
}
