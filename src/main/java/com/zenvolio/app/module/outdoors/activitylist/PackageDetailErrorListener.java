/*
 * Error callback for the package detail request; after the base error handling it hides the
 * progress indicator on the owning fragment's activity.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class PackageDetailErrorListener extends MyResponseErrorListener {

        final BnbPackageDetailFragment owner;

        PackageDetailErrorListener(BnbPackageDetailFragment owner, Context context) {
            super(context);
            this.owner = owner;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            super.onErrorResponse(error);
            owner.activity.hideProgress();
        }
    }
