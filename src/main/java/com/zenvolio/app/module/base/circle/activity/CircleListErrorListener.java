package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

/**
 * The circle list request failed: the list keeps what it shows.
 */
class CircleListErrorListener extends MyResponseErrorListener {
    final CircleListActivity activity;

    CircleListErrorListener(CircleListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
}
