/*
 * Handles the role-creation response. On success it appends the new roles to the app-wide list,
 * replaces the avatars and sets debugMode to true. It then sends a local broadcast with the
 * red-dot action and reports result 0 with the new roles. An unsuccessful response reports 1 with
 * null, and a null callback is allowed in both cases.
 */
package com.zenvolio.app.util;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.RolesV2CreateSimpleResponse;

final class RolesCreateResponseListener extends MyResponseListener {

    final RoleLoadCallback callback;

    RolesCreateResponseListener(Context context, RoleLoadCallback callback) {
        super(context);
        this.callback = callback;
    }

    public void handleRolesResponse(RolesV2CreateSimpleResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            // addRoles appends to the cached roles instead of replacing them, unlike setAvatars on
            // the next line.
            AppApplication.addRoles(response.getRolesList());
            AppApplication.setAvatars(response.getAvatars());
            AppApplication.debugMode = Boolean.TRUE;
            LocalBroadcastManager.getInstance(AppApplication.getAppContext()).sendBroadcast(new Intent(
                    "press.finger.IndexActivity.LEFT_TOP_RED_DOT_SHOW"));
            if (callback != null) {
                callback.onRolesResult(0, response.getRolesList());
            }
        } else if (callback != null) {
            callback.onRolesResult(1, null);
        }
    }

    @Override
    public void onResponse(Object o) {
        handleRolesResponse((RolesV2CreateSimpleResponse) o);
    }
}
