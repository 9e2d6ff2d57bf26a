package com.tortenex.freevideo.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.tortenex.freevideo.R;
import com.tortenex.freevideo.activity.ViewVideo;
import com.tortenex.freevideo.ads.AdManager;
import com.tortenex.freevideo.listener.AdListener;
import com.tortenex.freevideo.model.VideoItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Shows a loading screen while it loads the device's videos into the static list, then the list
 * fragment.
 */
public class VideoLibraryFragment extends Fragment {
    /**
     * Both statics are shared with VideoListFragment through getVideos() and direct access; the list
     * outlives this instance, the AdManager only its view.
     */
    static AdManager adManager;
    static List<Object> videos = new ArrayList<>();
    private List<Object> adData = new ArrayList<>();
    String thumbPath;
    String[] projection = new String[]{"_data", "video_id"};
    AdListener listener = (position, videoName, videoPath) -> {
        Intent intent = new Intent(VideoLibraryFragment.this.requireActivity(), ViewVideo.class);
        intent.putExtra("videofilename", videoPath);
        intent.putExtra("videoname", videoName);
        VideoLibraryFragment.this.requireActivity().startActivity(intent);
    };

    public List<Object> loadVideos() {
        // A HashSet drops entries that VideoItem's equals treats as equal. It also leaves the
        // resulting list in no defined order.
        HashSet<VideoItem> allVideos = new HashSet<>();
        Cursor videoCursor = requireActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_data", "_display_name", "_size"}, null, null, null);
        // the thumbnail of the first video is only looked up and logged
        if (videoCursor != null && videoCursor.moveToFirst()) {
            // Only the first video's thumbnail is queried. The id is an int, so concatenating it
            // into the selection gives text like "video_id=42".
            Cursor thumbCursor = requireActivity().managedQuery(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, this.projection, "video_id=" + videoCursor.getInt(videoCursor.getColumnIndexOrThrow("_id")), null, null);
            if (thumbCursor.moveToFirst()) {
                this.thumbPath = thumbCursor.getString(thumbCursor.getColumnIndex("_data"));
                Log.i("ThumbPath: ", this.thumbPath);
            }
        }
        // A null or empty cursor throws inside the loop, and the catch turns that into an empty
        // list.
        try {
            videoCursor.moveToFirst();
            do {
                allVideos.add(new VideoItem(videoCursor.getString(videoCursor.getColumnIndexOrThrow("_data")), videoCursor.getString(videoCursor.getColumnIndexOrThrow("_display_name"))));
            } while (videoCursor.moveToNext());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (videoCursor != null) {
                videoCursor.close();
            }
        }
        return new ArrayList<>(allVideos);
    }

    static List<Object> getVideos() {
        return videos;
    }

    private void showVideoList() {
        VideoListFragment listFragment = new VideoListFragment();
        FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, listFragment);
        // The list may arrive after the activity saved its state.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab1, container, false);
        // Videos load only when there is no saved state. On recreation the static list from the
        // previous load is kept.
        if (savedInstanceState == null) {
            Fragment loadingFragment = new LoadingFragment();
            FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fragment_container, loadingFragment);
            fragmentTransaction.commit();
            // The query runs on its own thread, so the loading screen shows meanwhile. The instance
            // is retained, so that the list reaches the activity recreated in the meantime.
            setRetainInstance(true);
            new Thread(() -> {
                List<Object> loaded = loadVideos();
                new Handler(Looper.getMainLooper()).post(() -> {
                    videos = loaded;
                    if (isAdded()) {
                        showVideoList();
                    }
                });
            }).start();
        }
        // This is recreated on every view creation, so the static reference always carries the
        // newest fragment's listener.
        adManager = new AdManager(requireActivity(), this.listener);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adManager = null;
    }
}
