package com.zenvolio.app.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

/**
 * A report that could not be sent: the progress goes, and offline a toast says so.
 */
class ReportErrorListener extends MyResponseErrorListener {

    final InformActivity activity;

    ReportErrorListener(InformActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
}
