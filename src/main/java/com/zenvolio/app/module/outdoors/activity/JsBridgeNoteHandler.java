/*
 * Bridge handler that parses the data sent from the web page as a JSON object. If parsing fails,
 * the stack trace is printed; in neither path is the callback used.
 */
package com.zenvolio.app.module.outdoors.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;

class JsBridgeNoteHandler implements BridgeHandler {
    final OutdoorsDetailActivity activity;

    JsBridgeNoteHandler(OutdoorsDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        try {
            JSONObject jsonObject = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
