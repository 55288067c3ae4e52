/*
 * Handles the server's reply to a create-circle request. Progress is hidden before the result is
 * checked. Success shows a toast, broadcasts a profile data update, sets RESULT_OK and finishes.
 * Failure shows a toast unless the error code is "4" or "5".
 */
package com.zenvolio.app.module.base.circle.activity;

import android.app.Activity;
import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.circle.ClubsCreateResponse;

class CircleCreateResponseListener extends MyResponseListener {
    final CircleCreateActivity activity;

    CircleCreateResponseListener(CircleCreateActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleCreateResponse(ClubsCreateResponse response) {
        super.onResponse(response);
        activity.hideProgress();
        if (response.isSuccess()) {
            BaseUtils.showToastShort(activity.getApplicationContext(), "圈子创建成功");
            LocalBroadcasts.sendProfileDataUpdate();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            // Codes "4" and "5" produce no toast here. Any other code, including null, shows the
            // failure toast, for example "3". The literal-first equals keeps a null code from
            // throwing.
            if(!"4".equals(response.getErrorCode())&&!"5".equals(response.getErrorCode())){
                BaseUtils.showToastShort(activity.getApplicationContext(), "创建圈子失败");
            }
        }
    }

    @Override
    public void onResponse(Object o) {
        // The cast is unchecked, so the reply must be a ClubsCreateResponse.
        handleCreateResponse((ClubsCreateResponse) o);
    }
}
