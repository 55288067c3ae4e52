/*
 * Handles the account-binding response for BindAccountActivity. On success it shows a short toast,
 * returns the bound account name to the caller under the "name" extra with RESULT_OK, and finishes
 * the activity. On failure only the shared MyResponseListener handling runs.
 */
package com.zenvolio.app.module.shopping.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.util.BaseUtils;

class BindAccountResponseListener extends MyResponseListener {

    final BindAccountActivity bindActivity;
    final String accountName;

    BindAccountResponseListener(BindAccountActivity bindActivity,
                                Context context, String account) {
        super(context);
        this.bindActivity = bindActivity;
        this.accountName = account;
    }

    public void handleBindResponse(ApiResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            BaseUtils.showToastShort(bindActivity, "绑定成功");
            Intent data = new Intent();
            // accountName is captured at construction, so the name handed back is the one the
            // listener was created with, not a value read from the response.
            data.putExtra("name", accountName);
            bindActivity.setResult(Activity.RESULT_OK, data);
            bindActivity.finish();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleBindResponse((ApiResponse)response);
    }
}
