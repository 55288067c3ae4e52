package com.zenvolio.app.third.menu;

import android.view.View;

/**
 * What holds the side menu: the drawer its rows go into, and who hears a picked row.
 */
public interface MenuHost {

    /**
     * The listener that is to hear the row picked at position; listener is the menu's own.
     */
    RoleSelectListener selectRole(MenuItem item, RoleSelectListener listener, int position);

    void addItemView(View view);

    /**
     * Called when the menu is about to build its rows again.
     */
    void resetItems();

    void closeMenu();
}
