package com.tortenex.freevideo.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.tortenex.freevideo.R;
import com.universalvideoview.UniversalMediaController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewVideoTest {

    @Test
    public void showsTheVideoNameOnTheController() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewVideo.class)
                .putExtra("videofilename", "/sdcard/Movies/a.mp4")
                .putExtra("videoname", "a.mp4");
        ViewVideo activity = Robolectric.buildActivity(ViewVideo.class, intent).setup().get();

        UniversalMediaController controller = activity.findViewById(R.id.media_controller);
        assertEquals("a.mp4", ((TextView) controller.getChildAt(0)).getText().toString());
    }
}
