/*
 * Error callback for the order-list request; after the base error handling it undoes the loading
 * state that the request started, chosen by its LoadType.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class OrderListErrorListener extends MyResponseErrorListener {

        final OutdoorOrderListFragment owner;
        final LoadType loadType;

        OrderListErrorListener(OutdoorOrderListFragment owner, Context context, LoadType type) {
            super(context);
            this.owner = owner;
            this.loadType = type;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            super.onErrorResponse(error);
            // A refresh stops the pull-to-refresh animation; a load-more returns the footer to
            // idle.
            if (loadType == LoadType.Refresh) {
                owner.stopRefresh();
            } else if (loadType == LoadType.LoadMore) {
                owner.setFooterIdle();
            }
        }
    }
