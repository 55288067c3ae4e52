package com.zenvolio.app.module.base.chat.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Holder for file rows: an icon, a name, a progress bar and a status icon.
 */
class FileHolder extends BaseHolder {
    public ImageView iconView;
    public TextView nameView;
    public ProgressBar progressBar;
    public ImageView fileStatusIcon;
}
