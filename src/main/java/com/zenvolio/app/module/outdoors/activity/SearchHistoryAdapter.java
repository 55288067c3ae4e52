/*
 * Lists search history entries, each with its text and a delete icon whose tap asks the activity
 * to confirm removal. setHistoryList keeps the caller's list by reference, and removeHistory
 * changes that same list in place.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app.database.bean.HistoryHomePage;
import com.zenvolio.app3013.R;

import java.util.List;

class SearchHistoryAdapter extends BaseAdapter {
    final OutdoorsSearchActivity activity;
    private List<HistoryHomePage> historyList;
    SearchHistoryAdapter(OutdoorsSearchActivity activity) {
        this.activity = activity;
    }
    public void removeHistory(HistoryHomePage history) {
        if (historyList != null) {
            historyList.remove(history);
            // Hides the footer once the last entry is removed; the list is redrawn even when it
            // was null.
            if (historyList.size() == 0) {
                activity.hideFooter();
            }
        }
        notifyDataSetChanged();
    }

    public void setHistoryList(List<HistoryHomePage> historyList) {
        this.historyList = historyList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getItem and getView are not asked for any position.
        return historyList != null ? historyList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return historyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = activity.layoutInflater.inflate(R.layout.list_item_history_search, viewGroup, false);
        }
        final HistoryHomePage history = historyList.get(position);
        TextView title = (TextView) view.findViewById(R.id.search_content);
        title.setText(history.getHistoryContent());
        ImageView delete = (ImageView) view.findViewById(R.id.del_history);
        // A new listener is bound on each call, so a recycled row deletes the entry it now shows.
        delete.setOnClickListener(new SearchHistoryItemDeleteListener(this, history));
        return view;
    }
}
