/*
 * Loads the cached hot-recommendation list for the current interest id off the main thread and
 * hands it to the horizontal hot adapter. HotResponseListener writes this cache, so the list shown
 * is the one saved by an earlier successful response.
 */
package com.zenvolio.app.fragment;

import android.os.AsyncTask;

import com.zenvolio.app.database.handler.HotRecommendStore;
import com.zenvolio.app.network.restful.api.request.outdoors.HotObj;

import java.util.List;

class HotObjLoadTask extends AsyncTask {
    final SearchFragment searchFragment;

    HotObjLoadTask(SearchFragment searchFragment) {
        super();
        this.searchFragment = searchFragment;
    }

    protected List<HotObj> queryHotObjs(Object[] params) {
        return HotRecommendStore.getHotRecommends(searchFragment.activity.getInterestId());
    }

    protected void onHotObjsLoaded(List<HotObj> hotObjs) {
        super.onPostExecute(hotObjs);
        // Unlike history loading, a null or empty result is passed on unchanged.
        if (searchFragment.hotActivityAdapter != null) {
            searchFragment.hotActivityAdapter.setHotList(hotObjs);
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return queryHotObjs(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onHotObjsLoaded((List<HotObj>) result);
    }
}
