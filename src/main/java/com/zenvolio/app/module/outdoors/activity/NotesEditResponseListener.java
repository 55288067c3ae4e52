/*
 * Handles the reply to a note edit in NotesWriteActivity. On success it deletes the local draft,
 * shows a toast saying the note was edited, and finishes with a result.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;
import android.view.WindowManager;
import android.widget.Toast;

import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app3013.R;

class NotesEditResponseListener extends MyResponseListener {
    final NotesWriteActivity activity;
    NotesEditResponseListener(NotesWriteActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleEditResponse(ApiResponse response) {
        super.onResponse(response);
        // The uploading flag and the keep-screen-on flag are cleared before the success check, so
        // a failed reply also ends the upload state and otherwise gets only the base handling.
        activity.uploading = false;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (response.isSuccess()) {
            activity.deleteDraft(activity.noteDraftId);
            Toast.makeText(activity, String.format("%s编辑成功", activity.getString(R.string.company_note_name)), Toast.LENGTH_SHORT).show();
            activity.finishWithResult();
        }
    }

    @Override
    public void onResponse(Object o) {
        handleEditResponse((ApiResponse) o);
    }
}
