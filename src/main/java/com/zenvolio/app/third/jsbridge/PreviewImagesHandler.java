/*
 * Shows the image URLs a page sends in a multi-image viewer, starting at index pos.
 */
package com.zenvolio.app.third.jsbridge;

import android.app.Activity;

import com.zenvolio.app.util.BaseUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查看原图处理类
 *
 */
class PreviewImagesHandler implements BridgeHandler {

    final MyBridgeWebView webView;

    final Activity activity;

    PreviewImagesHandler(MyBridgeWebView webView, Activity activity) {
        this.webView = webView;
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // pos defaults to 0 when absent.
            int pos = jsonObject.optInt("pos");
            JSONArray imgs = jsonObject.optJSONArray("imgs");

            // No viewer opens when imgs is missing or empty. The same URL array is passed twice to
            // viewMultiImageWithFavorite.
            if (imgs != null && imgs.length() > 0) {
                String[] imgUrl = new String[imgs.length()];
                for (int i = 0; i < imgs.length(); i++) {
                    imgUrl[i] = imgs.optString(i);
                }
                BaseUtils.viewMultiImageWithFavorite(activity, imgUrl, imgUrl, pos, true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
