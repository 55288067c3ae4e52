/*
 * Completes a type 3 scan when no role is cached for the interest. From the user's role list it
 * takes the first role whose interest id matches, sends the join broadcast and checks in with that
 * role. If the code is non-zero or no role matches, it shows the load-error dialog instead. The
 * progress dialog is hidden after either outcome.
 */
package com.zenvolio.app.module.base.barcode;

import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.util.RoleLoadCallback;
import com.zenvolio.app.network.restful.api.request.account.UserRole;

import java.util.List;

class RoleListCallback implements RoleLoadCallback {
    final long interestId;
    final long checkInId;
    final ScanPresenter presenter;

    RoleListCallback(ScanPresenter presenter, long interestId, long checkInId) {
        this.presenter = presenter;
        this.interestId = interestId;
        this.checkInId = checkInId;
    }

    @Override
    public void onRolesResult(int code, List<UserRole> list) {
        if (code == 0) {
            boolean matched = false;
            for (UserRole ur : list) {
                if (ur.getInterestId() == interestId) {
                    LocalBroadcasts.sendJoinWorld();
                    presenter.checkInWithRole(interestId, ur.getId(), checkInId);
                    matched = true;
                    break;
                }
            }
            if (!matched) {
                presenter.view.showLoadError();
            }
        } else {
            presenter.view.showLoadError();
        }

        presenter.view.hideScanProgress();
    }
}
