// Stand-in for Google Mobile Ads' VideoController: the blank ads here have no video.
package com.google.android.gms.ads;

public class VideoController {

    /** Whether the ad has video content. */
    public boolean a() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        /** The video ended. */
        public void a() {
        }
    }
}
