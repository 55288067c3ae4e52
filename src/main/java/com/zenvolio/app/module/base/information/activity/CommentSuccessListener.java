/*
 * Handles the response to an add-comment request sent by InformationDetailActivity. onResponse
 * casts the body to ComponentCommentAddResponse and hands it to onCommentSuccess, which runs the
 * base listener first and then, only when the success flag is set, clears the input, echoes the
 * posted text to the page and shows a short toast.
 */
package com.zenvolio.app.module.base.information.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.livevideo.ComponentCommentAddResponse;
import com.zenvolio.app.util.BaseUtils;

class CommentSuccessListener extends MyResponseListener {

    final InformationDetailActivity activity;
    final String comment;

    CommentSuccessListener(InformationDetailActivity activity, Context context, String comment) {
        super(context);
        this.activity = activity;
        this.comment = comment;
    }

    public void onCommentSuccess(ComponentCommentAddResponse comment) {
        super.onResponse(comment);
        if (comment.isSuccess()) {
            activity.commentInput.setText("");
            // this.comment is the text the user typed, kept from construction; the parameter named
            // comment is the server response.
            activity.notifyH5Comment(this.comment);
            BaseUtils.showToastShort(activity, "评论成功");
        }
    }

    @Override
    public void onResponse(Object response) {
        // A response of any other type would throw ClassCastException here.
        onCommentSuccess((ComponentCommentAddResponse) response);
    }
}
