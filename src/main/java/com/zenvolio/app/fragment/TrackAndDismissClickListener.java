package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.view.dialog.ListDialog;

/**
 * Opens the crop flow from the profile fragment, then closes the choice dialog.
 */
class TrackAndDismissClickListener implements View.OnClickListener {
    TrackAndDismissClickListener(final ProfileFragment profileFragment, final ListDialog dialog) {
        this.fragment = profileFragment;
        this.dialog = dialog;
    }

    @Override public void onClick(final View v) {
        // The crop result comes back to the fragment because the fragment, not the dialog, starts
        // it.
        BaseUtils.startImageCropFromFragment(fragment, 3, 5, 0x6a);
        dialog.dismiss();
    }

    final ListDialog dialog;

    final ProfileFragment fragment;
}
