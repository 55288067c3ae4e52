package com.zenvolio.app.third.menu;

import com.zenvolio.app.network.restful.api.request.account.UserRole;

/**
 * Hears the role picked in the side menu.
 */
public interface RoleSelectListener {

    /**
     * isShowA is true when the pick came from a row on show.
     */
    void onRoleSelected(UserRole role, boolean isShowA);
}
