/*
 * Handles a failed comment post. After the base error handling it re-enables the send button that
 * the click disabled, so the user can retry, and shows a short failure toast.
 */
package com.zenvolio.app.module.base.video.detail;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class CommentSendErrorListener extends MyResponseErrorListener {

    final CommentInputFragment fragment;

    CommentSendErrorListener(CommentInputFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        fragment.sendButton.setEnabled(true);
        BaseUtils.showToastShort(fragment.getActivity().getApplicationContext(), "评论失败");
    }
}
