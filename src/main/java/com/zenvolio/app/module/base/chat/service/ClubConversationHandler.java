/*
 * Handles the server's club-info reply for a chat message that arrived in a club channel, keeping
 * the local conversation row in step. With a 200 code it looks up the conversation for the
 * message's role and channel. A missing one is built from the reply's logo and channel name and
 * saved. An existing one gets its mention list extended and is saved together with the message
 * through ChatService.saveMessageToDb. Either way, unread listeners are told for the role and an
 * empty message is dispatched; any other code does nothing. Both maps are keyed by channel id and
 * supply that channel's mention id list and added unread count.
 */
package com.zenvolio.app.module.base.chat.service;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.database.handler.MessageHandler;
import com.zenvolio.app.module.base.chat.bean.MessageClubInfo;
import com.zenvolio.app.module.base.chat.bean.MessageObj;
import com.zenvolio.app.module.base.chat.util.ChatHelper;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;

import java.util.Map;

final class ClubConversationHandler implements OnDataHandler {
    final MessageObj message;
    final boolean mentioned;
    final Map atMsgIdMap;
    final Map unreadCountMap;

    ClubConversationHandler(MessageObj message, boolean mentioned, Map atMsgIdMap, Map unreadCountMap) {
        this.message = message;
        this.mentioned = mentioned;
        this.atMsgIdMap = atMsgIdMap;
        this.unreadCountMap = unreadCountMap;
    }

    @Override
    public void onData(MetallicaMessage.Message message) {
        MessageClubInfo result = JsonUtils.fromJson(message.getBodyJson().toString(), MessageClubInfo.class);

        if (result.code == 200) {
            MessageConversation conversation = ConversationHandler.getConversationByChannelId(this.message.myRoleId, this.message.content.cid);
            if (conversation == null) {
                conversation = new MessageConversation();

                conversation.setAvatar(result.logo);
                conversation.setRoleId(this.message.myRoleId);
                conversation.setType(this.message.scope);
                conversation.setChannelId(this.message.content.cid);
                conversation.setName(result.channel_name);
                conversation.setIsNotify(true);
                // A new conversation takes its unread count straight from the database;
                // unreadCountMap is not added here.
                conversation.setUnreadNumber(MessageHandler.getUnReadMessageCount(this.message.myRoleId, this.message.content.cid));
                conversation.setLatestMsgType(this.message.content.body.type);
                conversation.setLatestMsgTime(this.message.date);
                conversation.setLatestMsgDesc(ChatHelper.getDisplayText(this.message));
                conversation.setIsMentioned(mentioned);
                conversation.setReceiveRoleId(AppApplication.getCurrentUserRole(AppApplication.getCachedInterestId()).getId());

                if (mentioned) {
                    // The value stored for this channel becomes the whole mention list; it is cast
                    // to String.
                    conversation.setAtMsgIdList((String) atMsgIdMap.get(this.message.content.cid));
                }

                ConversationHandler.saveConversation(conversation);
            } else {
                if (mentioned) {
                    if (conversation.getAtMsgIdList() != null && conversation.getAtMsgIdList().trim().length() > 0) {
                        // Appends the channel's ids after a comma, e.g. "5" plus "9" gives "5,9";
                        // a null or blank list is replaced instead.
                        conversation.setAtMsgIdList(conversation.getAtMsgIdList() + "," + atMsgIdMap.get(this.message.content.cid));
                    } else {
                        conversation.setAtMsgIdList((String) atMsgIdMap.get(this.message.content.cid));
                    }
                }

                // The unread count is the stored count plus this channel's entry in
                // unreadCountMap, e.g. 3 + 2 = 5. The map must hold an entry for the channel,
                // since a null value cannot be unboxed to int.
                ChatService.saveMessageToDb(this.message, conversation, true, mentioned, conversation.getUnreadNumber() + (int) unreadCountMap.get(this.message.content.cid));
            }

            ChatService.notifyUnreadListeners(this.message.myRoleId);

            ChatService.dispatchEmptyMessage();

        }
    }

}
