/*
 * Closes typeFilterPopup and passes typeFilterAdapter's current filter string to the current list
 * fragment, keeping the selection.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.fragment.BaseListFragment;

class StatusFilterCloseClickListener implements View.OnClickListener {
    final ModulePageActivity activity;

    StatusFilterCloseClickListener(ModulePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // typeFilterPopup must be non-null here; the type dismiss touch listener sets it to null.
        activity.typeFilterPopup.dismiss();

        if (activity.typeFilterAdapter != null) {
            ((BaseListFragment) activity.currentFragment).onKeywordCleared(activity.typeFilterAdapter.getFilterString());
        }
    }
}
