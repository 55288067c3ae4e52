/*
 * Callback for a video file download. On a successful status it passes the remote videoUrl and the
 * local file path to runBackgroundTask. For position 1 it also appends the message to the chat.
 */
package com.zenvolio.app.module.base.chat.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.zenvolio.app.module.base.chat.bean.MessageObj;

import java.io.File;

class VideoDownloadCallback extends RequestCallBack<File> {
    final MessageObj message;
    final int position;
    final ChatActivity activity;

    VideoDownloadCallback(ChatActivity activity, MessageObj message, int position) {
        this.activity = activity;
        this.message = message;
        this.position = position;
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        // Both 200 (full body) and 206 (partial content) count as success; any other status
        // changes nothing.
        if (responseInfo.statusCode == 200
                || responseInfo.statusCode == 206) {
            String path = responseInfo.result.getPath();
            activity.runBackgroundTask(message.content.body.videoUrl, path);
            // Only position 1 appends the message; other positions only run the background task.
            if (position == 1) {
                activity.appendMessage(message);
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {

    }

    @Override
    public void onStart() {

    }
}
