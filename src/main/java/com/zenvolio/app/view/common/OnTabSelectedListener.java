/*
 * Callback that receives the TabBottomTool.TabChildView that TabClickListener has just marked as
 * selected.
 */
package com.zenvolio.app.view.common;

public interface OnTabSelectedListener {
    public void onTabSelected(TabBottomTool.TabChildView tabChildView);
}
