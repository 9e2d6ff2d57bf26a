package com.tortenex.freevideo;

import com.google.android.material.tabs.TabLayout;
import com.tortenex.freevideo.activity.MainActivity;
import com.tortenex.freevideo.host.ConfigServer;
import com.tortenex.freevideo.host.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The start command (see README): runs the app under Robolectric over the videos in -Dvideos, with
 * the config-server stand-in answering from stubs/config, and prints what each tab shows.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        ConfigServer server = new ConfigServer(new File("stubs/config"));
        System.setProperty("freevideo.config.url", server.url());
        MediaStoreProvider.register(new File(System.getProperty("videos")));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        AppDriver.idleUntil(() -> activity.findViewById(R.id.PhoneVideoList) != null);
        System.out.println(tabs.getTabAt(0).getText() + ": " + AppDriver.rows(activity.findViewById(R.id.PhoneVideoList)));
        tabs.getTabAt(1).select();
        AppDriver.idleUntil(() -> true);
        System.out.println(tabs.getTabAt(1).getText() + ": " + AppDriver.rows(activity.findViewById(R.id.recyclerView)));
        server.stop();
    }
}
