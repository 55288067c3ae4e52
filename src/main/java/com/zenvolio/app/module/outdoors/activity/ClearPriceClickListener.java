/*
 * Closes ModulePageActivity's commonPopup, clears its adapter's selection, tells the current list
 * fragment the keyword is null, then disables the clicked view.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.fragment.BaseListFragment;

class ClearPriceClickListener implements View.OnClickListener {
    final ModulePageActivity activity;

    ClearPriceClickListener(ModulePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // commonPopup must be non-null here.
        activity.commonPopup.dismiss();

        if (activity.commonAdapter != null) {
            activity.commonAdapter.clearSelection(true);
            ((BaseListFragment) activity.currentFragment).onKeywordCleared(null);
        }

        view.setEnabled(false);
    }
}
