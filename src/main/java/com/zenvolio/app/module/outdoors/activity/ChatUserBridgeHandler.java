/*
 * Handles a page request to chat with a user. It logs the raw payload as an event and reads the
 * user object's fields. It then opens a one-to-one chat through the activity, or shows a toast
 * when the target is the logged-in user.
 */
package com.zenvolio.app.module.outdoors.activity;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ChatUserBridgeHandler implements BridgeHandler {

    final OutdoorsDetailActivity activity;

    ChatUserBridgeHandler(OutdoorsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        EventStats.trackEvent("OutdoorsDetailActivity", data);
        try {
            JSONObject json = new JSONObject(data);
            // A missing user object throws JSONException and nothing is opened, while the opt
            // reads below default to an empty string or 0 for absent keys.
            JSONObject user = json.getJSONObject("user");
            String nickName = user.optString("nick_name");
            String headImg = user.optString("headImg");
            String label = user.optString("label");
            long uid = user.optLong("uid");
            long rid = user.optLong("rid");
            long iid = user.optLong("iid");
            String iname = user.optString("iname");

            // A missing uid reads as 0, so it matches only when the login user id is also 0.
            if (uid == AppApplication.getLoginUserId()) {
                BaseUtils.showToastShort(activity, "不能跟自己聊天");
            } else {
                // Fields are passed in the order openP2PChat takes them: uid, rid, avatar,
                // nickname, iid, iname, label.
                activity.openP2PChat(uid, rid, headImg, nickName, iid, iname, label);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
