/*
 * Click listener bound to an InfoListFragment, whose onClick does nothing.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.view.View;

class OutdoorsClickListener implements View.OnClickListener{
    final InfoListFragment outerListener;

    OutdoorsClickListener(InfoListFragment fragment) {
        this.outerListener = fragment;
    }

    @Override
    public void onClick(View v) {
    }
}
