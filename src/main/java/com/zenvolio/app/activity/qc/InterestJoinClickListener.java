/*
 * Sends a request to join an interest, but only when the activity's isValidRole accepts the
 * interest's id and operate type.
 */
package com.zenvolio.app.activity.qc;

import android.view.View;

import com.zenvolio.app.network.restful.api.request.account.Interest;

class InterestJoinClickListener implements View.OnClickListener {
    final ScanInterestInfoActivity activity;
    final Interest interest;

    InterestJoinClickListener(ScanInterestInfoActivity activity, Interest interest) {
        this.activity = activity;
        this.interest = interest;
    }

    @Override
    public void onClick(View v) {
        if (activity.isValidRole(interest.getIid(), interest.getOperateType())) {
            activity.joinInterest(interest.getIid());
        }
    }
}
