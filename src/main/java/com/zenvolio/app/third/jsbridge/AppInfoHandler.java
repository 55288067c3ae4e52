/*
 * Answers the page's getAppInfo request with a JSON string of the form
 * {"success":1,"appInfo":{"os":"android","version":...,"color":...}}. The version comes from the
 * package info and the color from the app's blue color resource.
 */
package com.zenvolio.app.third.jsbridge;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.AppInfo;
import com.zenvolio.app3013.R;

import org.json.JSONObject;

class AppInfoHandler implements BridgeHandler {

    final MyBridgeWebView webView;

    AppInfoHandler(MyBridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("success", 1);
            JSONObject appInfo = new JSONObject();
            appInfo.put("os", "android");
            appInfo.put("version", AppInfo.getPackageInfo(AppApplication.getAppContext()).versionName);
            // getColor returns an ARGB int, and substring(2) cuts the first two hex digits, so
            // 0xFF2196F3 gives "ff2196f3" and then "2196f3".
            appInfo.put("color", Integer.toHexString(webView.getResources().getColor(R.color.blue)).substring(2));
            object.put("appInfo", appInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The callback fires even when building the JSON failed, so the page then gets whatever
        // keys were put before the exception, possibly only success.
        callback.onResponse(object.toString());
    }
}
