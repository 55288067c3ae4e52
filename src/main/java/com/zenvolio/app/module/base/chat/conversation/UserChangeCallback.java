package com.zenvolio.app.module.base.chat.conversation;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.chat.callback.IdSelectListener;

class UserChangeCallback implements IdSelectListener {
    final ConversationListFragment fragment;

    UserChangeCallback(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIdSelected(long rid) {
        // Selections of any other role are ignored; only the signed-in role's id triggers a
        // reload.
        if (rid == AppApplication.getCurrentUserRole(this.fragment.activity.getInterestId()).getId()) {
            this.fragment.loadConversations();
        }
    }
}
