/*
 * Handles the page's favorite-list call by reading goodsId from the JSON data, passing it through
 * GoodsHelper.parseGoodsId and back to text, and opening GoodsLikerActivity for that id.
 */
package com.zenvolio.app.module.shopping.activity;

import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.module.shopping.util.GoodsHelper;
import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;

import org.json.JSONObject;

class FavoriteListJsHandler implements BridgeHandler {

    final GoodsDetailActivity activity;

    FavoriteListJsHandler(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback responseCallback) {
        EventStats.trackEventValue("favoriteList", data);
        try {
            JSONObject object = new JSONObject(data);
            String goodsId = String.valueOf(GoodsHelper.parseGoodsId(object.getString("goodsId")));
            GoodsLikerActivity.start(activity, goodsId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
