package com.zenvolio.app.module.base.homepage.goods;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class HomePageErrorListener extends MyResponseErrorListener {
    final HomePageFragment fragment;

    HomePageErrorListener(HomePageFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        // The error page is shown only when there is no adapter or it has no items.
        // Otherwise existing content stays visible.
        if(fragment.adapter == null || fragment.adapter.getItemCount() <= 0){
            fragment.errorPage.setVisibility(View.VISIBLE);
        }
    }
}
