/*
 * Success callback for acceptFriend. On a successful response it builds a Contact from the
 * returned RoleFriend and its UserRole, sets the request row to status 2 and refreshes the list.
 * It then passes the contact to ContactSaveTask, which stores it and sets up the chat
 * conversation. Failures of the same request go to FriendAddErrorListener instead.
 */
package com.zenvolio.app.module.base.contacts.adapter;

import android.content.Context;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.database.bean.ApplyFriend;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.FriendsAcceptResponse;
import com.zenvolio.app.network.restful.api.request.account.RoleFriend;
import com.zenvolio.app.network.restful.api.request.account.UserRole;

class FriendAcceptListener extends MyResponseListener {

    final FriendApplyAdapter adapter;
    final ApplyFriend friend;

    FriendAcceptListener(FriendApplyAdapter adapter, Context context, ApplyFriend friend) {
        super(context);
        this.adapter = adapter;
        this.friend = friend;
    }

    public void onResponse(FriendsAcceptResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            RoleFriend roleFriend = response.getRoleFriend();
            friend.setStatus(2);
            Contact contact = new Contact();
            // Zero numbers and null strings from the response are skipped, so those Contact fields
            // stay at their defaults rather than being overwritten.
            if(0 != roleFriend.getAddTime())
                contact.setAddtime(roleFriend.getAddTime());
            if(0 != roleFriend.getSource())
                contact.setSource(roleFriend.getSource());

            UserRole role = roleFriend.getRole();
            // The role id is copied unconditionally, because it becomes the contact's id and later
            // the rid passed to addFriendConversation.
            contact.setId(role.getId());
            if(null != role.getImgPath())
                contact.setImgPath(role.getImgPath());
            if(0 != role.getBirthdate())
                contact.setBirthdate(role.getBirthdate());
            if(null != role.getNickname())
                contact.setNickename(role.getNickname());
            if(0 != role.getInterestId())
                contact.setInterestId(role.getInterestId());
            if(0 != role.getSex())
                contact.setSex(role.getSex());
            if(0 != role.getLevel())
                contact.setLevel(role.getLevel());
            if(0 != role.getUid())
                contact.setUserId(role.getUid());

            // Ties the contact to the current user's role for the activity's interest id.
            contact.setMyRoleId(AppApplication.getCurrentUserRole(adapter.activity.getInterestId()).getId());
            // Unlike the fields above, the label is copied even when it is null.
            contact.setLabel(role.getLabel());
            adapter.notifyDataSetChanged();
            // notifyDataSetChanged runs before the save task starts, so the row shows status 2
            // before storage is updated.
            BaseUtils.executeAsyncTask(new ContactSaveTask(this, contact), new Object[0]);
        }
    }

    @Override
    public void onResponse(Object o) {
        onResponse((FriendsAcceptResponse) o);
    }
}
