package com.zenvolio.app.module.base.chat.activity;

import android.os.Handler;
import android.os.Message;

class ChatGroupSettingHandler extends Handler {
    final ChatGroupSettingActivity activity;

    ChatGroupSettingHandler(ChatGroupSettingActivity paramChatGroupSettingActivity) {
        this.activity = paramChatGroupSettingActivity;
    }

    /**
     * Progress is hidden for every message, but only message 0 finishes the screen.
     */
    public void handleMessage(Message paramMessage) {
        super.handleMessage(paramMessage);
        activity.hideProgress();
        switch (paramMessage.what) {
            default:
                return;
            // Leaves the switch and finishes with a result.
            case 0:
        }
        activity.finishWithResult();
    }
}
