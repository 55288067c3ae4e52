/*
 * Turns the interest lookup reply into navigation. Progress is hidden first; then a usable reply
 * opens the interest page and anything else shows the load-error dialog.
 */
package com.zenvolio.app.module.base.barcode;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.InterestGetIdResponse;

class InterestResponseListener extends MyResponseListener {
    final ScanPresenter presenter;

    InterestResponseListener(ScanPresenter mwiPresenter, Context context) {
        super(context);
        presenter = mwiPresenter;
    }

    public void onInterestResult(InterestGetIdResponse response) {
        super.onResponse(response);
        presenter.view.hideScanProgress();

        // A null reply, a failed status or a missing interest body all count as failure, since
        // openInterestPage serializes getInterest().
        if (response == null || !response.isSuccess() || response.getInterest() == null) {
            presenter.view.showLoadError();
        } else {
            presenter.view.openInterestPage(response);
        }
    }

    @Override
    public void onResponse(Object response) {
        onInterestResult((InterestGetIdResponse) response);
    }
}
