/*
 * Screen that lets the user pick a local MP4 or record a new one, then returns the chosen file's
 * path and duration to the caller. Each onResume cancels any running load, resets the shared list
 * to just the record cell and starts a LoadVideosTask that queries MediaStore and appends the
 * results. The adapter and click listener read the same list, plus the maxPickSize limit taken
 * from the launching intent.
 */
package com.zenvolio.app.module.base.video.videopicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.GridView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public class VideoPickerActivity extends TopBarActivity {
    VideoAdapter adapter;
    private AsyncTask loadTask;
    int maxPickSize;
    ArrayList<VideoItem> videos;


    /**
     * Both callers pass the duration in milliseconds; the result is sent with RESULT_OK and the
     * picker closes.
     */
    void finishWithResult(String videoPath, int videoDuration) {
        Intent data = new Intent();
        data.putExtra("extra_video_path", videoPath);
        data.putExtra("extra_video_time", videoDuration);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private void onLeftLongClick() {
        loadTask = new LoadVideosTask(this);
        BaseUtils.executeAsyncTask(loadTask, new Object[0]);
    }

    /**
     * Runs on the background thread. Reads every external video row ordered by _id, keeps only
     * paths ending in .mp4 in any letter case, and returns them with the highest _id first. Any
     * exception is logged, and the rows gathered so far are still returned.
     */
    final ArrayList<VideoItem> queryVideos() {
        ArrayList<VideoItem> result = new ArrayList<>();
        try {
            String[] projection = {"_data", "_id", "duration", "_size"};
            Cursor c = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, "_id");
            if (c != null && c.getCount() > 0) {
                while (c.moveToNext()) {
                    VideoItem item = new VideoItem();
                    int column = c.getColumnIndex("_data");
                    String path = c.getString(column);
                    // The four suffix checks together cover every upper and lower case mix of
                    // "mp4".
                    if (path != null && (path.endsWith(".mp4") || path.endsWith(".MP4") || path.endsWith(".mP4") || path.endsWith(".Mp4"))) {
                        item.setPath(c.getString(column));
                        int d = (int) c.getLong(c.getColumnIndex("duration"));
                        // MediaStore duration is in milliseconds and is turned into whole seconds
                        // here, so 90500 becomes 90.
                        if (d != 0) {
                            d /= 1000;
                        }
                        item.setDuration(d);
                        // Clamps sizes above Integer.MAX_VALUE (about 2 GB) so the int cast cannot
                        // wrap to a negative number, which would slip under the size limit.
                        item.setSize((int) Math.min(c.getLong(c.getColumnIndex("_size")), Integer.MAX_VALUE));
                        result.add(item);
                    }
                }
                // Cursors from managedQuery are managed by the activity; the cursor is closed here
                // only below API 14.
                if (Build.VERSION.SDK_INT < 14) {
                    c.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reversing the ascending _id order puts the most recently added rows first.
        Collections.reverse(result);
        return result;
    }

    /**
     * Handles the recorder's result (request 2). It asks MediaPlayer for the real duration in
     * milliseconds and falls back to the recorder's extra_video_time when the lookup fails or
     * gives 0 or -1. The recording is then returned as the pick.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    String path = data.getStringExtra("extra_video_path");
                    MediaPlayer mp = new MediaPlayer();
                    int duration = 0;
                    try {
                        mp.setDataSource(path);
                        mp.prepare();
                        duration = mp.getDuration();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // Released in finally so the player is freed even when setDataSource or
                        // prepare throws.
                        mp.release();
                    }
                    if (duration == -1 || duration == 0) {
                        duration = data.getIntExtra("extra_video_time", 0);
                    }
                    finishWithResult(path, duration);
                    return;
                }
                return;
            default:
                return;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Size limit in megabytes; the default of 0 means no limit, as ItemClickListener checks.
        maxPickSize = getIntent().getIntExtra("extra_max_pick_size", 0);
        setContentView(R.layout.activity_video_picker);
        setTopBarTitle("选择视频");
        GridView gridView = (GridView) findViewById(R.id.gridView);
        videos = new ArrayList<>();
        adapter = new VideoAdapter(this, videos);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new ItemClickListener(this));
        // The first cell (type 1) opens the video recorder
        VideoItem item = new VideoItem();
        item.setType(1);
        videos.add(item);
    }

    protected void onDestroy() {
        loadTask.cancel(true);
        super.onDestroy();
    }

    protected void onResume() {
        super.onResume();
        // Cancelling the previous load stops its onPostExecute, so its results are not appended on
        // top of the list rebuilt below.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        // The list is rebuilt on every resume, so returning from the recorder or another app shows
        // a fresh list with the record cell back at position 0.
        videos.clear();
        VideoItem item = new VideoItem();
        item.setType(1);
        videos.add(item);
        onLeftLongClick();
    }
}
