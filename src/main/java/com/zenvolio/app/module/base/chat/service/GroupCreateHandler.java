/*
 * Handles the group-info reply for an incoming group message and keeps the local conversation in
 * step. With a 200 code, a missing conversation is built from the reply and the message. It is
 * named by the reply's channel name or, when that is empty, by the nicknames of members other than
 * the logged-in user; it is then saved and the message dispatched with true. An existing
 * conversation gets the message id added to its mention list when mentioned and is passed to
 * ChatService.updateUnreadCount. Any other code dispatches the message with false.
 */
package com.zenvolio.app.module.base.chat.service;

import android.text.TextUtils;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.database.handler.MessageHandler;
import com.zenvolio.app.module.base.chat.bean.MessageGroupCreateResult;
import com.zenvolio.app.module.base.chat.bean.MessageObj;
import com.zenvolio.app.module.base.chat.util.ChatHelper;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;

final class GroupCreateHandler implements OnDataHandler {
    final MessageObj message;
    final boolean mentioned;
    final boolean notify;

    GroupCreateHandler(MessageObj message, boolean mentioned, boolean notify) {
        this.message = message;
        this.mentioned = mentioned;
        this.notify = notify;
    }

    @Override
    public void onData(MetallicaMessage.Message message) {
        MessageGroupCreateResult result = JsonUtils.fromJson(message.getBodyJson().toString(), MessageGroupCreateResult.class);

        if (result.code == 200) {
            MessageConversation conversation = ConversationHandler.getConversationByChannelId(this.message.myRoleId, this.message.content.cid);
            if (conversation == null) {
                conversation = new MessageConversation();

                conversation.setAvatar(result.logo);
                conversation.setRoleId(this.message.myRoleId);
                conversation.setType(this.message.scope);
                conversation.setChannelId(this.message.content.cid);
                // Starts empty so the member nicknames below can be appended to it.
                conversation.setName("");
                conversation.setIsNotify(true);
                // The +1 counts this message on top of the unread rows already stored for the
                // channel.
                conversation.setUnreadNumber(MessageHandler.getUnReadMessageCount(this.message.myRoleId, this.message.content.cid) + 1);
                conversation.setLatestMsgType(this.message.content.body.type);
                conversation.setLatestMsgTime(this.message.date);
                conversation.setLatestMsgDesc(ChatHelper.getDisplayText(this.message));
                conversation.setIsMentioned(mentioned);
                conversation.setReceiveRoleId(AppApplication.getCurrentUserRole(AppApplication.getCachedInterestId()).getId());

                if (mentioned) {
                    conversation.setAtMsgIdList(String.valueOf(this.message.id));
                }

                if (TextUtils.isEmpty(result.channel_name)) {
                    // Joins every member whose uid differs from the login user, e.g. members X and
                    // Y give "X、Y、". The members list is read without a null check, so the reply
                    // must carry it whenever channel_name is empty.
                    for (int i = 0; i < result.members.size(); i++) {
                        if (result.members.get(i).uid != AppApplication.getLoginUserId()) {
                            conversation.setName(conversation.getName() + result.members.get(i).nick_name + "、");
                        }
                    }

                    // 去掉结尾的 、
                    if (conversation.getName().length() > 0) {
                        // Drops the trailing separator, so "X、Y、" becomes "X、Y"; if the user is
                        // the only member, the name stays empty.
                        conversation.setName(conversation.getName().substring(0, conversation.getName().length() - 1));
                    }
                } else {
                    conversation.setName(result.channel_name);
                }

                ConversationHandler.saveConversation(conversation);

                ChatService.dispatchMessage(this.message, true, notify);
            } else {
                if (mentioned) {
                    // Appends the id after a comma; a null or blank list is replaced by the id
                    // alone.
                    if (conversation.getAtMsgIdList() != null && conversation.getAtMsgIdList().trim().length() > 0) {
                        conversation.setAtMsgIdList(conversation.getAtMsgIdList() + "," + this.message.id);
                    } else {
                        conversation.setAtMsgIdList(String.valueOf(this.message.id));
                    }
                }

                ChatService.updateUnreadCount(this.message, conversation, notify, mentioned);
            }
        } else {
            ChatService.dispatchMessage(this.message, false, notify);
        }
    }
}
