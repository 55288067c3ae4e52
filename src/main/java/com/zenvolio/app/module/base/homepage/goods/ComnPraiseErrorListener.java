/*
 * Clears the fragment's itemPraising flag when a comment-praise request fails, after the base
 * listener has handled the error, so that praiseItem accepts the next praise request.
 */
package com.zenvolio.app.module.base.homepage.goods;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class ComnPraiseErrorListener extends MyResponseErrorListener {
    final HomePageFragment fragment;

    ComnPraiseErrorListener(HomePageFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        fragment.itemPraising = false;
    }
}
