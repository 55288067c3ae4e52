/*
 * Web bridge handler that opens a one-to-one chat with a user picked on the event page. It reads
 * the "user" object and refuses a missing uid or the logged-in user. It builds the P2P channel id
 * from both users and roles and looks up the stored conversation, creating and saving one from the
 * page data when none exists. ChatActivity then starts with the conversation as JSON.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Intent;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;
import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class JsChatHandler implements BridgeHandler {
    final EventInfoActivity activity;

    JsChatHandler(EventInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        EventStats.trackEvent("EventInfoActivity", data);
        try {
            // getJSONObject throws when "user" is absent or not an object. That case and malformed
            // JSON both end in the catch below, so no chat opens.
            JSONObject user = new JSONObject(data).getJSONObject("user");
            String nickname = user.optString("nick_name");
            String logo = user.optString("headImg");
            String label = user.optString("label");
            long uid = user.optLong("uid");
            long rid = user.optLong("rid");
            long iid = user.optLong("iid");
            String interestName = user.optString("iname");
            // optLong yields 0 for a missing uid, so a missing id is turned away the same way as
            // the user's own id.
            if (uid == 0 || uid == AppApplication.getLoginUserId().longValue()) {
                BaseUtils.showToastShort(this.activity, "不能跟自己聊天");
                return;
            }
            Intent p2pIntent;
            String p2pChannelId = ChatActivity.buildP2pChannelId(uid, rid, AppApplication.getLoginUserId().longValue(), AppApplication.getCurrentUserRole(this.activity.userId).getId());
            MessageConversation conversation = ConversationHandler.getConversationByChannelId(AppApplication.getCurrentUserRole(this.activity.userId).getId(), p2pChannelId);
            if (conversation == null) {
                conversation = new MessageConversation();
                conversation.setChannelId(p2pChannelId);
                conversation.setRoleId(AppApplication.getCurrentUserRole(this.activity.userId).getId());
                conversation.setReceiveRoleId(AppApplication.getCurrentUserRole(this.activity.userId).getId());
                conversation.setAvatar(logo);
                conversation.setName(nickname);
                // The type depends on whether the page user's iid matches userId. For example, iid
                // 7 against userId 7 gives type 1, while any other iid gives type 5 and keeps the
                // interest name.
                if (iid != this.activity.userId) {
                    conversation.setType(5);
                    conversation.setFromInterestName(interestName);
                } else {
                    conversation.setType(1);
                }
                conversation.setLatestMsgTime(System.currentTimeMillis());
                conversation.setLabel(label);
                ConversationHandler.saveConversation(conversation);
            }
            // An existing conversation opens as stored; the page's name, avatar and label only
            // fill in a new one.
            p2pIntent = new Intent(this.activity, ChatActivity.class);
            p2pIntent.putExtra("from", 2);
            p2pIntent.putExtra("type", conversation.getType());
            p2pIntent.putExtra("obj", JsonUtils.toJson(conversation));
            this.activity.startActivity(p2pIntent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
