package com.tortenex.freevideo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.tortenex.freevideo.AppDriver;
import com.tortenex.freevideo.R;
import com.tortenex.freevideo.host.ConfigServer;
import com.tortenex.freevideo.host.MediaStoreProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private ConfigServer server;

    @Before
    public void setUp() throws Exception {
        File movies = temp.newFolder("videos", "Movies");
        new File(movies, "b.mp4").createNewFile();
        new File(movies, "a.mp4").createNewFile();
        MediaStoreProvider.register(movies);
        server = new ConfigServer(temp.newFolder("config"));
        System.setProperty("freevideo.config.url", server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static ActivityController<MainActivity> start() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppDriver.idleUntil(() -> controller.get().findViewById(R.id.PhoneVideoList) != null);
        return controller;
    }

    @Test
    public void startShowsTheTabsAndListsTheVideos() throws Exception {
        MainActivity activity = start().get();

        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals("Videos", tabs.getTabAt(0).getText());
        assertEquals("Folders", tabs.getTabAt(1).getText());
        List<String> rows = AppDriver.rows(activity.findViewById(R.id.PhoneVideoList));
        Collections.sort(rows);
        assertEquals(Arrays.asList("a.mp4", "b.mp4"), rows);
    }

    @Test
    public void tabsSwitchTheRestoredFragmentsAfterRecreation() throws Exception {
        ActivityController<MainActivity> controller = start();
        ((TabLayout) controller.get().findViewById(R.id.tabs)).getTabAt(1).select();
        AppDriver.idleUntil(() -> true);

        controller.recreate();
        AppDriver.idleUntil(() -> true);
        FragmentManager manager = controller.get().getSupportFragmentManager();
        Fragment videos = manager.findFragmentByTag("videos");
        Fragment folders = manager.findFragmentByTag("folders");
        TabLayout tabs = controller.get().findViewById(R.id.tabs);
        assertEquals(1, tabs.getSelectedTabPosition());
        assertTrue(videos.isHidden());

        tabs.getTabAt(0).select();
        AppDriver.idleUntil(() -> true);
        assertFalse(videos.isHidden());
        assertTrue(folders.isHidden());
    }
}
