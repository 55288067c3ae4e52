/*
 * Click handler for a ListDialog entry that starts an image crop from the profile fragment and
 * then closes the dialog.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.view.dialog.ListDialog;

class AltTrackAndDismissClickListener implements View.OnClickListener {
    AltTrackAndDismissClickListener(final ProfileFragment profileFragment, final ListDialog dialog) {
        this.fragment = profileFragment;
        this.dialog = dialog;
    }

    @Override public void onClick(final View v) {
        // This is the same call as in TrackAndDismissClickListener except for the first number,
        // which is 6 here instead of 3.
        BaseUtils.startImageCropFromFragment(fragment, 6, 5, 0x6a);
        dialog.dismiss();
    }

    final ListDialog dialog;

    final ProfileFragment fragment;
}
