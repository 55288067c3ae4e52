/*
 * Rebuilds the locally stored contact list for one role on a background thread, then announces the
 * change on the main thread. doInBackground stores the owner's imgPath as the avatar in
 * preferences and in the history-account entry of the logged-in username. It turns each RoleFriend
 * into a Contact appended to the contacts list passed in, then deletes every stored contact of
 * owner.roleId and saves that list in their place. onPostExecute sends a local "contactsupdate"
 * broadcast carrying the owner's interestId.
 */
package com.zenvolio.app.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.content.LocalBroadcastManager;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.handler.ContactHandler;
import com.zenvolio.app.database.handler.HistoryAccountHandler;
import com.zenvolio.app.network.restful.api.request.account.RoleFriend;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.PinyinUtil;
import com.zenvolio.app.util.PreferenceUtil;

import java.util.Iterator;
import java.util.List;

class ContactsSyncTask extends AsyncTask<Object, Object, Object> {

    final ChangeRoleListener owner;
    /**
     * May be null, in which case only what is already in contacts gets saved.
     */
    final List friends;
    /**
     * The caller's list, filled in place; entries it already holds are saved together with the
     * converted friends.
     */
    final List contacts;

    ContactsSyncTask(ChangeRoleListener owner, List friends, List contacts) {
        this.owner = owner;
        this.friends = friends;
        this.contacts = contacts;
    }

    @Override
    protected Object doInBackground(Object... params) {

        PreferenceUtil.putString("avatar_url", this.owner.imgPath);

        HistoryAccountHandler.updateHistoryAccountImg(PreferenceUtil.getString("login_username", null), this.owner.imgPath);
        if (this.friends != null) {
            Iterator iterator = this.friends.iterator();

            while (iterator.hasNext()) {
                RoleFriend rf = (RoleFriend) iterator.next();
                Contact contact = new Contact();
                // Zero here, and null for the image and nickname below, counts as absent, so the
                // Contact keeps its default for that field.
                if (0L != rf.getAddTime()) {
                    contact.setAddtime(rf.getAddTime());
                }

                if (rf.getSource() != 0) {
                    contact.setSource(rf.getSource());
                }

                UserRole friend = rf.getRole();
                // A friend without a role ends the whole task: the delete and save below are
                // skipped, yet onPostExecute still runs and broadcasts.
                if (friend == null) {
                    return null;
                }

                contact.setId(friend.getId());
                if (friend.getImgPath() != null) {
                    contact.setImgPath(friend.getImgPath());
                }

                if (0L != friend.getBirthdate()) {
                    contact.setBirthdate(friend.getBirthdate());
                }

                if (friend.getNickname() != null) {
                    contact.setNickename(friend.getNickname());
                    // The title is the upper-cased first pinyin initial of the nickname, and the
                    // appended "#" yields a character even when the initials are empty. Example:
                    // initials "zs" become "ZS#", so the title is "Z"; empty initials give "#".
                    contact.setTitle((PinyinUtil.toPinyinInitials(contact.getNickename()) + "#").toUpperCase().charAt(0) + "");
                    // Anything BaseUtils.isSingleLetter rejects, such as a leading digit, is
                    // grouped under "#".
                    if (!BaseUtils.isSingleLetter(contact.getTitle())) {
                        contact.setTitle("#");
                    }
                }

                if (0L != friend.getInterestId()) {
                    contact.setInterestId(friend.getInterestId());
                }

                if (friend.getSex() != 0) {
                    contact.setSex(friend.getSex());
                }

                if (friend.getLevel() != 0) {
                    contact.setLevel(friend.getLevel());
                }

                if (0L != friend.getUid()) {
                    contact.setUserId(friend.getUid());
                }

                contact.setMyRoleId(this.owner.roleId);
                contact.setLabel(friend.getLabel());
                this.contacts.add(contact);
            }
        }

        // Stored contacts are replaced, not merged; with an empty list the role is left with no
        // stored contacts.
        ContactHandler.getInstance().deleteAll(this.owner.roleId);
        if (this.contacts.size() != 0) {
            ContactHandler.getInstance().saveContactList(this.contacts, this.owner.roleId);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        // Runs on the main thread after doInBackground, including after the early return above.
        Intent intent = new Intent("com.zenvolio.app.contactsupdate");
        intent.putExtra("intrest_id", this.owner.interestId);
        LocalBroadcastManager.getInstance(AppApplication.getAppContext()).sendBroadcast(intent);
    }
}
