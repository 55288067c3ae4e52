/*
 * Click handler set on the progress overlay of WriteRecommendDialog. Setting any click listener
 * makes a view clickable, so the overlay receives the taps.
 */
package com.zenvolio.app.view.dialog;

import android.view.View;

class ProgressClickListener implements View.OnClickListener {
    final WriteRecommendDialog dialog;

    ProgressClickListener(WriteRecommendDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // consumes clicks on the progress overlay
    }
}
