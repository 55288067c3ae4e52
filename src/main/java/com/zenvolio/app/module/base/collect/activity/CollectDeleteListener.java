/*
 * Callback for deleting one collect. When the response reports success, it drops the bean from the
 * activity's shared list, refreshes the adapter, deletes the cached local row by the bean's id and
 * updates the activity's result count. An unsuccessful response gets only the base handling.
 */
package com.zenvolio.app.module.base.collect.activity;

import android.content.Context;

import com.zenvolio.app.database.handler.CollectHandler;
import com.zenvolio.app.module.base.collect.bean.CollectBean;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class CollectDeleteListener extends MyResponseListener {
    final FavoriteActivity activity;
    final CollectBean bean;

    CollectDeleteListener(FavoriteActivity favoriteActivity, Context context, CollectBean collectBean) {
        super(context);
        this.activity = favoriteActivity;
        this.bean = collectBean;
    }

    public void handleDeleteResponse(ApiResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            // The bean is removed before notifyDataSetChanged, so the adapter's next getCount
            // already sees the shorter list.
            this.activity.collects.remove(this.bean);
            this.activity.adapter.notifyDataSetChanged();
            CollectHandler.delete(this.bean.getId());
            this.activity.updateResultCount();
        }
    }

    @Override
    public void onResponse(Object obj) {
        handleDeleteResponse((ApiResponse) obj);
    }
}
