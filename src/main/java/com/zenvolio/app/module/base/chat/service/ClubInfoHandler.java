/*
 * Handles the club-info reply requested for one incoming club message. With a 200 code it finds or
 * creates the conversation for the message's role and channel. A new one is filled from the reply
 * and the message, saved, and the message is dispatched with true. An existing one gets the
 * message id added to its mention list when mentioned and goes through
 * ChatService.updateUnreadCount. Any other code dispatches the message with false, and the notify
 * flag is passed on unchanged in every path.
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

final class ClubInfoHandler implements OnDataHandler {
    final MessageObj message;
    final boolean mentioned;
    final boolean notify;

    ClubInfoHandler(MessageObj message, boolean mentioned, boolean notify) {
        this.message = message;
        this.mentioned = mentioned;
        this.notify = notify;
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
                // The +1 counts this message on top of what the database holds for the channel,
                // e.g. 4 becomes 5.
                conversation.setUnreadNumber(MessageHandler.getUnReadMessageCount(this.message.myRoleId, this.message.content.cid) + 1);
                conversation.setLatestMsgType(this.message.content.body.type);
                conversation.setLatestMsgTime(this.message.date);
                conversation.setLatestMsgDesc(ChatHelper.getDisplayText(this.message));
                conversation.setIsMentioned(mentioned);
                conversation.setReceiveRoleId(AppApplication.getCurrentUserRole(AppApplication.getCachedInterestId()).getId());

                if (mentioned) {
                    conversation.setAtMsgIdList(String.valueOf(this.message.id));
                }

                ConversationHandler.saveConversation(conversation);

                ChatService.dispatchMessage(this.message, true, notify);
            } else {
                if (mentioned) {
                    // Appends this message's id, e.g. "12,15" becomes "12,15,20"; a null or blank
                    // list is replaced by the id alone.
                    if (conversation.getAtMsgIdList() != null && conversation.getAtMsgIdList().trim().length() > 0) {
                        conversation.setAtMsgIdList(conversation.getAtMsgIdList() + "," + this.message.id);
                    } else {
                        conversation.setAtMsgIdList(String.valueOf(this.message.id));
                    }
                }

                // The existing conversation is not saved here; the changed mention list travels
                // with it into updateUnreadCount.
                ChatService.updateUnreadCount(this.message, conversation, notify, mentioned);

            }
        } else {
            ChatService.dispatchMessage(this.message, false, notify);
        }
    }

}
