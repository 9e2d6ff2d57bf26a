package com.tortenex.freevideo.ads;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.tortenex.freevideo.AppDriver;
import com.tortenex.freevideo.host.ConfigServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private List<Boolean> fetchConfig() throws InterruptedException {
        List<Boolean> heard = new ArrayList<>();
        new AdManager(activity).fetchAdConfig(activity, heard::add);
        AppDriver.idleUntil(() -> !heard.isEmpty());
        return heard;
    }

    @Test
    public void fetchAdConfigSetsTheFieldsAndSavesThem() throws Exception {
        File config = temp.newFolder("config");
        Files.write(new File(config, activity.getPackageName()).toPath(), ("[{\"fbBanner\":\"fb-b\",\"fbPopUp\":\"fb-i\","
                + "\"fbnative\":\"fb-n\",\"fbvideoad\":\"fb-v\",\"banner\":\"ad-b\",\"popUp\":\"ad-i\",\"native\":\"ad-n\","
                + "\"videoad\":\"ad-v\",\"displayAd\":\"admob\",\"privacypolicy_url\":\"http://p\",\"video\":\"http://v\"}]").getBytes());
        ConfigServer server = new ConfigServer(config);
        System.setProperty("freevideo.config.url", server.url());

        List<Boolean> heard = fetchConfig();
        server.stop();

        assertEquals(List.of(true), heard);
        assertEquals(List.of("fb-b", "fb-i", "fb-n", "fb-v", "ad-b", "ad-i", "ad-n", "ad-v", "admob", "http://p", "http://v"),
                List.of(AdManager.fbBannerId, AdManager.fbInterstitialId, AdManager.fbNativeId, AdManager.fbVideoAdId,
                        AdManager.admobBannerId, AdManager.admobInterstitialId, AdManager.admobNativeId, AdManager.admobVideoAdId,
                        AdManager.displayAdType, AdManager.privacyPolicyUrl, AdManager.videoLink));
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
        server.stop();

        List<Boolean> heard = fetchConfig();

        assertEquals(List.of(false), heard);
        assertEquals("saved-banner", AdManager.admobBannerId);
        assertEquals("facebook", AdManager.displayAdType);
        assertEquals("", AdManager.fbBannerId);
    }
}
