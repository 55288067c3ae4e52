/*
 * Drives what happens after a login response. Without roles, it clears the cached role state and
 * may open CreateRoleActivity. With roles, RoleLoadTask picks the current role, loadFriends
 * fetches friends, ContactSaveTask stores them, and checkInterestTags decides whether tag choosing
 * comes before finishLogin. Guest logins instead go through GuestRoleTask. The package-private
 * fields activity, loginResponse and currentInterestId are shared with those tasks and listeners,
 * and currentInterestId must be set by RoleLoadTask before loadFriends or checkInterestTags run.
 */
package com.zenvolio.app.util;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import com.zenvolio.app.activity.IndexActivity;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.base.account.activity.CreateRoleActivity;
import com.zenvolio.app.module.outdoors.util.InterestTagHelper;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.FriendsAllParam;
import com.zenvolio.app.network.restful.api.request.account.RegisterV2LoginGuestResponse;
import com.zenvolio.app.network.restful.api.request.account.RegisterV2LoginResponse;
import com.zenvolio.app.network.restful.api.request.account.RoleFriend;
import com.zenvolio.app.network.restful.api.request.outdoors.InterestInterestGetTagsWithRoleProfileResponse;

import java.util.List;

public class LoginController {

    BaseActivity activity;
    /**
     * 1 means phone number, 2 means email, and any other value accepts either.
     */
    private int loginType;
    /**
     * Held only so cancelTasks can stop it.
     */
    private AsyncTask friendsTask;
    private AsyncTask roleTask;
    /**
     * Set by handleLoginResponse just before proceedAfterLogin; RoleLoadTask reads it.
     */
    RegisterV2LoginResponse loginResponse;
    /**
     * Stays 0 until RoleLoadTask copies in the chosen role's interest id.
     */
    long currentInterestId;

    public LoginController(BaseActivity activity, int loginType) {
        this.activity = activity;
        this.loginType = loginType;
    }

    /**
     * With no roles, cached roles, the current role and avatars are cleared. CreateRoleActivity
     * opens only when nextStepActivity is positive, and that value is used as its request code;
     * zero or less just hides progress.
     */
    private void proceedAfterLogin(int nextStepActivity) {
        if (loginResponse.getRoles() == null || loginResponse.getRoles().size() == 0) {
            AppApplication.setAccessToken(loginResponse.getAccessToken());
            activity.hideProgress();
            AppApplication.setRoles((List) null);
            AppApplication.setCurrentRoleFirst(null);
            AppApplication.setAvatars((List) null);
            long companyInterestId = BaseUtils.getCompanyInterestId(activity);
            if (nextStepActivity > 0) {
                CreateRoleActivity.startForResultWithUid(activity, nextStepActivity,
                        companyInterestId, AppApplication.getLoginUserId().longValue(),
                        PreferenceUtil.getString("login_username", null));
            }
        } else {
            loadUserRoles();
        }
    }

