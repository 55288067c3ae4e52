/*
 * Filters the user's roles on a background thread, keeping only those whose interest id differs
 * from the company interest id. On the UI thread, the result either rebuilds the owner's menu
 * through setRoles or only refreshes role news badges on the existing SideMenu, as chosen by the
 * constructor flag.
 */
package com.zenvolio.app.fragment;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.request.account.UserRole;

import java.util.ArrayList;
import java.util.List;

class RoleLoadTask extends AsyncTask<Object, Void, List<UserRole>> {
    final LeftMenuFragment owner;
    final boolean refreshOnly;


    RoleLoadTask(LeftMenuFragment owner, boolean refreshBadgeNumOnly) {
        super();
        this.owner = owner;
        this.refreshOnly = refreshBadgeNumOnly;
    }

    @Override
    protected List<UserRole> doInBackground(Object... params) {
        return loadOtherRoles(params);
    }

    protected List<UserRole> loadOtherRoles(Object... params) {
        List<UserRole> roles = AppApplication.getRoles();
        List<UserRole> otherRoles = new ArrayList<>();
        for (UserRole userRole : roles) {
            // The activity is checked for each role. If the fragment detaches during the loop, the
            // remaining roles are skipped and the list may be partial or empty.
            if( owner.getActivity()!=null && (userRole.getInterestId() != BaseUtils.getCompanyInterestId(owner.getActivity()))){
                otherRoles.add(userRole);
            }
        }
        return otherRoles;
    }

    @Override
    protected void onPostExecute(List<UserRole> roles) {
        onRolesLoaded(roles);
    }

    protected void onRolesLoaded(List<UserRole> roles) {
        if (roles != null) {

            // A full load replaces every menu item, while a refresh-only load keeps the items and
            // updates their badges.
            if (!refreshOnly) {
                owner.setRoles(roles);
            } else {
                // Before the first full load there is no SideMenu, so a refresh does nothing.
                if (owner.sideMenu != null) {
                    owner.sideMenu.refreshRoleNews();
                }
            }

        }
    }
}
