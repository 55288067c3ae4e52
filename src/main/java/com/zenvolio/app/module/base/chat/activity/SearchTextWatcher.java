/*
 * Switches the member screen between browse and search modes after each edit to the search box.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.view.common.FooterState;

/**
 * 文本监听
 */
class SearchTextWatcher implements TextWatcher {

    final ChatAtSomeoneListActivity activity;

    SearchTextWatcher(ChatAtSomeoneListActivity activity){
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is read from searchEdit rather than from s.
        String key = activity.searchEdit.getText().toString();
        // Empty text shows the tip, hides the clear button, restores the member adapter, sets the
        // footer to Idle so paging resumes, and hides the keyboard.
        if (TextUtils.isEmpty(key)) {
            activity.searchTipView.setVisibility(View.VISIBLE);
            activity.clearButton.setVisibility(View.GONE);
            activity.listView.setAdapter(activity.memberAdapter);
            activity.loadingFooter.setState(FooterState.Idle);//搜索框清除时恢复上拉加载更多
            BaseUtils.hideSoftInput(activity);
        } else {
            activity.clearButton.setVisibility(View.VISIBLE);
            // Any text sets the footer to TheEnd, so scrolling to the last row does not page the
            // member list during search.
            activity.loadingFooter.setState(FooterState.TheEnd);
            // search runs only while searching is false, so an edit made during a running search
            // starts no new search.
            if (!activity.searching) {
                activity.search(key);
                activity.searchEdit.requestFocus();
                activity.searchEdit.setFocusable(true);
            }
        }
    }
}
