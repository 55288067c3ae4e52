/*
 * Receives the progress and result of the download started by downloadVideo, which passes both the
 * temporary path and the final path. Progress updates the activity's bar and percentage text. On
 * failure the downloading flag is cleared and a one-button dialog offers to close the player. On
 * success with status 200 or 206, the temporary file is renamed to the final path, the progress UI
 * fades out and playback is loaded from that path.
 */
package com.zenvolio.app.module.base.video.activity;

import android.animation.ObjectAnimator;
import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class VideoDownloadCallback extends RequestCallBack<File>{

  final VideoPlayerActivity activity;
  final String tempPath;
  final String targetPath;

  VideoDownloadCallback(VideoPlayerActivity activity, String tempPath, String targetPath) {
    this.activity = activity;
    this.tempPath = tempPath;
    this.targetPath = targetPath;
  }

  @Override public void onLoading(long total, long current, boolean isUploading) {
    if (total > 0) activity.progressBar.setProgress((int) (current / (float) total * 100));
    // Skipped when total is not positive, which also avoids dividing by zero. Example: 3,500,000
    // of 7,000,000 bytes gives 350,000,000 / 7,000,000 = 50, shown as 50%. The long multiply keeps
    // current * 100 from overflowing.
    if (total > 0) {
      int p = (int) (current * 100 / total);
      activity.progressBar.setProgress(p);
      activity.progressText.setText(p + "%");
    }
  }

  @Override public void onFailure(HttpException error, String msg) {
    activity.downloading = false;
    TextButtonsDialog dialog = new TextButtonsDialog().show(activity);
    dialog.setTitle("视频下载失败");
    dialog.addButton("确定", new ConfirmDialogClickListener(this, dialog));
  }

  @Override
  public void onSuccess(ResponseInfo<File> responseInfo) {
    // Cleared on any response, so touchPanel taps animate the bottom bar again even when the
    // status is not accepted.
    activity.downloading = false;
    if (responseInfo.statusCode == 200 || responseInfo.statusCode == 206) {
      new File(tempPath).renameTo(new File(targetPath));
      ObjectAnimator animator = ObjectAnimator.ofFloat(activity.progressPanel, "alpha", 1, 0);
      animator.setDuration(400);
      animator.addListener(new HideProgressPanelListener(this));
      animator.start();
      ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(activity.progressText, "alpha", 1, 0);
      alphaAnimator.setDuration(400);
      alphaAnimator.addListener(new HideProgressTextListener(this));
      alphaAnimator.start();
      activity.videoView.setVisibility(View.VISIBLE);
      activity.touchPanel.setVisibility(View.VISIBLE);
      activity.downloadingBg.setVisibility(View.GONE);
      // localPath is also what VideoPlayerRetryListener reloads after a playback error.
      activity.localPath = targetPath;
      activity.videoView.setVideoPath(targetPath);
    }
  }
}
