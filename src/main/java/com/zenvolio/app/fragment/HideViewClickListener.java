/*
 * Click handler that removes the company fragment's comment view from the layout by setting it to
 * GONE.
 */
package com.zenvolio.app.fragment;

import android.view.View;

class HideViewClickListener implements View.OnClickListener {
    HideViewClickListener(final CompanyFragment webFragment) {
        this.fragment = webFragment;
    }

    @Override public void onClick(final View v) {
        fragment.commentView.setVisibility(View.GONE);
    }

    final CompanyFragment fragment;
}
