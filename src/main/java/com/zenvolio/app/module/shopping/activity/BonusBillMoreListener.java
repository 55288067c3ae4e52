/*
 * Handles a further page of team bonus bills, requested when the list reaches its end. If the
 * response failed or has no bill list, it shows a server-error toast and resets the footer to Idle
 * so the next scroll can retry. On success the bills go to appendPage, and this method leaves the
 * footer state unchanged.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.BonusBillGetResponse;
import com.zenvolio.app3013.R;
import com.zenvolio.app.view.common.FooterState;

class BonusBillMoreListener extends MyResponseListener {
    final TeamIncomeBonusDetailActivity activity;

    BonusBillMoreListener(TeamIncomeBonusDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleResponse(BonusBillGetResponse response) {
        super.onResponse(response);
        if (!response.isSuccess() || response.getBBills() == null) {
            BaseUtils.showToastShort(this.activity, this.activity.getString(R.string.server_error));
            this.activity.footerLoader.setState(FooterState.Idle);
            return;
        }
        this.activity.appendPage(response.getBBills());
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((BonusBillGetResponse) response);
    }
}
