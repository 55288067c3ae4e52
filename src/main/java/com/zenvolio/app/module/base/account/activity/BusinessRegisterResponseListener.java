/*
 * Handles the register response for RegisterActivity. On success it moves on to the business
 * registration screen, carrying the user name. On error code "5" it instead shows a prompt
 * offering to log in with that name.
 */
package com.zenvolio.app.module.base.account.activity;

import android.content.Context;
import android.content.Intent;

import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app3013.R;

class BusinessRegisterResponseListener extends MyResponseListener {

    final RegisterActivity activity;
    final String userName;

    BusinessRegisterResponseListener(RegisterActivity activity
            , Context context, String userName) {
        super(context);
        this.activity = activity;
        this.userName = userName;
    }

    public void handleRegisterResponse(ApiResponse response) {
        // The parent handling runs first for every response, and then the code branches on
        // isSuccess.
        super.onResponse(response);

        if (response.isSuccess()) {
            Intent intent = new Intent(activity
                    , BusinessRegisterActivity.class);
            intent.putExtra("user_name", userName);
            // Started for a result with request code 100, so RegisterActivity receives the outcome
            // in onActivityResult.
            activity.startActivityForResult(intent, 100);
        } else {
            // Putting the constant first keeps a null error code from throwing, and any other code
            // gets no extra UI here.
            if ("5".equals(response.getErrorCode())) {
                activity.showLoginPromptDialog(activity.getString(R.string.account_exist), userName);
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        handleRegisterResponse((ApiResponse) response);
    }
}
