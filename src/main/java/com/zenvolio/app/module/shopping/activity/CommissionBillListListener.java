/*
 * Handles a commission bill response for either a refresh or a load-more request, as chosen by
 * isRefresh. It first ends the matching indicator (refresh completion or an Idle footer) whatever
 * the outcome. Only then, on success with a non-null list, does it replace the shown bills
 * (refresh) or append to them (load-more). A failed response gets nothing beyond the base
 * handling.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.CommissionBillGetResponse;
import com.zenvolio.app.view.common.FooterState;

class CommissionBillListListener extends MyResponseListener {
    final CommissionDetailActivity activity;
    final boolean isRefresh;

    CommissionBillListListener(CommissionDetailActivity activity, Context context, boolean isRefresh) {
        super(context);
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    public void handleResponse(CommissionBillGetResponse response) {
        super.onResponse(response);
        if (this.isRefresh) {
            this.activity.listView.onRefreshComplete();
        } else {
            this.activity.footerView.setState(FooterState.Idle);
        }
        if (response.isSuccess() && response.getCBills() != null) {
            if (this.isRefresh) {
                this.activity.showBills(response.getCBills());
            } else {
                this.activity.appendBills(response.getCBills());
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((CommissionBillGetResponse) response);
    }
}
