// Stand-in for Google Mobile Ads' InterstitialAd. No ad network exists here: a load is answered
// later on the main looper with a blank ad, reported loaded (M); showing it (b) reports it closed (J).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.M();
            }
        });
    }

    /** Shows the ad; the blank ad closes at once. */
    public void b() {
        if (listener != null) {
            listener.J();
        }
    }
}
