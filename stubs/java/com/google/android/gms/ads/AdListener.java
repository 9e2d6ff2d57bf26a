// Stand-in for Google Mobile Ads' AdListener.
package com.google.android.gms.ads;

/**
 * This stub class is concrete, whereas Google Mobile Ads declares AdListener abstract.
 */
public class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
