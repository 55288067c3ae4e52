/*
 * Makes an option grid single-choice within its group. A tap clears every option in the group and
 * marks the tapped one. It then redraws the grid and lets the group adapter refresh its confirm
 * view.
 */
package com.zenvolio.app.module.shopping.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.module.outdoors.adapter.SecondFilterAdapter;
import com.zenvolio.app.module.outdoors.adapter.SecondFilterItem;
import com.zenvolio.app.module.outdoors.bean.OutdoorFilterItem;

class FilterOptionClickListener implements AdapterView.OnItemClickListener {
    final OutdoorFilterItem filterItem;
    final FilterGroupAdapter groupAdapter;
    final SecondFilterAdapter optionAdapter;

    FilterOptionClickListener(FilterGroupAdapter groupAdapter, OutdoorFilterItem filterItem, SecondFilterAdapter optionAdapter) {
        this.groupAdapter = groupAdapter;
        this.filterItem = filterItem;
        this.optionAdapter = optionAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The reset runs first, so after a tap at most one option in this group is selected.
        for (SecondFilterItem item : filterItem.getItems()) {
            item.selected = false;
        }
        ((SecondFilterItem) parent.getAdapter().getItem(position)).selected = true;
        optionAdapter.notifyDataSetChanged();
        // Runs after the new selection is set, so the confirm view is enabled as soon as the first
        // option in any group is picked.
        groupAdapter.updateButtonState();
    }
}
