/*
 * Retries a failed message from a confirmation dialog. It first updates the failure icon to match
 * the connection state, then picks a path. Media whose upload is not marked as done is either
 * re-uploaded or sent directly, depending on its url. Everything else is sent with sendMsg.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;

import com.zenvolio.app.module.base.chat.bean.MessageObj;
import com.zenvolio.app.module.base.chat.util.ChatHelper;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ResendClickListener implements View.OnClickListener {
    final TextButtonsDialog dialog;
    final MessageObj message;
    final ChatActivity activity;

    ResendClickListener(ChatActivity activity, TextButtonsDialog dialog, MessageObj message) {
        this.activity = activity;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        // When there is no connection, the failure icon is shown right away; the retry below still
        // runs.
        if (!ChatHelper.isConnected()) {
            // 未连接时直接显示发送失败图标
            message.content.body.isShowFailureIcon = true;
        } else {
            message.content.body.isShowFailureIcon = false;
        }

        activity.chatAdapter.notifyDataSetChanged();

        // This branch is for types 2, 3 and 4 when isFileUploadSuccess is null or false. Type 2
        // checks imageUrl, type 3 voiceUrl and type 4 videoUrl. A url starting with "http" is
        // treated as already uploaded and only re-sent, so "/sdcard/a.jpg" on type 2 goes to
        // uploadImageProgress instead.
        if ((message.content.body.isFileUploadSuccess == null
                || !message.content.body.isFileUploadSuccess)
                && (message.content.body.type == 2
                || message.content.body.type == 3
                || message.content.body.type == 4)) {
            switch (message.content.body.type) {
                case 2:
                    if (message.content.body.imageUrl.startsWith("http")) {
                        activity.sendMsg(message);
                    } else {
                        activity.uploadImageProgress(message);
                    }
                    break;
                case 3:
                    if (message.content.body.voiceUrl.startsWith("http")) {
                        activity.sendMsg(message);
                    } else {
                        activity.uploadVoiceMsg(message);
                    }
                    break;
                case 4:
                    if (message.content.body.videoUrl.startsWith("http")) {
                        activity.sendMsg(message);
                    } else {
                        activity.uploadVideoMsg(message);
                    }
                    break;
            }
        } else {
            activity.sendMsg(message);
        }
    }
}
