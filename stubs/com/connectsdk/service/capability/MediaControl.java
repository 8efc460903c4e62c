// Stand-in for Connect SDK's MediaControl (Connect SDK is not served here): the media playing on a stand-in TV.
// It keeps play/pause state, a position that runs while playing and moves on seek, and a nominal duration
// (system property connectsdk.duration in ms, default 60000). Answers arrive on the main looper after
// ANSWER_DELAY ms, as a TV's answers come back over the network.
package com.connectsdk.service.capability;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.connectsdk.service.capability.listeners.ResponseListener;

/**
 * A class with simulated state here, where Connect SDK's MediaControl is an interface; every call
 * succeeds and onError never fires.
 */
public class MediaControl {

    private static final long ANSWER_DELAY = 100;
    private final long duration = Long.getLong("connectsdk.duration", 60000L);
    private long position;
    private long playingSince = SystemClock.uptimeMillis();

    private synchronized long currentPosition() {
        long now = playingSince < 0 ? position : position + SystemClock.uptimeMillis() - playingSince;
        // Example: with the default duration of 60000, playing past one minute reports 60000.
        return Math.max(0, Math.min(duration, now));
    }

    private static <T> void answer(ResponseListener<T> listener, T value) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> listener.onSuccess(value), ANSWER_DELAY);
    }

    public synchronized void play(ResponseListener<Object> listener) {
        if (playingSince < 0) {
            playingSince = SystemClock.uptimeMillis();
        }
        answer(listener, null);
    }

    public synchronized void pause(ResponseListener<Object> listener) {
        position = currentPosition();
        playingSince = -1;
        answer(listener, null);
    }

    public synchronized void seek(long position, ResponseListener<Object> listener) {
        this.position = Math.max(0, Math.min(duration, position));
        if (playingSince >= 0) {
            playingSince = SystemClock.uptimeMillis();
        }
        answer(listener, null);
    }

    public void getDuration(DurationListener listener) {
        answer(listener, duration);
    }

    public void getPosition(PositionListener listener) {
        answer(listener, currentPosition());
    }

    public interface DurationListener extends ResponseListener<Long> {
    }

    public interface PositionListener extends ResponseListener<Long> {
    }
}
