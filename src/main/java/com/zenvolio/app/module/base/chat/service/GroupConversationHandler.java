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

import java.util.Map;

/**
 * Variant of GroupCreateHandler where at ids and unread counts come from maps keyed by channel id,
 * and this message is not dispatched.
 */
final class GroupConversationHandler implements OnDataHandler {
    final MessageObj message;
    final boolean mentioned;
    final Map atMsgIdMap;
    final Map unreadCountMap;

    GroupConversationHandler(MessageObj message, boolean mentioned, Map atMsgIdMap, Map unreadCountMap) {
        this.message = message;
        this.mentioned = mentioned;
        this.atMsgIdMap = atMsgIdMap;
        this.unreadCountMap = unreadCountMap;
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
                conversation.setName("");
                conversation.setIsNotify(true);
                // No +1 here, unlike GroupCreateHandler; the returned count is used as is.
                conversation.setUnreadNumber(MessageHandler.getUnReadMessageCount(this.message.myRoleId, this.message.content.cid));
                conversation.setLatestMsgType(this.message.content.body.type);
                conversation.setLatestMsgTime(this.message.date);
                conversation.setLatestMsgDesc(ChatHelper.getDisplayText(this.message));
                conversation.setIsMentioned(mentioned);
                conversation.setReceiveRoleId(AppApplication.getCurrentUserRole(AppApplication.getCachedInterestId()).getId());

                if (mentioned) {
                    // The map value is the whole at-id string for this channel, possibly several
                    // ids.
                    conversation.setAtMsgIdList((String) atMsgIdMap.get(this.message.content.cid));
                }

                // Name from the other members, e.g. self, A, B gives "A、B" once the trailing 、 is
                // cut.
                if (TextUtils.isEmpty(result.channel_name)) {
                    for (int i = 0; i < result.members.size(); i++) {
                        if (result.members.get(i).uid != AppApplication.getLoginUserId()) {
                            conversation.setName(conversation.getName() + result.members.get(i).nick_name + "、");
                        }
                    }

                    // 去掉结尾的 、
                    if (conversation.getName().length() > 0) {
                        conversation.setName(conversation.getName().substring(0, conversation.getName().length() - 1));
                    }
                } else {
                    conversation.setName(result.channel_name);
                }

                ConversationHandler.saveConversation(conversation);
            } else {
                if (mentioned) {
                    if (conversation.getAtMsgIdList() != null && conversation.getAtMsgIdList().trim().length() > 0) {
                        conversation.setAtMsgIdList(conversation.getAtMsgIdList() + "," + atMsgIdMap.get(this.message.content.cid));
                    } else {
                        conversation.setAtMsgIdList((String) atMsgIdMap.get(this.message.content.cid));
                    }
                }

                // Unread is the stored count plus this channel's count from the map, e.g. 3 + 2 =
                // 5. unreadCountMap must hold the cid, since the value is unboxed to int.
                ChatService.saveMessageToDb(this.message, conversation, true, mentioned, conversation.getUnreadNumber() + (int) unreadCountMap.get(this.message.content.cid));
            }

            // Runs only on code 200, after either branch; any other code does nothing at all.
            ChatService.notifyUnreadListeners(this.message.myRoleId);

            // An empty dispatch follows instead of dispatching this message.
            ChatService.dispatchEmptyMessage();

        }
    }
}
