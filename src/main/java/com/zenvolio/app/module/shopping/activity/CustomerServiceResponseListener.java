/*
 * Handles the reply to a customer-service lookup and opens a chat with the first service account
 * listed. Only a successful reply with a non-empty list is used, and a null first entry does
 * nothing.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.CustomerServiceResponse;
import com.zenvolio.app.util.BaseUtils;

class CustomerServiceResponseListener extends MyResponseListener {
    final OrderDetailActivity activity;

    CustomerServiceResponseListener(OrderDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void onCustomerServiceResponse(CustomerServiceResponse response) {
        super.onResponse(response);
        // The size check keeps get(0) from failing on an empty list.
        if (response.isSuccess() && response.getCustomerServices().size() > 0) {
            CustomerServiceResponse.UserRole role = response.getCustomerServices().get(0);
            if (role != null) {
                // If the first service account's role id equals the current user's role id, a
                // "cannot chat with yourself" toast is shown and no chat is opened.
                if (role.getRid() == AppApplication.getCurrentUserRole(activity.userId).getId()) {
                    BaseUtils.showToastShort(activity, "不能和自己聊天");
                    return;
                }
                activity.openChatWithService(response.getCustomerServices().get(0));
            }

        }
    }

    @Override
    public void onResponse(Object response) {
        onCustomerServiceResponse((CustomerServiceResponse) response);
    }

}
