/*
 * Fills searchResults with loaded members whose nickname or local remark contains the keyword,
 * then shows them through the search adapter. searching is true from onPreExecute until the end of
 * onPostExecute, which SearchTextWatcher checks before starting a search.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.handler.RemarksHandler;
import com.zenvolio.app.module.base.chat.bean.GroupChatMember;

/**
 * 加载本地成员异步任务
 */
class MemberSearchTask extends AsyncTask<Void, Void, Void> {
    final ChatAtSomeoneListActivity activity;
    final String keyword;

    MemberSearchTask(ChatAtSomeoneListActivity activity, String keyword){
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    protected Void doInBackground(Void... params) {
        for (GroupChatMember member : activity.members) {
            // 匹配本地的备注名
            String remark = RemarksHandler.getRemark(AppApplication.getCurrentUserRole(activity.getInterestId()).getId(), 1, member.rid + "");
            // This is a case-sensitive substring test. A null nick_name or an empty remark never
            // matches. For example, keyword "an" matches the nickname "Dan".
            if ((member.nick_name != null && member.nick_name.contains(keyword)) || (!TextUtils.isEmpty(remark) && remark.contains(keyword))) {
                // Matches are added to whatever searchResults already holds; nothing is cleared
                // here.
                activity.searchResults.add(member);
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        activity.listView.setAdapter(activity.searchAdapter);
        activity.searchAdapter.notifyDataSetChanged();
        activity.searchEdit.requestFocus();
        activity.searchEdit.setFocusable(true);

        // searching is reset only after the results are shown and focus is restored.
        activity.searching = false;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.searching = true;
    }
}
