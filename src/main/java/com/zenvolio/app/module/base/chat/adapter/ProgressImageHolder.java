package com.zenvolio.app.module.base.chat.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Holder for image rows that show progress: an image, a progress bar, a percent text and a status
 * icon.
 */
class ProgressImageHolder extends BaseHolder {
    public ImageView imageView;
    public ProgressBar progressBar;
    public TextView percentView;
    public ImageView progressStatusIcon;
}
