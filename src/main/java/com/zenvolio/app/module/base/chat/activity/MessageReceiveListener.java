/*
 * Forwards a message-sent callback to the activity's main handler as a Message with what set to 1
 * and the MessageObj as obj. It does this only when the message is non-null and the callback's
 * roleId equals the current user role for this activity's interest id.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.os.Message;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.chat.callback.MessageSentListener;
import com.zenvolio.app.module.base.chat.bean.MessageObj;

class MessageReceiveListener implements MessageSentListener {

    final ChatActivity activity;

    MessageReceiveListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessageSent(MessageObj msg, long roleId) {
        if (AppApplication.getCurrentUserRole(activity.getInterestId()).getId() == roleId && msg != null) {
            Message message = new Message();
            message.what = 1;
            message.obj = msg;
            activity.mainHandler.sendMessage(message);
        }
    }

}
