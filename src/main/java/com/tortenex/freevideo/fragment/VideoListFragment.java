/*
 * Shows the loaded videos in a RecyclerView where native ad objects may sit among the VideoItem
 * entries. onCreate takes the list shared by VideoLibraryFragment. onCreateView first attaches a
 * VideoListAdapter, then setupRecyclerView swaps in a MixedListAdapter over the same list, and
 * refreshAdapter rebinds every row. Tapping a video goes through VideoLibraryFragment's static
 * AdManager, not straight to the player.
 */
package com.tortenex.freevideo.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.tortenex.freevideo.R;
import com.tortenex.freevideo.model.VideoItem;

import java.util.List;

/**
 * Shows the video list that VideoLibraryFragment shares. items must be set in onCreate() before
 * onCreateView builds the adapters, and it is the same list object as the static one.
 */
public class VideoListFragment extends Fragment {
    /**
     * Holds the list object from getVideos() at onCreate time. If the static field is later
     * pointed at another list, this field still holds the old one.
     */
    private List<Object> items;
    /**
     * Set only in setupRecyclerView, so refreshAdapter must run after it.
     */
    MixedListAdapter adapter;
    ProgressBar progressBar;
    RecyclerView recyclerView;

    /**
     * Uses view type 0 for VideoItem entries and 1 for NativeAd entries, and picks holders and
     * binding by that type.
     */
    public class MixedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final Context context;
        private List<Object> items;

        public class AdViewHolder extends RecyclerView.ViewHolder {
            protected AdViewHolder(View v) {
                super(v);
            }
        }

        public class MixedVideoHolder extends RecyclerView.ViewHolder {
            RelativeLayout container;
            private ImageView thumbnail;
            private TextView title;

            MixedVideoHolder(View v) {
                super(v);
                this.thumbnail = v.findViewById(R.id.imgIcon);
                this.title = v.findViewById(R.id.txtTitle);
                this.container = v.findViewById(R.id.lly_video);
            }
        }

        public MixedListAdapter(Context context, List<Object> items) {
            this.items = items;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so no position is ever asked for.
            if (this.items == null) {
                return 0;
            }
            return this.items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // For example, [video, ad, video] gives the types 0, 1, 0.
            if (this.items.get(position) instanceof NativeAd) {
                return 1;
            }
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 1) {
                // The ad holder starts as an empty FrameLayout and gets its content when bound.
                return new AdViewHolder(new FrameLayout(parent.getContext()));
            }
            return new MixedVideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_listitem, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Any holder that is not a video holder is treated as an ad holder.
            if (holder instanceof MixedVideoHolder) {
                final MixedVideoHolder videoHolder = (MixedVideoHolder) holder;
                final VideoItem video = (VideoItem) this.items.get(position);
                // The frame is decoded on the binding thread for every bind.
                Bitmap thumb = ThumbnailUtils.createVideoThumbnail(video.getPath(), MediaStore.Video.Thumbnails.MICRO_KIND);
                Glide.with(this.context).load(thumb).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(videoHolder.thumbnail);
                videoHolder.title.setText(video.getName());
                videoHolder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the static AdManager at tap time and passes it the bound position,
                        // the name and the path.
                        VideoLibraryFragment.adManager.showInterstitialWithLimit(position, video.getName(), video.getPath(), true);
                    }
                });
                return;
            }
            // A recycled ad holder still holds the last ad's view, so it is cleared before the new
            // one is added, or views would stack up.
            AdViewHolder adHolder = (AdViewHolder) holder;
            ((ViewGroup) adHolder.itemView).removeAllViews();
            ((ViewGroup) adHolder.itemView).addView(NativeAdView.render(this.context, (NativeAd) this.items.get(position), NativeAdView.Type.HEIGHT_300));
        }
    }

    private void refreshAdapter() {
        // Tells the adapter all data changed, so every visible row is bound again.
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Replaces any adapter already set with a MixedListAdapter over the same list, and hides the
     * progress bar.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        this.recyclerView.setHasFixedSize(true);
        // Gives the RecyclerView a fresh LinearLayoutManager, replacing the one onCreateView set.
        this.recyclerView.setLayoutManager(layoutManager);
        this.adapter = new MixedListAdapter(requireActivity(), this.items);
        this.recyclerView.setAdapter(this.adapter);
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        this.recyclerView = view.findViewById(R.id.PhoneVideoList);
        this.recyclerView.setNestedScrollingEnabled(false);
        this.progressBar = view.findViewById(R.id.progress_bar);
        this.recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        this.recyclerView.setLayoutManager(layoutManager);
        // This adapter is soon replaced when setupRecyclerView runs a few lines below.
        this.recyclerView.setAdapter(new VideoListAdapter(requireActivity(), this.items));
        // The rows stack vertically, so the dividers go between them.
        this.recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        // setupRecyclerView hides the progress bar again, so it is never shown here.
        this.progressBar.setVisibility(View.GONE);
        setupRecyclerView();
        refreshAdapter();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // VideoLibraryFragment sets the static list before it creates this fragment, so onCreate
        // reads the loaded videos.
        this.items = VideoLibraryFragment.getVideos();
    }
}
