/*
 * Handles the server's reply to an Alipay order-creation request on the order detail screen. The
 * base listener handles the reply first. Only a successful reply passes its ret string to the
 * activity's runTask.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.AlipayOrderCreateResponse;

class AlipayOrderListener extends MyResponseListener {
    final OutdoorOrderDetailActivity activity;

    AlipayOrderListener(OutdoorOrderDetailActivity activity,Context context,boolean showProgressDialog) {
        super(context, showProgressDialog);
        this.activity=activity;
    }

    public void handleResponse(AlipayOrderCreateResponse response){
        super.onResponse(response);
        if (response.isSuccess()) {
            activity.runTask(response.getRet());
        }
    }

    @Override
    public void onResponse(Object o) {
        handleResponse((AlipayOrderCreateResponse) o);
    }
}
