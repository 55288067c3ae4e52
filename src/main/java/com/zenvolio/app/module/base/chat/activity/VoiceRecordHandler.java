/*
 * Handles UI messages for voice recording, using state kept in static fields on ChatActivity.
 * Message 16 stops a recording that is still in voiceState 1. Message 17 arrives about every 200ms
 * from VoiceRecordTimerTask and updates the label and level animation.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.os.Handler;
import android.os.Message;

import com.zenvolio.app3013.R;

class VoiceRecordHandler extends Handler {
    final ChatActivity activity;

    VoiceRecordHandler(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 16:// 结束录音
                // The check against 1 makes a repeated 16 harmless. Moving to 2 also ends
                // VoiceRecordTimerTask's loop.
                if (ChatActivity.voiceState == 1) {
                    ChatActivity.voiceState = 2;
                    if (activity.recordDialog.isShowing()) {
                        activity.recordDialog.dismiss();
                    }
                    activity.recorder.stop();
                    ChatActivity.micVolume = 0;
                    // A recording under one second, for example 0.6s, shows the too-short toast
                    // and resets voiceState to 0. Longer recordings keep state 2 and only restore
                    // the button label.
                    if (ChatActivity.recordSeconds < 1) {
                        activity.showShortToast();
                        activity.voiceButton.setText(activity
                                .getString(R.string.press_to_speak));
                        ChatActivity.voiceState = 0;
                    } else {
                        activity.voiceButton.setText(activity
                                .getString(R.string.press_to_speak));
                    }
                }
                break;
            case 17:
                activity.voiceButton
                        .setText(activity.getString(R.string.now_is_record));
                activity.updateRecordAnim();
                break;
        }
    }
}
