/*
 * Network listener for the comment-count request that, on success, stores the count on the
 * activity and refreshes the comment badge.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.outdoors.ComponentCommentCountBykeyResponse;

class CommentCountListener extends MyResponseListener {

    final OutdoorsDetailActivity activity;

    CommentCountListener(OutdoorsDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void onCommentCountResponse(ComponentCommentCountBykeyResponse response) {
        // The base listener sees every response first, before the success check.
        super.onResponse(response);
        if (response.isSuccess()) {
            // The count is narrowed with intValue before it is stored, and the badge is updated
            // only after the field is set.
            activity.commentCount = BaseUtils.nonNullNumber(response.getData()).intValue();
            activity.updateCommentBadge();
        }
    }

    @Override
    public void onResponse(Object response) {
        // Every response delivered here is cast to ComponentCommentCountBykeyResponse, so
        // attaching this listener to another request throws ClassCastException.
        onCommentCountResponse((ComponentCommentCountBykeyResponse) response);
    }
}
