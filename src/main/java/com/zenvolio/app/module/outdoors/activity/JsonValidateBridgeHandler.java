/*
 * Bridge handler that only tries to parse the incoming data as a JSON object. The parsed value is
 * discarded and the page gets no reply.
 */
package com.zenvolio.app.module.outdoors.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;

class JsonValidateBridgeHandler implements BridgeHandler {

    final OutdoorsDetailActivity activity;

    JsonValidateBridgeHandler(OutdoorsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        try {
            // Invalid JSON only prints a stack trace, and no state changes.
            new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
