/*
 * Handles taps on tab child views. A tab that needs login may end the tap at the login check;
 * otherwise the previous tab is deselected, and the tapped one is selected, recorded and reported.
 */
package com.zenvolio.app.view.common;

import android.view.View;

import com.zenvolio.app.util.PendingAction;

class TabClickListener implements View.OnClickListener {

    final TabBottomTool tabBottomTool;

    TabClickListener(TabBottomTool tabBottomTool) {
        this.tabBottomTool = tabBottomTool;
    }

    @Override
    public void onClick(View v) {
        TabBottomTool.TabChildView tabChildView = (TabBottomTool.TabChildView) v;
        if (tabChildView.item.needLogin()) {
            //需要登录
            if (PendingAction.ensureLoggedIn(tabBottomTool.context)) {
                // When ensureLoggedIn returns true, the click stops here and the current selection
                // stays unchanged.
                return;
            }
        }
        // selectView is null before the first selection, so it is checked before being cleared.
        if (tabBottomTool.selectView != null) tabBottomTool.selectView.setSelected(false);
        tabChildView.setSelected(true);
        tabBottomTool.selectView = tabChildView;

        if (tabBottomTool.listener != null)
            tabBottomTool.listener.onTabSelected(tabChildView);
    }
}
