/*
 * Hides the settings screen's progress indicator for any message it gets. Only for what 0 does it
 * also close the screen through finishWithResult.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.os.Handler;
import android.os.Message;

class ChatGroupSettingHandler extends Handler {
    final ChatGroupSettingActivity activity;

    ChatGroupSettingHandler(ChatGroupSettingActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.hideProgress();
        switch (msg.what) {
            default:
                return;
            case 0:
        }
        activity.finishWithResult();
    }
}
