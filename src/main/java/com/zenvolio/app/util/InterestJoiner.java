package com.zenvolio.app.util;

import com.android.volley.VolleyError;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.RolesV2CreateResponse;
import com.zenvolio.app.network.restful.api.request.account.UserRole;

import java.util.List;

/**
 * Makes sure the user has a role in an interest (world) before an action there. With a role
 * already, the callback gets result 0 at once; otherwise the interest is joined with the current
 * role's uid, nickname, sex and avatar (JOIN_INTEREST), the new roles are stored, and the
 * callback gets 0 with all roles, or 1 with null when the join fails.
 */
public class InterestJoiner {

    public static void join(BaseActivity activity, long interestId, RoleLoadCallback callback) {
        join(activity, interestId, true, callback);
    }

    /**
     * showProgress: whether the progress dialog shows while the join request runs.
     */
    public static void join(BaseActivity activity, long interestId, boolean showProgress,
                            final RoleLoadCallback callback) {
        List<UserRole> roles = AppApplication.getRoles();
        if (roles != null) {
            for (UserRole role : roles) {
                if (role.getInterestId() == interestId) {
                    callback.onRolesResult(0, roles);
                    return;
                }
            }
        }
        UserRole current = AppApplication.getCurrentUserRole(activity.getInterestId());
        ApiParam param = new ApiParam();
        param.setUrl(ApiUrls.JOIN_INTEREST);
        param.setResponseClazz(RolesV2CreateResponse.class);
        param.putParam("uid", current.getUid());
        param.putParam("deviceInfo", BaseUtils.getRegisterParams());
        param.putParam("interestIds", interestId);
        param.putParam("nickname", current.getNickname());
        param.putParam("sex", current.getSex());
        param.putParam("imgPath", current.getImgPath());
        if (showProgress) {
            activity.showProgress();
        }
        activity.sendRequest(new ApiRequest(param, new MyResponseListener<RolesV2CreateResponse>(activity, showProgress) {
            @Override
            public void onResponse(RolesV2CreateResponse response) {
                super.onResponse(response);
                if (response.isSuccess() && response.getRolesList() != null) {
                    AppApplication.addRoles(response.getRolesList());
                    callback.onRolesResult(0, AppApplication.getRoles());
                } else {
                    callback.onRolesResult(1, null);
                }
            }
        }, new MyResponseErrorListener(activity, showProgress) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                callback.onRolesResult(1, null);
            }
        }));
    }
}
