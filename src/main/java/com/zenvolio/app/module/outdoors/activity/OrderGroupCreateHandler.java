/*
 * Parses a socket reply into a MessageGroupCreateResult, updates the given conversation from it,
 * saves the conversation, and opens its chat at the given position in OrderDetailActivity.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.text.TextUtils;

import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.module.base.chat.bean.MessageGroupCreateResult;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;

class OrderGroupCreateHandler implements OnDataHandler {

    final OrderDetailActivity activity;
    final MessageConversation conversation;
    final int position;
    OrderGroupCreateHandler(OrderDetailActivity activity, MessageConversation conversation, int position) {
        this.activity = activity;
        this.conversation = conversation;
        this.position = position;
    }

    @Override
    public void onData(MetallicaMessage.Message message) {
        MessageGroupCreateResult result = JsonUtils.fromJson(message.getBodyJson().toString(), MessageGroupCreateResult.class);
        // Codes 200 and 3007 both copy the logo and the channel name, but only when both are
        // non-empty; 3007 also sets the exist-in-channel status to 1. For example, with code 3007
        // and an empty logo, only the status changes.
        if ((result.code == 200) || (result.code == 3007)) {
            if ((!TextUtils.isEmpty(result.logo)) && (!TextUtils.isEmpty(result.channel_name))) {
                conversation.setAvatar(result.logo);
                conversation.setName(result.channel_name);
            }
            if (result.code == 3007) {
                conversation.setExistInChannelStatus(1);
            }
        }
        // The conversation is saved and opened for every code, including codes outside these two.
        ConversationHandler.saveConversation(conversation);
        activity.openChat(conversation, position);
    }
}
