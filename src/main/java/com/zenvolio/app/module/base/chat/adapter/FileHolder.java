package com.zenvolio.app.module.base.chat.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Holder for video message rows: the thumbnail, the video length, the upload progress bar and the
 * cancel-upload button.
 */
class FileHolder extends BaseHolder {
    public ImageView thumbnailView;
    public TextView videoLengthText;
    public ProgressBar progressBar;
    public ImageView cancelUploadView;
}
