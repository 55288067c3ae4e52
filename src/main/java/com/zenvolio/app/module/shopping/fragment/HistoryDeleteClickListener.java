/*
 * Click handler for the delete button on a history row. It keeps that row's entry and hands it to
 * the fragment's confirmation dialog instead of removing it directly.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.view.View;

import com.zenvolio.app.database.bean.HistoryHomePage;

class HistoryDeleteClickListener implements View.OnClickListener {
    final HistoryAdapter adapter;
    final HistoryHomePage page;

    HistoryDeleteClickListener(HistoryAdapter adapter, HistoryHomePage page) {
        this.adapter = adapter;
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        adapter.fragment.showDeleteHistoryDialog(page);

    }
}
