/*
 * Handles taps in the video picker grid. Position 0 is the record cell and opens
 * VideoRecorderActivity with request code 2, passing on the long-duration flag. Any other cell is
 * checked against the activity's size limit and test-decoded for a thumbnail. On success it is
 * returned to the caller as a path plus a duration in milliseconds.
 */
package com.zenvolio.app.module.base.video.videopicker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.zenvolio.app.module.base.video.activity.VideoRecorderActivity;
import com.zenvolio.app.module.base.video.thumbnail.VideoThumbnails;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final VideoPickerActivity activity;

    ItemClickListener(VideoPickerActivity videoPickerActivity) {
        this.activity = videoPickerActivity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (position == 0) {
            Intent intent = new Intent(this.activity, VideoRecorderActivity.class);
            intent.putExtra("extra_capture_long_duration", this.activity.getIntent().getBooleanExtra("extra_capture_long_duration", false));
            this.activity.startActivityForResult(intent, 2);
            return;
        }
        VideoItem video = this.activity.adapter.getVideo(position);
        // maxPickSize is in megabytes, and 0 or less means no limit. For example, maxPickSize 20
        // allows files up to 20*1024*1024 = 20971520 bytes.
        if (this.activity.maxPickSize <= 0 || video.getSize() <= this.activity.maxPickSize * 1024 * 1024) {
            // Building a thumbnail serves as a check that the file can be decoded. On failure an
            // error toast is shown and nothing is returned.
            Bitmap videoThumbnail = VideoThumbnails.createThumbnail(video.getPath(), 3);
            if (videoThumbnail == null) {
                Toast.makeText(this.activity, "无法识别此视频", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // The bitmap is recycled at once because only the success of decoding matters.
                videoThumbnail.recycle();
                // VideoItem durations are stored in seconds, so they are multiplied by 1000 to
                // report milliseconds, the same unit onActivityResult returns for recorded videos.
                this.activity.finishWithResult(video.getPath(), video.getDuration() * 1000);
                return;
            }
        }
        Toast.makeText(this.activity, "请选择小于" + this.activity.maxPickSize + "M的视频", Toast.LENGTH_SHORT).show();
    }
}
