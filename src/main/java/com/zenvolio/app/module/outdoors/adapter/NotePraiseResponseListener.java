/*
 * Applies a successful praise response to the note held in memory and redraws the list, so the
 * praise shows without a reload. onResponse casts the result to ApiResponse and hands it to
 * handlePraiseResponse.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.content.Context;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.outdoors.NoteInfo;

class NotePraiseResponseListener extends MyResponseListener {
    final NoteInfoAdapter adapter;
    final NoteInfo note;

    NotePraiseResponseListener(NoteInfoAdapter adapter, Context context, NoteInfo note) {
        super(context);
        this.adapter = adapter;
        this.note = note;
    }

    public void handlePraiseResponse(ApiResponse response) {
        // The base handling runs first for every response, whether it succeeded or not.
        super.onResponse(response);
        if (response.isSuccess()) {
            note.setPraise(true);
            UserRole user = AppApplication.getCurrentUserRole(adapter.presenter.activity.getInterestId());
            // The current user goes to the front of the praisers, so the avatar row shows them
            // first. getPraises must be non-null here.
            note.getPraises().add(0, user);
            note.setPraiseNum(note.getPraiseNum() + 1);
            // Redrawing also drops this note's praise click listener, because getView sets none
            // once isPraise is true.
            adapter.notifyDataSetChanged();
            BaseUtils.showToastShort(adapter.activity, "点赞成功");
        }
    }

    @Override
    public void onResponse(Object response) {
        handlePraiseResponse((ApiResponse) response);
    }
}
