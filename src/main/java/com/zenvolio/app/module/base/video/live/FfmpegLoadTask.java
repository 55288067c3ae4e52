/*
 * Loads the ffmpeg binary off the UI thread. Back on the UI thread, it closes the recorder if the
 * load did not succeed.
 */
package com.zenvolio.app.module.base.video.live;

import android.os.AsyncTask;

import com.zenvolio.ffmpeg.exception.FfmpegLoadException;

//load the ffmpeg binary library
class FfmpegLoadTask extends AsyncTask {
    final LiveRecorderActivity recorder;
    boolean succeeded;

    FfmpegLoadTask(LiveRecorderActivity recorder) {
        super();
        this.recorder = recorder;
    }

    protected Boolean loadFfmpeg(Object... params) {
        try {
            long now = System.currentTimeMillis();
            this.recorder.ffmpegConverter.loadBinary(new FfmpegLoadCallback(this, now));
        } catch (FfmpegLoadException ffmpegNotLoadedException) {
            ffmpegNotLoadedException.printStackTrace();
        }

        // Returns whatever the callback has set by the time loadBinary returns. The value stays
        // false, the field default, if loadBinary throws.
        return this.succeeded;
    }

    protected void handleResult(boolean result) {
        if (!result) {
            // Runs on the UI thread through onPostExecute, so onCloseClick can touch views.
            this.recorder.onCloseClick();
        }

        return;
    }

    @Override
    protected Object doInBackground(Object[] params){
        return loadFfmpeg(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleResult(((Boolean) result).booleanValue());
    }
}
