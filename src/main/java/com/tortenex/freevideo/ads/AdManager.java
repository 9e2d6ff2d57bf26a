/*
 * Keeps ad-unit IDs and a choice of ad network in static fields, filled either from a server reply
 * or from values saved on the device, and uses them to show AdMob interstitials, adaptive banners
 * and unified native ads, plus Facebook native ads. fetchAdConfig posts the package name;
 * ConfigResponseHandler copies the returned JSON into the statics and saves them through
 * AdPreferences, while any parse error or HTTP failure falls back to loadAdConfig, which reads the
 * saved values back. Both paths report to OnConfigLoadedListener, true for fresh data and false
 * for saved data. The show methods read displayAdType and the IDs, so one of the loads must run
 * before them. Interstitial paths hand control back through AdListener.onAdFinished after a skip,
 * a close or a failed load.
 */
package com.tortenex.freevideo.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.snackbar.Snackbar;
import com.tortenex.freevideo.R;
import com.tortenex.freevideo.listener.AdListener;
import cz.msebera.android.httpclient.Header;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Mixes static configuration shared by every instance with per-instance state: the activity, the
 * callback and the loaded native ads.
 */
public class AdManager {

    /**
     * Facebook placement IDs. A null or empty value counts as not configured, and a configured
     * Facebook banner, interstitial or native ID stops the matching AdMob fallback from running.
     */
    public static String fbBannerId = "";
    public static String fbInterstitialId = "";
    public static String fbNativeId = "";
    public static String fbVideoAdId = "";


    /**
     * AdMob unit IDs read by loadAdmobBanner, loadAdmobInterstitial and loadAdmobNativeAd; an
     * empty value makes the show methods skip that format.
     */
    public static String admobBannerId = "";
    public static String admobInterstitialId = "";
    public static String admobNativeId = "";
    public static String admobVideoAdId = "";
    /**
     * Compared after lowercasing against "admob" and "facebook"; the banner and native paths treat
     * null as "Admob", and any other value shows no banner or native ad and lets interstitial
     * callers continue at once.
     */
    public static String displayAdType = "";
    public static String privacyPolicyUrl = "";
    private Activity activity;
    /**
     * Filled from the config key "video" and saved under "video_link".
     */
    public static String videoLink = "";

    /**
     * Receives onAdFinished when an interstitial flow ends. Only the two-argument constructor sets
     * it, and the interstitial methods call it without a null check.
     */
    private AdListener fallbackAdHandler;
    public static ArrayList<AdData> adDataList = new ArrayList<>();
    /**
     * Defaults to false, so interstitial requests carry the npa extra unless a caller sets it;
     * banner and native requests are built without reading it.
     */
    public boolean personalizedAds = false;
    /**
     * Facebook native ad that showFacebookNativeAd renders; no method in this class loads it, so
     * rendering happens only when something else has assigned it.
     */
    NativeAd nativeAd;
    /**
     * Replaced by a new list on each loadAdmobNativeAd call and filled by the loader callback;
     * showNativeAdByType displays element 0.
     */
    private List<UnifiedNativeAd> nativeAdList = new ArrayList<>();
    /**
     * Toggles between 0 and 1 across showInterstitialWithLimit calls and is never reset elsewhere.
     */
    private int callCount = 0;
    /**
     * The AdMob native ad on screen, kept so it can be destroyed before a replacement is shown.
     */
    UnifiedNativeAd unifiedNativeAd;
    /**
     * Held as a field so the load callback can ask isLoading(); it is assigned after the builder
     * is built, before loadAds starts.
     */
    com.google.android.gms.ads.AdLoader adLoader;


    /**
     * Leaves fallbackAdHandler null, so this instance suits banners, native ads and snackbars.
     */
    @SuppressLint("CommitPrefEdits")
    public AdManager(Activity activity) {
        this.activity = activity;
    }

    @SuppressLint("CommitPrefEdits")
    public AdManager(Activity activity, AdListener fallbackAdHandler) {
        this.activity = activity;
        this.fallbackAdHandler = fallbackAdHandler;
    }


