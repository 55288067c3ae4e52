/*
 * Deletes one note draft from the local database off the UI thread, using the id captured from the
 * adapter's list when DeleteConfirmListener creates the task.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.os.AsyncTask;

import com.zenvolio.app.database.handler.NoteDraftHandler;

class DeleteDraftTask extends AsyncTask<Object, Object, Object> {
    final DeleteConfirmListener confirmListener;
    // taken before the draft is removed from the list on the UI thread
    private final Long draftId;

    DeleteDraftTask(DeleteConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        this.draftId = confirmListener.parentListener.holder.adapter.drafts.get(confirmListener.position).getId();
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Runs on a background thread and touches only the captured id, not the adapter list that
        // the UI thread changes meanwhile.
        NoteDraftHandler.deleteNoteDraft(draftId);
        return null;
    }
}
