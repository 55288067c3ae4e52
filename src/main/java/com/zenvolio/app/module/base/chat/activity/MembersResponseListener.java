/*
 * Handles a member page response. A successful response sets the footer from the page size and
 * passes the members to showMembers with the keyword and reset flag.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.chat.ClubsMembersResponse;
import com.zenvolio.app.view.common.FooterState;

/**
 * 网络请求回调
 */
class MembersResponseListener extends MyResponseListener<ClubsMembersResponse> {

    final ChatAtSomeoneListActivity activity;
    final int pageSize;
    final String keyword;
    final boolean reset;

    MembersResponseListener(ChatAtSomeoneListActivity activity, Context context, int limit, String keyword, boolean reset) {
        super(context);
        this.activity = activity;
        pageSize = limit;
        this.keyword = keyword;
        this.reset = reset;
    }

    public void handleResponse(ClubsMembersResponse response) {
        // The base onResponse runs first. onResponse below only delegates here.
        super.onResponse(response);
        if (response.isSuccess()) {
            if (response.getMembers() != null && response.getMembers().size() >= 0) {
                // A page at least pageSize long leaves the footer Idle so more can load, and a
                // shorter page sets TheEnd. For example, with pageSize 20, 20 members gives Idle
                // and 12 gives TheEnd.
                if (response.getMembers().size() >= pageSize) {
                    activity.loadingFooter.setState(FooterState.Idle);
                } else {
                    activity.loadingFooter.setState(FooterState.TheEnd);
                }

                activity.showMembers(keyword, response.getMembers(), true, reset);
            } else {
                // A null member list sets TheEnd. An unsuccessful response changes nothing.
                activity.loadingFooter.setState(FooterState.TheEnd);
            }
        }
    }

    @Override
    public void onResponse(ClubsMembersResponse response) {
        handleResponse(response);
    }
}
