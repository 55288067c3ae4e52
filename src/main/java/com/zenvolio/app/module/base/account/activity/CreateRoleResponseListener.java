/*
 * Response callback for the role-creation request. onResponse casts the raw object to
 * RolesV2CreateResponse. After the base handling, a successful response goes to a
 * CreateRoleSaveTask that runs asynchronously, and a failed one only hides the activity's
 * progress.
 */
package com.zenvolio.app.module.base.account.activity;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.RolesV2CreateResponse;

class CreateRoleResponseListener extends MyResponseListener {

    final CreateRoleActivity activity;
    final String avatarUrl;
    final String nickname;

    CreateRoleResponseListener(CreateRoleActivity activity, Context context,
                               boolean showDialog, String avatarUrl, String nickname) {
        super(context, showDialog);
        this.activity = activity;
        this.avatarUrl = avatarUrl;
        this.nickname = nickname;
    }

    public void handleCreateRoleResponse(RolesV2CreateResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            // The task is kept on the activity and reads this listener's avatarUrl and nickname
            // while saving. Progress is hidden later, in its onPostExecute.
            activity.task = new CreateRoleSaveTask(this, response);
            BaseUtils.executeAsyncTask(activity.task, new Object[0]);
        } else {
            activity.hideProgress();
        }
    }

    @Override
    public void onResponse(Object o) {
        handleCreateRoleResponse((RolesV2CreateResponse) o);
    }
}
