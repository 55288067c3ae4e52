/*
 * Handles the reply to a bind-account lookup for BindThreeMoneyAccountActivity: after the base
 * listener's handling it reveals the content view and, when a distributor comes back, stores it in
 * the activity's businessUser and redraws the bind state from it.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.BindAccountGetResponse;
import com.zenvolio.app3013.R;

class BindAccountListener extends MyResponseListener<BindAccountGetResponse> {

    final BindThreeMoneyAccountActivity activity;

    BindAccountListener(BindThreeMoneyAccountActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(BindAccountGetResponse response) {
        super.onResponse(response);
        // The content is revealed; the account info is updated only when the reply carries a
        // distributor.
        activity.findViewById(R.id.content).setVisibility(View.VISIBLE);
        if (response.getDistributor() == null) {
            return;
        }
        // The field is set before updateBindState, so the activity holds the same distributor the
        // view is redrawn from.
        activity.businessUser = response.getDistributor();
        activity.updateBindState(activity.businessUser);
    }
}
