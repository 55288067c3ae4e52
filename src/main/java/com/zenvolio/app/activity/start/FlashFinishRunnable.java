/*
 * Ends the splash screen. It sets RESULT_OK, opens the index only when the login state and stored
 * access token allow it, and finishes the splash activity in every branch.
 */
package com.zenvolio.app.activity.start;

import android.app.Activity;
import android.text.TextUtils;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.PendingAction;
import com.zenvolio.app.util.PreferenceUtil;

/**
 * ImageFlashActivity 闪屏时间结束做页面跳转用的Runnable
 */
class FlashFinishRunnable implements Runnable {

    final ImageFlashActivity activity;

    FlashFinishRunnable(ImageFlashActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        activity.setResult(Activity.RESULT_OK);
        if (PendingAction.isLoggedIn()){
            if (!TextUtils.isEmpty(AppApplication.getAccessToken())) {
                activity.openIndexIfLoggedIn();
            }
        } else if (!PreferenceUtil.getBoolean("logout"
                , false) &&
                PreferenceUtil.getString("login_username", null)
                        != null &&
                PreferenceUtil.getLong("current_role_id",
                        0) != 0 && !TextUtils.isEmpty(AppApplication.getAccessToken())) {
            // Without PendingAction's logged-in flag, the saved login counts only if the user has
            // not logged out, a username is stored, a non-zero role id is saved and an access
            // token exists. StartActivity checks the same preference keys at launch.
            activity.openIndexIfLoggedIn();
        }
        activity.finish();
    }
}
