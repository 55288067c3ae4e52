/*
 * Enters an interest the user already belongs to. If the current role is already in this interest,
 * it shows a toast. Otherwise, it hands the matching role, found by interest name, to the
 * activity's onRoleLoaded.
 */
package com.zenvolio.app.activity.qc;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.api.request.account.Interest;
import com.zenvolio.app.util.BaseUtils;

class InterestEnterClickListener implements View.OnClickListener {
    final ScanInterestInfoActivity activity;
    final Interest interest;

    InterestEnterClickListener(ScanInterestInfoActivity activity, Interest interest) {
        this.activity = activity;
        this.interest = interest;
    }

    @Override
    public void onClick(View v) {
        // Interest ids are compared with ==, so this branch needs the current role's interest id
        // to equal the Interest's iid.
        if (AppApplication.getCurrentUserRole(activity.userId).getInterestId() == interest.getIid()) {
            BaseUtils.showToastShort(activity, "已经在该社团");
        } else if (AppApplication.findRoleByInterestName(interest.getIname()) != null) {
            // When no role matches the interest name, the tap does nothing.
            activity.onRoleLoaded(AppApplication.findRoleByInterestName(interest.getIname()));
        }
    }
}
