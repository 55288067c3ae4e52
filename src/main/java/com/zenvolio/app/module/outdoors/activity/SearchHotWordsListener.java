/*
 * Shows hot search words from the server. On success it places the hot-words header above the
 * history list when words exist, and it passes the words to showHotTags.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.outdoors.SearchWordsHotResponse;

import java.util.List;

class SearchHotWordsListener extends MyResponseListener {
    final OutdoorsSearchActivity activity;

    SearchHotWordsListener(OutdoorsSearchActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
    @Override
    public void onResponse(Object response) {
        handleHotWords((SearchWordsHotResponse) response);
    }



    public void handleHotWords(SearchWordsHotResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            List<String> hotWords = response.getRet();
            if (hotWords != null && hotWords.size() > 0) {
                // The adapter is detached first because ListView before API 19 rejects
                // addHeaderView once an adapter is set; removing the header first keeps it from
                // being added twice.
                activity.historyListView.setAdapter(null);
                activity.historyListView.removeHeaderView(activity.hotHeaderView);
                activity.historyListView.addHeaderView(activity.hotHeaderView);
                activity.historyListView.setAdapter(activity.historyAdapter);
            }
            activity.showHotTags(hotWords);
        }
    }
}
