/*
 * JS bridge handler on the goods detail page that opens a one-to-one chat with the user described
 * in the page's JSON payload. It reads the user object and refuses to chat with the logged-in
 * user. It then builds the p2p channel id from both sides' user and role ids, and reuses the
 * stored conversation for that channel or creates and saves a new one. Finally it starts
 * ChatActivity with the conversation serialized as JSON. Malformed JSON is only logged.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Intent;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;
import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app3013.R;

import org.json.JSONException;
import org.json.JSONObject;

class GoodsDetailChatBridgeHandler implements BridgeHandler {

    final GoodsDetailActivity activity;


    GoodsDetailChatBridgeHandler(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback responseCallback) {
        EventStats.trackEvent("GoodsDetailActivity", data);
        try {
            JSONObject o = new JSONObject(data);
            // getJSONObject throws when "user" is absent, which lands in the catch. The fields
            // below use opt*, so missing ones become empty strings or 0.
            JSONObject user = o.getJSONObject("user");
            String picPath = user.optString("nick_name");
            String avartar= user.optString("headImg");
            String label = user.optString("label");
            long uid = user.optLong("uid");
            long rid = user.optLong("rid");
            // A uid missing from the payload reads as 0 and goes on to the chat branch unless the
            // login id is also 0.
            if (uid == AppApplication.getLoginUserId().longValue()) {
                BaseUtils.showToastShort(activity, activity.getString(R.string.unable_slef_talk));
            } else {
                // The channel id combines the peer's uid and rid with the local login id and the
                // current role id for activity.userId.
                String channedlId = ChatActivity.buildP2pChannelId(uid, rid,
                        AppApplication.getLoginUserId(),
                        AppApplication.getCurrentUserRole(activity.userId).getId());
                // The stored conversation is looked up first, so reopening the same chat reuses it
                // instead of saving another.
                MessageConversation conversation = ConversationHandler.getConversationByChannelId(
                        AppApplication.getCurrentUserRole(activity.userId).getId(), channedlId);
                if (conversation == null) {
                    conversation = new MessageConversation();
                    conversation.setChannelId(channedlId);
                    conversation.setRoleId(AppApplication.getCurrentUserRole(activity.userId).getId());
                    // Both roleId and receiveRoleId are set to the local role id here.
                    conversation.setReceiveRoleId(AppApplication.getCurrentUserRole(activity.userId).getId());
                    conversation.setAvatar(avartar);
                    conversation.setName(picPath);
                    conversation.setType(1);
                    // The creation time seeds latestMsgTime for the new conversation.
                    conversation.setLatestMsgTime(System.currentTimeMillis());
                    conversation.setLabel(label);
                    ConversationHandler.saveConversation(conversation);
                }
                Intent intent = new Intent(activity, ChatActivity.class);
                // ChatActivity receives from=2, the conversation's type and its JSON form, whether
                // the conversation was found or just created.
                intent.putExtra("from", 2);
                intent.putExtra("type", conversation.getType());
                intent.putExtra("obj", JsonUtils.toJson(conversation));
                activity.startActivity(intent);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
