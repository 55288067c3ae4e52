/*
 * Routes an outdoor order request from the page. For order types 3 and 4 it opens the confirm page
 * when no order id exists yet, and the detail page otherwise. Other types are ignored, and no
 * reply is sent.
 */
package com.zenvolio.app.third.jsbridge;

import android.content.Intent;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.base.order.activity.OutdoorsOrderConfirmActivity;
import com.zenvolio.app.module.outdoors.activity.OutdoorOrderDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打开户外订单确认或详情页面
 *
 */
class OpenOutdoorOrderHandler implements BridgeHandler {

    final MyBridgeWebView webView;

    final BaseActivity activity;

    OpenOutdoorOrderHandler(MyBridgeWebView webView, BaseActivity activity) {
        this.webView = webView;
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        try {
            JSONObject json = new JSONObject(data);
            String property = json.optString("property");
            String property2 = json.optString("property2");
            int num = json.optInt("num");
            //订单类型
            int orderType = json.optInt("orderType");
            String keys = json.optString("keys");

            //订单Id
            long orderId = json.optLong("orderId");
            // Example: {"orderType":3,"keys":"k"} has orderId 0 from optLong, so the confirm page
            // starts with request code 112. Adding "orderId":9 opens the detail page instead.
            if (orderType == 3 || orderType == 4) {
                if (orderId <= 0) {
                    OutdoorsOrderConfirmActivity.startForResult(activity, orderType, keys, "", 112);
                } else {
                    //打开订单详情页
                    long uid = activity.getInterestId();
                    Intent intent = OutdoorOrderDetailActivity.createIntent(activity, AppApplication.getCurrentUserRole(uid).getId(), uid, orderId);
                    activity.startActivityForResult(intent, 34824);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
