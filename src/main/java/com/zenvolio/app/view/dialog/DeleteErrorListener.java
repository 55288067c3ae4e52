package com.zenvolio.app.view.dialog;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class DeleteErrorListener extends MyResponseErrorListener {

    final CardShareDialog dialog;

    DeleteErrorListener(CardShareDialog dialog, Context context) {
        super(context);
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(com.a.a.ad error) {
        super.onErrorResponse(error);
    }
}
