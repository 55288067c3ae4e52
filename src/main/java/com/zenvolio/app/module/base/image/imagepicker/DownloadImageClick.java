/*
 * Click handler used with a ListDialog entry. It passes the image path to the fragment's
 * openChooser, then dismisses the dialog and returns the pager activity to immersive mode.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import android.view.View;

import com.zenvolio.app.view.dialog.ListDialog;

class DownloadImageClick implements View.OnClickListener {

    final ImagePagerFragment owner;
    final String path;
    final ListDialog dialog;

    DownloadImageClick(ImagePagerFragment owner, String path, ListDialog dialog) {
        this.owner = owner;
        this.path = path;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.openChooser(path);
        dialog.dismiss();
        owner.activity.setImmersiveMode();
    }
}
