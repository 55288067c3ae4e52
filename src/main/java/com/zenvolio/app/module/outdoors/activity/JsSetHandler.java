/*
 * Web bridge handler that copies the page's "set" value into EventInfoActivity.praiseFlag.
 */
package com.zenvolio.app.module.outdoors.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;

class JsSetHandler implements BridgeHandler {
    final EventInfoActivity activity;

    JsSetHandler(EventInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        try {
            // A missing "set" key stores 0; malformed JSON leaves the flag unchanged.
            this.activity.praiseFlag = new JSONObject(data).optInt("set");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
