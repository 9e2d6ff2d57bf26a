/*
 * Binds two parallel lists, folder names and their video counts, to recycler rows. setData swaps
 * in both lists and the activity used for inflating, then redraws every row. setMediaType changes
 * the label used at the next bind. setLinearLayout only affects holders created afterwards, so it
 * has to be set before the list builds its views.
 */
package com.tortenex.freevideo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortenex.freevideo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per folder name with its number of videos; counts.get(i) belongs to folders.get(i).
 * Rows are list rows in the linear layout and grid cells otherwise.
 */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderHolder> {
    /**
     * Empty lists by default, so getItemCount is 0 and no holder is created or bound before
     * setData.
     */
    private List<String> folders = new ArrayList<>();
    private List<Integer> counts = new ArrayList<>();
    /**
     * Null until setData, but inflation only happens once there are items, and items only arrive
     * through setData.
     */
    private Activity activity;
    private String mediaType = "";
    private boolean linearLayout = true;

    static class FolderHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView count;

        FolderHolder(View v) {
            super(v);
            name = v.findViewById(R.id.folder_name);
            count = v.findViewById(R.id.folder_count);
        }
    }

    public void setData(List<String> folders, List<Integer> counts, Activity activity) {
        this.folders = folders;
        this.counts = counts;
        this.activity = activity;
        notifyDataSetChanged();
    }

    /**
     * The kind of file counted, such as "video"; it labels the counts.
     */
    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setLinearLayout(boolean linearLayout) {
        this.linearLayout = linearLayout;
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    @Override
    public FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is chosen when a holder is created; holders that already exist keep their
        // old layout after setLinearLayout.
        int layout = linearLayout ? R.layout.folder_listitem : R.layout.folder_griditem;
        return new FolderHolder(LayoutInflater.from(activity).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(FolderHolder holder, int position) {
        // counts needs an entry for every folder position. The plural "s" is added unless the
        // count is 1: with mediaType "video", 1 gives "1 video", 2 gives "2 videos" and 0 gives "0
        // videos".
        int count = counts.get(position);
        holder.name.setText(folders.get(position));
        holder.count.setText(count + " " + mediaType + (count == 1 ? "" : "s"));
    }
}
