package com.zenvolio.app.third.menu;

/**
 * A row of the side menu: its title and its icon.
 */
public interface MenuItem {

    String getTitle();

    int getImageRes();
}
