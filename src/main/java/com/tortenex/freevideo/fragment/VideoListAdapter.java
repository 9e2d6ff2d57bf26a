/*
 * Binds VideoItem rows for a RecyclerView. Each row shows a thumbnail decoded from the file, the
 * video's name and a popup-menu button. Tapping a row starts ViewVideo with the path, the name and
 * the position as extras. Binding casts every entry to VideoItem without checking, so the list may
 * hold nothing else. VideoListFragment attaches this adapter first and then replaces it with its
 * MixedListAdapter.
 */
package com.tortenex.freevideo.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tortenex.freevideo.R;
import com.tortenex.freevideo.activity.ViewVideo;
import com.tortenex.freevideo.model.VideoItem;

import java.util.ArrayList;
import java.util.List;

class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * The constructor replaces this empty list with the list passed in.
     */
    private List<Object> items = new ArrayList<>();

    class VideoViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        private ImageView menuButton;
        private ImageView thumbnail;
        private TextView title;

        VideoViewHolder(View v) {
            super(v);
            this.thumbnail = v.findViewById(R.id.imgIcon);
            this.title = v.findViewById(R.id.txtTitle);
            this.container = v.findViewById(R.id.lly_video);
            this.menuButton = v.findViewById(R.id.more);
        }
    }

    public VideoListAdapter(Context context, List<Object> items) {
        this.context = context;
        // Keeps the caller's list object, so later changes to it show up on the next bind.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the position it was
        // made for.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row inflates the same layout.
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_listitem, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder genericHolder, final int position) {
        final VideoViewHolder videoHolder = (VideoViewHolder) genericHolder;
        final VideoItem video = (VideoItem) this.items.get(position);
        // The frame is decoded on the binding thread for every bind and is null when the file
        // cannot be decoded.
        Bitmap thumb = ThumbnailUtils.createVideoThumbnail(video.getPath(), MediaStore.Video.Thumbnails.MICRO_KIND);
        // Placeholder and error are both the launcher icon, so a null frame also ends as that
        // icon.
        Glide.with(this.context).load(thumb).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(videoHolder.thumbnail);
        videoHolder.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is anchored to the row's own menu button.
                PopupMenu popup = new PopupMenu(VideoListAdapter.this.context, videoHolder.menuButton);
                popup.inflate(R.menu.video_list_item_menu1);
                // every menu item is consumed without further action
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() != R.id.delete) {
                            return true;
                        }
                        return true;
                    }
                });
                popup.show();
            }
        });
        videoHolder.title.setText(video.getName());
        videoHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(VideoListAdapter.this.context, ViewVideo.class);
                i.putExtra("videofilename", video.getPath());
                i.putExtra("videoname", video.getName());
                // The position is fixed when the row is bound and is sent as "VideoPosition".
                i.putExtra("VideoPosition", position);
                VideoListAdapter.this.context.startActivity(i);
            }
        });
    }
}
