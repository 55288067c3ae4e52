/*
 * Fills the shopping account screen from a successful account response. It reveals the content
 * view, builds the deadline sentence and hands the distributor data to the activity to display. A
 * null or failed response, or one with no distributor, leaves the screen untouched after the base
 * listener's handling.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.MyAccountResponse;
import com.zenvolio.app3013.R;

class MyShoppingAccountResponseListener extends MyResponseListener {
    final MyShoppingAccountActivity activity;
    MyShoppingAccountResponseListener(MyShoppingAccountActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleAccountResponse(MyAccountResponse response) {
        super.onResponse(response);
        if (response != null && response.isSuccess() && response.getDistributor() != null) {
            activity.findViewById(R.id.content).setVisibility(View.VISIBLE);
            // append adds to whatever the view already holds. The line is built from a lead-in,
            // the response time formatted as a Chinese date, then the cumulative-sales label.
            activity.deadlineView.append("截止至");
            activity.deadlineView.append(DateUtil.formatChineseDate(response.getTime()));
            activity.deadlineView.append("累计销售额");
            activity.showAccountInfo(response.getDistributor());
        }
    }

    @Override
    public void onResponse(Object arg0) {
        handleAccountResponse((MyAccountResponse)arg0);
    }
}
