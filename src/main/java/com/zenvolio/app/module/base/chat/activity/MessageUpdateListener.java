/*
 * Passes local-message events on to ChatActivity, but only for the channel currently shown. Each
 * matching event is packed into a Message (what 2, arg1 the action, obj the message) and handled
 * on mainHandler's looper.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.os.Message;

import com.zenvolio.app.chat.callback.LocalMessageListener;
import com.zenvolio.app.database.bean.LocalMessageObj;

class MessageUpdateListener implements LocalMessageListener {
    final ChatActivity activity;

    MessageUpdateListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocalMessage(int action, LocalMessageObj localMessage) {
        // channelId is dereferenced here, so it must be set before this listener is registered;
        // events for other channels are dropped.
        if (activity.channelId.equals(localMessage.getCid())) {
            Message m = new Message();
            m.what = 2;
            m.arg1 = action;
            m.obj = localMessage;
            activity.mainHandler.sendMessage(m);
        }
    }
}
