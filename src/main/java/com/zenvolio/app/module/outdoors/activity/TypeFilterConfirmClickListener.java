/*
 * Closes dateFilterPopup, clears dateFilterAdapter's selection, tells the current list fragment
 * the keyword is null, then disables the clicked view.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.fragment.BaseListFragment;

class TypeFilterConfirmClickListener implements View.OnClickListener {
    final ModulePageActivity activity;

    TypeFilterConfirmClickListener(ModulePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // dateFilterPopup must be non-null here.
        activity.dateFilterPopup.dismiss();

        if (activity.dateFilterAdapter != null) {
            activity.dateFilterAdapter.clearSelection(true);
            ((BaseListFragment) activity.currentFragment).onKeywordCleared(null);
        }

        // The clicked view is disabled even when there is no adapter.
        view.setEnabled(false);
    }
}
