package com.zenvolio.app.module.outdoors.activity;

import android.text.TextUtils;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.InterestJoiner;
import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;

import org.json.JSONObject;

/**
 * JS bridge handler for joining an event.
 *
 * Reads the id "iid" from the JSON data. Without a role for it the join runs first,
 * otherwise the role info is sent back right away.
 */
class JoinEventJsHandler implements BridgeHandler {
    final EventInfoActivity activity;

    JoinEventJsHandler(EventInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        try {
            // Null or empty data does nothing, and the page's callback never gets an answer.
            if (!TextUtils.isEmpty(data)) {
                JSONObject jsonObject = new JSONObject(data);
                // getLong throws if "iid" is missing or not a number. The catch below swallows it,
                // and no response is sent.
                final long iid = jsonObject.getLong("iid");
                if (AppApplication.getRoleByInterest(iid) == null) {
                    // The join uses activity.cachedId. iid only travels in the callback so it can
                    // be reported back afterwards.
                    InterestJoiner.join(activity, activity.cachedId, new JoinEventCallback(this, callback, iid));
                } else {
                    activity.sendRoleInfo(callback, iid);
                }
            }
        } catch (Exception ignored) {
        }
    }
}
