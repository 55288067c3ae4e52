/*
 * Loads the circle list from the local database. doInBackground queries ClubHandler with the id of
 * the role for the activity's userId. onPostExecute runs on the main thread, replaces the
 * activity's clubs list and refreshes the adapter and the empty view.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.LocalClub;
import com.zenvolio.app.database.handler.ClubHandler;

import java.util.List;

/**
 * Reads the current role's own circles from the local database and shows them.
 */
class CircleListLoadTask extends AsyncTask<Object, Object, List<LocalClub>> {
    final CircleListActivity activity;

    CircleListLoadTask(CircleListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected List<LocalClub> doInBackground(Object... params) {
        return ClubHandler.getClubs(AppApplication.getCurrentUserRole(activity.userId).getId());
    }

    @Override
    protected void onPostExecute(List<LocalClub> result) {
        activity.clubs.clear();
        // A null result leaves the list empty instead of failing on addAll.
        if (result != null) {
            activity.clubs.addAll(result);
        }
        activity.adapter.notifyDataSetChanged();
        activity.ensureEmptyView();
    }
}
