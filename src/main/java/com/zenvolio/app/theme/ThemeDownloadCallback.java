/*
 * Download callback for one theme archive in the sequential theme download chain. On a 200 or 206
 * response it moves the temporary file to its final name and extracts it, and in every outcome it
 * posts the next index 5 seconds later.
 */
package com.zenvolio.app.theme;

import android.os.Handler;

import com.zenvolio.app.activity.BaseActivity;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

import java.io.File;
import java.io.IOException;
import java.util.List;

final class ThemeDownloadCallback
        extends RequestCallBack<File> {
    final BaseActivity activity;
    final Handler handler;
    final int index;
    final List themes;
    final String themeDir;
    /**
     * tempPath is where the download is written; targetPath and zipPath are the final archive
     * path, and ThemeManager passes the same value for both.
     */
    final String tempPath;
    final String targetPath;
    final String zipPath;

    ThemeDownloadCallback(String tempPath, String targetPath, String zipPath, String themeDir, int index, Handler handler, BaseActivity activity, List themes) {
        this.tempPath = tempPath;
        this.targetPath = targetPath;
        this.zipPath = zipPath;
        this.themeDir = themeDir;
        this.index = index;
        this.handler = handler;
        this.activity = activity;
        this.themes = themes;
    }

    @Override
    public void onFailure(HttpException exception, String message) {
        // A failed download is not requested again here; the chain moves on to the next theme
        // entry.
        int i = this.index + 1;
        this.handler.postDelayed(new ThemeFailureRetry(this, i), 5000L);
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
    }

    @Override
    public void onSuccess(ResponseInfo<File> response) {
        if ((response.statusCode == 200) || (response.statusCode == 206)) {
            // The rename comes before extraction because unzipTheme reads zipPath, the renamed
            // file.
            new File(this.tempPath).renameTo(new File(this.targetPath));
            try {
                // Extraction errors are only printed, and the chain still advances below.
                ThemeManager.unzipTheme(new File(this.zipPath), this.themeDir);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        int i = this.index + 1;
        this.handler.postDelayed(new ThemeSuccessRetry(this, i), 5000L);
    }
}
