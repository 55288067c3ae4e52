/*
 * Downloads an APK update through the system DownloadManager and, once a finished download is
 * checked, opens the package installer on it only if its signing certificates match this app's.
 * startDownload clears the download folder and queues the request. It then stores the download id
 * and file name in preferences and registers the completion receiver. installCompletedDownload
 * reads those two preferences back, so it only has something to act on after startDownload has
 * stored them. The receiver is unregistered once a successful status is seen.
 */
package com.zenvolio.app.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.AppPaths;
import com.zenvolio.app3013.R;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class ApkDownloader {

    /**
     * Created lazily by getInstance, which is synchronized so two threads cannot build two
     * instances.
     */
    private static ApkDownloader instance;
    /**
     * The same receiver object is registered by every startDownload call and unregistered by
     * installCompletedDownload only after a successful status.
     */
    private BroadcastReceiver downloadCompleteReceiver;
    private DownloadManager downloadManager;

    /**
     * Private so callers go through getInstance; it uses the application context, so it does not
     * keep an activity alive.
     */
    private ApkDownloader() {
        downloadCompleteReceiver = new DownloadCompleteReceiver(this);
        downloadManager = (DownloadManager) AppApplication.getAppContext().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public static synchronized ApkDownloader getInstance() {
        if (instance == null) {
            instance = new ApkDownloader();
        }
        return instance;
    }

    /**
     * Looks up the id stored under "downmanager_id", or id 0 if none was stored. A pending,
     * running or failed download does nothing here and leaves the receiver registered.
     */
    final void installCompletedDownload() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(PreferenceUtil.getLong("downmanager_id", 0L));
        Cursor c = downloadManager.query(query);
        try {
            // An empty cursor, for example an id the DownloadManager no longer knows, skips
            // everything except closing the cursor.
            if (c.moveToFirst()) {
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    String apkName = PreferenceUtil.getString("downmanager_name", "");
                    // The name is the timestamp file name startDownload saved, for example
                    // "12345.apk", joined to the download path by plain concatenation.
                    String apkPath = AppPaths.APK_DOWNLOAD_PATH + apkName;
                    // The empty-name check comes first so a bare directory path is never handed to
                    // the signature check.
                    if (!TextUtils.isEmpty(apkName)
                            && isSignedLikeThisApp(AppApplication.getAppContext(), apkPath)) {
                        Intent i = new Intent();
                        // NEW_TASK is required because the activity is started from the
                        // application context rather than from an activity.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.setAction(Intent.ACTION_VIEW);
                        i.setDataAndType(
                                Uri.parse("file://" +
                                        apkPath),
                                "application/vnd.android.package-archive");
                        AppApplication.getAppContext().startActivity(i);
                    }
                    // Unregistered after any successful download, whether or not the installer was
                    // opened, so a rejected APK does not keep the receiver alive.
                    AppApplication.getAppContext().unregisterReceiver(downloadCompleteReceiver);
                }
            }
        } finally {
            // Closed in finally so the cursor is released even if a column lookup throws.
            c.close();
        }
    }

    /**
     * Returns true only when the archive parses, both the archive and the installed app report at
     * least one signature, and the two signature sets are equal. For example, archive {A} against
     * installed {A} gives true, while {A, B} against {A} gives false.
     */
    private static boolean isSignedLikeThisApp(Context context, String apkPath) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Comparing as sets ignores order and duplicates, so {A, B} matches {B, A}.
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            // Only getPackageInfo for this app's own package name declares this exception.
            return false;
        }
    }

    public void startDownload(String updateUrl) {
        try {
            Uri resource = Uri.parse(updateUrl);
            //启动DownloadManager
            DownloadManager.Request request = new DownloadManager.Request(resource);
            // Allows mobile and Wi-Fi networks; the next line forbids roaming.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
                    | DownloadManager.Request.NETWORK_WIFI);
            request.setAllowedOverRoaming(false);
            //设置文件类型
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            // The MIME type is taken from the URL's extension; a URL with no recognised extension
            // yields no type.
            String mimeString = mimeTypeMap.getMimeTypeFromExtension(
                    MimeTypeMap.getFileExtensionFromUrl(updateUrl));
            request.setMimeType(mimeString);
            //在通知栏中显示
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setVisibleInDownloadsUi(true);
            // The current time in milliseconds gives each download a fresh file name, which is
            // later saved so installCompletedDownload can find it.
            String appName = System.currentTimeMillis() + ".apk";
            File file = new File(AppPaths.APK_DOWNLOAD_PATH);
            // Old files are deleted before the new request is queued, so a package named by an
            // earlier "downmanager_name" is gone by the time the new one arrives.
            if (!file.exists()) {
                file.mkdirs();
            } else {
                // Remove previously downloaded packages
                File[] children = file.listFiles();
                for (File f : children) {
                    f.delete();
                }
            }
            // The request is queued only when external storage is mounted; otherwise a toast is
            // shown and no id, name or receiver is stored.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                request.setDestinationInExternalPublicDir(AppPaths.APK_DOWNLOAD_DIR, appName);
                request.setTitle(AppApplication.getAppContext().getString(R.string.app_name));
                //加入下载队列
                long downId = downloadManager.enqueue(request);
                // The id and name are written before the receiver is registered, so a completion
                // broadcast reads the new values.
                PreferenceUtil.putLong("downmanager_id", downId);
                PreferenceUtil.putString("downmanager_name", appName);
                AppApplication.getAppContext().registerReceiver(downloadCompleteReceiver,
                        new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            } else {
                BaseUtils.showToastShort(AppApplication.getAppContext(), "没有检测到SD卡");
            }
        } catch (Exception e) {
        }
    }

}
