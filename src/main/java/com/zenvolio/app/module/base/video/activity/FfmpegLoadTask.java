/*
 * Loads the ffmpeg binary off the UI thread, then on the UI thread enables the record button if it
 * loaded or shows the library load error.
 */
package com.zenvolio.app.module.base.video.activity;

import android.os.AsyncTask;

import com.zenvolio.ffmpeg.exception.FfmpegException;

class FfmpegLoadTask extends AsyncTask<Void, Void, Boolean> {
    final VideoRecorderActivity activity;
    boolean loaded;
    FfmpegLoadTask(VideoRecorderActivity activity) {
        this.activity=activity;
    }
    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            final long start = System.currentTimeMillis();
            activity.ffmpegManager.loadBinary(new FfmpegLoadCallback(this, start));
        } catch (FfmpegException e) {
            e.printStackTrace();
        }
        // Returns whatever the callback stored in loaded by the time loadBinary returns; if
        // loadBinary throws, loaded keeps its default false.
        return loaded;
    }
    @Override
    protected void onPostExecute(Boolean result) {
        if (result) {
            activity.recordButton.setEnabled(true);
        } else {
            activity.showLibraryLoadError();
        }
    }
}
