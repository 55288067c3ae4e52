/*
 * Success callback for creating an image feed. The response goes to the base listener first, and
 * the fragment's sending flag is then cleared whether or not the server reports success. On
 * success it broadcasts a profile update, rebuilds the image list from the request's JSON image
 * string, and asks the fragment to fetch feeds for the new feed id and send time. On failure it
 * shows a short toast asking the user to resend.
 */
package com.zenvolio.app.module.base.feed.callback;

import android.content.Context;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.feed.FeedCreateResponse;
import com.zenvolio.app.network.restful.api.request.feed.FeedImageCreateParam;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

class FeedImageCreateListener extends MyResponseListener {

    final FeedListFragment fragment;
    final long sendTime;
    final FeedImageCreateParam param;

    FeedImageCreateListener(FeedListFragment feedListFragment, Context context, FeedImageCreateParam param, long sendTime) {
        super(context);
        this.fragment = feedListFragment;
        this.param = param;
        this.sendTime = sendTime;
    }

    public void handleResponse(FeedCreateResponse feedCreateResponse) {
        super.onResponse(feedCreateResponse);
        this.fragment.sending = false;
        if (feedCreateResponse.isSuccess()) {
            LocalBroadcasts.sendProfileDataUpdate();
            ArrayList images = new ArrayList();
            try {
                // A malformed JSON string is only logged. The list keeps any entries added before
                // the error, so an unparsable string leaves it empty, and fetchFilteredFeeds still
                // runs.
                JSONArray imageArray = new JSONArray(this.param.getApiImages());
                for (int i = 0; i < imageArray.length(); i++) {
                    images.add(imageArray.optString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.fragment.fetchFilteredFeeds(this.sendTime, feedCreateResponse.getFeedId(), true, null, null, images);
            BaseUtils.showSendResultNotification(true);
            return;
        }
        BaseUtils.showToastShort(AppApplication.getAppContext(), "发送失败，请重新发送!");
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((FeedCreateResponse) response);
    }
}
