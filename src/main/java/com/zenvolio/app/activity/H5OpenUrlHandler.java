package com.zenvolio.app.activity;

import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The page's "download" call, {"url": address}: the address is opened outside the app, where the
 * browser downloads it.
 */
class H5OpenUrlHandler implements BridgeHandler {

    final H5Activity activity;

    H5OpenUrlHandler(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        try {
            String url = new JSONObject(data).optString("url");
            if (url.length() > 0) {
                activity.openExternal(url);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
