/*
 * Error callback for the roles profile request of ProfileFragment. After the base handling it sets
 * isLoading to false and, when built with showErrorView, hides the content and bottom bar behind
 * errorPanel, which ShowContentClickListener hides again on retry.
 */
package com.zenvolio.app.fragment;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class RolesProfileErrorListener extends MyResponseErrorListener {

    final ProfileFragment owner;
    final boolean showErrorView;

    RolesProfileErrorListener(ProfileFragment owner, Context context, boolean showErrorView) {
        super(context);
        this.owner = owner;
        this.showErrorView = showErrorView;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        owner.isLoading = false;
        if (showErrorView) {
            owner.errorPanel.setVisibility(View.VISIBLE);
            owner.scrollLayout.setVisibility(View.GONE);
            owner.bottomBar.setVisibility(View.GONE);
        }
    }
}
