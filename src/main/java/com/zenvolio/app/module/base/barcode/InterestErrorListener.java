/*
 * Handles a failed interest lookup request: after the base error handling, it hides the progress
 * dialog and shows the load-error dialog, whose button or cancel finishes the scanner.
 */
package com.zenvolio.app.module.base.barcode;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class InterestErrorListener extends MyResponseErrorListener {
    final ScanPresenter presenter;

    InterestErrorListener(ScanPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        super.onErrorResponse(volleyError);
        presenter.view.hideScanProgress();
        presenter.view.showLoadError();
    }
}
