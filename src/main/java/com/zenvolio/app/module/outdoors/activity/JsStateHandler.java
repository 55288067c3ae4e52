/*
 * Web bridge handler that copies the page's "state" value into EventInfoActivity.joinFlag.
 */
package com.zenvolio.app.module.outdoors.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;

class JsStateHandler implements BridgeHandler {
    final EventInfoActivity activity;

    JsStateHandler(EventInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        try {
            // A missing "state" key stores 0; malformed JSON leaves joinFlag as it was.
            this.activity.joinFlag = new JSONObject(data).optInt("state");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
