/*
 * Handles the create-mate reply for TogetherPublishActivity. For every response, success or not,
 * progress is hidden and submitting is cleared. On success it shows a toast formatted with the
 * company_meet_name string and dismisses and clears the activity's dialog if it is showing. It
 * then sets RESULT_OK and finishes.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.app.Activity;
import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.outdoors.MateCreateResponse;
import com.zenvolio.app3013.R;

class TogetherCreateResponseListener extends MyResponseListener {

    final TogetherPublishActivity activity;

    TogetherCreateResponseListener(TogetherPublishActivity togetherpublishactivity, Context context)
    {
        super(context);
        activity = togetherpublishactivity;
    }

    public void onCreateSuccess(MateCreateResponse mateCreateResponse)
    {
        super.onResponse(mateCreateResponse);
        activity.hideProgress();
        activity.submitting = false;
        if(mateCreateResponse.isSuccess())
        {
            BaseUtils.showToastShort(activity, String.format("\u53D1\u5E03%s\u6210\u529F", new Object[] {
                activity.getString(R.string.company_meet_name)
            }));
            // The dialog is dismissed before finish and then set to null. A dialog that exists but
            // is not showing stays assigned.
            if(activity.dialog != null && activity.dialog.isShowing())
            {
                activity.dialog.dismiss();
                activity.dialog = null;
            }
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void onResponse(Object response)
    {
        onCreateSuccess((MateCreateResponse)response);
    }
}
