/*
 * Web bridge handler that reads cid and sayhi from the page's JSON and opens that group chat
 * through EventInfoActivity.openGroupChat.
 */
package com.zenvolio.app.module.outdoors.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;

class JsSayHiHandler implements BridgeHandler {
    final EventInfoActivity activity;

    JsSayHiHandler(EventInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        try {
            JSONObject object = new JSONObject(data);
            String cid = object.optString("cid");
            // optInt gives 0 when sayhi is absent. A JSONException from parsing or from
            // openGroupChat is printed and otherwise dropped.
            this.activity.openGroupChat(cid, object.optInt("sayhi"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
