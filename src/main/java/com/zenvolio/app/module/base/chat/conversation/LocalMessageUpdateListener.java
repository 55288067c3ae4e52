package com.zenvolio.app.module.base.chat.conversation;

import android.os.Message;

import com.zenvolio.app.chat.callback.LocalMessageListener;
import com.zenvolio.app.database.bean.LocalMessageObj;

class LocalMessageUpdateListener implements LocalMessageListener {
    final ConversationListFragment fragment;

    LocalMessageUpdateListener(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocalMessage(int type, LocalMessageObj msg) {
        // The position is resolved now, before posting, and the handler indexes conversations with
        // it as arg2. A result of -1 means the channel is not listed, and nothing is sent.
        int finalPosition = this.fragment.indexOfChannel(msg.getCid());
        if (finalPosition != -1) {
            Message message = new Message();
            message.what = 2;
            message.arg1 = type;
            message.arg2 = finalPosition;
            message.obj = msg;
            this.fragment.handler.sendMessage(message);
        }
    }
}
