/*
 * Success callback for the package detail request: it hides the activity's progress and, on
 * success, stores the package in the fragment, uses its name as the title on a TopBarActivity and
 * passes it to the adapter.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.content.Context;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.bnb.BnbPackageDetailResponse;

class PackageDetailResponseListener extends MyResponseListener {

        final BnbPackageDetailFragment owner;

        /**
         * withProgress goes to the base listener; BnbPackageDetailFragment passes false.
         */
        PackageDetailResponseListener(BnbPackageDetailFragment owner, Context context, boolean withProgress) {
            super(context, withProgress);
            this.owner = owner;
        }

        @Override
        public void onResponse(Object response) {
            handleResponse((BnbPackageDetailResponse) response);

        }

        public void handleResponse(BnbPackageDetailResponse response) {
            super.onResponse(response);
            // Progress is hidden whether or not the reply succeeded.
            owner.activity.hideProgress();
            if (response.isSuccess()) {
                owner.packageDetail = response.getPack();
                if (owner.activity instanceof TopBarActivity) {
                    ((TopBarActivity) owner.activity).setTitle(owner.packageDetail.getName());
                }
                // With no adapter yet, the package is still kept in packageDetail for the book
                // button.
                if (owner.adapter != null) {
                    owner.adapter.setPackageDetail(owner.packageDetail);
                }
            }
        }
    }
