/*
 * Bridge handler for entering an interest's chat. It reads iid from the page data and, when the
 * user already has a role there, sends the role info straight back. Otherwise it joins the
 * interest first and lets JoinChatPermissionCallback reply.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.text.TextUtils;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.InterestJoiner;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;

import org.json.JSONObject;

class JoinChatBridgeHandler implements BridgeHandler {

    final OutdoorsDetailActivity activity;

    JoinChatBridgeHandler(OutdoorsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        try {
            if (!TextUtils.isEmpty(data)) {
                JSONObject json = new JSONObject(data);
                // getLong throws when iid is missing, and the catch below swallows the error so
                // the page gets no reply.
                final long iid = json.getLong("iid");

                // join the interest first when the user has no role in it
                final UserRole r = AppApplication.getRoleByInterest(iid);
                if (r == null) {
                    // The join uses activity.targetUid, which DetailDataBridgeHandler sets, while
                    // the iid from the data is kept for the reply.
                    InterestJoiner.join(activity, activity.targetUid, new JoinChatPermissionCallback(this, callback, iid));
                } else {
                    activity.sendRoleInfo(callback, iid);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
