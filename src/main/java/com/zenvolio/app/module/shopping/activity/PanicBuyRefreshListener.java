/*
 * Watches pull events on the panic-buy list. When the pull view returns to the RESET state, it
 * posts a PanicBuyReloadTask on the activity's handler to run 500 milliseconds later; other states
 * are ignored.
 */
package com.zenvolio.app.module.shopping.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PanicBuyRefreshListener implements PullToRefreshBase.OnPullEventListener<ListView> {
    final PanicBuyActivity activity;

    PanicBuyRefreshListener(PanicBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State type,
            PullToRefreshBase.Mode mode) {
        if (type == PullToRefreshBase.State.RESET) {
            activity.handler.postDelayed(new PanicBuyReloadTask(this), 500);
        }
    }
}
