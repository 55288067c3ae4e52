/*
 * Handles a role profile reply for a ProfileFragment. On success, it binds the profile and saves
 * it as JSON, keyed by the current user role, the returned role id and the fragment nickname. On
 * failure, it shows the error layout only if showEmptyView was set.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.profile.RolesProfileResponse;

class RolesProfileResponseListener extends MyResponseListener {

    final ProfileFragment fragment;
    final boolean showEmptyView;

    RolesProfileResponseListener(ProfileFragment fragment, Context context, boolean showEmptyView) {
        super(context);
        this.fragment = fragment;
        this.showEmptyView = showEmptyView;
    }

    public void handleRolesProfileResponse(RolesProfileResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            fragment.bindProfile(response);
            // The role id comes from the response rather than from fragment.roleId, so the saved
            // entry carries the server's id even when the fragment only had a nickname.
            fragment.saveProfile(AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getId(), response.getRoles().getId(), fragment.nickname, JsonUtils.toJson(response));
        } else {
            if (showEmptyView) {
                fragment.errorLayout.setVisibility(View.VISIBLE);
                fragment.contentPanel.setVisibility(View.GONE);
                fragment.llBottomLayout.setVisibility(View.GONE);
            }
        }
        // This line sits after both branches, so a failed reply also clears the flag.
        fragment.profileRequested = false;
    }

    @Override
    public void onResponse(Object o) {
        handleRolesProfileResponse((RolesProfileResponse) o);
    }
}
