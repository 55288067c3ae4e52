/*
 * Caches a row's text view so that CommentAdapter skips findViewById when it rebinds a recycled
 * row.
 */
package com.zenvolio.app.module.base.video.detail;

import android.widget.TextView;

class CommentViewHolder {
    TextView content;
}
