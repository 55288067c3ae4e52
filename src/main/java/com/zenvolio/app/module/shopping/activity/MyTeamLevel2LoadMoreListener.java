/*
 * Requests the next level-two page only while the footer is Idle. It switches the footer to
 * Loading first, so repeated events do nothing until a listener resets it to Idle.
 */
package com.zenvolio.app.module.shopping.activity;

import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app.view.common.LoadMoreListener;

class MyTeamLevel2LoadMoreListener implements LoadMoreListener {
    final MyTeamLevel2Activity activity;
    MyTeamLevel2LoadMoreListener(MyTeamLevel2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void loadMore() {
        if (activity.footerView.getState() == FooterState.Idle) {
            activity.footerView.setState(FooterState.Loading);
            activity.loadNextPage();
        }
    }
}
