package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;
import android.content.Intent;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.circle.UsersCreateClubVerifyResponse;

/**
 * The server's answer whether this user may create a circle: when it may (flag), the create screen
 * opens for a result (request code 100, after which the list reloads).
 */
class CircleListVerifySuccessListener extends MyResponseListener {
    final CircleListActivity activity;

    CircleListVerifySuccessListener(CircleListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleVerify(UsersCreateClubVerifyResponse response) {
        super.onResponse(response);
        if (response.isSuccess() && response.isFlag()) {
            activity.startActivityForResult(new Intent(activity, CircleCreateActivity.class), 100);
        }
    }

    @Override
    public void onResponse(Object o) {
        handleVerify((UsersCreateClubVerifyResponse) o);
    }
}
