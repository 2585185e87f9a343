/*
 * RecyclerView adapter for the vertical video list. Binding loads only each page's cover with
 * Glide. The holder exposes its container and cover view, so the code that places the single
 * player can put it into the page that is playing.
 */
package com.dramerex.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerex.data.video.response.VideoIntroduceResponse;
import com.dramerex.lib_common.glide.GlideLoader;
import com.example.cifnews.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pages of the video list. Each page shows its cover; the list view moves the one
 * shared player view into the container of the page that is playing, beneath the cover.
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoHolder> {

    private final Context context;
    private List<VideoIntroduceResponse> data = new ArrayList<>();

    public VideoListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself and sends no change notice, so the caller has to notify the
     * adapter after calling this.
     */
    public void setData(List<VideoIntroduceResponse> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_list, parent, false);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        // Only the cover is bound here and the container is not touched, so a recycled holder
        // keeps whatever the list view last put in it.
        GlideLoader.with(context).load(data.get(position).getCoverUrl()).into(holder.coverView);
    }

    @Override
    public int getItemCount() {
        // One full-screen page per video in the list.
        return data.size();
    }

    public static class VideoHolder extends RecyclerView.ViewHolder {

        /**
         * Empty frame that receives the shared player view when this page plays.
         */
        private final FrameLayout containerView;
        private final ImageView coverView;

        VideoHolder(View itemView) {
            super(itemView);
            containerView = itemView.findViewById(R.id.fl_container);
            coverView = itemView.findViewById(R.id.iv_cover);
        }

        public ImageView getCoverView() {
            return coverView;
        }

        public FrameLayout getContainerView() {
            return containerView;
        }
    }
}
