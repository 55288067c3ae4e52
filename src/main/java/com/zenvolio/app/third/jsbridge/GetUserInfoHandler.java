/*
 * Replies to the web page with the role given at construction as JSON. The reply holds success
 * flag 1 and a userInfo object with nickname, interest id, role id, avatar path, sex, logged-in
 * user id and, when valid, the stored phone number.
 */
package com.zenvolio.app.third.jsbridge;

import android.text.TextUtils;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.PhoneUtil;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.network.restful.api.request.account.UserRole;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取用户个人信息
 */
class GetUserInfoHandler implements BridgeHandler {

    final MyBridgeWebView webView;
    final UserRole role;

    GetUserInfoHandler(MyBridgeWebView webView, UserRole role) {
        this.webView = webView;
        this.role = role;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        // A reply is always sent, even after a JSONException; in that case the object holds only
        // the keys put before the failure. role must be non-null.
        JSONObject object = new JSONObject();
        try {
            object.put("success", 1);
            JSONObject userInfo = new JSONObject();
            userInfo.put("nick_name", role.getNickname());
            userInfo.put("iid", role.getInterestId());
            userInfo.put("rid", role.getId());
            userInfo.put("headImg", role.getImgPath());
            userInfo.put("sex", role.getSex());
            userInfo.put("uid", AppApplication.getLoginUserId());
            String phoneNumber = PreferenceUtil.getString("login_username", null);
            // mobile is left out unless the saved login_username is non-empty and passes
            // PhoneUtil.isMobileNumber, so a login name that isn't a phone number never reaches
            // the page.
            if (!TextUtils.isEmpty(phoneNumber) && PhoneUtil.isMobileNumber(phoneNumber)) {
                userInfo.put("mobile", phoneNumber);
            }

            object.put("userInfo", userInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.onResponse(object.toString());
    }
}
