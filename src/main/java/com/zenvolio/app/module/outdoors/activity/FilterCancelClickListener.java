/*
 * Closes dateFilterPopup and passes dateFilterAdapter's current filter string to the current list
 * fragment, keeping the selection.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.fragment.BaseListFragment;

class FilterCancelClickListener implements View.OnClickListener {
    final ModulePageActivity activity;

    FilterCancelClickListener(ModulePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // dateFilterPopup must be non-null here; the date dismiss touch listener sets it to null.
        activity.dateFilterPopup.dismiss();

        if (activity.dateFilterAdapter != null) {
            ((BaseListFragment) activity.currentFragment).onKeywordCleared(activity.dateFilterAdapter.getFilterString());
        }
    }
}
