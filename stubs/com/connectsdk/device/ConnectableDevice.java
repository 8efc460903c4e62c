// Stand-in for Connect SDK's ConnectableDevice (Connect SDK is not served here): a stand-in TV known by its
// friendly name. connect() reports onDeviceReady and disconnect() onDeviceDisconnected, on the main looper.
package com.connectsdk.device;

import android.os.Handler;
import android.os.Looper;

import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Connect SDK, connect() marks the device connected at once and reports ready with no
 * service connection or pairing, and only the MediaPlayer and VolumeControl capabilities exist.
 */
public class ConnectableDevice {

    private final String friendlyName;
    private final List<ConnectableDeviceListener> listeners = new ArrayList<>();
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final VolumeControl volumeControl = new VolumeControl();
    private boolean connected;

    public ConnectableDevice(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public boolean isConnected() {
        return connected;
    }

    public void addListener(ConnectableDeviceListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ConnectableDeviceListener listener) {
        listeners.remove(listener);
    }

    public void connect() {
        connected = true;
        for (ConnectableDeviceListener listener : new ArrayList<>(listeners)) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onDeviceReady(this));
        }
    }

    public void disconnect() {
        connected = false;
        for (ConnectableDeviceListener listener : new ArrayList<>(listeners)) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onDeviceDisconnected(this));
        }
    }

    public <T> T getCapability(Class<T> capability) {
        if (capability == MediaPlayer.class) {
            return capability.cast(mediaPlayer);
        }
        if (capability == VolumeControl.class) {
            return capability.cast(volumeControl);
        }
        return null;
    }

    public VolumeControl getVolumeControl() {
        return volumeControl;
    }
}
