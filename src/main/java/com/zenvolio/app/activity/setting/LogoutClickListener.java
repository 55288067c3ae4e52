/*
 * Logs the user out after confirmation in the settings dialog. It saves the current role's
 * nickname to preferences and its image path to the history record of the stored login username.
 * It then clears the access token, signs out of Weibo, starts the login or guide flow and closes
 * settings.
 */
package com.zenvolio.app.activity.setting;

import android.app.Activity;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.database.handler.HistoryAccountHandler;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.third.weibo.WeiboLoginHelper;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

/**
 * SettingActivity 账号注销对话框按钮点击监听器
 */
class LogoutClickListener implements View.OnClickListener {

    final SettingActivity activity;
    final TextButtonsDialog dialog;

    LogoutClickListener(SettingActivity a, TextButtonsDialog d) {
        activity = a;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        // The role is captured before the token is cleared and is later handed to
        // startLoginOrGuide.
        dialog.dismiss();
        // 保存当前角色的昵称和头像
        UserRole role = AppApplication.getCurrentUserRole(activity
                .userId);
        PreferenceUtil.putString("login_nickname",
                AppApplication.getCurrentUserRole(activity.userId).getNickname());
        HistoryAccountHandler.updateHistoryAccountImg(
                PreferenceUtil.getString("login_username", null),
                AppApplication.getCurrentUserRole(activity.userId).getImgPath());
        AppApplication.setAccessToken(null);
        WeiboLoginHelper weiboLoginHelper = new WeiboLoginHelper(activity, null);
        weiboLoginHelper.logout();
        // The result is set before finish() so the activity that opened settings receives
        // RESULT_OK when this one closes.
        activity.setResult(Activity.RESULT_OK);
        AppApplication.startLoginOrGuide(activity, role, false);
        activity.finish();
    }
}
