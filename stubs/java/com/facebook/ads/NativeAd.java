// Stand-in for Facebook Audience Network's NativeAd, with the members AdManager calls. No ad network
// exists here and nothing loads one, so nothing creates it.
package com.facebook.ads;

import android.view.View;

import java.util.List;

public abstract class NativeAd {
    public abstract void unregisterView();

    public abstract String getAdvertiserName();

    public abstract String getAdBodyText();

    public abstract String getAdSocialContext();

    public abstract boolean hasCallToAction();

    public abstract String getAdCallToAction();

    public abstract String getSponsoredTranslation();

    public abstract void registerViewForInteraction(View view, MediaView mediaView, MediaView iconView, List<View> clickableViews);
}
