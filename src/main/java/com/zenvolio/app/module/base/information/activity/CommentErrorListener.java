package com.zenvolio.app.module.base.information.activity;

import android.content.Context;

import com.a.a.ad;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class CommentErrorListener extends MyResponseErrorListener {

    final InformationDetailActivity activity;

    CommentErrorListener(InformationDetailActivity activity, Context
            context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(ad error) {
        super.onErrorResponse(error);
    }
}
