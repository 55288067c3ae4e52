/*
 * Click handler for the download-failure dialog's only button: it dismisses the dialog, then
 * finishes the player activity held by the VideoDownloadCallback that created the dialog.
 */
package com.zenvolio.app.module.base.video.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ConfirmDialogClickListener implements View.OnClickListener{

  final VideoDownloadCallback downloadCallback;
  final TextButtonsDialog dialog;

  ConfirmDialogClickListener(VideoDownloadCallback downloadCallback, TextButtonsDialog dialog) {
    this.downloadCallback = downloadCallback;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    downloadCallback.activity.finish();
  }
}