    /**
     * Type 1 switches to a numeric keyboard and type 2 to an email keyboard, while any other type
     * sets only the hint and keeps the current input type.
     */
    public static void setHintForLoginType(int loginType, EditText view) {
        if (loginType == 1) {
            view.setHint("请输入手机号码");
            view.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (loginType == 2) {
            view.setHint("请输入邮箱");
            view.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else {
            view.setHint("请输入手机号码或邮箱");
        }
    }

    /**
     * A saved username is prefilled only if it fits the login type: exactly 11 digits for type 1,
     * containing "@" for type 2, or anything for other types. The cursor is placed at the end.
     */
    public static void fillLoginInput(int loginType, EditText view, String username) {
        if (!TextUtils.isEmpty(username)) {
            if (loginType == 1) {
                if (TextUtils.isDigitsOnly(username) && username.length() == 11) {
                    view.setText(username);
                    view.setSelection(username.length());
                }
            } else if (loginType == 2) {
                if (username.contains("@")) {
                    view.setText(username);
                    view.setSelection(username.length());
                }
            } else {
                view.setText(username);
                view.setSelection(username.length());
            }
        }
    }

    void loadFriendContacts(List<RoleFriend> friends) {
        friendsTask = new ContactSaveTask(this, friends);
        BaseUtils.executeAsyncTask(friendsTask, new Object[0]);
    }

    /**
     * Clears "first_login" and sets RESULT_OK before finishing. Type 2 also closes the other
     * activities, and guide=true opens IndexActivity first.
     */
    void finishLogin(boolean guide) {
        PreferenceUtil.putBoolean("first_login", false);
        activity.setResult(Activity.RESULT_OK);
        if (loginType == 2) {
            activity.finishAllButCurrent();
        }
        if (guide) {
            Intent intent = new Intent(activity, IndexActivity.class);
            activity.startActivity(intent);
        }
        activity.finish();
    }

    public static boolean isLoginInputValid(int loginType, String username, String password) {
        if (loginType == 1) {
            return TextUtils.isDigitsOnly(username) && username.length() == 11
                    && password.length() >= 6;
        } else if (loginType == 2) {
            return username.contains("@") && !username.endsWith("@")
                    && !username.startsWith("@") && password.length() >= 6;
        } else {
            return ((username.contains("@") && !username.endsWith("@")
                    && !username.startsWith("@"))
                    || (TextUtils.isDigitsOnly(username)
                    && username.length() == 11)) && password.length() >= 6;
        }
    }

    private void loadUserRoles() {
        roleTask = new RoleLoadTask(this);
        BaseUtils.executeAsyncTask(roleTask, new Object[0]);
    }

    /**
     * Tags are requested only when the current role's interest has operate type 12 and its tags
     * are not yet saved; otherwise login finishes with the guide. Both tag listeners end the flow
     * through finishLogin.
     */
    final void checkInterestTags() {
        if (AppApplication.getCurrentUserRole(currentInterestId).getInterest().getOperateType() != 12
                || InterestTagHelper.isTagSaved(AppApplication.getCurrentUserRole(currentInterestId).getId())) {
            finishLogin(true);
        } else {
            ApiParam param = new ApiParam();
            param.setUrl(ApiUrls.INTEREST_GET_TAGS_WITH_ROLE_PROFILE);
            param.setResponseClazz(InterestInterestGetTagsWithRoleProfileResponse.class);
            param.putParam("rid", AppApplication.getCurrentUserRole(currentInterestId).getId());
            param.putParam("iid", AppApplication.getCurrentUserRole(currentInterestId).getInterestId());
            ApiRequest request = new ApiRequest(param,
                    new TagsResponseListener(this, activity),
                    new TagsErrorListener(this, activity));
            activity.sendRequest(request, true);
        }
    }

    public void loadFriends() {
        // Requested without a progress dialog; the friends listeners continue the flow.
        FriendsAllParam allParam = new FriendsAllParam(AppApplication.getAccessToken());
        allParam.setApiRid(AppApplication.getCurrentUserRole(currentInterestId).getId());
        ApiRequest request = new ApiRequest(allParam,
                new FriendsResponseListener(this, activity, false), new FriendsErrorListener(this, activity));
        activity.sendRequest(request, false);
    }

    /**
     * The discovery flag and user id are stored before the task starts; withRole becomes the
     * task's autoFinish flag.
     */
    public void handleGuestLogin(RegisterV2LoginGuestResponse response, boolean withRole) {
        PreferenceUtil.putInt("discovery_show", response.getDiscoverType());
        AppApplication.setUserId(BaseUtils.nonNullNumber(response.getUid()).longValue());
        roleTask = new GuestRoleTask(this, response, withRole);
        BaseUtils.executeAsyncTask(roleTask, new Object[0]);
    }

    public void handleLoginResponse(Object response, int nextStepActivity) {
        // A real login ends the logged-out state that the login screens set.
        PreferenceUtil.putBoolean("logout", false);
        // A response of another class is converted through a JSON round trip, so only fields with
        // matching JSON names reach RegisterV2LoginResponse.
        if (!(response instanceof RegisterV2LoginResponse)) {
            String json = JsonUtils.toJson(response);
            loginResponse = JsonUtils.fromJson(json, RegisterV2LoginResponse.class);
        } else {
            loginResponse = (RegisterV2LoginResponse) response;
        }
        proceedAfterLogin(nextStepActivity);
    }

    public void cancelTasks() {
        if (roleTask != null) {
            // cancel(true) may interrupt the worker thread, and a cancelled AsyncTask calls
            // onCancelled instead of onPostExecute, so the login flow stops there.
            roleTask.cancel(true);
        }
        if (friendsTask != null) {
            friendsTask.cancel(true);
        }
    }

}
