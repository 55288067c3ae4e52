/*
 * Grid adapter over the picker's shared video list, with two cell layouts chosen by each item's
 * type. Type 0 is a video cell showing its duration and a thumbnail loaded by Glide; type 1 is the
 * record cell. Views are reused through a VideoViewHolder kept in each view's tag.
 */
package com.zenvolio.app.module.base.video.videopicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app3013.R;

import java.util.ArrayList;

public class VideoAdapter extends BaseAdapter {
    private VideoPickerActivity activity;
    private LayoutInflater inflater;
    private ArrayList<VideoItem> videos;

    public VideoAdapter(VideoPickerActivity activity, ArrayList<VideoItem> videos) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(AppApplication.getAppContext());
        this.videos = videos;
    }

    /**
     * Reuses the holder kept in the view's tag and creates and attaches one only the first time a
     * view is seen, so findViewById runs once per inflated view.
     */
    private VideoViewHolder getHolder(int type, View view) {
        VideoViewHolder holder = (VideoViewHolder) view.getTag();
        if (holder != null) {
            return holder;
        }
        VideoViewHolder holder2 = new VideoViewHolder(this,type, view);
        view.setTag(holder2);
        return holder2;
    }

    /**
     * Takes milliseconds and returns minutes:seconds, each padded to two digits; whole days and
     * hours are split off and dropped. For example, 125000 ms gives 0 hours, 2 minutes and 5
     * seconds, so "02:05". 3725000 ms (1 h 2 min 5 s) also gives "02:05".
     */
    public static String formatDuration(long duration) {
        long ss = 1000;
        long mi = 60 * ss;
        long hh = 60 * mi;
        long dd = 24 * hh;
        long day = duration / dd;
        long hour = (duration - day * dd) / hh;
        long minute = ((duration - day * dd) - hour * hh) / mi;
        long second = (((duration - day * dd) - hour * hh) - minute * mi) / ss;
        String strMinute = minute < 10 ? "0" + minute : "" + minute;
        String strSecond = second < 10 ? "0" + second : "" + second;
        return strMinute + ":" + strSecond;
    }

    public VideoItem getVideo(int position) {
        return this.videos.get(position);
    }

    public int getCount() {
        return this.videos.size();
    }

    public Object getItem(int position) {
        return getVideo(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    /**
     * Returns the item's type, 0 or 1 in this picker, which must stay below the getViewTypeCount
     * of 2.
     */
    public int getItemViewType(int position) {
        return ((VideoItem) this.videos.get(position)).getType();
    }

    public View getView(int position, View view, ViewGroup parent) {
        int type = getItemViewType(position);
        View v = view;
        // The grid passes back a reused view only for the same view type, so a non-null view
        // already has the right layout.
        if (v == null) {
            switch (type) {
                case 0:
                    v = this.inflater.inflate(R.layout.list_item_picker_video, null);
                    break;
                case 1:
                    v = this.inflater.inflate(R.layout.list_item_picker_video2, null);
                    break;
            }
        }
        VideoViewHolder holder = getHolder(type, v);
        VideoItem video = (VideoItem) this.videos.get(position);
        // Only video cells need binding because the record cell is static. Durations are stored in
        // seconds, so they are multiplied by 1000 before formatDuration.
        switch (type) {
            case 0:
                holder.durationView.setText(formatDuration(1000 * video.getDuration()));
                Glide.with(this.activity).load(video.getPath()).placeholder(R.drawable.placeholder_video).centerCrop().into(holder.thumbnail);
                break;
        }
        return v;
    }

    public int getViewTypeCount() {
        return 2;
    }
}
