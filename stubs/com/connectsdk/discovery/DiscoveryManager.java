// Stand-in for Connect SDK's DiscoveryManager (Connect SDK is not served here): after start() it reports,
// through onDeviceAdded on the main looper, one stand-in TV for each friendly name in the system property
// connectsdk.devices (comma-separated). init() makes a fresh manager.
package com.connectsdk.discovery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.connectsdk.device.ConnectableDevice;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryManager {

    public enum PairingLevel {
        OFF
    }

    private static DiscoveryManager instance;
    private final List<DiscoveryManagerListener> listeners = new ArrayList<>();
    private final List<ConnectableDevice> devices = new ArrayList<>();
    private boolean started;

    public static synchronized void init(Context context) {
        instance = new DiscoveryManager();
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) {
            instance = new DiscoveryManager();
        }
        return instance;
    }

    /**
     * Empty in this stub; Connect SDK registers its built-in device services here.
     */
    public void registerDefaultDeviceTypes() {
    }

    /**
     * The pairing level is ignored in this stub.
     */
    public void setPairingLevel(PairingLevel pairingLevel) {
    }

    public void addListener(DiscoveryManagerListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        if (devices.isEmpty()) {
            // Devices come from this system property, not from a network scan as in Connect SDK.
            for (String name : System.getProperty("connectsdk.devices", "").split(",")) {
                if (!name.trim().isEmpty()) {
                    devices.add(new ConnectableDevice(name.trim()));
                }
            }
        }
        for (ConnectableDevice device : devices) {
            for (DiscoveryManagerListener listener : new ArrayList<>(listeners)) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (started) {
                        listener.onDeviceAdded(this, device);
                    }
                });
            }
        }
    }

    public void stop() {
        started = false;
    }
}
