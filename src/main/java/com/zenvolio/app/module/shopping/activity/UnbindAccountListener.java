/*
 * Handles the unbind-account response. On success it shows a toast and clears the user's account,
 * setting the account type to 0. It then redraws the bind state and records an OK result for the
 * caller. A failed response changes nothing beyond the base listener's handling.
 */
package com.zenvolio.app.module.shopping.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app3013.R;

class UnbindAccountListener extends MyResponseListener {
    final BindThreeMoneyAccountActivity activity;

    UnbindAccountListener(BindThreeMoneyAccountActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleUnbindResponse(ApiResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            BaseUtils.showToastShort(activity, activity.getString(R.string.unbind_account_succeed));
            // Clears the account on the activity's own businessUser before updateBindState redraws
            // from it.
            activity.businessUser.setAccount(null);
            activity.businessUser.setAccountType(0);
            activity.updateBindState(activity.businessUser);
            Intent data = new Intent();
            // The caller receives RESULT_OK with the extra is_success set to false.
            data.putExtra("is_success", false);
            // setResult only records the result; the activity is not finished here, so the caller
            // gets it when the activity ends.
            activity.setResult(Activity.RESULT_OK, data);
        }
    }

    @Override
    public void onResponse(Object arg0) {
        handleUnbindResponse((ApiResponse)arg0);
    }
}
