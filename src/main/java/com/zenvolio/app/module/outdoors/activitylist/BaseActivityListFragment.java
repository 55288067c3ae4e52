/*
 * Base for activity list fragments, wiring a pull-to-refresh list to an ActivityListAdapter, a
 * load-more footer and two listeners that call the abstract loadData. The refresh listener passes
 * isPullRefresh true, and the load-more listener passes it false. Role, interest and user ids plus
 * the sex flag come from the fragment arguments.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.zenvolio.app.fragment.BaseFragment;
import com.zenvolio.app.view.common.LoadingFooter;
import com.zenvolio.app3013.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Fields are public so the adapter and listeners in this package can read them directly.
 */
public abstract  class BaseActivityListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    public ActivityListAdapter adapter;
    public PullToRefreshListView listView;
    public LoadingFooter loadMoreFooter;
    public long rid;
    public long iid;
    public long uid;
    public int userSex;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the inherited layoutInflater field rather than the parameter.
        return layoutInflater.inflate(R.layout.fragment_activities, container, false);
    }

    /**
     * Subclasses fetch data here and must reset the footer state and complete the refresh when
     * done.
     */
    protected abstract void loadData(boolean isReLogin,boolean isPullRefresh);


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (PullToRefreshListView) view.findViewById(R.id.listview);
        // Created with a null list, which the adapter shows as zero rows. The adapter reads rid
        // and userSex lazily, so setting them afterwards is enough.
        adapter = new ActivityListAdapter(this, this, null);
        listView.setAdapter(adapter);
        // Arguments must be set. Bundle.getLong returns 0 for a missing key, and a missing
        // "user_sex" defaults to 1, the male pronoun.
        uid=getArguments().getLong("uid");
        rid=getArguments().getLong("rid");
        iid=getArguments().getLong("iid");
        userSex = getArguments().getInt("user_sex",1);
        listView.setOnRefreshListener(new BaseListRefreshListener(this));
        loadMoreFooter = new LoadingFooter(getActivity());
        listView.getRefreshableView().addFooterView(loadMoreFooter.getView());
        listView.setOnLastItemVisibleListener(new BaseListLoadMoreListener(this));
        listView.setOnItemClickListener(this);
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


}
