/*
 * Updates the detail screen after the server answers a praise by the given role. On success it
 * builds a praise entry from the role's id and avatar, and creates praiseRoles if it is null. It
 * marks the activity praised, puts the entry first and redraws the avatar row, then selects the
 * like image. isPraising is cleared whatever the outcome.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.PraiseRole;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app3013.R;

import java.util.ArrayList;

class PraiseResponseListener extends MyResponseListener {
    final OutdoorsDetailActivity activity;
    final UserRole role;

    PraiseResponseListener(OutdoorsDetailActivity activity, Context context,UserRole role) {
        super(context);
        this.activity=activity;
        this.role=role;
    }

    public void handleResponse(ApiResponse response){
        super.onResponse(response);
        // 添加头像布局
        if (response.isSuccess()) {
            PraiseRole praiseRole = new PraiseRole();
            praiseRole.setId(role.getId());
            praiseRole.setImgPath(role.getImgPath());

            if (activity.praiseRoles == null) {
                activity.praiseRoles = new ArrayList<PraiseRole>();
            }
            activity.isPraised = true;
            activity.praiseRoles.add(0, praiseRole);
            activity.showHeadAvatars(activity.praiseRoles, activity.diggListLayout, 4,
                    activity.getResources().getDimensionPixelOffset(R.dimen.item_home_like_circle_width));
            // The pre-increment raises unusedCount before the call, so the new value is passed;
            // for example, 3 becomes 4 and 4 is sent.
            activity.onIndexChanged(++activity.unusedCount);
            // 点赞处理
            activity.showLikeImage.setSelected(true);
        }
        // 网络请求完成时的处理
        activity.isPraising = false;
    }

    @Override
    public void onResponse(Object o) {
        handleResponse((ApiResponse) o);
    }
}
