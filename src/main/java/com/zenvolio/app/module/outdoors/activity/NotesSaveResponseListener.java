/*
 * Handles the reply to saving a note. The upload state and the keep-screen-on flag are always
 * cleared; only a successful reply deletes the local draft and finishes with a result.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;
import android.view.WindowManager;

import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class NotesSaveResponseListener extends MyResponseListener {
    final NotesWriteActivity activity;
    NotesSaveResponseListener(NotesWriteActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleSaveResponse(ApiResponse response) {
        // Unlike NotesEditResponseListener, a success here shows no toast.
        super.onResponse(response);
        activity.uploading = false;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (response.isSuccess()) {
            activity.deleteDraft(activity.noteDraftId);
            activity.finishWithResult();
        }
    }

    @Override
    public void onResponse(Object o) {
        handleSaveResponse((ApiResponse) o);
    }
}
