// Stand-in for Google Mobile Ads' MediaContent: no video, so its controller reports none.
package com.google.android.gms.ads;

public class MediaContent {
    private final VideoController videoController = new VideoController();

    public VideoController getVideoController() {
        return videoController;
    }
}
