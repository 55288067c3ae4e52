package com.zenvolio.app.module.base.chat.conversation;

import android.os.Handler;
import android.os.Message;

import com.zenvolio.app.database.bean.LocalMessageObj;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.module.base.chat.bean.MessageObj;

/**
 * Applies chat updates on the thread whose looper this handler uses. what 1 carries a received
 * MessageObj. what 2 carries a LocalMessageObj with its type in arg1 and its list position in
 * arg2. what 3 carries a MessageConversation.
 */
class ConversationUiHandler extends Handler {
    final ConversationListFragment fragment;

    ConversationUiHandler(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                this.fragment.onMessageReceived((MessageObj) msg.obj);
                break;
            case 2:
                LocalMessageObj message = (LocalMessageObj) msg.obj;
                // Current values are read from the database by role id and channel id; when the
                // result is null, nothing is copied.
                MessageConversation updateConversation = ConversationHandler.getConversationByChannelId(message.getMyRoleId(), message.getCid());
                switch (msg.arg1) {
                    // These three types copy only the channel-existence status and the avatar.
                    case 10001:
                    case 10002:
                    case 10004:
                        if (updateConversation != null) {
                            // arg2 was computed when the message was posted; if the list changed
                            // since then, a bad index lands in the catch and the update is
                            // dropped.
                            try {
                                this.fragment.conversations.get(msg.arg2).setExistInChannelStatus(updateConversation.getExistInChannelStatus());
                                this.fragment.conversations.get(msg.arg2).setAvatar(updateConversation.getAvatar());
                                this.fragment.adapter.notifyDataSetChanged();
                                return;
                            } catch (Exception e1) {
                                return;
                            }
                        }
                        return;
                    // Only the name is copied.
                    case 10003:
                        if (updateConversation != null) {
                            try {
                                this.fragment.conversations.get(msg.arg2).setName(updateConversation.getName());
                                this.fragment.adapter.notifyDataSetChanged();
                                return;
                            } catch (Exception e2) {
                                return;
                            }
                        }
                        return;
                    // Copies the latest description and time and marks the item mentioned. The
                    // fragment then refreshes with the database copy.
                    case 50002:
                        if (updateConversation != null) {
                            try {
                                this.fragment.conversations.get(msg.arg2).setLatestMsgDesc(updateConversation.getLatestMsgDesc());
                                this.fragment.conversations.get(msg.arg2).setLatestMsgTime(updateConversation.getLatestMsgTime());
                                this.fragment.conversations.get(msg.arg2).setIsMentioned(Boolean.valueOf(true));
                                this.fragment.addOrMoveConversation(updateConversation);
                                return;
                            } catch (Exception e3) {
                                return;
                            }
                        }
                        return;
                    default:
                        return;
                }
            case 3:
                MessageConversation conversation = (MessageConversation) msg.obj;
                if (conversation != null) {
                    this.fragment.addOrMoveConversation(conversation);
                }
                break;
            default:
        }
    }
}
