/*
 * Closes commonPopup and passes commonAdapter's current filter string to the current list
 * fragment, keeping the selection.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.fragment.BaseListFragment;

class PriceRangeCloseClickListener implements View.OnClickListener {
    final ModulePageActivity activity;

    PriceRangeCloseClickListener(ModulePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // commonPopup must be non-null here; DismissSecondPopupTouchListener sets it to null.
        activity.commonPopup.dismiss();

        if (activity.commonAdapter != null) {
            ((BaseListFragment) activity.currentFragment).onKeywordCleared(activity.commonAdapter.getFilterString());
        }
    }
}
