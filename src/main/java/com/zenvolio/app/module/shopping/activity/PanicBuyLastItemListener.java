/*
 * Loads the next page of flash-sale goods when the list's last item comes into view. It acts only
 * while the footer is Idle, so nothing is requested while a load is running or after the end has
 * been reached.
 */
package com.zenvolio.app.module.shopping.activity;

import com.zenvolio.app.view.common.FooterState;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;

class PanicBuyLastItemListener implements OnLastItemVisibleListener {

    private final PanicBuyActivity activity;

    PanicBuyLastItemListener(PanicBuyActivity panicBuyActivity) {
        this.activity = panicBuyActivity;
    }

    public void onLastItemVisible() {
        if (this.activity.footerLoader.getState() == FooterState.Idle) {
            this.activity.loadPanicGoods(false, this.activity.page);
        }
    }
}
