package com.zenvolio.app.activity;

import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The page's "chooseImages" call, {"count": n}: opens the image picker for one image, or for up to
 * n (9 when not given); onActivityResult answers with the chosen files as "localIds".
 */
class H5ImagePickHandler implements BridgeHandler {

    final H5Activity activity;

    H5ImagePickHandler(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        int count = 9;
        try {
            count = new JSONObject(data).optInt("count", 9);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.pickCallback = callback;
        activity.onIndexChanged(count);
    }
}
