// Stand-in for Google Mobile Ads' AdListener, under the names AdManager calls: J closed, M loaded.
package com.google.android.gms.ads;

public class AdListener {
    public void I() {
    }

    public void J() {
    }

    public void L() {
    }

    public void M() {
    }

    public void N() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
