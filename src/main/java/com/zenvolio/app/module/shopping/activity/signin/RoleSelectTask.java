/*
 * Runs after a shop registration or login response and decides which role dialog, if any, to show.
 * doInBackground stores the first-login time, the token, the roles and the avatars, then looks for
 * the last used role. If that role is missing, or its status is not 2, it becomes the current role
 * and null is returned. Otherwise the full role list goes to onPostExecute, where showRoles offers
 * every role whose status is not 2. If every role has status 2, it shows a dialog that leads to
 * role creation instead.
 */
package com.zenvolio.app.module.shopping.activity.signin;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.api.request.account.RegisterV2CreateUserShopResponse;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.database.handler.HistoryAccountHandler;
import com.zenvolio.app.view.dialog.ListDialog;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;

import java.util.List;

/**
 * 角色选择异步任务
 */
class RoleSelectTask extends AsyncTask {

  final RegisterResponseListener host;
  final String username;
  final RegisterV2CreateUserShopResponse response;

  RoleSelectTask(RegisterResponseListener host, String username,
                        RegisterV2CreateUserShopResponse response) {
    this.host = host;
    this.username = username;
    this.response = response;
  }

  /**
   * Runs off the UI thread, so it may only write to preferences, to AppApplication and to the
   * history database, and must not touch views.
   */
  protected List<UserRole> loadRoles(Object... objs) {
    BaseUtils.saveFirstLoginTime(System.currentTimeMillis());
    AppApplication.setAccessToken(username);
    // 处理最后一次角色的显示
    AppApplication.setRoles(response.getRoles());
    AppApplication.setAvatars(response.getAvatars());
    UserRole currentRole = null;
    // The match is by id against getLastUsedRole. Only the first match saves its avatar, its
    // history image and its nickname.
    for (UserRole item : response.getRoles()) {
      if (item.getId() == response.getLastUsedRole()) {
        currentRole = item;
        PreferenceUtil.putString("avatar_url", item.getImgPath());
        HistoryAccountHandler.updateHistoryAccountImg(
            PreferenceUtil.getString("login_username", null), item.getImgPath());
        PreferenceUtil.putString("login_nickname", item.getNickname());
        break;
      }
    }
    // Returning null makes showRoles call onLeftLongClick. The current role is still set here even
    // when no match was found, in which case it is set to null.
    if (currentRole == null || currentRole.getStatus() != 2) {
      AppApplication.setCurrentRoleFirst(currentRole);
      return null;
    }
    return response.getRoles();
  }

  /**
   * Runs on the UI thread with the result of loadRoles.
   */
  protected void showRoles(List<UserRole> roles) {
    if (roles == null) {
      host.activity.onLeftLongClick();
      return;
    }
    RoleChoiceListener choiceListener = null;
    // The current role is cleared so that nothing stays selected until the user picks a role.
    AppApplication.setCurrentRoleFirst((UserRole) null);
    ListDialog dialog = null;
    // The list dialog is created only when the first role with a status other than 2 is found, so
    // an empty list is never shown. For example, statuses [2, 1, 2] give a list with one entry.
    for (UserRole item1 : roles) {
      if (item1.getStatus() != 2) {
        if (dialog == null) {
          dialog = (new ListDialog()).show(host.activity);
        }
        choiceListener = new RoleChoiceListener(this, dialog, item1);
        dialog.addItem(item1.getNickname() + "（" + item1.getInterestName() + "）",
            choiceListener);
      }
    }
    TextButtonsDialog dialog3;
    // If no entry was added, a non-cancelable confirm dialog replaces the list. Its heading
    // depends on the role count: for two roles it uses the count format filled with 2.
    if (dialog != null) {
      dialog.setTitle(host.activity.getString(R.string.frost_role_title));
    } else {
      dialog3 = (new TextButtonsDialog()).show(host.activity);
      dialog3.setCanceledOnTouchOutside(false);
      if (roles.size() == 1) {
        dialog3.setHead(host.activity.getString(R.string.select_frost_role_alert));
      } else {
        dialog3.setHead(String.format(host.activity.getString(R.string.forst_role_num_title),
            roles.size()));
      }
      dialog3.setTitle(host.activity.getString(R.string.invite_forst_role_title));
      dialog3.addButton(host.activity.getString(R.string.sure),
          new CreateRoleListener(this, dialog3));
    }
    // Progress is hidden here only on the dialog path; the null path above leaves it to
    // onLeftLongClick.
    host.activity.hideProgress();
  }

  @Override
  protected Object doInBackground(Object... objects) {
    return this.loadRoles(objects);
  }

  @Override
  protected void onPostExecute(Object o) {
    this.showRoles((List) o);
  }

}
