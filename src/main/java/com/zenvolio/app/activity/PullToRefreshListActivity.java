package com.zenvolio.app.activity;

import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenvolio.app3013.R;

/**
 * A top-bar screen whose layout is one pull-to-refresh list; subclasses give it its adapter,
 * mode and listeners.
 */
public class PullToRefreshListActivity extends TopBarActivity {

    public PullToRefreshListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pull_to_refresh_list);
        listView = (PullToRefreshListView) findViewById(R.id.listView);
    }
}
