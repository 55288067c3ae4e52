package com.zenvolio.app.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.util.BaseUtils;

/**
 * A report that the server took: says so and closes the screen. A refused one gets the
 * server's message (MyResponseListener) and the screen stays for another reason.
 */
class ReportResponseListener extends MyResponseListener<ApiResponse> {

    final InformActivity activity;

    ReportResponseListener(InformActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            BaseUtils.showToastShort(activity, "举报成功");
            activity.finish();
        }
    }
}
