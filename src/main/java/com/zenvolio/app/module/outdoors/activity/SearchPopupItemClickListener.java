/*
 * Reset action of the right filter popup: it closes the popup, clears the right selection with
 * true and searches with null. It then disables the given text view even if no adapter exists.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;
import android.widget.TextView;

class SearchPopupItemClickListener implements View.OnClickListener {
    final OutdoorsSearchActivity activity;
    final TextView textView;
    SearchPopupItemClickListener(OutdoorsSearchActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }
    @Override
    public void onClick(View view) {
        activity.rightPopup.dismiss();
        if (activity.rightFilterAdapter != null) {
            activity.rightFilterAdapter.clearSelection(true);
            activity.modulesFragment.search(null);
        }
        textView.setEnabled(false);
    }
}
