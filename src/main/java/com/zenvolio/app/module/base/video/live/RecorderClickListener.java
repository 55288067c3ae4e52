/*
 * Click listener whose onClick has an empty body; attaching it only consumes clicks, and the
 * stored activity is never read.
 */
package com.zenvolio.app.module.base.video.live;

import android.view.View;

class RecorderClickListener implements View.OnClickListener {
    final LiveRecorderActivity activity;

    RecorderClickListener(LiveRecorderActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Intentionally does nothing.
    }
}
