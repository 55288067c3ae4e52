/*
 * Opens ModulePageActivity to list more results of one search category, passing the interest id,
 * the category name and the adapter's current keyword.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.module.outdoors.activity.ModulePageActivity;
import com.zenvolio.app.network.restful.api.request.outdoors.SearchObj;

class SearchMoreClickListener implements View.OnClickListener {
    final SearchResultAdapter adapter;

    final SearchObj searchObj;

    SearchMoreClickListener(SearchResultAdapter adapter, SearchObj searchObj) {
        this.adapter = adapter;this.searchObj = searchObj;
    }

    @Override
    public void onClick(View v) {
        // The fragment's activity is cast to BaseActivity to call getInterestId, so the fragment
        // must be hosted by a BaseActivity.
        Intent intent = new Intent(adapter.fragment.getActivity(), ModulePageActivity.class);
        intent.putExtra("iid", ((BaseActivity) adapter.fragment.getActivity()).getInterestId());
        intent.putExtra("module_id", 0);
        // Search types 1, 2 and 3 map to module_type 9, 10 and 11. Any other type sends no
        // module_type extra at all.
        if (searchObj.getType() == 1) {
            intent.putExtra("module_type", 9);
        } else if (searchObj.getType() == 2) {
            intent.putExtra("module_type", 10);
        } else if (searchObj.getType() == 3) {
            intent.putExtra("module_type", 11);
        }
        intent.putExtra("module_name", searchObj.getTypeName());
        intent.putExtra("module_key", adapter.keyword);
        adapter.fragment.startActivity(intent);

    }
}
