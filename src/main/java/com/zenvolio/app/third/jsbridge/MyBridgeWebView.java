/*
 * Bridge web view preset with the app's page handlers. Each constructor lets BridgeWebView set up
 * the view, then registers getAppInfo and getUserInfoByIid. When the view is hosted by a
 * BaseActivity, it also registers getUserInfo and login for the user role of that activity's
 * interest id. The hosting screen adds the remaining handlers through the public register methods,
 * and loadShareInfo asks the page for its share data.
 */
package com.zenvolio.app.third.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.request.account.UserRole;

public class MyBridgeWebView extends BridgeWebView {

    public MyBridgeWebView(Context context) {
        super(context);
        initBridge(context);
    }

    public MyBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBridge(context);
    }

    public MyBridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBridge(context);
    }

    /**
     * A private method of this class, not an override, so BridgeWebView's own settings have
     * already run from the superclass constructor.
     */
    private void initSettings() {
        registerHandler("getAppInfo", new AppInfoHandler(this));
    }

    private void initBridge(Context context) {
        initSettings();
        registerUserInfoByIidHandler();
        // The role comes from the activity's interest id, so outside a BaseActivity getUserInfo
        // and login stay unregistered and a toast is shown instead.
        if (context instanceof BaseActivity) {
            registerUserInfoHandler(AppApplication.getCurrentUserRole(((BaseActivity) context).getInterestId()));
            registerLoginHandler(AppApplication.getCurrentUserRole(((BaseActivity) context).getInterestId()));
        } else {
            BaseUtils.showToastShort(context, "参数错误");
        }
    }

    private void registerUserInfoHandler(UserRole role) {
        registerHandler("getUserInfo", new GetUserInfoHandler(this, role));
    }

    private void registerUserInfoByIidHandler() {
        registerHandler("getUserInfoByIid", new GetRoleInfoHandler(this));
    }

    /**
     * Registering under a name already in use replaces the earlier handler, so a screen can
     * re-register with a new activity or context.
     */
    public void registerPreviewImagesHandler(Activity activity) {
        registerHandler("previewImages", new PreviewImagesHandler(this, activity));
    }

    public void registerOpenMapHandler(Context context) {
        registerHandler("openMap", new OpenMapHandler(this, context));
    }

    public void registerH5PayforHandler(BaseActivity activity) {
        registerHandler("h5Payfor", new OpenOutdoorOrderHandler(this, activity));
    }

    public void registerPayforHandler(BaseActivity activity, long iid) {
        registerHandler("payfor", new OpenOrderDetailHandler(this, iid, activity));
    }

    public void registerLoginHandler(UserRole role) {
        registerHandler("login", new LoginHandler(this, role));
    }

    public void registerPageNotExistHandler(Activity activity) {
        registerHandler("pageNotExist", new CloseActivityHandler(this, activity));
    }

    /**
     * Asks the page what to share of it; callback gets its JSON: title, desc, imgUrl and link.
     */
    public void loadShareInfo(ResponseCallback callback) {
        loadJsWithCallback("javascript:WebViewJavascriptBridge.getShareInfo();", callback);
    }
}
