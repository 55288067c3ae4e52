/*
 * Error callback for the published-activity list request: after the shared error handling it
 * resets the owning fragment's load-more footer and ends its pull-to-refresh animation.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.view.common.FooterState;

class ActivityListErrorListener extends MyResponseErrorListener {

        final ActivityListFragment owner;

        ActivityListErrorListener(ActivityListFragment owner, Context context) {
            super(context);
            this.owner = owner;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            super.onErrorResponse(error);
            // The footer goes back to Idle after 500 ms so another load-more can start.
            owner.loadMoreFooter.setStateDelayed(FooterState.Idle, 500);
            owner.listView.onRefreshComplete();
        }
    }
