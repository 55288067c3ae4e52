/*
 * Handles a next-page response for the level-one team list. When it succeeds and carries a
 * distributor, the distributors list goes to the activity's appendPage. Otherwise the footer
 * returns to Idle so that another load can be started.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.MyTeamResponse;
import com.zenvolio.app.view.common.FooterState;

class MyTeamLevel1ListResponseListener extends MyResponseListener {

    final MyTeamLevel1Activity activity;
    MyTeamLevel1ListResponseListener(MyTeamLevel1Activity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleListResponse(MyTeamResponse response) {
        // The base listener handles the response before the success check.
        super.onResponse(response);
        if (response.isSuccess() && response.getDistributor() != null) {
            activity.appendPage(response.getDistributors());
        } else {
            activity.footerView.setState(FooterState.Idle);
        }
    }

    @Override
    public void onResponse(Object arg0) {
        handleListResponse((MyTeamResponse)arg0);
    }
}
