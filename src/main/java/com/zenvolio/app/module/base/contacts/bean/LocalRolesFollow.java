/*
 * Wraps a RolesFollower with a follow flag that can be flipped without touching the wrapped
 * object.
 */
package com.zenvolio.app.module.base.contacts.bean;

import com.zenvolio.app.network.restful.api.request.account.RolesFollower;

public class LocalRolesFollow {
    private RolesFollower rolesFollow;
    /**
     * Starts true, so a new wrapper counts as followed until setFollowed(false) is called.
     */
    private boolean isFollowed = true;

    public LocalRolesFollow(RolesFollower rolesFollow) {
        this.rolesFollow = rolesFollow;
    }

    public RolesFollower getRolesFollow() {
        return rolesFollow;
    }

    public boolean isFollowed() {
        return isFollowed;
    }

    public void setFollowed(boolean followed) {
        isFollowed = followed;
    }

    public void setRolesFollow(RolesFollower rolesFollow) {
        this.rolesFollow = rolesFollow;
    }
}
