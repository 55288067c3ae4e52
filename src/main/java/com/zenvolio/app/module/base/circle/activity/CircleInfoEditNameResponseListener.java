/*
 * Applies a circle rename once the server accepts it. The new name is written to the activity's
 * club and name view, a success toast shows, and the activity returns its result.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class CircleInfoEditNameResponseListener extends MyResponseListener {
    final String clubName;
    final CircleInfoEditActivity activity;

    CircleInfoEditNameResponseListener(CircleInfoEditActivity activity, Context context, String clubName) {
        super(context);
        this.activity = activity;
        this.clubName = clubName;
    }

    public void handleResponse(ApiResponse response) {
        super.onResponse(response);
        // On an unsuccessful response this listener changes nothing, so the screen keeps the old
        // name.
        if (response.isSuccess()) {
            activity.club.setClubName(clubName);
            activity.nameView.setText(clubName);
            BaseUtils.showToastShort(activity.getApplicationContext(), "修改成功");
            activity.returnResult();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((ApiResponse) response);
    }
}
