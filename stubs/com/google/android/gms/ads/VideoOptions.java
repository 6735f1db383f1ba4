// Stand-in for Google Mobile Ads' VideoOptions (an ad service, not served here): no video ever plays, so it carries nothing.
package com.google.android.gms.ads;

public class VideoOptions {
    private VideoOptions() {}

    public static class Builder {
        public Builder setStartMuted(boolean startMuted) { return this; }

        public VideoOptions build() { return new VideoOptions(); }
    }
}
