/*
 * Robolectric tests of the player screen. Each test opens it with the same two extras that a tap
 * in the main list sends, then checks the title on the media controller, entering and leaving
 * fullscreen, the seek position kept across recreation and pauses, and the admob native ad under
 * the player.
 */
package com.tortenex.freevideo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.tortenex.freevideo.AppDriver;
import com.tortenex.freevideo.R;
import com.tortenex.freevideo.ads.AdManager;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ViewVideoTest {

    /**
     * Sends videofilename and videoname, the same extras that MainActivityTest's assertOpened
     * expects from a tap, then idles once so the setup posted to the looper runs.
     */
    private static ActivityController<ViewVideo> open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewVideo.class)
                .putExtra("videofilename", "/sdcard/Movies/a.mp4")
                .putExtra("videoname", "a.mp4");
        ActivityController<ViewVideo> controller = Robolectric.buildActivity(ViewVideo.class, intent).setup();
        AppDriver.idleUntil(() -> true);
        return controller;
    }

    @Test
    public void playsTheVideoWithItsNameOnTheController() throws Exception {
        ViewVideo activity = open().get();

        UniversalMediaController controller = activity.findViewById(R.id.media_controller);
        // The controller's first child is the title text, filled from the videoname extra.
        assertEquals("a.mp4", ((TextView) controller.getChildAt(0)).getText().toString());
        UniversalVideoView videoView = activity.findViewById(R.id.videoView);
        assertEquals("/sdcard/Movies/a.mp4", shadowOf(videoView).getVideoPath());
        assertTrue(videoView.isPlaying());
    }

    @Test
    public void fullscreenToggleAndBack() throws Exception {
        ViewVideo activity = open().get();
        View toolbar = activity.findViewById(R.id.rl_toolbar);
        View videoLayout = activity.findViewById(R.id.video_layout);
        UniversalMediaController controller = activity.findViewById(R.id.media_controller);

        // The controller's second child toggles fullscreen. Idling for a second lets delayed
        // layout and visibility changes run before the checks.
        controller.getChildAt(1).performClick();
        // Fullscreen hides the toolbar and action bar and stretches the video layout to
        // MATCH_PARENT height.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, toolbar.getVisibility());
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, videoLayout.getLayoutParams().height);

        // In fullscreen, iv_back leaves fullscreen and restores the toolbar, without finishing the
        // activity.
        activity.findViewById(R.id.iv_back).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertTrue(activity.getSupportActionBar().isShowing());
        assertFalse(activity.isFinishing());

        // Back outside fullscreen finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreationSeeksToThePositionSavedWhilePlaying() throws Exception {
        ActivityController<ViewVideo> controller = open();
        // The position is saved while the video plays; recreation has to seek the new view back to
        // 5000.
        controller.get().<UniversalVideoView>findViewById(R.id.videoView).seekTo(5000);

        controller.recreate();
        AppDriver.idleUntil(() -> true);

        assertEquals(5000, controller.get().<UniversalVideoView>findViewById(R.id.videoView).getCurrentPosition());
    }

    @Test
    public void pausingWhenAlreadyPausedKeepsTheEarlierPosition() throws Exception {
        ActivityController<ViewVideo> controller = open();
        UniversalVideoView videoView = controller.get().findViewById(R.id.videoView);
        videoView.seekTo(5000);
        // The first pause saves 5000. The 9000 seek that follows should not replace it, because
        // the second pause finds the video not playing.
        controller.pause().resume();
        videoView.seekTo(9000);

        Bundle state = new Bundle();
        controller.pause().saveInstanceState(state);

        // The position is saved under SEEK_POSITION_KEY; 5000 rather than 9000 shows that the
        // second pause kept the earlier value.
        assertEquals(5000, state.getInt("SEEK_POSITION_KEY"));
    }

    @Test
    public void showsTheAdmobNativeAdUnderThePlayer() throws Exception {
        // AdManager's ad fields are static and are read while the activity is created, so they are
        // set before open. displayAdType is reset afterwards so later tests see no ad type.
        AdManager.displayAdType = "admob";
        AdManager.admobNativeId = "native-id";
        ViewVideo activity = open().get();
        AdManager.displayAdType = "";

        LinearLayout nativeAd = activity.findViewById(R.id.lly_native_ad);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) nativeAd.getChildAt(0);
        assertSame(adView.findViewById(R.id.ad_headline), adView.getHeadlineView());
        // The ad view fills lly_native_ad and its headline view is wired to ad_headline, while
        // native_ad_layout stays gone.
        assertEquals(View.GONE, activity.findViewById(R.id.native_ad_layout).getVisibility());
    }
}
