package com.zenvolio.app.module.base.feed.callback;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.handler.FeedHandler;
import com.zenvolio.app.module.base.feed.activity.FeedListActivity;
import com.zenvolio.app.module.base.feed.bean.MyFeed;

import java.util.List;

/**
 * Reads feeds for the current role from the database off the UI thread, then applies them on the
 * UI thread.
 */
class LoadFeedsTask extends AsyncTask {

    final FeedListFragment fragment;

    LoadFeedsTask(FeedListFragment feedListFragment) {
        this.fragment = feedListFragment;
    }

    /**
     * Returns null when a type 1 list is opened for another role. A null result leaves the shown
     * feeds unchanged.
     */
    protected List<MyFeed> loadFeeds(Object... params) {
        if (this.fragment.activity instanceof FeedListActivity) {
            // Type 1 loads nothing for a role other than the current user's
            if (((FeedListActivity) this.fragment.activity).getId() != AppApplication.getCurrentUserRole(this.fragment.activity.getInterestId()).getId()
                    && fragment.type == 1) {
                return null;
            }

            // Type 2 is additionally filtered by the activity's club
            if (this.fragment.type == 2) {
                return FeedHandler.getFeedListByRoleIdAndBelongId(AppApplication.getCurrentUserRole(this.fragment.activity.getInterestId()).getId(), this.fragment.type, ((FeedListActivity) this.fragment.activity).getClubId());
            }
        }
        // All other cases, including activities that are not a FeedListActivity, query by role and
        // type only.
        return FeedHandler.getFeedListByRoleId(AppApplication.getCurrentUserRole(this.fragment.activity.getInterestId()).getId(), this.fragment.type);
    }

    protected void applyFeeds(List<MyFeed> list) {
        // A stored result replaces the current feeds rather than adding to them; an empty one
        // (nothing stored, as on a fresh install) may end after the server's answer and leaves it.
        if (list != null && list.size() > 0) {
            this.fragment.feeds.clear();
            this.fragment.prepareFeeds(list, true);
            this.fragment.adapter.notifyDataSetChanged();
        }
        // The empty view appears only once hasLoaded is true, so an empty local result alone does
        // not show it.
        if (this.fragment.feeds.size() == 0 && this.fragment.hasLoaded) {
            this.fragment.showEmptyView();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadFeeds(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        applyFeeds((List) result);
    }
}
