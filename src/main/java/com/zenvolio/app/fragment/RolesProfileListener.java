/*
 * Success callback for the roles profile request. A successful response is bound to the fragment
 * and cached as JSON through saveLocalProfile, keyed by the current user's role for the activity's
 * interest and the viewed role's id. A failed one shows errorPanel only when showErrorView is set.
 */
package com.zenvolio.app.fragment;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.profile.RolesProfileResponse;
import com.zenvolio.app.util.JsonUtils;

class RolesProfileListener extends MyResponseListener {

    final ProfileFragment owner;
    final boolean showErrorView;

    RolesProfileListener(ProfileFragment owner, Context context, boolean showErrorView) {
        super(context);
        this.owner = owner;
        this.showErrorView = showErrorView;
    }

    public void handleRolesResponse(RolesProfileResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            owner.bindProfile(response);
            // getCurrentUserRole must return a role here, or this line throws after the profile is
            // already bound.
            owner.saveLocalProfile(AppApplication.getCurrentUserRole(owner.activity.getInterestId()).getId(), response.getRoles().getId(), owner.nickname, JsonUtils.toJson(response));
        } else {
            if (showErrorView) {
                owner.errorPanel.setVisibility(View.VISIBLE);
                owner.scrollLayout.setVisibility(View.GONE);
                owner.bottomBar.setVisibility(View.GONE);
            }
        }

        // Cleared after both outcomes, as RolesProfileErrorListener does on a network error.
        owner.isLoading = false;

    }

    @Override
    public void onResponse(Object o) {
        handleRolesResponse((RolesProfileResponse) o);
    }
}
