/*
 * Handles a failed note-list request. After base error handling, the pull-to-refresh indicator
 * stops and the footer returns to idle after 500 ms. The empty view, with its company-named
 * prompt, is shown only when there are no notes, no banners and the comment-notify row is hidden;
 * otherwise the existing content stays as it is.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app3013.R;

class  NoteListErrorListener extends MyResponseErrorListener {
    final  OutdoorsNoteListFragment fragment;

    NoteListErrorListener(OutdoorsNoteListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        fragment.listView.onRefreshComplete();
        fragment.loadingView.setStateDelayed(FooterState.Idle, 500);
        if (fragment.notes.size() == 0 && (fragment.banners == null || fragment.banners.size() == 0) && fragment.header.getCommentNotifyVisible() == View.GONE) {
            fragment.showEmptyView(String.format("敬请期待最新精彩%s", new Object[]{fragment.getString(R.string.company_note_name)}));
            fragment.emptyView3.setVisibility(View.VISIBLE);
        }
    }
}
