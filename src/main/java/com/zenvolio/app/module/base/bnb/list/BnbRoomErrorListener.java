/*
 * Handles a failed room-page request: it clears BnbDetailFragment.loading so scrolling can request
 * the page again, and it closes the progress dialog.
 */
package com.zenvolio.app.module.base.bnb.list;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class BnbRoomErrorListener extends MyResponseErrorListener{

    final BnbDetailFragment fragment;

    public BnbRoomErrorListener(BnbDetailFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        super.onErrorResponse(volleyError);
        fragment.loading = false;
        fragment.activity.dismissProgressDialog();
    }
}
