/*
 * Reset action of the left filter popup: it closes the popup, clears the left selection with true
 * and searches with null. It then disables the given text view whether or not the adapter exists.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;
import android.widget.TextView;

class SearchHotWordsDismissListener implements View.OnClickListener {
    final OutdoorsSearchActivity activity;
    final TextView textView;
    SearchHotWordsDismissListener(OutdoorsSearchActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }
    @Override
    public void onClick(View view) {
        activity.leftPopup.dismiss();
        if (activity.leftFilterAdapter != null) {
            activity.leftFilterAdapter.clearSelection(true);
            activity.modulesFragment.search(null);
        }
        textView.setEnabled(false);
    }
}
