/*
 * Opens the order detail page for the rid, gid, cid and sayhi values the page sends. The launch is
 * gated by the gid fixed at construction, and the page gets no reply.
 */
package com.zenvolio.app.third.jsbridge;

import android.content.Intent;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.module.outdoors.activity.OrderDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打开订单详情页面
 *
 */
class OpenOrderDetailHandler implements BridgeHandler {

    final MyBridgeWebView webView;

    final BaseActivity activity;

    final long gid;

    OpenOrderDetailHandler(MyBridgeWebView webView, long gid, BaseActivity activity) {
        this.webView = webView;
        this.gid = gid;
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        try {
            JSONObject json = new JSONObject(data);
            //用于关联哪个角色的订单
            long uids = json.optLong("rid");
            // This local gid shadows the field. A missing gid reads as 0 and passes the check
            // below only when the field is also 0.
            long gid = json.optLong("gid");
            String cid = json.optString("cid");
            int sayhi = json.optInt("sayhi");

            //只允许查看当前圈子内的订单
            if (gid == this.gid) {
                //打开明细页
                Intent detailIntent = new Intent(activity, OrderDetailActivity.class);
                // The rid value travels under the extra name uids.
                detailIntent.putExtra("uids", uids);
                detailIntent.putExtra("gid", gid);
                detailIntent.putExtra("cid", cid);
                detailIntent.putExtra("sayhi", sayhi);
                // Request code 34824 is shared with OpenOutdoorOrderHandler's detail launch, and
                // the result comes back to this activity's onActivityResult.
                activity.startActivityForResult(detailIntent, 34824);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
