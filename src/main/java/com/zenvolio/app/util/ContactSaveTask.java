/*
 * Background step of the login flow that replaces the stored contacts of the current role with the
 * friends list from the server, then resumes the flow. It deletes every contact for the role id
 * and converts each friend that has a role into a Contact. It saves the list under the same role
 * id. On the main thread it then hides the progress indicator and calls
 * LoginController.checkInterestTags. The controller's currentInterestId must already be set,
 * because it selects the current role.
 */
package com.zenvolio.app.util;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.handler.ContactHandler;
import com.zenvolio.app.module.base.image.imagepicker.ImageItem;
import com.zenvolio.app.network.restful.api.request.account.RoleFriend;
import com.zenvolio.app.network.restful.api.request.account.UserRole;

import java.util.ArrayList;
import java.util.List;

class ContactSaveTask extends AsyncTask<Object,Object,Object> {

    final LoginController controller;
    /**
     * A raw list that saveContacts casts to List<RoleFriend>.
     */
    final List friends;

    ContactSaveTask(LoginController controller, List friends) {
        super();
        this.controller = controller;
        this.friends = friends;
    }

    /**
     * Runs on the worker thread and returns null; onPostExecute does not use the result.
     */
    protected ArrayList<ImageItem> saveContacts(Object... unused) {
        List<Contact> contacts = new ArrayList<>();
        // Deleting first means friends no longer returned by the server do not remain in the local
        // store.
        ContactHandler.getInstance().deleteAll(AppApplication.getCurrentUserRole
                (controller.currentInterestId).getId());
        Contact contact;
        for (RoleFriend friend : (List<RoleFriend>) friends) {
            UserRole role = friend.getRole();
            // A friend without a role is skipped and gets no contact entry.
            if (role == null) {
                continue;
            }
            contact = new Contact();
            contact.setAddtime(BaseUtils.nonNullNumber(friend.getAddTime()).longValue());
            contact.setSource(BaseUtils.nonNullNumber(friend.getSource()).intValue());
            contact.setId(BaseUtils.nonNullNumber(role.getId()).longValue());
            contact.setImgPath(role.getImgPath());
            contact.setBirthdate(BaseUtils.nonNullNumber(role.getBirthdate()).longValue());
            if (role.getNickname() != null) {
                contact.setNickename(role.getNickname());
                // The section title is the first character of the upper-cased pinyin initials with
                // "#" appended. For example, initials "zs" become "ZS#" and give "Z", while empty
                // initials give "#" because the appended character guarantees that charAt(0)
                // exists.
                contact.setTitle("" + (PinyinUtil.toPinyinInitials(contact.getNickename()) + "#").toUpperCase
                        ().charAt(0));
                // A first character that is not a single letter, such as a digit, falls into the
                // "#" section. Contacts with no nickname get no title at all.
                if (!BaseUtils.isSingleLetter(contact.getTitle())) {
                    contact.setTitle("#");
                }
            }
            contact.setInterestId(BaseUtils.nonNullNumber(role.getInterestId()).longValue());
            contact.setSex(BaseUtils.nonNullNumber(role.getSex()).intValue());
            contact.setLevel(BaseUtils.nonNullNumber(role.getLevel()).intValue());
            contact.setUserId(BaseUtils.nonNullNumber(role.getUid()).longValue());
            contact.setMyRoleId(AppApplication.getCurrentUserRole(controller.currentInterestId).getId());
            contact.setLabel(role.getLabel());
            contacts.add(contact);
        }
        ContactHandler.getInstance().saveContactList(contacts, AppApplication.getCurrentUserRole
                (controller.currentInterestId).getId());
        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return saveContacts(params);
    }

    @Override
    protected void onPostExecute(Object o) {
        // onPostExecute runs on the main thread, so it can touch the activity's progress UI.
        controller.activity.hideProgress();
        controller.checkInterestTags();
    }
}
