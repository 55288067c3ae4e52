/*
 * Starts the app's login or guide flow from the web view's context, using the role fixed at
 * registration. It ignores the page's data and never calls back.
 */
package com.zenvolio.app.third.jsbridge;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.api.request.account.UserRole;

class LoginHandler implements BridgeHandler {

    final MyBridgeWebView webView;
    final UserRole role;

    LoginHandler(MyBridgeWebView webView, UserRole role) {
        this.webView = webView;
        this.role = role;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        AppApplication.startLoginOrGuide(webView.getContext(), role, true);
    }
}
