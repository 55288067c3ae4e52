/*
 * Puts hot search words above the history list. A successful response with at least one word
 * attaches the tag header, and any non-null list rebuilds the tags, so an empty list clears them.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.outdoors.SearchWordsHotResponse;

import java.util.List;

class HotWordsResponseListener extends MyResponseListener {
    final SearchFragment searchFragment;

    HotWordsResponseListener(SearchFragment fragment,Context ctx) {
        super(ctx);
        this.searchFragment = fragment;
    }

    public void onHotWordsResponse(SearchWordsHotResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            List<String> hotWords = response.getRet();
            if(hotWords != null && hotWords.size() > 0){
                // On older platform versions, ListView accepts header views only while no adapter
                // is set, so the adapter is detached first. Removing the header before adding it
                // keeps repeated responses from stacking copies.
                searchFragment.historyList.setAdapter(null);
                searchFragment.historyList.removeHeaderView(searchFragment.hotHeaderView);
                searchFragment.historyList.addHeaderView(searchFragment.hotHeaderView);
                searchFragment.historyList.setAdapter(searchFragment.historyAdapter);
            }
            if (hotWords != null) {
                searchFragment.showHotTags(hotWords);
            }
        }
    }

    @Override
    public void onResponse(Object o) {
        this.onHotWordsResponse((SearchWordsHotResponse)o);
    }

}
