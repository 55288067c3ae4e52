/*
 * Starts downloading the newer app package recorded on the settings screen, then closes the
 * upgrade dialog that offered it.
 */
package com.zenvolio.app.activity.setting;

import android.view.View;

import com.zenvolio.app.util.ApkDownloader;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

/**
 * SettingActivity 新版本下载按钮点击监听器
 */
class DownloadClickListener implements View.OnClickListener {

    final SettingActivity activity;
    final TextButtonsDialog dialog;

    DownloadClickListener(SettingActivity a, TextButtonsDialog d) {
        activity = a;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        // latestVersion is read at click time, so a successful version check must already have
        // filled it before this dialog is offered.
        ApkDownloader
                .getInstance().startDownload(activity.latestVersion.getDownload());
        dialog.dismiss();
    }
}
