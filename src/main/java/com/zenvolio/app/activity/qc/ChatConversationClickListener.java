/*
 * Opens a one-to-one conversation with the scanned role. On tap, it builds a conversation record,
 * saves it locally, then starts ChatActivity with that record serialized to JSON and finishes the
 * scan screen.
 */
package com.zenvolio.app.activity.qc;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;
import com.zenvolio.app.util.JsonUtils;

class ChatConversationClickListener implements View.OnClickListener {
    final ScanRoleInfoActivity activity;

    ChatConversationClickListener(ScanRoleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This is the current user's own role in the scanned role's interest, looked up by
        // interest id. Together with the login user id and the other side's uid and role id, it
        // forms the peer-to-peer channel id.
        long roleId = AppApplication.getRoleIdByInterest(activity.roleInfo.getInterestId());
        String channelId = ChatActivity.buildP2pChannelId(activity.roleInfo.getUid(), activity.roleInfo.getId(),
                AppApplication.getLoginUserId(), roleId);
        MessageConversation conversation = new MessageConversation();
        conversation.setChannelId(channelId);
        conversation.setRoleId(roleId);
        conversation.setReceiveRoleId(AppApplication.getCurrentUserRole(activity.userId).getId());
        conversation.setAvatar(activity.roleInfo.getImgPath());
        conversation.setName(activity.roleInfo.getNickname());
        conversation.setType(1);
        // Stamping the current time gives the saved conversation a latest-message time even before
        // any message exists.
        conversation.setLatestMsgTime(System.currentTimeMillis());
        conversation.setLabel(activity.roleInfo.getLabel());
        // Saving comes before the launch, so the record ChatActivity reads from "obj" matches what
        // was stored.
        ConversationHandler.saveConversation(conversation);
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("from", 2);
        intent.putExtra("type", conversation.getType());
        intent.putExtra("obj", JsonUtils.toJson(conversation));
        activity.startActivity(intent);
        activity.finish();
    }
}
