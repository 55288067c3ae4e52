/*
 * Applies a bnb detail reply to BnbDetailFragment: it closes the progress dialog, and on success,
 * while the adapter exists, it stores the bean, shows the bnb name as the title when the host is a
 * TopBarActivity, and hands the bean to the adapter.
 */
package com.zenvolio.app.module.base.bnb.list;

import android.content.Context;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.bnb.BnbDetailResponse;

class BnbDetailListener extends MyResponseListener<BnbDetailResponse> {
    final BnbDetailFragment fragment;

    BnbDetailListener(BnbDetailFragment fragment, Context context, boolean showDialog) {
        super(context, showDialog);
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BnbDetailResponse response) {
        super.onResponse(response);
        fragment.activity.dismissProgressDialog();
        // An unsuccessful reply leaves bnbDetail as it was.
        if (response.isSuccess() && fragment.adapter != null) {
            fragment.bnbDetail = response.getBnb();
            if (fragment.activity instanceof TopBarActivity) {
                ((TopBarActivity) fragment.activity).setTitle(fragment.bnbDetail.getName());
            }
            fragment.adapter.setDetail(fragment.bnbDetail);
        }
    }
}
