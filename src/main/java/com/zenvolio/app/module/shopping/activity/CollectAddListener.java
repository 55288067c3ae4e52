/*
 * Finishes a collect request started from the page's bridge. A failed reply is logged as an
 * analytics event with its message and code. A success broadcasts a profile-data update, shows a
 * toast and answers the page's callback.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.CollectAddResponse;
import com.zenvolio.app.third.jsbridge.ResponseCallback;
import com.zenvolio.app3013.R;

class CollectAddListener extends MyResponseListener<CollectAddResponse> {

    final ResponseCallback listener;
    final GoodsDetailActivity activity;

    CollectAddListener(GoodsDetailActivity activity, Context context, ResponseCallback listener) {
        super(context);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onResponse(CollectAddResponse collectResponse) {
        super.onResponse(collectResponse);
        // On failure the page callback is not answered, so the page only hears back after a
        // success.
        if (!collectResponse.isSuccess())
            EventStats.trackEvent("mm", "msg = " +
                    collectResponse.getMsg() + " code = " + collectResponse.getErrorCode());
        else {

            LocalBroadcasts.sendProfileDataUpdate();
            BaseUtils.showToastShort(activity, activity.getString(R.string.save_collect));
            // The empty string is the whole reply; the page gets the signal but no data.
            listener.onResponse("");
        }
    }
}
