/*
 * Loads the next page of mentionable members when the last row of the list comes into view. The
 * loading footer's state acts as the guard, so repeated callbacks while a request is running, or
 * after the end is reached, are ignored.
 */
package com.zenvolio.app.module.base.chat.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.zenvolio.app.view.common.FooterState;

/**
 * 分页加载监听
 */
class ChatAtSomeoneLoadMoreListener implements OnLastItemVisibleListener{

    final ChatAtSomeoneListActivity activity;

    ChatAtSomeoneLoadMoreListener(ChatAtSomeoneListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        if (activity.loadingFooter.getState() != FooterState.Loading && activity.loadingFooter.getState() != FooterState.TheEnd) {
            // The footer is set to Loading before the empty check, so the empty case returns
            // without making a request.
            activity.loadingFooter.setState(FooterState.Loading);
            if (activity.members == null || activity.members.size() <= 0) {
                return;
            }
            // The addTime of the last member in the list is passed with 20 and this listener to
            // requestMembers.
            long maxTime = activity.members.get(activity.members.size() - 1).addTime;
            activity.requestMembers(maxTime, "", null, 20, false, false, this);
        }
    }
}
