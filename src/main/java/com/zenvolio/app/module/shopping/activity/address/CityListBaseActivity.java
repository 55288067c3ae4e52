/*
 * Generic base for list screens that pick a region one level at a time. onCreate sets up a
 * ListView backed by items through the subclass's createAdapter, then calls the subclass hook
 * onLeftLongClick. When a screen opened with request code sortPosition returns RESULT_OK, this
 * screen passes that Intent on as its own result and closes, so a choice made at a deeper level
 * travels back up the chain.
 */
package com.zenvolio.app.module.shopping.activity.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.module.shopping.address.BaseSelectAdapter;
import com.zenvolio.app3013.R;

import java.util.ArrayList;

public abstract class CityListBaseActivity<T> extends TopBarActivity implements AdapterView.OnItemClickListener {

    protected ListView listView;
    protected BaseSelectAdapter<T> adapter;
    /**
     * The same list object the adapter is built on, so changes to it show after the adapter is
     * notified.
     */
    protected ArrayList<T> items;
    protected int sortPosition;
    protected String[] provinceNames;
    protected String[] cityNames;

    protected abstract BaseSelectAdapter<T> createAdapter(Context context,
                                                          ArrayList<T> items);

    protected abstract void onLeftLongClick();

    protected void finishWithResult(Intent data) {
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Results with any other request code, or a cancelled result, are ignored and this screen
        // stays open.
        if (requestCode == sortPosition && resultCode == RESULT_OK) {
            finishWithResult(data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_list);
        setTitle("选择地区");
        initListView();
        // Runs after initListView, so the hook can fill items and use adapter.
        onLeftLongClick();
    }

    protected void initListView() {
        listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(this);
        items = new ArrayList<T>();
        adapter = createAdapter(this, items);
        listView.setAdapter(adapter);
    }

}
