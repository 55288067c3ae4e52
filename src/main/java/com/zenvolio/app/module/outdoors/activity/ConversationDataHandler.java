/*
 * Handles the socket reply to a group channel request started from EventInfoActivity. The reply
 * body JSON is parsed into MessageGroupCreateResult. On code 200 or 3007 the pending conversation
 * takes the returned logo and channel name, and 3007 also marks it as already in the channel.
 * Whatever the code, the conversation is then saved and the chat is opened with the sayHi value.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.text.TextUtils;

import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.module.base.chat.bean.MessageGroupCreateResult;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;

class ConversationDataHandler implements OnDataHandler {
    final EventInfoActivity activity;
    final MessageConversation conversation;
    final int sayHi;

    ConversationDataHandler(EventInfoActivity activity, MessageConversation messageConversation, int sayHi) {
        this.activity = activity;
        this.conversation = messageConversation;
        this.sayHi = sayHi;
    }

    @Override
    public void onData(MetallicaMessage.Message msg) {
        MessageGroupCreateResult groupCreateResult = JsonUtils.fromJson(msg.getBodyJson().toString(), MessageGroupCreateResult.class);
        // 3007: the user is already a member of the channel
        if (groupCreateResult.code == 200 || groupCreateResult.code == 3007) {
            // Avatar and name are replaced only when both logo and channel_name are non-empty, so
            // a partial reply keeps the conversation's existing values.
            if (!TextUtils.isEmpty(groupCreateResult.logo) && !TextUtils.isEmpty(groupCreateResult.channel_name)) {
                this.conversation.setAvatar(groupCreateResult.logo);
                this.conversation.setName(groupCreateResult.channel_name);
            }
            if (groupCreateResult.code == 3007) {
                this.conversation.setExistInChannelStatus(1);
            }
        }
        // Saving and opening the chat also happen for any other result code, with the conversation
        // left unchanged.
        ConversationHandler.saveConversation(this.conversation);
        this.activity.openChat(this.conversation, this.sayHi);
    }

}
