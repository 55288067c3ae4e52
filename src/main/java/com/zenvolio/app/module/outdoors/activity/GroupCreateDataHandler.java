/*
 * Socket data handler for a group-creation reply. It parses the message body into
 * MessageGroupCreateResult and updates the pending conversation from it. It then saves the
 * conversation and opens the chat at the stored position.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.text.TextUtils;

import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.module.base.chat.bean.MessageGroupCreateResult;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;

import org.json.JSONObject;

class GroupCreateDataHandler implements OnDataHandler {

    final MessageConversation conversation;
    final int position;
    final OutdoorsDetailActivity detailActivity;

    GroupCreateDataHandler(OutdoorsDetailActivity activity, MessageConversation conversation, int position) {
        this.detailActivity = activity;
        this.conversation = conversation;
        this.position = position;
    }

    @Override
    public void onData(MetallicaMessage.Message msg) {
        JSONObject dataJson = msg.getBodyJson();

        MessageGroupCreateResult msgGroupCreateResult = JsonUtils.fromJson(dataJson.toString(), MessageGroupCreateResult.class);
        // Codes 200 and 3007 both count as usable. With any other code the updates are skipped,
        // but the conversation is still saved and opened.
        if (msgGroupCreateResult.code == 200 || msgGroupCreateResult.code == 3007) {
            // Avatar and name are set together and only when both the logo and the channel name
            // are non-empty, so a reply carrying just one of them keeps the old pair.
            if (!TextUtils.isEmpty(msgGroupCreateResult.logo) && !TextUtils.isEmpty(msgGroupCreateResult.channel_name)) {
                conversation.setAvatar(msgGroupCreateResult.logo);
                conversation.setName(msgGroupCreateResult.channel_name);
            }
            if (msgGroupCreateResult.code == 3007)
                conversation.setExistInChannelStatus(1);//标记用户存在与本地
        }
        // Saving runs before openChat on every reply, whatever the code.
        ConversationHandler.saveConversation(conversation);
        detailActivity.openChat(conversation, position);
    }
}
