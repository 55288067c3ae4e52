/*
 * Answers a web page's request for the current role in the interest whose id arrives as JSON field
 * iid, and replies through the callback with a small JSON object.
 */
package com.zenvolio.app.third.jsbridge;

import android.text.TextUtils;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.api.request.account.UserRole;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取指定圈子内的当前角色
 *
 */
class GetRoleInfoHandler implements BridgeHandler {

    final MyBridgeWebView webView;

    GetRoleInfoHandler(MyBridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        // Empty or null data gets no reply at all. JSON without a numeric iid also gets none,
        // because getLong throws and the exception is only logged.
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject jsonObj = new JSONObject(data);
                long iid = jsonObj.getLong("iid");
                UserRole currentRole = AppApplication.getCurrentUserRole(iid);
                JSONObject roleObj = new JSONObject();
                // result is 1 with rid and uid when a role exists, else 0 alone; e.g. {"iid":7}
                // with no role replies {"result":0}.
                if (currentRole != null) {
                    roleObj.put("result", 1);
                    roleObj.put("rid", currentRole.getId());
                    roleObj.put("uid", currentRole.getUid());
                } else {
                    roleObj.put("result", 0);
                }
                callback.onResponse(roleObj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
