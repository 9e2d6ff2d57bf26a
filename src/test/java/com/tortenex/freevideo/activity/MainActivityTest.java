/*
 * Robolectric tests of the main screen. Each test runs over a temporary video tree registered with
 * MediaStoreProvider and a ConfigServer that answers from a temporary config folder. setUp creates
 * the files and writes a config before the server starts, and passes the server's address through
 * a system property. Most tests start the activity, wait until the video list exists, and then
 * check the tabs, tap-to-open with interstitials, the folders tab or the banner. A few tests
 * replace the media provider or set a preference before starting.
 */
package com.tortenex.freevideo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.tortenex.freevideo.AppDriver;
import com.tortenex.freevideo.R;
import com.tortenex.freevideo.ads.LoadingDialog;
import com.tortenex.freevideo.fragment.LoadingFragment;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private ConfigServer server;
    private File config;
    private File movies;

    @Before
    public void setUp() throws Exception {
        // assertOpened builds the expected path from this folder, so only videos inside Movies are
        // tapped.
        movies = temp.newFolder("videos", "Movies");
        // Four files in three folders, Movies holding two and clips and Camera one each; the
        // folders test expects exactly these counts.
        for (String video : new String[]{"videos/Movies/b.mp4", "videos/Movies/a.mp4", "videos/clips/c.mp4", "videos/Camera/d.mp4"}) {
            File file = new File(temp.getRoot(), video);
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
        MediaStoreProvider.register(new File(temp.getRoot(), "videos"));
        config = temp.newFolder("config");
        // The default answer has no ad type and no ids; tests that need ads overwrite this file
        // before starting the activity.
        answerConfig("", "", "");
        server = new ConfigServer(config);
        System.setProperty("freevideo.config.url", server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Writes a one-element JSON array to a file named after the package. Only displayAd, banner
     * and popUp vary; every other key is left empty.
     */
    private void answerConfig(String displayAd, String banner, String popUp) throws Exception {
        Files.write(new File(config, "com.tortenex.freevideo").toPath(), ("[{\"fbBanner\":\"\",\"fbPopUp\":\"\","
                + "\"fbnative\":\"\",\"fbvideoad\":\"\",\"banner\":\"" + banner + "\",\"popUp\":\"" + popUp + "\",\"native\":\"\","
                + "\"videoad\":\"\",\"displayAd\":\"" + displayAd + "\",\"privacypolicy_url\":\"\",\"video\":\"\"}]").getBytes());
    }

    /**
     * The fragments are added only in the config-fetch callback, whose answer comes from another
     * thread, so start idles until the video list view exists.
     */
    private static ActivityController<MainActivity> start() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppDriver.idleUntil(() -> controller.get().findViewById(R.id.PhoneVideoList) != null);
        return controller;
    }

    private static void tap(MainActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.PhoneVideoList);
        // Finds the row by its text. A name that is not listed gives index -1, and binding that
        // row fails.
        AppDriver.row(list, AppDriver.rows(list).indexOf(name)).performClick();
    }

    private void assertOpened(MainActivity activity, String name) {
        // getNextStartedActivity takes the intent off the queue, so each call checks the next
        // start.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewVideo.class.getName(), intent.getComponent().getClassName());
        assertEquals(new File(movies, name).getAbsolutePath(), intent.getStringExtra("videofilename"));
        assertEquals(name, intent.getStringExtra("videoname"));
    }

    @Test
    public void startShowsTheTabsAndListsTheVideos() throws Exception {
        MainActivity activity = start().get();

        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals("Videos", tabs.getTabAt(0).getText());
        assertEquals("Folders", tabs.getTabAt(1).getText());
        List<String> rows = AppDriver.rows(activity.findViewById(R.id.PhoneVideoList));
        // Sorted first because the test does not depend on the order of the list.
        Collections.sort(rows);
        assertEquals(Arrays.asList("a.mp4", "b.mp4", "c.mp4", "d.mp4"), rows);
    }

    @Test
    public void theLoadingScreenShowsWhileTheVideosAreReadThenTheListAndBackLeaves() throws Exception {
        // Takes the registered media provider before replacing it, so the wrapper below can hand
        // every query on to it.
        ContentProviderClient client = RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient(MediaStore.AUTHORITY);
        ContentProvider media = client.getLocalContentProvider();
        client.close();
        CountDownLatch read = new CountDownLatch(1);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaStoreProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
                try {
                    // Only the library's query asks for names.
                    read.await(Arrays.asList(projection).contains("_display_name") ? 20 : 0, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                // Runs after the wait, so the library's query holds the loading screen until read
                // is counted down or 20 seconds pass; other queries go through at once.
                return media.query(uri, projection, selection, selectionArgs, sortOrder);
            }
        });
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // While the names query is held, fragment_container holds a LoadingFragment instead of the
        // list.
        AppDriver.idleUntil(() -> controller.get().findViewById(R.id.fragment_container) != null);
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof LoadingFragment);

        // Turning the screen meanwhile keeps the load, and the list reaches the new activity.
        controller.recreate();
        // The recreated activity still shows the loading screen and has no list, because the query
        // is still held.
        MainActivity activity = controller.get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof LoadingFragment);
        assertNull(activity.findViewById(R.id.PhoneVideoList));
        // Releasing the latch finishes the held query, and the result has to reach the new
        // activity rather than the destroyed one.
        read.countDown();
        AppDriver.idleUntil(() -> activity.findViewById(R.id.PhoneVideoList) != null);
        assertEquals(4, AppDriver.rows(activity.findViewById(R.id.PhoneVideoList)).size());

        // Back from the list finishes the activity; there is no fragment step to pop first.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tabsSwitchTheRestoredFragmentsAfterRecreation() throws Exception {
        // Selects Folders before recreating, so the restored videos fragment is hidden and
        // MainActivity restores tab 1 from that.
        ActivityController<MainActivity> controller = start();
        ((TabLayout) controller.get().findViewById(R.id.tabs)).getTabAt(1).select();
        // A condition that is already true still idles the main looper once, which runs the
        // committed tab transaction.
        AppDriver.idleUntil(() -> true);

        controller.recreate();
        AppDriver.idleUntil(() -> true);
        Fragment videos = controller.get().getSupportFragmentManager().findFragmentByTag("videos");
        Fragment folders = controller.get().getSupportFragmentManager().findFragmentByTag("folders");
        TabLayout tabs = controller.get().findViewById(R.id.tabs);
        // The restored tab comes from videos.isHidden(), since no selected index is saved.
        assertEquals(1, tabs.getSelectedTabPosition());
        assertTrue(videos.isHidden());

        // The tab listener looks fragments up by tag, so it acts on the restored instances fetched
        // above.
        tabs.getTabAt(0).select();
        AppDriver.idleUntil(() -> true);
        assertFalse(videos.isHidden());
        assertTrue(folders.isHidden());
    }

    @Test
    public void tapsOpenTheVideoWithAnInterstitialEverySecondTap() throws Exception {
        // With admob and an interstitial id, the first tap opens directly and the second loads an
        // interstitial first.
        answerConfig("admob", "", "interstitial-id");
        MainActivity activity = start().get();

        tap(activity, "a.mp4");
        assertOpened(activity, "a.mp4");

        tap(activity, "b.mp4");
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // While the dialog shows, nothing has started yet; the video opens only after the
        // interstitial is finished or skipped.
        assertNull(shadowOf(activity).getNextStartedActivity());
        AppDriver.idleUntil(() -> true);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertOpened(activity, "b.mp4");
    }

    @Test
    public void withNoAdTypeTheSecondTapOpensTheVideo() throws Exception {
        // With the default config there is no ad type.
        MainActivity activity = start().get();
        tap(activity, "a.mp4");
        // Takes the first tap's intent off the queue so that assertOpened reads the second tap's.
        shadowOf(activity).getNextStartedActivity();

        // This is the tap that shows the dialog under admob; here the video opens without waiting.
        tap(activity, "b.mp4");

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertOpened(activity, "b.mp4");
    }

    @Test
    public void foldersTabListsParentFoldersSortedWithTheirCounts() throws Exception {
        MainActivity activity = start().get();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        // Idles once so the show/hide transaction is committed before the hidden state is checked.
        AppDriver.idleUntil(() -> true);

        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("videos").isHidden());
        // Rows are sorted without regard to case, so Camera, clips, Movies; a case-sensitive sort
        // would put clips last. Counts are pluralized by FolderAdapter: "1 video" but "2 videos".
        assertEquals(Arrays.asList("Camera 1 video", "clips 1 video", "Movies 2 videos"),
                AppDriver.rows(activity.findViewById(R.id.recyclerView)));

        // A second view of the same fragment counts afresh.
        FragmentManager manager = activity.getSupportFragmentManager();
        // Detaching destroys the fragment's view, and attaching builds a new one. e.mp4 is created
        // in between, so Movies goes from 2 to 3 only if the count is redone for the new view.
        manager.beginTransaction().detach(manager.findFragmentByTag("folders")).commitNow();
        new File(movies, "e.mp4").createNewFile();
        manager.beginTransaction().attach(manager.findFragmentByTag("folders")).commitNow();
        assertEquals(Arrays.asList("Camera 1 video", "clips 1 video", "Movies 3 videos"),
                AppDriver.rows(activity.findViewById(R.id.recyclerView)));
    }

    @Test
    public void foldersShowAGridWhenTheLinearPreferenceIsOff() throws Exception {
        // Written to the "Log" preferences with commit before the activity starts, so the folders
        // fragment reads false when it builds its list.
        RuntimeEnvironment.getApplication().getSharedPreferences("Log", 0).edit()
                .putBoolean("foldersLinearLayout", false).commit();
        MainActivity activity = start().get();

        RecyclerView folders = activity.findViewById(R.id.recyclerView);
        // The folders list exists while its tab is hidden, so its layout manager can be checked
        // without switching tabs.
        assertEquals(4, ((GridLayoutManager) folders.getLayoutManager()).getSpanCount());
    }

    @Test
    public void foldersShowTheAdmobBanner() throws Exception {
        // An admob type with a banner id leads to an AdView being added as the first child of
        // bannerbottom_ll.
        answerConfig("admob", "banner-id", "");
        MainActivity activity = start().get();

        LinearLayout banner = activity.findViewById(R.id.bannerbottom_ll);
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }
}
