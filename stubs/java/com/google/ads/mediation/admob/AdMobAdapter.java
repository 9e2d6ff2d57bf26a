// Stand-in for Google Mobile Ads' AdMob mediation adapter: AdManager names the class only as the
// key of its network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
