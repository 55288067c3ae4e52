/*
 * Success side of deleting one note. After the base listener processes the reply, a successful
 * delete shows a short toast, removes the same NoteInfo from the fragment's list and refreshes the
 * adapter.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.content.Context;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.outdoors.ActivityNoteDelAppResponse;
import com.zenvolio.app.network.restful.api.request.outdoors.NoteInfo;

class NoteDeleteListener extends MyResponseListener {

    final ServerNotesFragment listController;
    final BaseActivity activity;
    final NoteInfo note;

    NoteDeleteListener(ServerNotesFragment listController, Context context,
                       BaseActivity activity, NoteInfo note) {
        super(context);

        this.listController = listController;
        this.activity = activity;
        this.note = note;
    }

    public void handleDeleteResponse(ActivityNoteDelAppResponse response) {
        super.onResponse(response);

        if (response.isSuccess()) {
            BaseUtils.showToastShort(activity, "删除成功");
            // If either notes or adapter is null, only the toast is shown.
            if (listController.notes != null && listController.adapter != null) {
                // remove() drops the first element equal to note by equals(); without an equals
                // override on NoteInfo, that is the very object passed in at request time.
                listController.notes.remove(note);
                listController.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        handleDeleteResponse((ActivityNoteDelAppResponse) response);
    }
}
