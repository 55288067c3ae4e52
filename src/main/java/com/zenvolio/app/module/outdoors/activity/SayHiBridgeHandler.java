/*
 * Bridge handler that reads a conversation id and a sayhi flag from the page data and asks the
 * activity to open that group conversation.
 */
package com.zenvolio.app.module.outdoors.activity;

import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class SayHiBridgeHandler implements BridgeHandler {

    final OutdoorsDetailActivity activity;

    SayHiBridgeHandler(OutdoorsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        try {
            JSONObject json = new JSONObject(data);
            // Missing keys fall back to an empty cid and a sayhi of 0, and only unparseable data
            // skips the call.
            String cid = json.optString("cid");
            int sayHi = json.optInt("sayhi");
            activity.openGroupConversation(cid, sayHi);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
