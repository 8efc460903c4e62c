// Stand-in for Connect SDK's VolumeControl (Connect SDK is not served here): a stand-in TV's volume (0..1)
// and mute. Answers arrive on the main looper.
package com.connectsdk.service.capability;

import android.os.Handler;
import android.os.Looper;

import com.connectsdk.service.capability.listeners.ResponseListener;

/**
 * Local state here, where Connect SDK's VolumeControl is an interface: volume starts at 0.5 and is
 * clamped to 0..1.
 */
public class VolumeControl {

    private float volume = 0.5f;
    private boolean mute;

    private static <T> void answer(ResponseListener<T> listener, T value) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(value));
    }

    public synchronized void setVolume(float volume, ResponseListener<Object> listener) {
        this.volume = Math.max(0f, Math.min(1f, volume));
        answer(listener, null);
    }

    public synchronized void getVolume(VolumeListener listener) {
        answer(listener, volume);
    }

    public synchronized void setMute(boolean mute, ResponseListener<Object> listener) {
        this.mute = mute;
        answer(listener, null);
    }

    public synchronized void getMute(MuteListener listener) {
        answer(listener, mute);
    }

    public interface VolumeListener extends ResponseListener<Float> {
    }

    public interface MuteListener extends ResponseListener<Boolean> {
    }
}
