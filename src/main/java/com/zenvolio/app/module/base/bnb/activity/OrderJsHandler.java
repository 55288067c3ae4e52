/*
 * Handles the page's h5Order call by opening the package order confirmation with the stored
 * package id, the start time from the call's JSON and the package's num value.
 */
package com.zenvolio.app.module.base.bnb.activity;

import com.zenvolio.app.module.base.order.activity.BnbOrderConfirmActivity;
import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class OrderJsHandler implements BridgeHandler{

    final MatingDetailActivity activity;

    OrderJsHandler(MatingDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        try {
            if(activity.packBean!=null){
                // Nothing happens until packBean is set; malformed JSON is caught and logged, and
                // a missing startTime reads as 0.
                JSONObject object = new JSONObject(data);
                long startTime = object.optLong("startTime");
                object.optLong("endTime");
                BnbOrderConfirmActivity.launchPackageOrder(activity,activity.packBean.getId(),startTime,1,activity.packBean.getNum());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
