/*
 * Handles the collect-add reply. The base listener processes every response first. A reply that
 * reports success then broadcasts a profile-data update and shows a short toast on the chat
 * activity.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.CollectAddResponse;

class CollectAddResponseListener extends MyResponseListener {
    final ChatActivity activity;

    CollectAddResponseListener(ChatActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void onCollectAdded(CollectAddResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            // The broadcast goes out before the toast, so screens that listen for profile changes
            // are told on every successful add.
            LocalBroadcasts.sendProfileDataUpdate();
            BaseUtils.showToastShort(activity, "已保存到我的收藏");
        }
    }

    @Override
    public void onResponse(Object o) {
        // The object is cast without a check, so this listener must only be registered for
        // requests that reply with a CollectAddResponse; any other type throws ClassCastException.
        onCollectAdded((CollectAddResponse) o);
    }
}
