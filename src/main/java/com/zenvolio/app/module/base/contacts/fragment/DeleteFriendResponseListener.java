/*
 * Success path of the delete-friend request. On a successful response it removes the contact from
 * local storage, announces the change, deletes the matching one-to-one conversation for the
 * current role, tells the parent ContactsTabFragment about that channel and shows a toast. On
 * failure only the base listener's handling runs.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import android.content.Context;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.database.handler.ContactHandler;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class DeleteFriendResponseListener extends MyResponseListener {
    final DeleteFriendClickListener clickListener;

    DeleteFriendResponseListener(DeleteFriendClickListener clickListener, Context mContext) {
        super(mContext);
        this.clickListener = clickListener;
    }

    public void handleResponse(ApiResponse resp){
        // The base onResponse runs before the success check, so it also handles failed responses.
        super.onResponse(resp);
        if (resp.isSuccess()) {
            ContactHandler.getInstance().deleteContact(clickListener.contact);
            ContactHandler.getInstance().notifyContactChanged(
                    1, clickListener.contact);
            // The channel id is rebuilt from both sides' user and role ids with
            // ChatActivity.buildP2pChannelId, so the conversation deleted is the one held with
            // this contact.
            String channelId = ChatActivity.buildP2pChannelId(
                    clickListener.contact.getUserId(), clickListener.contact.getId(),
                    AppApplication.getLoginUserId(), AppApplication.getCurrentUserRole(
                            clickListener.fragment.activity.getInterestId()).getId());
            ConversationHandler.deleteConversationByChannelId(AppApplication.getCurrentUserRole(
                    clickListener.fragment.activity.getInterestId()).getId(), channelId);
            ((ContactsTabFragment) clickListener.fragment.getParentFragment()).sendTextToChat(channelId);
            BaseUtils.showToastShort(clickListener.fragment.getActivity(), "删除成功");
        }
    }

    @Override
    public void onResponse(Object o) {
        handleResponse((ApiResponse) o);
    }

}
