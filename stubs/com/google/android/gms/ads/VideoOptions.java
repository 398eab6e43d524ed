// Stand-in for Google Mobile Ads' com.google.android.gms.ads.VideoOptions.
package com.google.android.gms.ads;

public final class VideoOptions {
    private VideoOptions(Builder builder) {
    }

    public static final class Builder {
        /**
         * The flag is dropped in this stub; the SDK's builder keeps it.
         */
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(this);
        }
    }
}
