/*
 * Backs the search-history ListView with a list of HistoryHomePage rows. Each row shows the entry
 * text and a delete icon that asks the fragment for a confirmation dialog, and a null list counts
 * as empty.
 */
package com.zenvolio.app.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app.database.bean.HistoryHomePage;
import com.zenvolio.app3013.R;

import java.util.List;

class HistoryAdapter extends BaseAdapter {
    private List<HistoryHomePage> histories;
    final SearchFragment searchFragment;
    
    HistoryAdapter(SearchFragment fragment){
        super();
        this.searchFragment = fragment;
    }

    /**
     * Removes by List.remove(Object), so matching follows HistoryHomePage.equals. When the last
     * row goes, the footer is hidden, and the view is refreshed even if no list was ever set.
     */
    public void removeHistory(HistoryHomePage history) {
        if (histories != null) {
            histories.remove(history);
            if (histories.size() == 0) {
                searchFragment.hideHistoryFooter();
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
        return histories != null ? histories.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return histories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
          if (convertView == null) {
              convertView = searchFragment.inflater.inflate(R.layout.list_item_history_search, parent, false);
          }
        // Rows are recycled through convertView, so the delete listener is replaced on every bind
        // to point at the item now shown at this position.
        HistoryHomePage history = histories.get(position);
        ((TextView)convertView.findViewById(R.id.search_content)).setText(history.getHistoryContent());
        ((ImageView)convertView.findViewById(R.id.del_history)).setOnClickListener(new HistoryDeleteClickListener(this, history));
        return convertView;
    }

}
