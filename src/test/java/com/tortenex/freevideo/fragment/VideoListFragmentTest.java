/*
 * Checks under Robolectric that VideoListFragment lists a native ad beside the videos. The test
 * fills the static VideoLibraryFragment.videos list with one video and one ad, hosts the fragment
 * in a bare activity, and then reads the RecyclerView's rows. The list is a static field shared
 * with the fragment, so the test fills it before the fragment is added.
 */
package com.tortenex.freevideo.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.tortenex.freevideo.AppDriver;
import com.tortenex.freevideo.R;
import com.tortenex.freevideo.model.VideoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoListFragmentTest {

    @Test
    public void aNativeAdEntryGetsAnAdRowBesideTheVideos() {
        // The ArrayList copy makes the shared list modifiable, which List.of alone is not. The
        // NativeAd stub is abstract, so every member is given here: only the advertiser name is
        // non-empty, there is no call to action, and the view methods do nothing.
        VideoLibraryFragment.videos = new ArrayList<>(List.of(new VideoItem("/v/a.mp4", "a.mp4"), new NativeAd() {
            public void unregisterView() {
            }

            public String getAdvertiserName() {
                return "advertiser";
            }

            public String getAdBodyText() {
                return "";
            }

            public String getAdSocialContext() {
                return "";
            }

            public boolean hasCallToAction() {
                return false;
            }

            public String getAdCallToAction() {
                return "";
            }

            public String getSponsoredTranslation() {
                return "";
            }

            public void registerViewForInteraction(View view, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
            }
        }));
        // setup() takes the activity through create, start and resume, so it has a content view to
        // hold the fragment.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's views exist before the lookup
        // below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new VideoListFragment()).commitNow();
        RecyclerView list = activity.findViewById(R.id.PhoneVideoList);

        // The video's row shows "a.mp4", the item's second argument, rather than its path.
        assertEquals("a.mp4", AppDriver.rows(list).get(0));
        // Row index 1 holds the ad entry, which must be a ViewGroup with exactly one child.
        assertEquals(1, ((ViewGroup) AppDriver.row(list, 1)).getChildCount());
    }
}
