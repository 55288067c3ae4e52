/*
 * Click handler that dismisses the RecommendDialog it holds; RecommendDialog attaches it to its
 * close icon.
 */
package com.zenvolio.app.view.dialog;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final RecommendDialog owner;

    CloseClickListener(RecommendDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Dismissing only hides the dialog, so the owner's selection lists are kept if it is shown
        // again.
        owner.dismiss();
    }
}
