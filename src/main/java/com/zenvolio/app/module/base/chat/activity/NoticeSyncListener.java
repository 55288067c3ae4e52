package com.zenvolio.app.module.base.chat.activity;

import android.os.Message;

import com.zenvolio.app.chat.callback.LocalMessageListener;
import com.zenvolio.app.database.bean.LocalMessageObj;

/**
 * Hands the chat service's local (system) messages to the chat screen's handler as what 2, with
 * their kind in arg1, so the handling runs on the main looper.
 */
class NoticeSyncListener implements LocalMessageListener {

    final ChatActivity activity;

    NoticeSyncListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocalMessage(int type, LocalMessageObj msg) {
        if (msg != null) {
            Message message = new Message();
            message.what = 2;
            message.arg1 = type;
            message.obj = msg;
            activity.mainHandler.sendMessage(message);
        }
    }
}