    /**
     * Converts the display width from pixels to dp and asks the SDK for an anchored adaptive
     * banner of that width in the current orientation. Example: 1080 px at density 3.0 gives 360
     * dp.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates: 1081 px at density 3.0 is 360.33, which becomes 360.
        int adWidth = (int) (widthPixels / density);

        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    /**
     * Same flow as showInterstitial, with a gate in front that alternates between skipping and
     * showing.
     */
    public void showInterstitialWithLimit(final int ITEM_POSITION, final String data, final String tag, boolean isProgress) {
        final LoadingDialog.Builder builder = new LoadingDialog.Builder(activity);
        // Only every second call tries to show an ad; the others continue straight away.
        if (callCount >= 1) {
            callCount = 0;
        } else {
            callCount++;
            fallbackAdHandler.onAdFinished(ITEM_POSITION, data, tag);
            Log.e("callinterstitial", "start");
            return;
        }
        // The dialog is shown only when isProgress is true, but every exit path here or in
        // loadAdmobInterstitial calls dismiss either way.
        builder.setStyle(0);
        builder.setMessage("");
        if (isProgress) {
            builder.setCancelable(false);
            builder.show();
        }
        // Lowercasing lets values such as "AdMob" or "ADMOB" match the "admob" branch.
        String adType = displayAdType;
        adType = adType.toLowerCase();
        if (adType != null && (adType.toLowerCase().equals("admob") || adType.toLowerCase().equals("Admob"))) {

            // With an AdMob interstitial ID the ad is loaded and the dialog stays up until it
            // loads or fails; without one, both remaining branches dismiss and continue, whether
            // or not a Facebook ID exists.
            if (admobInterstitialId != null && !admobInterstitialId.equals("")) {
                loadAdmobInterstitial(adType.toLowerCase(), ITEM_POSITION, data, tag, builder);
            } else if (fbInterstitialId != null && !fbInterstitialId.equals("")) {
                builder.dismiss();
                fallbackAdHandler.onAdFinished(ITEM_POSITION, data, tag);
            } else {
                builder.dismiss();
                fallbackAdHandler.onAdFinished(ITEM_POSITION, data, tag);
            }
        } else if (adType != null && (adType.toLowerCase().equals("facebook") || adType.toLowerCase().equals("Facebook"))) {

            if (fbInterstitialId != null && !fbInterstitialId.equals("")) {
                Log.e("getresponsedata", ":::     call facebook");
                builder.dismiss();
                fallbackAdHandler.onAdFinished(ITEM_POSITION, data, tag);
            } else if (admobInterstitialId != null && !admobInterstitialId.equals("")) {
                loadAdmobInterstitial(adType.toLowerCase(), ITEM_POSITION, data, tag, builder);
            } else {
                builder.dismiss();
                fallbackAdHandler.onAdFinished(ITEM_POSITION, data, tag);
            }
        } else {
            builder.dismiss();
            fallbackAdHandler.onAdFinished(ITEM_POSITION, data, tag);
        }
        Log.e("callinterstitial", "start");

    }

    /**
     * Short snackbar with an accent background and 16sp white text; concatenating with "" turns a
     * null message into the text "null".
     */
    public void showSnackbar(Context context, View view, String message) {
        Snackbar snackbar = Snackbar.make(view, "" + message, Snackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorAccent));
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextSize(16);
        textView.setTextColor(Color.WHITE);
        snackbar.setActionTextColor(Color.RED);

