/*
 * Runnable that CustomDialog posts once content is added. It sizes the window from the measured
 * content height and the screen size.
 */
package com.zenvolio.app.view.dialog;

import android.util.DisplayMetrics;
import android.view.WindowManager;

class CustomDialogResizer implements Runnable {
    final CustomDialog dialog;

    CustomDialogResizer(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        WindowManager.LayoutParams lp  = dialog.getWindow().getAttributes();
        DisplayMetrics dm = dialog.getContext().getResources().getDisplayMetrics();
        int heightLimit = (int) (dm.heightPixels * dialog.heightRatio);
        // Short content keeps WRAP_CONTENT, and taller content is clamped. With a 1920 px screen
        // and ratio 0.63 the limit is 1209 px: a 900 px root wraps and a 1500 px root becomes 1209
        // px. Width is always 80% of screen width.
        lp.height = dialog.rootView.getHeight() <= heightLimit ? WindowManager.LayoutParams.WRAP_CONTENT: heightLimit;
        lp.width = (int) (dm.widthPixels * 0.8);
        dialog.getWindow().setAttributes(lp);
    }
}
