package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

/**
 * The profile request failed: the cached copy, if any, stays shown.
 */
class CircleInfoErrorListener extends MyResponseErrorListener {
    final CircleInfoActivity activity;

    CircleInfoErrorListener(CircleInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
}
