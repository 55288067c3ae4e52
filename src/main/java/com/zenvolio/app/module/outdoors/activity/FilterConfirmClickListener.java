/*
 * Closes filterPopup, clears filterAdapter's selection, tells the current list fragment the
 * keyword is null, then disables the stored TextView.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.fragment.BaseListFragment;

class FilterConfirmClickListener implements View.OnClickListener {
    final ModulePageActivity activity;
    final TextView view;

    FilterConfirmClickListener(ModulePageActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        activity.filterPopup.dismiss();

        if (activity.filterAdapter != null) {
            activity.filterAdapter.clearSelection(true);
            ((BaseListFragment) activity.currentFragment).onKeywordCleared(null);
        }

        // Disables the TextView given at construction, not the clicked view v, and does so even
        // without an adapter.
        view.setEnabled(false);
    }
}
