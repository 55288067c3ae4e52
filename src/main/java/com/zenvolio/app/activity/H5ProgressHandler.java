package com.zenvolio.app.activity;

import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The page's "uploadImage" call, {"localId": a file chosen through chooseImages,
 * "isShowProgressTips": 1 to hear the progress}: the image is compressed and uploaded; the page
 * hears vc.showProgressTips while it goes up and then the image's address as "serverId".
 */
class H5ProgressHandler implements BridgeHandler {

    final H5Activity activity;

    H5ProgressHandler(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        activity.pageCallback = callback;
        try {
            JSONObject obj = new JSONObject(data);
            activity.downloadImage(obj.optInt("isShowProgressTips"), obj.getString("localId"));
        } catch (JSONException e) {
            e.printStackTrace();
            activity.respondSuccess();
        }
    }
}
