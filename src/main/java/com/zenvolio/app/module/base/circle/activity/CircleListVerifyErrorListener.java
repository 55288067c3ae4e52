/*
 * Error listener for the create-circle check on CircleListActivity. Any error handling is whatever
 * MyResponseErrorListener does with the given context.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

/**
 * The create-circle check failed: nothing opens.
 */
class CircleListVerifyErrorListener extends MyResponseErrorListener {
    final CircleListActivity activity;

    CircleListVerifyErrorListener(CircleListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
}
