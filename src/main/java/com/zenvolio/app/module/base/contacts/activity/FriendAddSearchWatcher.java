/*
 * After each edit, switches the add-friend screen between search mode and its idle layout, and
 * starts nickname searches. Only one search runs at a time: searching marks a request in flight.
 * An edit made during a search is retried through a DelayedDispatchRunnable posted on the activity
 * handler after 1000 ms.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zenvolio.app.util.BaseUtils;

class FriendAddSearchWatcher implements TextWatcher {

	final FriendAddActivity activity;

	FriendAddSearchWatcher(FriendAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (!TextUtils.isEmpty(activity.searchInput.getText().toString())) {// 搜索框的值显示
			activity.isSearchVisible = true;
			activity.searchInput.setCursorVisible(true);
			activity.clearButton.setVisibility(View.VISIBLE);
			activity.insertSearchText.setVisibility(View.GONE);
			activity.searchResultText.setText("");// 清除结果的文本
			activity.searchResultText.setVisibility(View.VISIBLE);
			// All spaces are removed, so input made only of spaces, such as "   ", gives an empty
			// keyword and shows a prompt toast instead of starting a search.
			activity.keyword = activity.searchInput.getText().toString().replaceAll(" ", "");// 去空格,去掉输入空格即认为不可搜索
			if(!TextUtils.isEmpty(activity.keyword)){
			if (activity.searching) {// 如果已经在搜索
				activity.handler.postDelayed(new DelayedDispatchRunnable(this), 1000);
			} else {
				activity.searching = true;
				activity.searchByNickname(activity.keyword);
				}
			}else {
				BaseUtils.showToastShort(activity, "请输入查询内容");
			}

		}else{// 搜索框的值隐藏
			// Empty input resets the screen: the hint comes back, the cursor is hidden, the result
			// text and list container are hidden, and nextView is shown.
			activity.isSearchVisible = false;
			activity.clearButton.setVisibility(View.GONE);
			activity.insertSearchText.setVisibility(View.VISIBLE);
			activity.searchInput.setCursorVisible(false);
			activity.searchResultText.setVisibility(View.GONE);
			activity.nextView.setVisibility(View.VISIBLE);
			activity.listContainer.setVisibility(View.GONE);
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

	}
}
