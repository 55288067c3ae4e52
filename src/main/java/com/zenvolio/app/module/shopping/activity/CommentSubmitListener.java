/*
 * Network callback for a comment submission: on success it shows a toast and removes the commented
 * goods row from OrderCommentActivity by its id; otherwise it only shows a failure toast.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class CommentSubmitListener extends MyResponseListener {
    final OrderCommentActivity activity;
    /**
     * Id of the comment row, passed to removeGoodsItem when the reply succeeds.
     */
    final long commentId;

    CommentSubmitListener(OrderCommentActivity activity, Context context, long id) {
        super(context);
        this.activity = activity;
        this.commentId = id;
    }

    public void handleResponse(ApiResponse apiResponse) {
        // The base listener handles the response first, and the result is then checked only
        // through isSuccess.
        super.onResponse(apiResponse);
        if (apiResponse.isSuccess()) {
            BaseUtils.showToastShort(activity, "评价成功");
            activity.removeGoodsItem(commentId);
        } else {
            BaseUtils.showToastShort(activity, "评价失败");
        }
    }

    @Override
    public void onResponse(Object o) {
        handleResponse((ApiResponse) o);
    }
}
