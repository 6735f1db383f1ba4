// Stand-in for Google Mobile Ads' VideoController (an ad service, not served here): no video ever plays, so no callback is made.
package com.google.android.gms.ads;

public class VideoController {
    public void pause() {}

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {}

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {}
    }
}
