/*
 * Background task that turns a friend-list response into Contact rows for one role, replaces that
 * role's stored contacts with them, then sends a local broadcast carrying the role id.
 * FriendsResponseListener supplies the raw friend list and an empty contacts list that this task
 * fills. The role id is read from the listener.
 */
package com.zenvolio.app.module.base.chat.util;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.content.LocalBroadcastManager;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.PinyinUtil;
import com.zenvolio.app.database.handler.ContactHandler;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.network.restful.api.request.account.RoleFriend;
import com.zenvolio.app.network.restful.api.request.account.UserRole;

import java.util.List;

class ContactSaveTask extends AsyncTask<Object, Object, Object> {
    final FriendsResponseListener listener;
    /**
     * Raw types; doInBackground casts friends to a List of RoleFriend without a check, so other
     * element types fail there with ClassCastException.
     */
    final List friends;
    final List contacts;

    ContactSaveTask(FriendsResponseListener listener, List list, List list2) {
        super();
        this.listener = listener;
        friends = list;
        contacts = list2;
    }

    @Override
    protected Object doInBackground(Object... params) {
        if (friends != null) {
            for (RoleFriend roleFriend : (List<RoleFriend>) friends) {
                Contact contact = new Contact();
                // Zero or null values from the server are not copied, so the Contact keeps its own
                // defaults for them.
                if (0 != roleFriend.getAddTime()) {
                    contact.setAddtime(roleFriend.getAddTime());
                }
                if (roleFriend.getSource() != 0) {
                    contact.setSource(roleFriend.getSource());
                }
                UserRole role = roleFriend.getRole();
                // A friend without a role is skipped. The other friends are still saved.
                if (role == null) {
                    continue;
                }
                contact.setId(role.getId());
                if (role.getImgPath() != null) {
                    contact.setImgPath(role.getImgPath());
                }
                if (0 != role.getBirthdate()) {
                    contact.setBirthdate(role.getBirthdate());
                }
                if (role.getNickname() != null) {
                    contact.setNickename(role.getNickname());
                    // Title is the uppercased first character of the nickname's pinyin initials.
                    // The appended "#" keeps charAt(0) valid when the initials are empty. Example:
                    // initials "zs" give "ZS#" and then "Z"; empty initials give "#". Any result
                    // that is not a single letter becomes "#". A contact with no nickname gets no
                    // title.
                    contact.setTitle((PinyinUtil.toPinyinInitials(contact.getNickename()) + "#").toUpperCase().charAt(0) + "");
                    if (!BaseUtils.isSingleLetter(contact.getTitle())) {
                        contact.setTitle("#");
                    }
                }
                if (0 != role.getInterestId()) {
                    contact.setInterestId(role.getInterestId());
                }
                if (role.getSex() != 0) {
                    contact.setSex(role.getSex());
                }
                if (role.getLevel() != 0) {
                    contact.setLevel(role.getLevel());
                }
                if (0 != role.getUid()) {
                    contact.setUserId(role.getUid());
                }
                // The owning role id and the label are set for every contact, even when the label
                // is null.
                contact.setMyRoleId(listener.roleId);
                contact.setLabel(role.getLabel());
                contacts.add(contact);
            }
        }
        // Deletion runs even when friends is null or empty, so such a response clears that role's
        // contacts; only the save is skipped for an empty list.
        ContactHandler.getInstance().deleteAll(listener.roleId);
        if (contacts.size() != 0) {
            ContactHandler.getInstance().saveContactList(contacts, listener.roleId);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        // Runs on the main thread after doInBackground. The role_id extra names the role whose
        // contacts were replaced.
        Intent intent = new Intent("com.zenvolio.app.contactsupdate");
        intent.putExtra("role_id", listener.roleId);
        LocalBroadcastManager.getInstance(AppApplication.getAppContext()).sendBroadcast(intent);
    }
}
