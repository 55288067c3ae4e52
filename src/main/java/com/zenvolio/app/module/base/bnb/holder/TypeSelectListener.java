/*
 * Callback that TypeSwitchHolder calls with the tab number 1, 2 or 3 after a tab is tapped.
 */
package com.zenvolio.app.module.base.bnb.holder;

public interface TypeSelectListener {
    void onTypeSelected(int type);
}
