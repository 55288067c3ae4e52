/*
 * Handles the interest-tag lookup made by checkInterestTags. A successful response with a
 * non-empty ret list leads to one of two outcomes. If ret1 is non-empty, the tags are marked as
 * saved for the current role, so later logins skip the lookup. Otherwise TagsChooseActivity opens
 * and login finishes without the guide. Every other response finishes with the guide.
 */
package com.zenvolio.app.util;

import android.content.Context;
import android.content.Intent;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.outdoors.activity.TagsChooseActivity;
import com.zenvolio.app.module.outdoors.util.InterestTagHelper;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.outdoors.InterestInterestGetTagsWithRoleProfileResponse;

class TagsResponseListener extends MyResponseListener {

    final LoginController controller;

    TagsResponseListener(LoginController controller, Context context) {
        super(context);
        this.controller = controller;
    }

    public void handleTagsResponse(InterestInterestGetTagsWithRoleProfileResponse response) {
        super.onResponse(response);
        boolean finished = true;
        if (response.isSuccess() && response.getRet() != null && response.getRet().size() > 0) {
            if (response.getRet1() != null && response.getRet1().size() != 0) {
                InterestTagHelper.setTagSaved(AppApplication.getCurrentUserRole(controller.currentInterestId).getId(), true);
            } else {
                Intent i = new Intent(controller.activity, TagsChooseActivity.class);
                controller.activity.startActivity(i);
                // finishLogin(false) skips IndexActivity because TagsChooseActivity was just
                // started; clearing finished stops a second finishLogin call below.
                controller.finishLogin(false);
                finished = false;
            }
        }
        if (finished) {
            controller.finishLogin(true);
        }
    }

    @Override
    public void onResponse(Object o) {
        handleTagsResponse((InterestInterestGetTagsWithRoleProfileResponse) o);
    }
}
