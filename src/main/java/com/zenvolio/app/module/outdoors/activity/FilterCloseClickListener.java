/*
 * Closes filterPopup and passes filterAdapter's current filter string to the current list
 * fragment, keeping the selection.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.fragment.BaseListFragment;

class FilterCloseClickListener implements View.OnClickListener {
    final ModulePageActivity activity;

    FilterCloseClickListener(ModulePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // filterPopup must be non-null here; DismissPopupTouchListener sets it to null.
        activity.filterPopup.dismiss();

        if (activity.filterAdapter != null) {
            ((BaseListFragment) activity.currentFragment).onKeywordCleared(activity.filterAdapter.getFilterString());
        }
    }
}
