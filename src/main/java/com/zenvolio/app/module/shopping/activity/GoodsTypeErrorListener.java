/*
 * Error callback for the goods-type requests of SortGoodsActivity; it keeps the activity but only
 * passes the error on to MyResponseErrorListener's handling.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class GoodsTypeErrorListener extends MyResponseErrorListener {
    final SortGoodsActivity activity;

    GoodsTypeErrorListener(SortGoodsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
