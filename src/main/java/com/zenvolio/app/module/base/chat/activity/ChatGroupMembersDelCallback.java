/*
 * Connects the member-removal screen's search box to its list. Each query change reloads results
 * for that query, and clearing the query hides the keyboard and reinstalls the activity's full
 * adapter.
 */
package com.zenvolio.app.module.base.chat.activity;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.view.common.SearchListener;

class ChatGroupMembersDelCallback implements SearchListener {
    final ChatGroupMembersDelActivity activity;

    ChatGroupMembersDelCallback(ChatGroupMembersDelActivity activity) {
        this.activity = activity;
    }

    public void onQueryChanged(String query) {
        this.activity.loadGroupInfo(query);
    }

    public void onQueryCleared() {
        BaseUtils.hideSoftInput(activity);
        activity.listView.setAdapter(activity.adapter);
        activity.adapter.notifyDataSetChanged();
    }
}
