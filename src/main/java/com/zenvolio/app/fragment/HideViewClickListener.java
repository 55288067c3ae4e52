package com.zenvolio.app.fragment;

import android.view.View;

class HideViewClickListener implements View.OnClickListener {
    HideViewClickListener(final WebFragment webFragment) {
        this.fragment = webFragment;
    }

    @Override public void onClick(final View v) {
        // GONE hides the alert and also frees its layout space.
        fragment.commentAlertView.setVisibility(View.GONE);
    }

    final WebFragment fragment;
}
