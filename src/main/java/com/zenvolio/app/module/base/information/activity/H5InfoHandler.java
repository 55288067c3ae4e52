/*
 * Receives the article's JSON from the page's getH5Info call and parses it with Gson into the
 * activity's information field. Null or empty data keeps the previous value; a parse failure
 * prints the stack trace and also keeps it. The page never gets a reply.
 */
package com.zenvolio.app.module.base.information.activity;

import android.text.TextUtils;

import com.zenvolio.app.module.base.information.bean.Information;
import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;
import com.zenvolio.app.util.JsonUtils;

class H5InfoHandler implements BridgeHandler {

    final InformationDetailActivity activity;

    H5InfoHandler(InformationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        try {
            if (!TextUtils.isEmpty(data)) {
                activity.information = JsonUtils.gson.fromJson(data, Information.class);
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }
}
