/*
 * Empties the search box on click. If a SearchTextWatcher is attached to searchEdit, the empty
 * text makes it restore the full member list.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;

/**
 * 清除搜索文字
 */
class ClearTextClickListener implements View.OnClickListener {

    final ChatAtSomeoneListActivity activity;

    ClearTextClickListener(ChatAtSomeoneListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchEdit.setText("");
    }
}
