package com.zenvolio.app.module.base.chat.conversation;

import android.os.Message;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.chat.callback.MessageSentListener;
import com.zenvolio.app.module.base.chat.bean.MessageObj;

class MessageReceivedListenerImpl implements MessageSentListener {
    final ConversationListFragment fragment;

    MessageReceivedListenerImpl(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessageSent(MessageObj msg, long roleID) {
        // Only non-null messages for the signed-in role are forwarded. They are posted as what 1,
        // so the handling runs on the handler's looper thread.
        if (AppApplication.getCurrentUserRole(this.fragment.activity.getInterestId()).getId() == roleID && msg != null) {
            Message message = new Message();
            message.obj = msg;
            message.what = 1;
            this.fragment.handler.sendMessage(message);
        }
    }
}
