/*
 * Handles a voice download. A failure shows a network toast. A 200 or 206 response passes the
 * voice URL and the downloaded file path to runBackgroundTask.
 */
package com.zenvolio.app.module.base.chat.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.zenvolio.app.module.base.chat.bean.MessageObj;
import com.zenvolio.app.util.BaseUtils;

import java.io.File;

/**
 * 语音下载回调
 */
class VoiceDownloadCallback extends RequestCallBack<File> {

    final ChatActivity activity;
    final MessageObj message;
    // 1：接收到消息时的下载
    final int mode;

    VoiceDownloadCallback(ChatActivity activity, MessageObj message, int mode){
        this.activity = activity;
        this.message = message;
        this.mode = mode;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        BaseUtils.showToastShort(activity.getApplicationContext(), "网络异常，请检查网络");
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        // Any other status code does nothing, so the message is not appended.
        if (responseInfo.statusCode == 200 || responseInfo.statusCode == 206) {
            File file = responseInfo.result;
            String path = file.getPath();
            activity.runBackgroundTask(message.content.body.voiceUrl, path);
            if (mode == 1) {
                activity.appendMessage(message);
            }
        }
    }
}
