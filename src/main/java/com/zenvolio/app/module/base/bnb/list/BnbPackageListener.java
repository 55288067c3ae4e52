/*
 * Applies one page of packages to BnbDetailFragment. It always closes the dialog and clears
 * loading. The data is used only on success and while the packages tab is still open, so a late
 * reply after a tab switch is dropped.
 */
package com.zenvolio.app.module.base.bnb.list;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.bnb.BnbPackageResponse;

class BnbPackageListener extends MyResponseListener<BnbPackageResponse> {
    final int page;
    final BnbDetailFragment fragment;

    public BnbPackageListener(BnbDetailFragment fragment, Context context, boolean showDialog, int page) {
        super(context, showDialog);
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onResponse(BnbPackageResponse response) {
        super.onResponse(response);
        fragment.activity.dismissProgressDialog();
        fragment.loading = false;
        if (response.isSuccess() && fragment.adapter != null && fragment.adapter.getMode() == 3) {
            // packagePage advances only here, so a failed page is requested again. Page 1 replaces
            // the list and later pages append. Fewer than 10 items, the page size, passes false as
            // the has-more flag; for example, 4 items end paging.
            fragment.packagePage = page;
            if (page > 1) {
                fragment.adapter.appendPacks(response.getPacks(), response.getPacks().size() < 10 ? false : true);
            } else {
                fragment.adapter.setPacks(response.getPacks(), response.getPacks().size() < 10 ? false : true);
            }
        }
    }
}
