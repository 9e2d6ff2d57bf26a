/*
 * Lists the folders that hold the device's videos, each with its video count, in a RecyclerView
 * laid out as a list or a four-column grid, with a banner ad below. onCreateView reads the
 * "foldersLinearLayout" preference (list when unset) and passes it to setLayoutMode. loadFolders
 * then queries MediaStore and fills the parallel lists folders and videoCounts for FolderAdapter.
 * recyclerView must be found before setLayoutMode runs, because that method uses it.
 */
package com.tortenex.freevideo.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortenex.freevideo.R;
import com.tortenex.freevideo.adapter.FolderAdapter;
import com.tortenex.freevideo.ads.AdManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;

public class VideoFoldersFragment extends Fragment {
    AdManager bannerAdManager;
    View bannerView;
    FolderAdapter folderAdapter = new FolderAdapter();
    RecyclerView recyclerView;
    /**
     * Holds one parent-folder name per video, repeats included, and is sorted by loadFolders.
     */
    ArrayList<String> folders = new ArrayList<>();
    /**
     * Count i belongs to the i-th distinct name, e.g. names [A, A, B] give counts [2, 1].
     */
    ArrayList<Integer> videoCounts = new ArrayList<>();
    /**
     * Lives as long as the fragment, so an index cached on one query is reused on later ones.
     */
    ColumnIndexCache columnCache = new ColumnIndexCache();

    /**
     * Caches column indices by name. Cursor.getColumnIndex gives -1 for an absent column, and that
     * -1 is cached too.
     */
    public class ColumnIndexCache {
        private ArrayMap<String, Integer> columnIndices = new ArrayMap<>();

        public int getColumnIndex(Cursor cursor, String columnName) {
            if (!this.columnIndices.containsKey(columnName)) {
                this.columnIndices.put(columnName, cursor.getColumnIndex(columnName));
            }
            return this.columnIndices.get(columnName);
        }
    }

    /**
     * Hands the names and the shared counts to the adapter again, then re-attaches the adapter so
     * the RecyclerView rebinds.
     */
    private void showFolders(ArrayList<String> videoFolder) {
        this.folderAdapter.setData(videoFolder, this.videoCounts, requireActivity());
        this.recyclerView.setAdapter(this.folderAdapter);
    }

    /**
     * Sorts in place, ignoring case, and returns the same list object it was given.
     */
    private ArrayList<String> sortNames(ArrayList<String> files) {
        Collections.sort(files, new Comparator<String>() {
            @Override
            public int compare(String first_string, String second_string) {
                return first_string.compareToIgnoreCase(second_string);
            }
        });
        return files;
    }

    /**
     * Each video contributes its parent directory's name, for example
     * "/storage/emulated/0/Movies/a.mp4" yields "Movies", so same-named folders in different
     * places merge. Both lists are fields, emptied first so that each call counts afresh.
     */
    private void loadFolders(String type) {
        this.folders.clear();
        this.videoCounts.clear();
        // Only the file path column is asked for, and with no selection every external video row
        // comes back.
        Cursor cursor = requireContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, null, null, null);
        int colindex = this.columnCache.getColumnIndex(cursor, "_data");
        while (cursor.moveToNext()) {
            // Splitting on "/" makes the second-to-last piece the directory holding the file.
            String[] files = cursor.getString(colindex).split("/");
            // Only the type "video" adds names; any other type leaves both lists empty.
            if (type.equals("video")) {
                this.folders.add(files[files.length - 2]);
            }
        }
        cursor.close();
        this.folders = sortNames(this.folders);
        // one count per distinct folder name, in sorted order
        if (this.folders.size() > 0) {
            // The first name always starts a group, so it is counted before the loop compares
            // neighbours.
            this.videoCounts.add(Collections.frequency(this.folders, this.folders.get(0)));
        }
        // A count is added only where a name differs from the one before it, e.g. sorted [A, A, B]
        // adds 2 at index 0 and 1 at index 2.
        for (int i = 1; i < this.folders.size(); i++) {
            if (!this.folders.get(i).equals(this.folders.get(i - 1))) {
                this.videoCounts.add(Collections.frequency(this.folders, this.folders.get(i)));
            }
        }
        // LinkedHashSet drops repeats but keeps the sorted order, so [A, A, B] becomes [A, B], in
        // step with the counts.
        ArrayList<String> videoFolders = new ArrayList<>(new LinkedHashSet<>(this.folders));
        this.folderAdapter.setData(videoFolders, this.videoCounts, requireActivity());
        showFolders(videoFolders);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_audiovideo, container, false);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        // Reads the private "Log" preferences. A missing key gives true, so the list layout is the
        // default.
        setLayoutMode(requireActivity().getSharedPreferences("Log", Context.MODE_PRIVATE).getBoolean("foldersLinearLayout", true));
        // The media type is set before loadFolders hands the adapter its data.
        this.folderAdapter.setMediaType("video");
        loadFolders("video");
        this.bannerAdManager = new AdManager(requireActivity());
        this.bannerView = rootView.findViewById(R.id.bannerbottom_ll);
        this.bannerAdManager.showBannerAd((LinearLayout) this.bannerView);
        return rootView;
    }

    /**
     * Tells the adapter which layout is used, so it can draw rows to match. The grid has four
     * columns.
     */
    public void setLayoutMode(boolean isLinearLayout) {
        this.folderAdapter.setLinearLayout(isLinearLayout);
        if (isLinearLayout) {
            this.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        } else {
            GridLayoutManager manager = new GridLayoutManager(requireActivity(), 4);
            // items of view type 1 take the whole row
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With four spans, a type-1 item fills the row (4 of 4) and any other takes a
                    // quarter (1 of 4).
                    if (VideoFoldersFragment.this.folderAdapter.getItemViewType(position) == 1) {
                        return 4;
                    }
                    return 1;
                }
            });
            this.recyclerView.setLayoutManager(manager);
        }
        // Setting the adapter again makes the new layout manager create and bind the rows afresh.
        this.recyclerView.setAdapter(this.folderAdapter);
    }
}
