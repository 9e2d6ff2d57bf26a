/*
 * Robolectric tests of AdManager. They cover fetching the config from ConfigServer and falling
 * back to the values saved in AdPreferences, showing or skipping interstitials before a video
 * opens, snackbars, and the network check. AdManager's ad fields are static, so tests set them
 * directly and each value stays in place for later calls.
 */
package com.tortenex.freevideo.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tortenex.freevideo.AppDriver;
import com.tortenex.freevideo.R;
import com.tortenex.freevideo.host.ConfigServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    /**
     * A fresh activity and AdManager are built for each test; the listener records video names in
     * opened in the order the videos open.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> opened = new ArrayList<>();
    private final AdManager adManager = new AdManager(activity, (position, videoName, videoPath) -> opened.add(videoName));

    /**
     * Uses a second AdManager without a listener and idles until its callback fires, returning
     * every boolean it reported.
     */
    private List<Boolean> fetchConfig() throws InterruptedException {
        List<Boolean> heard = new ArrayList<>();
        new AdManager(activity).fetchAdConfig(activity, heard::add);
        AppDriver.idleUntil(() -> !heard.isEmpty());
        return heard;
    }

    @Test
    public void fetchAdConfigSetsTheFieldsAndSavesThem() throws Exception {
        File config = temp.newFolder("config");
        // The file is named after the package, and every field has a distinct value, so any key
        // mapped to the wrong field shows in the asserts below.
        Files.write(new File(config, activity.getPackageName()).toPath(), ("[{\"fbBanner\":\"fb-b\",\"fbPopUp\":\"fb-i\","
                + "\"fbnative\":\"fb-n\",\"fbvideoad\":\"fb-v\",\"banner\":\"ad-b\",\"popUp\":\"ad-i\",\"native\":\"ad-n\","
                + "\"videoad\":\"ad-v\",\"displayAd\":\"admob\",\"privacypolicy_url\":\"http://p\",\"video\":\"http://v\"}]").getBytes());
        ConfigServer server = new ConfigServer(config);
        System.setProperty("freevideo.config.url", server.url());

        List<Boolean> heard = fetchConfig();
        server.stop();

        // The callback reports true once when the server answered.
        assertEquals(List.of(true), heard);
        assertEquals(List.of("fb-b", "fb-i", "fb-n", "fb-v", "ad-b", "ad-i", "ad-n", "ad-v", "admob", "http://p", "http://v"),
                List.of(AdManager.fbBannerId, AdManager.fbInterstitialId, AdManager.fbNativeId, AdManager.fbVideoAdId,
                        AdManager.admobBannerId, AdManager.admobInterstitialId, AdManager.admobNativeId, AdManager.admobVideoAdId,
                        AdManager.displayAdType, AdManager.privacyPolicyUrl, AdManager.videoLink));
        // The same values are saved under these preference keys, which the fallback reads back.
        AdPreferences prefs = new AdPreferences(activity);
        assertEquals(List.of("fb-b", "fb-i", "fb-n", "fb-v", "ad-b", "ad-i", "ad-n", "ad-v", "admob", "http://p", "http://v"),
                List.of(prefs.getString("FB_BANNER"), prefs.getString("FB_INTERSTITIAL"), prefs.getString("FB_NATIVE"),
                        prefs.getString("FB_VIDEOAD"), prefs.getString("ADMOB_BANNER"), prefs.getString("ADMOB_INTERSTITIAL"),
                        prefs.getString("ADMOB_NATIVE"), prefs.getString("ADMOB_VIDEOAD"), prefs.getString("AD_DISPLAY_TYPE"),
                        prefs.getString("PRIVACY_URL"), prefs.getString("video_link")));
    }

    @Test
    public void withNoServerTheSavedConfigComesBack() throws Exception {
        AdPreferences prefs = new AdPreferences(activity);
        prefs.putString("ADMOB_BANNER", "saved-banner");
        prefs.putString("AD_DISPLAY_TYPE", "facebook");
        ConfigServer server = new ConfigServer(temp.getRoot());
        System.setProperty("freevideo.config.url", server.url());
        // Starting and then stopping the server leaves a URL with nothing listening, so the fetch
        // fails.
        server.stop();

        List<Boolean> heard = fetchConfig();

        // A failed fetch reports false and loads the saved values instead.
        assertEquals(List.of(false), heard);
        assertEquals("saved-banner", AdManager.admobBannerId);
        assertEquals("facebook", AdManager.displayAdType);
        // A key that was never saved comes back as "", the default from AdPreferences.
        assertEquals("", AdManager.fbBannerId);
    }

    private void useAdmob(String interstitialId) {
        AdManager.displayAdType = "Admob";
        AdManager.admobInterstitialId = interstitialId;
        AdManager.fbInterstitialId = "";
    }

    @Test
    public void showInterstitialWithLimitOpensDirectlyOnAlternateCalls() throws Exception {
        useAdmob("interstitial-id");

        // Limited calls alternate: the first opens the video at once, the second loads an
        // interstitial, and the third opens at once again.
        adManager.showInterstitialWithLimit(0, "first", "/v/first", true);
        assertEquals(List.of("first"), opened);
        adManager.showInterstitialWithLimit(1, "second", "/v/second", true);
        assertEquals(List.of("first"), opened);
        // The second video opens only after the interstitial load ends on the looper.
        AppDriver.idleUntil(() -> opened.size() == 2);
        adManager.showInterstitialWithLimit(2, "third", "/v/third", true);
        assertEquals(List.of("first", "second", "third"), opened);
    }

    @Test
    public void interstitialsThatCannotShowFallBackToOpening() throws Exception {
        // An empty admob interstitial id opens the video at once.
        useAdmob("");
        adManager.showInterstitial(0, "no ids", "/v/1", true);
        AdManager.fbInterstitialId = "fb-id";
        // A facebook id alone does not start an admob interstitial.
        adManager.showInterstitial(1, "facebook id only", "/v/2", true);
        AdManager.displayAdType = "facebook";
        // The facebook type also opens the video at once here.
        adManager.showInterstitial(2, "facebook", "/v/3", true);
        adManager.showInterstitialWithLimit(3, "first", "/v/4", true);
        // This second limited call is the turn that would show an interstitial; it falls back to
        // opening, so opened gets all five names without idling.
        adManager.showInterstitialWithLimit(4, "second", "/v/5", true);
        assertEquals(List.of("no ids", "facebook id only", "facebook", "first", "second"), opened);
        // No loading dialog is left showing after the calls that fell back.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // An admob interstitial that fails to load, here for want of a network, opens the video too.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The active network was cleared just above, so this admob load fails, and the failure
        // must still open the video (the sixth entry).
        useAdmob("interstitial-id");
        AdManager.fbInterstitialId = "fb-id";
        adManager.showInterstitial(5, "offline", "/v/6", true);
        AppDriver.idleUntil(() -> opened.size() == 6);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void showInterstitialShowsTheDialogLoadsAndOpens() throws Exception {
        useAdmob("interstitial-id");

        // The loading dialog shows at once, and the video opens only after the load ends and the
        // dialog is dismissed.
        adManager.showInterstitial(0, "video", "/v/video", true);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(opened.isEmpty());
        AppDriver.idleUntil(() -> !opened.isEmpty());

        assertEquals(List.of("video"), opened);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void snackbarsShowTheMessageAndTheActionCallsTheListener() throws Exception {
        // The snackbar is shown over a plain FrameLayout set as the content of this screen.
        Activity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View content = new FrameLayout(screen);
        screen.setContentView(content);
        List<String> clicked = new ArrayList<>();

        adManager.showSnackbar(screen, content, "saved");
        AppDriver.idleUntil(() -> true);
        assertEquals("saved", screen.<TextView>findViewById(R.id.snackbar_text).getText().toString());

        adManager.showSnackbarWithAction(screen, content, "deleted", "Undo", () -> clicked.add("Undo"));
        // Idles until the action view exists, since the snackbar appears through the looper.
        AppDriver.idleUntil(() -> screen.findViewById(R.id.snackbar_action) != null);
        screen.findViewById(R.id.snackbar_action).performClick();
        assertEquals(List.of("Undo"), clicked);
    }

    @Test
    public void isNetworkAvailableFollowsTheActiveNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network counts as available; with no active network the method returns
        // false.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(adManager.isNetworkAvailable(activity));

        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(adManager.isNetworkAvailable(activity));
    }
}
