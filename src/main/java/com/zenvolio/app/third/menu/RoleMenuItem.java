package com.zenvolio.app.third.menu;

import com.zenvolio.app.network.restful.api.request.account.UserRole;

/**
 * The side menu's row of one of the user's roles, titled with the role's interest.
 */
public class RoleMenuItem implements MenuItem {

    private final String title;
    private final int imageRes;
    private final UserRole role;

    public RoleMenuItem(String title, int imageRes, UserRole role) {
        this.title = title;
        this.imageRes = imageRes;
        this.role = role;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getImageRes() {
        return imageRes;
    }

    public UserRole getRole() {
        return role;
    }
}
