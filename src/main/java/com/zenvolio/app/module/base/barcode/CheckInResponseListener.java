/*
 * Receives the check-in reply. A successful ApiResponse ends the scan with a success toast, and
 * anything else shows the load-error dialog; in both cases the progress dialog is hidden
 * afterwards.
 */
package com.zenvolio.app.module.base.barcode;

import android.content.Context;

import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class CheckInResponseListener extends MyResponseListener {
    final ScanPresenter presenter;

    CheckInResponseListener(ScanPresenter mwiPresenter, Context context) {
        super(context);
        presenter = mwiPresenter;
    }

    public void onCheckInResult(ApiResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            presenter.view.onCheckInSuccess();
        } else {
            presenter.view.showLoadError();
        }

        presenter.view.hideScanProgress();
    }

    @Override
    public void onResponse(Object response) {
        // The cast matches ApiResponse, the response class that checkInWithRole sets for this
        // request.
        onCheckInResult((ApiResponse) response);
    }
}
