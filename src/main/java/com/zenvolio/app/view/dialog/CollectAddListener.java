/*
 * Success handler for the add-to-collection request. The base handling runs first, then the
 * server's success flag picks the path: a failure is logged as an analytics event with message and
 * code, and a success broadcasts a profile data update, shows a short saved toast and runs the
 * optional callback.
 */
package com.zenvolio.app.view.dialog;

import android.content.Context;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.CollectAddResponse;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.util.LocalBroadcasts;

class CollectAddListener extends MyResponseListener {
    final CardShareDialog owner;
    final BaseActivity activity;
    final ActionCallback callback;

    CollectAddListener(CardShareDialog owner,Context context, BaseActivity activity, ActionCallback callback) {
        super(context);
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * The callback runs only on success and may be null, in which case only the broadcast and
     * toast happen.
     */
    public void onCollectAddResponse(CollectAddResponse response) {
        super.onResponse(response);
        if (!response.isSuccess()) {
            EventStats.trackEvent("mm", "msg = " + response.getMsg() + " code = " + response.getErrorCode());
        } else {
            LocalBroadcasts.sendProfileDataUpdate();
            BaseUtils.showToastShort(activity, "已保存到我的收藏");
            if (null != callback) {
                callback.onFinished();
            }
        }
    }

    @Override
    public void onResponse(Object o) {
        // Any response that is not a CollectAddResponse makes this cast throw ClassCastException.
        onCollectAddResponse((CollectAddResponse) o);
    }
}
