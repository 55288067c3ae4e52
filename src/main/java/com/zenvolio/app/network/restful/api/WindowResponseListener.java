package com.zenvolio.app.network.restful.api;

import android.content.Context;

/**
 * A response listener bound to a screen (window): subclasses take the answer in onResponse.
 */
public abstract class WindowResponseListener<T> extends MyResponseListener<T> {

    public WindowResponseListener(Context context) {
        super(context);
    }

    public WindowResponseListener(Context context, boolean dismissProgress) {
        super(context, dismissProgress);
    }

}