        snackbar.show();
    }

    /**
     * Indefinite snackbar that stays until it is dismissed; tapping the action calls
     * listener.onActionClick, and the styling matches showSnackbar.
     */
    public void showSnackbarWithAction(Context context, View view, String message, String actionBTT, final OnActionClickListener listener) {

        Snackbar snackbar = Snackbar.make(view, "" + message, Snackbar.LENGTH_INDEFINITE);

        snackbar.setAction(actionBTT, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onActionClick();
            }
        });

        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorAccent));
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextSize(16);
        textView.setTextColor(Color.WHITE);
        snackbar.setActionTextColor(Color.RED);

        snackbar.show();

    }

    /**
     * Decides whether to request an AdMob native ad. Traces: null becomes "Admob"; admob with an
     * empty ID returns; facebook with a Facebook ID returns without loading anything here;
     * facebook without one but with an AdMob ID loads AdMob; anything else returns.
     */
    public void showNativeAd(final Context context, final LinearLayout adView, final NativeAdLayout adViewNative) {
        String type = displayAdType;
        if (type == null) {
            type = "Admob";
        }
        if (type != null && (type.toLowerCase().equals("admob") || type.toLowerCase().equals("Admob"))) {

            if (admobNativeId == null || admobNativeId.equals("")) {
                return;
            }
        } else if (type != null && (type.toLowerCase().equals("facebook") || type.toLowerCase().equals("Facebook"))) {

            if (fbNativeId != null && !fbNativeId.equals("")) {
                return;
            } else if (admobNativeId == null || admobNativeId.equals("")) {
                return;
            }
        } else {
            return;
        }
        // The lowercased type is passed on because showNativeAdByType compares against exact
        // lowercase strings.
        loadAdmobNativeAd(context, type.toLowerCase(), adView, adViewNative);
    }


    /**
     * "facebook" shows the NativeAdLayout, hides the LinearLayout and renders the Facebook ad;
     * "admob" needs at least one loaded ad and swaps in a freshly inflated view. Any other value,
     * or an empty list, changes nothing.
     */
    public void showNativeAdByType(final Context context, final LinearLayout adView, final NativeAdLayout adViewNative, final String finalType) {
        if (finalType.equals("facebook")) {
            adViewNative.setVisibility(View.VISIBLE);
            adView.setVisibility(View.GONE);
            showFacebookNativeAd(context, adViewNative);
        } else if (finalType.equals("admob") && getNativeAdList().size() > 0) {
            // Destroys the previous ad before replacing it so it no longer holds its resources.
            if (unifiedNativeAd != null) {
                unifiedNativeAd.destroy();
            }
            adViewNative.setVisibility(View.GONE);
            adView.setVisibility(View.VISIBLE);
            // Only the first ad is shown; loadAdmobNativeAd requests a single one.
            unifiedNativeAd = getNativeAdList().get(0);
            UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) LayoutInflater.from(context).inflate(R.layout.ad_unified_admob, null);
            populateUnifiedAdView(unifiedNativeAd, unifiedNativeAdView);
            // Old children are removed so only the new ad view stays in the container.
            adView.removeAllViews();
            adView.addView(unifiedNativeAdView);
        }
    }

    /**
     * Inflates ad_unit into the given layout, fills it from the Facebook ad's text fields and
     * registers it for clicks; unregisterView comes first so the ad is not still bound to views
     * from an earlier call.
     */
    public void showFacebookNativeAd(final Context context, final NativeAdLayout adViewNative) {
        // Check if ad is loaded and ready to be displayed

        if (getNativeAd() != null) {

            nativeAd = getNativeAd();
            // Unregister last ad
            nativeAd.unregisterView();

            // Add the Ad view into the ad container.
            LayoutInflater inflater = LayoutInflater.from(context);
            LinearLayout adView = (LinearLayout) inflater.inflate(
                    R.layout.ad_unit, adViewNative, false);
            adViewNative.addView(adView);

            // Add the AdOptionsView
            LinearLayout adChoicesContainer = adView.findViewById(
                    R.id.ad_choices_container);
            // The AdOptionsView is built from this ad and layout and placed at index 0 after the
            // container is cleared, so repeat calls do not stack choice icons.
            AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd,
                    adViewNative);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            // Create native UI using the ad metadata.
            MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = adView.findViewById(
                    R.id.native_ad_social_context);
            TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = adView.findViewById(
                    R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = adView.findViewById(
                    R.id.native_ad_call_to_action);

            // Set the Text.
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

            // You can use the following to specify the clickable areas.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            nativeAd.registerViewForInteraction(
                    adView,
                    nativeAdMedia,
                    nativeAdIcon,
                    clickableViews);
        }
    }


    /**
     * Starts a fresh list, requests one native ad and renders through showNativeAdByType. On
     * failure with type "admob" and a Facebook native ID set it stops; otherwise it still calls
     * showNativeAdByType, which with "facebook" renders any Facebook ad and with "admob" and an
     * empty list does nothing.
     */
    public void loadAdmobNativeAd(final Context context, final String type, final LinearLayout adView, final NativeAdLayout adViewNative) {
        nativeAdList = new ArrayList<>();
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(context, admobNativeId);

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                nativeAdList.add(unifiedNativeAd);
                // Renders only once the loader has stopped loading, so a batch is displayed once
                // instead of once per ad.
                if (!adLoader.isLoading()) {
                   showNativeAdByType(context,adView,adViewNative,type);
                }
            }
        });

        com.google.android.gms.ads.AdListener adListener = new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Trace: type "facebook" skips this check and goes straight to
                // showNativeAdByType("facebook"), which shows the Facebook ad if one is assigned.
                if (type.equals("admob")) {
                    if (fbNativeId != null && !fbNativeId.equals("")) {
                        return;
                    }
                }
               showNativeAdByType(context,adView,adViewNative,type);
            }
        };
        builder.withAdListener(adListener);

        adLoader = builder.build();
        // Requests exactly one ad with a plain request, so native ads ignore personalizedAds.
        adLoader.loadAds(new com.google.android.gms.ads.AdRequest.Builder().build(), 1);
    }


    /**
     * Same network decision as showNativeAd, ending in loadAdmobBanner when AdMob should serve the
     * banner.
     */
    public void showBannerAd(final LinearLayout frameLayout) {
        String type = displayAdType;
        if (type == null) {
            type = "Admob";
        }

        if (type != null && (type.toLowerCase().equals("admob") || type.toLowerCase().equals("Admob"))) {

            if (admobBannerId == null || admobBannerId.equals("")) {
                return;
            }
        } else if (type != null && (type.toLowerCase().equals("facebook") || type.toLowerCase().equals("Facebook"))) {

            if (fbBannerId != null && !fbBannerId.equals("")) {
                return;
            } else if (admobBannerId == null || admobBannerId.equals("")) {
                return;
            }
        } else {
            return;
        }
        loadAdmobBanner(type.toLowerCase(), frameLayout);
    }


    /**
     * Creates a new AdView each call, sizes it with getAdSize, clears the container and adds the
     * view before loading. The listener is set after loadAd, and every callback, including the
     * failure branches that read type, takes no action, so a failed banner leaves the empty AdView
     * in place.
     */
    public void loadAdmobBanner(String type, LinearLayout frameLayout) {
        final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.setAdUnitId(admobBannerId);
        adView.setAdSize(getAdSize());
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        adView.loadAd(adRequest);

        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                if (type.equals("admob")) {
                    if (fbBannerId != null && !fbBannerId.equals("")) {

                    } else {

                    }
                } else {

                }
            }
        });
    }


    /**
     * Creates a new InterstitialAd per call and shows it as soon as it loads. The loading dialog
     * is dismissed on load, close or failure, and the caller continues through onAdFinished on
     * close or on failure, never on show; builder may be null.
     */
    public void loadAdmobInterstitial(String type, final int ITEM_POSITION, final String data, final String tag, final LoadingDialog.Builder builder) {
        final com.google.android.gms.ads.InterstitialAd interstitial = new com.google.android.gms.ads.InterstitialAd(activity);
        com.google.android.gms.ads.AdRequest adRequest;
        if (personalizedAds) {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        } else {
            // The "npa" extra set to "1" asks AdMob for non-personalized ads.
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            com.google.android.gms.ads.AdRequest.Builder requestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = requestBuilder.build();
        }
        interstitial.setAdUnitId(admobInterstitialId);
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (builder != null)
                    builder.dismiss();
                // Shown at once, so the ad appears as soon as it arrives without a separate ready
                // check.
                interstitial.show();
            }

            @Override
            public void onAdClosed() {
                if (builder != null)
                    builder.dismiss();
                // The caller resumes only after the user closes the ad.
                fallbackAdHandler.onAdFinished(ITEM_POSITION, data, tag);
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Every branch here dismisses and continues identically, so a failed load behaves
                // like having no ad.
                if (type.equals("admob")) {
                    if (fbInterstitialId != null && !fbInterstitialId.equals("")) {
                        if (builder != null)
                            builder.dismiss();
                        fallbackAdHandler.onAdFinished(ITEM_POSITION, data, tag);
                    } else {
                        if (builder != null)
                            builder.dismiss();
                        fallbackAdHandler.onAdFinished(ITEM_POSITION, data, tag);
                    }
                } else {
                    if (builder != null)
                        builder.dismiss();
                    fallbackAdHandler.onAdFinished(ITEM_POSITION, data, tag);
                }
            }
        });


    }

    /**
     * Binds the ad_unified_admob child views to the ad view and fills each one. Optional assets
     * that are null are hidden, the icon with GONE so it frees its space and the rest with
     * INVISIBLE so the layout keeps its shape. The headline is set without a null check, and
     * setNativeAd is called only after every view is filled.
     */
    public void populateUnifiedAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the media view. Media content will be automatically populated in the media view once
        // adView.setNativeAd() is called.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // INVISIBLE instead of GONE keeps the surrounding views from shifting when the body is
        // absent.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // Set the app icon.
        if (nativeAd.getIcon() == null) {
            // GONE removes the icon's space, unlike the other optional assets.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController vc = nativeAd.getVideoController();

        // The video callback only calls super in onVideoEnd, so the end of a video causes no
        // app-side action.
        if (vc.hasVideoContent()) {

            // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
            // VideoController will call methods on this object when events occur in the video
            // lifecycle.
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {

                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * True only when there is an active network and it reports itself connected; the active
     * network is queried twice, once for null and once for its state.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo() != null && manager.getActiveNetworkInfo().isConnected();

    }

    /**
     * Posts the package name as pkg_name with a 60000 ms (60 second) timeout; the result arrives
     * in ConfigResponseHandler, which either stores fresh values or falls back to loadAdConfig.
     */
    public void fetchAdConfig(final Context context, final OnConfigLoadedListener listener) {
        RequestParams params = new RequestParams();
        // The ports 80 and 443 are the client's HTTP and HTTPS ports.
        AsyncHttpClient client = new AsyncHttpClient(true, 80, 443);
        client.setTimeout(60000);
        params.put("pkg_name", context.getPackageName());
        // The system property freevideo.config.url points the request at another config server.
        client.post(System.getProperty("freevideo.config.url", "https://203.0.113.13:3056/Api_Manage.php"), params, new ConfigResponseHandler(context, listener));
    }

    /**
     * Restores the same eleven values that ConfigResponseHandler saves, under the same keys, then
     * reports false so the listener can tell saved data from a fresh fetch.
     */
    public void loadAdConfig(final Context context, final OnConfigLoadedListener listener) {

        AdPreferences prefs = new AdPreferences(context);
        fbBannerId = prefs.getString("FB_BANNER");
        fbInterstitialId = prefs.getString("FB_INTERSTITIAL");
        fbNativeId = prefs.getString("FB_NATIVE");
        fbVideoAdId = prefs.getString("FB_VIDEOAD");

        admobBannerId = prefs.getString("ADMOB_BANNER");
        admobInterstitialId = prefs.getString("ADMOB_INTERSTITIAL");
        admobNativeId = prefs.getString("ADMOB_NATIVE");
        admobVideoAdId = prefs.getString("ADMOB_VIDEOAD");

        displayAdType = prefs.getString("AD_DISPLAY_TYPE");
        privacyPolicyUrl = prefs.getString("PRIVACY_URL");
        videoLink = prefs.getString("video_link");
        listener.onConfigLoaded(false);

    }

    /**
     * Response handler bound to one context and listener; every outcome ends in a single listener
     * call, either directly or through loadAdConfig.
     */
    class ConfigResponseHandler extends AsyncHttpResponseHandler {

        Context context;

        OnConfigLoadedListener listener;

        ConfigResponseHandler(Context context, OnConfigLoadedListener listener) {
            this.context = context;
            this.listener = listener;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            try {
                JSONArray jsonArray = new JSONArray(new String(responseBody));

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // getString throws when a key is missing, so a reply lacking "video" has
                    // already overwritten the earlier fields before falling back to the saved
                    // values.
                    fbBannerId = jsonObject.getString("fbBanner");
                    fbInterstitialId = jsonObject.getString("fbPopUp");
                    fbNativeId = jsonObject.getString("fbnative");
                    fbVideoAdId = jsonObject.getString("fbvideoad");

                    admobBannerId = jsonObject.getString("banner");
                    admobInterstitialId = jsonObject.getString("popUp");
                    admobNativeId = jsonObject.getString("native");
                    admobVideoAdId = jsonObject.getString("videoad");
                    displayAdType = jsonObject.getString("displayAd");
                    privacyPolicyUrl = jsonObject.getString("privacypolicy_url");
                    videoLink = jsonObject.getString("video");

                    AdPreferences prefs = new AdPreferences(context);

                    prefs.putString("ADMOB_BANNER", admobBannerId);
                    prefs.putString("ADMOB_INTERSTITIAL", admobInterstitialId);
                    prefs.putString("ADMOB_NATIVE", admobNativeId);
                    prefs.putString("ADMOB_VIDEOAD", admobVideoAdId);


                    prefs.putString("FB_BANNER", fbBannerId);
                    prefs.putString("FB_INTERSTITIAL", fbInterstitialId);
                    prefs.putString("FB_NATIVE", fbNativeId);
                    prefs.putString("FB_VIDEOAD", fbVideoAdId);


                    prefs.putString("AD_DISPLAY_TYPE", displayAdType);
                    prefs.putString("PRIVACY_URL", privacyPolicyUrl);
                    prefs.putString("video_link", videoLink);

                }
                // Reached only if every object parsed, so true means all values came from the
                // server.
                listener.onConfigLoaded(true);

            } catch (Exception e) {
                // Any parse or key error falls back to the saved values and reports false.
                loadAdConfig(context, listener);
            }


        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
            loadAdConfig(context, listener);


        }

        @Override
        public void onFinish() {
            super.onFinish();
        }
    }

    /**
     * Returns the field itself, so callers see the list that the next loadAdmobNativeAd call will
     * replace.
     */
    public List<UnifiedNativeAd> getNativeAdList() {
        return nativeAdList;
    }

    /**
     * Same network choice as showInterstitialWithLimit but without the alternating gate, so every
     * call tries to show an ad.
     */
    public void showInterstitial(final int ITEM_POSITION, final String data, final String tag, boolean isProgress) {
        final LoadingDialog.Builder builder = new LoadingDialog.Builder(activity);
        builder.setStyle(0);
        builder.setMessage("");
        if (isProgress) {
            builder.setCancelable(false);
            builder.show();
        }
        String adType = displayAdType;
        // Unlike showBannerAd and showNativeAd, there is no null default here; the value is
        // lowercased directly.
        adType = adType.toLowerCase();
        if (adType != null && (adType.toLowerCase().equals("admob") || adType.toLowerCase().equals("Admob"))) {

            if (admobInterstitialId != null && !admobInterstitialId.equals("")) {
                loadAdmobInterstitial(adType.toLowerCase(), ITEM_POSITION, data, tag, builder);
            } else if (fbInterstitialId != null && !fbInterstitialId.equals("")) {
                builder.dismiss();
                fallbackAdHandler.onAdFinished(ITEM_POSITION, data, tag);
            } else {
                builder.dismiss();
                fallbackAdHandler.onAdFinished(ITEM_POSITION, data, tag);
            }
        } else if (adType != null && (adType.toLowerCase().equals("facebook") || adType.toLowerCase().equals("Facebook"))) {

            // With a Facebook ID the call only dismisses the dialog and continues; no ad request
            // is made.
            if (fbInterstitialId != null && !fbInterstitialId.equals("")) {


                Log.e("getresponsedata", ":::     call facebook");
                builder.dismiss();
                fallbackAdHandler.onAdFinished(ITEM_POSITION, data, tag);
            } else if (admobInterstitialId != null && !admobInterstitialId.equals("")) {
                loadAdmobInterstitial(adType.toLowerCase(), ITEM_POSITION, data, tag, builder);
            } else {
                builder.dismiss();
                fallbackAdHandler.onAdFinished(ITEM_POSITION, data, tag);
            }
        } else {

            builder.dismiss();
            fallbackAdHandler.onAdFinished(ITEM_POSITION, data, tag);

        }
        Log.e("callinterstitial", "start");

    }


    /**
     * Receives true after a server reply parsed fully, and false when the saved values were loaded
     * instead.
     */
    public interface OnConfigLoadedListener {
        void onConfigLoaded(boolean isLoaded);
    }

    /**
     * Called when the user taps the action on a snackbar from showSnackbarWithAction.
     */
    public interface OnActionClickListener {
        void onActionClick();
    }
}
