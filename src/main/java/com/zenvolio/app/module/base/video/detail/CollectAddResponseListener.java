/*
 * Handles the server reply to an add-to-collection request made from VideoPlayerFragment. The base
 * listener's onResponse runs first. Then, only on success, a profile-data update broadcast is sent
 * and a short confirmation toast appears.
 */
package com.zenvolio.app.module.base.video.detail;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.CollectAddResponse;

class CollectAddResponseListener extends MyResponseListener {

    final VideoPlayerFragment owner;

    CollectAddResponseListener(VideoPlayerFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    public void handleCollectAddResponse(CollectAddResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            LocalBroadcasts.sendProfileDataUpdate();
            BaseUtils.showToastShort(owner.getActivity(), "已保存到我的收藏");
        }
    }

    @Override
    public void onResponse(Object response) {
        // The unchecked cast means this listener must be registered only for requests that answer
        // with a CollectAddResponse; any other type throws ClassCastException.
        handleCollectAddResponse((CollectAddResponse) response);
    }
}
