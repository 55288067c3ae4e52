/*
 * Error callback for acceptFriend. It shows a short toast with the add_err string on the adapter's
 * activity, then lets the base listener handle the error.
 */
package com.zenvolio.app.module.base.contacts.adapter;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app3013.R;

class FriendAddErrorListener extends MyResponseErrorListener {

    final FriendApplyAdapter adapter;

    FriendAddErrorListener(FriendApplyAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        BaseUtils.showToastShort(adapter.activity, adapter.activity.getString(R.string.add_err));
        super.onErrorResponse(error);
    }
}
