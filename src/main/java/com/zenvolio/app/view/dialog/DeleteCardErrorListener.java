package com.zenvolio.app.view.dialog;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class DeleteCardErrorListener extends MyResponseErrorListener {

    final CardShareDialog dialog;

    DeleteCardErrorListener(CardShareDialog dialog, Context context) {
        super(context);
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(com.a.a.ad error) {
        super.onErrorResponse(error);
    }
}
