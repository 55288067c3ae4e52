/*
 * Backs the search-history list of GoodsListFragment with a list of HistoryHomePage rows. Each row
 * shows the history text and a delete button, and the button asks the fragment to confirm removal
 * rather than removing the entry itself. Removing the last entry tells the fragment to drop its
 * search footer.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvolio.app.database.bean.HistoryHomePage;
import com.zenvolio.app3013.R;

import java.util.List;

class HistoryAdapter extends BaseAdapter {
    final GoodsListFragment fragment;
    /**
     * Null until setHistories is called. The list is held by reference, so removeHistory also
     * changes the list the caller passed in.
     */
    private List<HistoryHomePage> histories;

    HistoryAdapter(GoodsListFragment fragment) {
        this.fragment = fragment;
    }

    public void removeHistory(HistoryHomePage history) {
        if (histories != null) {
            histories.remove(history);
            // Checked after each removal, so the footer goes away only when the list becomes
            // empty.
            if (histories.size() == 0) {
                fragment.removeSearchFooter();
            }
        }
        notifyDataSetChanged();
    }

    public void setHistories(List<HistoryHomePage> histories) {
        this.histories = histories;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before any history has
        // loaded.
        return histories != null ? histories.size() : 0;
    }

    /**
     * Only valid for a position below getCount(). That means setHistories must have supplied a list.
     */
    @Override
    public Object getItem(int position) {
        return histories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Recycled views are reused and only new ones are inflated, using the parent for layout
        // parameters without attaching to it.
        if (view == null) {
            view = fragment.inflater.inflate(R.layout.list_item_history_search, viewGroup, false);
        }
        final HistoryHomePage history = histories.get(position);
        ((TextView) view.findViewById(R.id.search_content)).setText(history.getHistoryContent());
        // A fresh click listener is set on each bind, so a recycled row deletes the entry it shows
        // now, not the one it showed first.
        view.findViewById(R.id.del_history).setOnClickListener(new HistoryDeleteClickListener(this, history));

        return view;
    }
}
