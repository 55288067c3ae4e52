/*
 * Success handler for the keyword search. After the base listener runs, a successful response
 * makes the result list visible and hands its objects to the result adapter together with the
 * keyword.
 */
package com.zenvolio.app.fragment;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.outdoors.SearchActivitySearchResponse;

class SearchResponseListener extends MyResponseListener {
    final SearchFragment searchFragment;
    /**
     * Holds the query as it was sent, captured at request time, so later edits to the input do not
     * change what the adapter receives.
     */
    final String keyword;
    
    SearchResponseListener(SearchFragment fragment,Context ctx,String keyword){
        super(ctx);
        this.keyword = keyword;
        this.searchFragment = fragment;
    }

    public void onSearchResponse(SearchActivitySearchResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            searchFragment.resultList.setVisibility(View.VISIBLE);
            searchFragment.searchResultAdapter.setData(response.getObjs(), keyword);
        }
    }

    @Override
    public void onResponse(Object o) {
        this.onSearchResponse((SearchActivitySearchResponse)o);
    }

}
