package com.zenvolio.app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by ApkDownloader for DownloadManager's completion broadcast; hands it to the
 * downloader, which checks the saved download and offers the APK for installation.
 */
class DownloadCompleteReceiver extends BroadcastReceiver {

    final ApkDownloader downloader;

    DownloadCompleteReceiver(ApkDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        downloader.installCompletedDownload();
    }
}
