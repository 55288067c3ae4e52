/*
 * Loads the current user's note drafts from the local database off the main thread and hands them
 * to NoteDraftsFragment. doInBackground looks up the role for the activity's interest and queries
 * drafts by that role's id. onPostExecute runs on the main thread, replaces the fragment's draft
 * list and shows or removes the empty view.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.NoteDraft;
import com.zenvolio.app.database.handler.NoteDraftHandler;

import java.util.List;

class LoadDraftsTask extends AsyncTask<Object, Void, List<NoteDraft>> {

    final NoteDraftsFragment owner;

    LoadDraftsTask(NoteDraftsFragment owner) {
        this.owner = owner;
    }

    protected List<NoteDraft> loadDrafts(Object... params) {
        long roleId = AppApplication.getCurrentUserRole(owner.activity.getInterestId()).getId();
        return NoteDraftHandler.getNoteDraftList(roleId);
    }

    protected void onDraftsLoaded(List<NoteDraft> list) {
        // Once the activity is finishing nothing is changed, not even the progress indicator.
        if (!owner.activity.isFinishing()) {
            owner.activity.hideProgress();
            owner.drafts.clear();
            if (list != null && list.size() > 0) {
                owner.drafts.addAll(list);
                owner.adapter.notifyDataSetChanged();
                owner.removeEmptyView();
            } else {
                owner.showEmptyView();
            }
        }
    }

    @Override
    protected List<NoteDraft> doInBackground(Object... params) {
        return loadDrafts(params);
    }

    @Override
    protected void onPostExecute(List<NoteDraft> list) {
        onDraftsLoaded(list);
    }

}
