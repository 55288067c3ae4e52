package com.zenvolio.app.module.base.chat.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for video rows: a cover, a play view, a progress view, a container, and duration, size,
 * date, title and description texts.
 */
class VideoHolder extends BaseHolder {
    public View progressView;
    public ImageView coverView;
    public TextView durationView;
    public TextView sizeView;
    public TextView dateView;
    public TextView titleView;
    public TextView descView;
    public View playView;
    public FrameLayout videoContainer;
}
