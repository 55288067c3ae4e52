/*
 * Loads the device's videos off the UI thread. doInBackground calls the activity's queryVideos,
 * and onPostExecute, on the UI thread, appends the list to the activity's videos and refreshes the
 * adapter. The results are appended rather than replacing the list, so the record cell the
 * activity placed first stays at position 0.
 */
package com.zenvolio.app.module.base.video.videopicker;

import android.os.AsyncTask;

import java.util.ArrayList;

class LoadVideosTask extends AsyncTask {
    final VideoPickerActivity activity;

    LoadVideosTask(VideoPickerActivity videoPickerActivity) {
        this.activity = videoPickerActivity;
    }

    protected ArrayList<VideoItem> loadInBackground(Object... params) {
        return this.activity.queryVideos();
    }

    protected void onVideosLoaded(ArrayList<VideoItem> videoItems) {
        super.onPostExecute(videoItems);
        this.activity.videos.addAll(videoItems);
        this.activity.adapter.notifyDataSetChanged();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadInBackground(params);
    }

    protected void onPostExecute(Object o) {
        onVideosLoaded((ArrayList)o);
    }
}
