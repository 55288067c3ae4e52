/*
 * Stops a recording at the 60-second limit and sends it as a voice message. It restores the voice
 * button and closes the dialog, input and panels, then hands a type 3 body to sendBody. This
 * happens only if voiceState is still 1.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;

import com.zenvolio.app.config.AppPaths;
import com.zenvolio.app.module.base.chat.bean.MessageBody;
import com.zenvolio.app3013.R;

class VoiceSendRunnable implements Runnable {
    final VoiceRecordTimerTask task;

    VoiceSendRunnable(VoiceRecordTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.cancelRecord = false;
        task.activity.voiceButton
                .setBackgroundResource(R.drawable.btn_voice_normal);
        if (ChatActivity.voiceState == 1) {
            ChatActivity.voiceState = 2;
            if (task.activity.recordDialog.isShowing()) {
                task.activity.recordDialog.dismiss();
            }
            task.activity.recorder.stop();// 停止录音
            ChatActivity.micVolume = 0;

            task.activity.voiceButton.setText(task.activity.getString(R.string.press_to_speak));
            task.activity.inputEdit.setText("");
            task.activity.emojiPanel.setVisibility(View.GONE);
            task.activity.morePanel.setVisibility(View.GONE);

            MessageBody body = new MessageBody();
            body.voiceUrl = AppPaths.voiceDir + task.activity.recordFileName;
            // The length is rounded to the nearest second: 60.2 + 0.5 gives 60, and 59.6 + 0.5
            // also gives 60.
            body.voiceLength = (int) (ChatActivity.recordSeconds + 0.5f);
            body.type = 3;

            task.activity.sendBody(body);
        }
    }
}
