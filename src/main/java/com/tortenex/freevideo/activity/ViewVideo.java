/*
 * Plays one video chosen by the launching Intent, whose "videofilename" extra is the path and
 * "videoname" extra the title, in a UniversalVideoView driven by a UniversalMediaController, with
 * a native ad placed below by AdManager. prepareVideo posts the sizing and path setup to run after
 * layout, and onScaleChange later switches between that fixed height and full parent. The playback
 * position flows from onPause into seekPosition, then through the saved-instance Bundle under
 * "SEEK_POSITION_KEY", and back into the posted setup. The fullscreen field, written only by
 * onScaleChange, decides what onBackPressed and onResume do.
 */
package com.tortenex.freevideo.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.tortenex.freevideo.R;
import com.tortenex.freevideo.ads.AdManager;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

/**
 * Player screen; it also receives the video view's callbacks. Of those, onScaleChange switches the
 * layout between fixed height and full parent.
 */
public class ViewVideo extends AppCompatActivity implements UniversalVideoView.VideoViewCallback {

    UniversalVideoView videoView;
    UniversalMediaController mediaController;
    RelativeLayout toolbarLayout;

    View videoLayout;
    /**
     * Set only by onPause while playing and by onRestoreInstanceState; a value of 0 means
     * prepareVideo does no seek.
     */
    private int seekPosition;
    /**
     * Holds 0 until the runnable posted by prepareVideo has run, and is then the height that
     * onScaleChange restores when leaving fullscreen.
     */
    private int videoHeight;
    /**
     * Holds the last value passed to onScaleChange and starts false.
     */
    private boolean fullscreen;

    ImageView backButton;

    /**
     * Does nothing when getSupportActionBar() returns no ActionBar.
     */
    private void setActionBarVisible(boolean visible) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        if (visible) {
            actionBar.show();
        } else {
            actionBar.hide();
        }
    }

    private void prepareVideo(String videoPath) {
        // The work is posted to the view's queue so that getWidth() is read after layout rather
        // than in onCreate, when it is still 0. For example, a width of 1080 gives 1080 * 405 /
        // 720 = 607.5, which the cast truncates to 607.
        videoLayout.post(() -> {
            // 16:9 height derived from the current layout width
            videoHeight = (int) (videoLayout.getWidth() * 405f / 720f);
            ViewGroup.LayoutParams videoLayoutParams = videoLayout.getLayoutParams();
            videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            videoLayoutParams.height = videoHeight;
            videoLayout.setLayoutParams(videoLayoutParams);
            videoView.setVideoPath(videoPath);
            // Sought here, as setVideoPath drops an earlier seek and onRestoreInstanceState, which
            // sets seekPosition, runs after onCreate.
            if (seekPosition > 0) {
                videoView.seekTo(seekPosition);
            }
            videoView.requestFocus();
        });
    }

    /**
     * This and the other playback callbacks below only log, under the tag "MainActivity", and
     * change no state.
     */
    @Override
    public void onPause(MediaPlayer mp) {
        Log.d("MainActivity", "onPause UniversalVideoView callback");
    }

    @Override
    public void onScaleChange(boolean isFullscreen) {
        ViewGroup.LayoutParams layoutParams = videoLayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The mode is stored before branching so that onBackPressed and onResume see the new
        // value.
        fullscreen = isFullscreen;
        if (fullscreen) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            videoLayout.setLayoutParams(layoutParams);
            toolbarLayout.setVisibility(View.GONE);
        } else {
            layoutParams.height = videoHeight;
            videoLayout.setLayoutParams(layoutParams);
            toolbarLayout.setVisibility(View.VISIBLE);
        }
        // The action bar, like the toolbar, shows only outside fullscreen.
        setActionBarVisible(!fullscreen);
    }

    @Override
    public void onStart(MediaPlayer mp) {
        Log.d("MainActivity", "onStart UniversalVideoView callback");
    }

    @Override
    public void onBufferingEnd(MediaPlayer mp) {
        Log.d("MainActivity", "onBufferingEnd UniversalVideoView callback");
    }

    @Override
    public void onBufferingStart(MediaPlayer mp) {
        Log.d("MainActivity", "onBufferingStart UniversalVideoView callback");
    }

    @Override
    public void onBackPressed() {
        // While fullscreen, a back press only asks the video view to leave fullscreen. The
        // activity finishes only on a press made in normal mode.
        if (this.fullscreen) {
            videoView.setFullscreen(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flag hides the status bar for the whole activity, whether or not the player
        // is in fullscreen mode.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.activity_view_videos);

        Intent intent = getIntent();
        // getStringExtra returns null when an extra is absent, and both values are passed on as
        // they are.
        String videoPath = intent.getStringExtra("videofilename");
        String videoname = intent.getStringExtra("videoname");

        toolbarLayout = findViewById(R.id.rl_toolbar);
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back icon goes through the same fullscreen check as the system
                // back key.
                onBackPressed();
            }
        });


        videoLayout = findViewById(R.id.video_layout);
        videoView = findViewById(R.id.videoView);
        mediaController = findViewById(R.id.media_controller);
        ImageView nextButton = findViewById(R.id.next);

        videoView.setMediaController(mediaController);

        // This call only posts the work, so the path is set after the rest of onCreate has run.
        prepareVideo(videoPath);

        // Registering this activity is what routes onScaleChange and the playback callbacks here.
        videoView.setVideoViewCallback(this);
        videoView.start();
        mediaController.setTitle(videoname);
        videoView.setOnCompletionListener(mp -> {
            Log.d("MainActivity", "onCompletion ");
        });

        LinearLayout nativeAdLayout = findViewById(R.id.lly_native_ad);
        new AdManager(this).showNativeAd(this, nativeAdLayout, findViewById(R.id.native_ad_layout));

    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("MainActivity", "onPause ");
        // The position is recorded only while playing, so a video that is already paused keeps the
        // position recorded earlier.
        if (videoView != null && videoView.isPlaying()) {
            seekPosition = videoView.getCurrentPosition();
            Log.d("MainActivity", "onPause mSeekPosition=" + seekPosition);
            videoView.pause();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 when the key is missing, which makes the posted setup skip the seek.
        seekPosition = savedInstanceState.getInt("SEEK_POSITION_KEY");
        Log.d("MainActivity", "onRestoreInstanceState Position=" + seekPosition);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies toolbar visibility to match the mode recorded by onScaleChange.
        if (fullscreen) {
            toolbarLayout.setVisibility(View.GONE);
        } else {
            toolbarLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The logged current position can differ from the value saved below, which is the one
        // onPause last recorded.
        Log.d("MainActivity", "onSaveInstanceState Position=" + videoView.getCurrentPosition());
        outState.putInt("SEEK_POSITION_KEY", seekPosition);

    }

}
