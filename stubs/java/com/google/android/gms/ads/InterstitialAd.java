// Stand-in for Google Mobile Ads' InterstitialAd. No ad network exists here: a load is answered
// later on the main looper with a blank ad, reported loaded, or, with no connected network, with
// a failure (code 2, a network error); showing the ad reports it closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Context context;
    private AdListener listener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        final boolean online = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null && online) {
                listener.onAdLoaded();
            } else if (listener != null) {
                listener.onAdFailedToLoad(2);
            }
        });
    }

    /** Shows the ad; the blank ad closes at once. */
    public void show() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
