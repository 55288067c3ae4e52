/*
 * Success handler for the hot-activities request. The base listener runs first; on success, the
 * returned objects replace the hot adapter's list and are saved under the interest id for
 * HotObjLoadTask to read later. A failed response changes nothing.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.zenvolio.app.database.handler.HotRecommendStore;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.outdoors.SearchActivityHotResponse;

class HotResponseListener extends MyResponseListener {
    final SearchFragment searchFragment;
    
    HotResponseListener(SearchFragment fragment,Context ctx){
        super(ctx);
        this.searchFragment = fragment;
    }

    public void onHotResponse(SearchActivityHotResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            searchFragment.hotActivityAdapter.setHotList(response.getObjs());
            HotRecommendStore.saveHotRecommends(response.getObjs(),searchFragment.activity.getInterestId());
        }
    }

    @Override
    public void onResponse(Object o) {
        this.onHotResponse((SearchActivityHotResponse)o);
    }

}
