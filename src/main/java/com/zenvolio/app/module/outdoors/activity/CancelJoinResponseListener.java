/*
 * Bound to JoinedActivityContactActivity and to the members sent for cancellation; onResponse
 * casts to ApiResponse and delegates to onCancelResponse after the base handling.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.app.Activity;
import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

import java.util.List;

/**
 * Response listener for cancelling joined members.
 * Removes the given members from the list and closes the screen once it is empty.
 */
class CancelJoinResponseListener extends MyResponseListener {
    final JoinedActivityContactActivity activity;
    final List list;

    CancelJoinResponseListener(JoinedActivityContactActivity activity, Context context, List list) {
        super(context);
        this.activity = activity;
        this.list = list;
    }

    public void onCancelResponse(ApiResponse apiResponse) {
        super.onResponse(apiResponse);
        // A failed response leaves the list as it was and shows no toast here.
        if (apiResponse.isSuccess()) {
            // removeAll matches by equals, so list must hold the same member objects the adapter
            // shows.
            activity.adapter.getItems().removeAll(list);
            activity.adapter.notifyDataSetChanged();
            BaseUtils.showToastShort(activity, "取消成功");
            // Cancelling 2 of 2 members leaves a count of 0, so the screen finishes with
            // RESULT_OK.
            if (activity.adapter.getCount() == 0) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        onCancelResponse((ApiResponse) response);
    }
}
