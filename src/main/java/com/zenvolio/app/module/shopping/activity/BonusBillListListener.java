/*
 * Handles the response for the first page of team bonus bills. After the base handling, a failed
 * response or one without a bill list shows a short server-error toast; otherwise the bills are
 * passed to the activity's showFirstPage. onResponse casts the response to BonusBillGetResponse,
 * so this listener fits only that request type.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.BonusBillGetResponse;
import com.zenvolio.app3013.R;

class BonusBillListListener extends MyResponseListener {
    final TeamIncomeBonusDetailActivity activity;

    BonusBillListListener(TeamIncomeBonusDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleResponse(BonusBillGetResponse response) {
        super.onResponse(response);
        if (!response.isSuccess() || response.getBBills() == null) {
            BaseUtils.showToastShort(this.activity, this.activity.getString(R.string.server_error));
        } else {
            this.activity.showFirstPage(response.getBBills());
        }
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((BonusBillGetResponse) response);
    }
}
