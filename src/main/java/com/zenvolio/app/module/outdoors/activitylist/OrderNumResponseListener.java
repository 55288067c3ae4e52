/*
 * Updates the new-order badge on OutdoorsAccountFragment from the order-count reply.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.homepage.GetOrderNumResponse;

class OrderNumResponseListener extends MyResponseListener {

        final OutdoorsAccountFragment owner;

        OrderNumResponseListener(OutdoorsAccountFragment owner, Context context) {
            super(context);
            this.owner = owner;
        }

        @Override
        public void onResponse(Object response) {
            handleResponse((GetOrderNumResponse) response);
        }

        public void handleResponse(GetOrderNumResponse response) {
            super.onResponse(response);
            if (response.isSuccess()) {
                // A count of 3 shows the badge with 3, and 0 or less hides it; a failed reply
                // leaves the badge as it was.
                if (response.getRet() > 0) {
                    owner.orderNewView.setVisibility(View.VISIBLE);
                    owner.orderNewView.setText(String.valueOf(response.getRet()));
                } else {
                    owner.orderNewView.setVisibility(View.GONE);
                }
            }
        }
    }
