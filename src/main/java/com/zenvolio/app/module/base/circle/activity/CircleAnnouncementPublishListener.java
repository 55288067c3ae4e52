/*
 * Handles the server's reply to an announcement publish request. The base handling always runs
 * first. On success it shows a toast, writes the text and an image path into the activity's
 * launching intent, returns that intent as RESULT_OK and finishes the activity. An unsuccessful
 * reply gets nothing beyond the base handling.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class CircleAnnouncementPublishListener extends MyResponseListener {
    final CircleAnnouncementWriteActivity activity;
    final String content;
    final String path;
    final String imagePath;

    CircleAnnouncementPublishListener(CircleAnnouncementWriteActivity activity, Context context, String content, String path, String imagePath) {
        super(context);
        this.activity = activity;
        this.content = content;
        this.path = path;
        this.imagePath = imagePath;
    }

    public void handlePublishResponse(ApiResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            Toast.makeText(activity, "公告已发布", Toast.LENGTH_SHORT).show();
            // The launching intent is reused as the result, so any extras it already carries go
            // back to the caller too.
            Intent intent = activity.getIntent();
            intent.putExtra("content", content);
            // An empty or null path returns "", while any other path returns the imagePath field
            // instead. For example, path "x.jpg" with imagePath "/tmp/a.jpg" returns "/tmp/a.jpg".
            if (TextUtils.isEmpty(path)) {
                intent.putExtra("path", "");
            } else {
                intent.putExtra("path", imagePath);
            }
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public void onResponse(Object o) {
        // The cast is unchecked, so the request must deliver an ApiResponse or a
        // ClassCastException is thrown.
        handlePublishResponse((ApiResponse) o);
    }
}
