/*
 * Handles a failed member request. After the base error handling, it sets the footer back to Idle,
 * so the next last-item scroll can try the load again.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.view.common.FooterState;

/**
 * 网络请求异常
 */
class MembersErrorListener extends MyResponseErrorListener {

    final ChatAtSomeoneListActivity activity;

    MembersErrorListener(ChatAtSomeoneListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        activity.loadingFooter.setState(FooterState.Idle);
    }
}
