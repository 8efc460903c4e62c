// Stand-in for Connect SDK's MediaInfo (Connect SDK is not served here): the media a TV is asked to show or play.
package com.connectsdk.core;

/**
 * Mime type and title have no getters in this stub, unlike Connect SDK's MediaInfo.
 */
public class MediaInfo {

    private final String url;
    private final String mimeType;
    private final String title;

    private MediaInfo(Builder builder) {
        url = builder.url;
        mimeType = builder.mimeType;
        title = builder.title;
    }

    public String getUrl() {
        return url;
    }

    public static class Builder {
        private final String url;
        private final String mimeType;
        private String title;

        public Builder(String url, String mimeType) {
            this.url = url;
            this.mimeType = mimeType;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public MediaInfo build() {
            return new MediaInfo(this);
        }
    }
}
