/*
 * Handles the page's getH5Info call by parsing its JSON into a BnbPackBean with Gson and storing
 * it on the activity for sharing and ordering.
 */
package com.zenvolio.app.module.base.bnb.activity;

import android.text.TextUtils;

import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.module.base.bnb.bean.BnbPackBean;
import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;

class PackageInfoJsHandler implements BridgeHandler {

    final MatingDetailActivity activity;

    PackageInfoJsHandler(MatingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        try {
            // Null or empty data keeps the previous bean; any parse error is caught and logged.
            if (!TextUtils.isEmpty(data)) {
                activity.packBean = JsonUtils.gson.fromJson(data,BnbPackBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
