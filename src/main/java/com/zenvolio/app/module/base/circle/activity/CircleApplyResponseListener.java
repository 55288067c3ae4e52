package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

/**
 * The join application was sent: the bottom button reads "已申请", loses its icon and is disabled
 * (a later profile bind keeps it so).
 */
class CircleApplyResponseListener extends MyResponseListener {
    final CircleInfoActivity activity;

    CircleApplyResponseListener(CircleInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleApplyResponse(ApiResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            BaseUtils.showToastShort(activity, "申请已发送");
            activity.bottomTv.setText("已申请");
            activity.bottomImage.setVisibility(View.GONE);
            activity.findViewById(R.id.bottom_club_action).setEnabled(false);
        }
    }

    @Override
    public void onResponse(Object o) {
        handleApplyResponse((ApiResponse) o);
    }
}
