/*
 * Turns the role scan reply into navigation. Progress is hidden first; then a usable reply opens
 * the role page and anything else shows the load-error dialog.
 */
package com.zenvolio.app.module.base.barcode;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.UsersRoleScanIdResponse;

class RoleScanResponseListener extends MyResponseListener {
    final ScanPresenter presenter;

    RoleScanResponseListener(ScanPresenter mwiPresenter, Context context) {
        super(context);
        presenter = mwiPresenter;
    }

    public void onRoleScanResult(UsersRoleScanIdResponse response) {
        super.onResponse(response);
        presenter.view.hideScanProgress();
        // A null reply, a failed status or missing role scan info all count as failure, since
        // openRolePage serializes getRoleScanInfo().
        if (response == null || !response.isSuccess() || response.getRoleScanInfo() == null) {
            presenter.view.showLoadError();
        } else {
            presenter.view.openRolePage(response);
        }
    }

    @Override
    public void onResponse(Object response) {
        onRoleScanResult((UsersRoleScanIdResponse) response);
    }

}
