/*
 * Response listener for the remarks request: it runs the base listener's handling, then saves the
 * returned remarks through RemarksHandler when the response reports success.
 */
package com.zenvolio.app.module.base.contacts.remark;

import android.content.Context;

import com.zenvolio.app.database.handler.RemarksHandler;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.profile.RemarksGetResponse;

final class RemarksResponseListener extends MyResponseListener {
    RemarksResponseListener(Context context) {
        super(context);
    }

    public void handleRemarks(RemarksGetResponse response) {
        // Base handling runs first, whether or not the response reports success.
        super.onResponse(response);
        if(response.isSuccess()){
            // Failed responses store nothing, so remarks saved earlier are left as they were.
            RemarksHandler.addRemarkList(response.getRemarks());
        }
    }

    @Override
    public void onResponse(Object response) {
        // Casts the untyped response; this relies on RemarksRequester having set
        // RemarksGetResponse as the response class.
        handleRemarks((RemarksGetResponse) response);
    }
}
