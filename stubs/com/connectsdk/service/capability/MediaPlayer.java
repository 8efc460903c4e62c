// Stand-in for Connect SDK's MediaPlayer (Connect SDK is not served here): a stand-in TV fetches the media URL
// over HTTP, as a TV would, on a background thread, then reports on the main looper either success with a
// MediaLaunchObject holding a MediaControl, or a ServiceCommandError when the fetch fails. Like a browser, it
// percent-encodes the characters that a URL can't hold (a space becomes %20) before the request.
package com.connectsdk.service.capability;

import android.os.Handler;
import android.os.Looper;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

/**
 * A class here, where Connect SDK's MediaPlayer is an interface; the stub downloads the URL
 * itself, and only a 2xx answer read to its end gives success.
 */
public class MediaPlayer {

    public void displayImage(MediaInfo mediaInfo, LaunchListener listener) {
        launch(mediaInfo, listener);
    }

    /**
     * shouldLoop is ignored in this stub.
     */
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
        launch(mediaInfo, listener);
    }

    private void launch(MediaInfo mediaInfo, LaunchListener listener) {
        new Thread(() -> {
            Runnable result;
            try {
                URL url = new URL(mediaInfo.getUrl());
                URL encoded = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(),
                        url.getPath(), url.getQuery(), url.getRef()).toURL();
                HttpURLConnection connection = (HttpURLConnection) encoded.openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                int code = connection.getResponseCode();
                if (code / 100 != 2) {
                    throw new Exception("HTTP " + code + " for " + mediaInfo.getUrl());
                }
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    while (in.read(buffer) != -1) {
                        // the TV reads the whole media
                    }
                }
                MediaLaunchObject object = new MediaLaunchObject();
                object.mediaControl = new MediaControl();
                result = () -> listener.onSuccess(object);
            } catch (Exception e) {
                // An exception with no message gives the text "null".
                ServiceCommandError error = new ServiceCommandError(String.valueOf(e.getMessage()));
                result = () -> listener.onError(error);
            }
            new Handler(Looper.getMainLooper()).post(result);
        }).start();
    }

    public static class MediaLaunchObject {
        public MediaControl mediaControl;
    }

    public interface LaunchListener extends ResponseListener<MediaLaunchObject> {
    }
}
