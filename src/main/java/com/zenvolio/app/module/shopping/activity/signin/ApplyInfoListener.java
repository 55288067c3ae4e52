/*
 * Turns the result of an apply-info request into the list data of ApplyInviteActivity. The untyped
 * callback casts the response and passes it to handleApplyInfo, which runs the base handling first
 * and then touches the activity only when the request succeeded.
 */
package com.zenvolio.app.module.shopping.activity.signin;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.shop.ApplyInfoGetResponse;

class ApplyInfoListener extends MyResponseListener {

    final ApplyInviteActivity activity;

    ApplyInfoListener(ApplyInviteActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * On success the returned list replaces applyInfoList and itemGroups is rebuilt from it. The
     * adapter is refreshed only if it already exists, so a response that arrives before the list
     * is set up just leaves the data ready. On failure the activity is left as it is.
     */
    public void handleApplyInfo(ApplyInfoGetResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            activity.applyInfoList = response.getRet();
            activity.itemGroups = activity.buildItemGroups();
            if (activity.adapter != null) {
                activity.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        // The response must be an ApplyInfoGetResponse, or this cast throws.
        handleApplyInfo((ApplyInfoGetResponse) response);
    }

}
