package com.zenvolio.app.module.base.chat.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Holder for image rows that show upload progress: the image, the overlay shown while uploading,
 * the progress bar and the percent text.
 */
class ProgressImageHolder extends BaseHolder {
    public ImageView imageView;
    public ImageView overlayImageView;
    public ProgressBar uploadProgressBar;
    public TextView progressText;
}
