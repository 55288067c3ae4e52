/*
 * Response listener for the add-to-favorites request built in ImagePagerFragment.addToFavorites.
 * onResponse casts the raw response to CollectAddResponse and hands it to handleResponse. On
 * success, handleResponse shows a short saved-to-favorites toast and sends a profile-data-update
 * local broadcast. Otherwise it reports the message and error code to EventStats.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.CollectAddResponse;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.util.LocalBroadcasts;

class CollectResponseListener extends MyResponseListener {
    final ImagePagerFragment owner;

    CollectResponseListener(ImagePagerFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    public void handleResponse(CollectAddResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            BaseUtils.showToastShort(owner.getActivity(), "已保存到我的收藏");
            LocalBroadcasts.sendProfileDataUpdate();
        }else{
            EventStats.trackEvent("ImagePagerActivity", "msg = " + response.getMsg()+" code = "+response.getErrorCode());
        }
    }

    @Override
    public void onResponse(Object response) {
        // The cast throws ClassCastException if the request delivers any other response type.
        handleResponse((CollectAddResponse) response);
    }
}
