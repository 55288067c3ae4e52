/*
 * Callbacks that the presenter and its request listeners use to drive the scanner screen: showing
 * and hiding progress, check-in success, the error dialog, and the three pages a scan can open.
 */
package com.zenvolio.app.module.base.barcode;

import com.zenvolio.app.network.restful.api.request.account.InterestGetIdResponse;
import com.zenvolio.app.network.restful.api.request.account.UsersRoleScanIdResponse;

public interface ScanView {
    void showScanProgress();

    void hideScanProgress();

    void onCheckInSuccess();

    void showLoadError();

    void openInterestPage(InterestGetIdResponse response);

    void openRolePage(UsersRoleScanIdResponse response);

    void openH5Page(String content);
}
