/*
 * Lists the friend applications stored locally and lets the user open a profile or act on an
 * entry. Each onResume updates the current role's new-friend status through ApplyFriendHandler,
 * then loads applyFriends in LoadApplyFriendsTask; the adapter shares that list. selectedPosition,
 * set through onIndexChanged, tells onActivityResult which entry to update when a result for
 * request 101 comes back.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EmptyViewFactory;
import com.zenvolio.app.database.bean.ApplyFriend;
import com.zenvolio.app.database.handler.ApplyFriendHandler;
import com.zenvolio.app.module.base.contacts.adapter.FriendApplyAdapter;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

public class NewFriendsActivity extends TopBarActivity implements AdapterView.OnItemClickListener {
    List<ApplyFriend> applyFriends = new ArrayList<>();
    FriendApplyAdapter adapter;
    /**
     * Kept so that onDestroy can cancel a load that is still running.
     */
    private AsyncTask loadTask;
    int selectedPosition;

    private void initViews() {
        ListView listView = (ListView) findViewById(R.id.lv);
        View vEmpty = EmptyViewFactory.createEmptyViewWithIcon(layoutInflater,R.drawable.empty_ic_find,"暂时还没有新的朋友");
        ((ViewGroup) (listView.getParent())).addView(vEmpty);
        listView.setEmptyView(vEmpty);
        adapter = new FriendApplyAdapter(this, 0, applyFriends);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(new FriendLongClickListener(this));
    }

    private void loadApplyFriends() {
        // Called before the task is created, so the load starts only after this status update call
        // returns.
        ApplyFriendHandler.getInstance().updateNewFriendStatus(AppApplication.getCurrentUserRole(getInterestId()).getId());
        loadTask = new LoadApplyFriendsTask(this);
        BaseUtils.executeAsyncTask(loadTask, new Object[0]);
    }

    public void onIndexChanged(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onRightClick() {
        startActivity(new Intent(this, FriendAddActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                if (resultCode == RESULT_OK) {
                    // Guards against a position outside the list, e.g. if the list shrank after a
                    // reload. On success the entry gets status 3, the view refreshes and
                    // DeleteApplyFriendTask runs in the background.
                    if (applyFriends != null && selectedPosition < applyFriends.size()) {
                        applyFriends.get(selectedPosition).setStatus(3);
                        adapter.notifyDataSetChanged();
                        BaseUtils.executeAsyncTask(new DeleteApplyFriendTask(this), new Object[0]);
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_friends);
        setRightText("添加朋友");
        setTitle("新的朋友");
        initViews();
    }

    @Override
    protected void onDestroy() {
        if (loadTask != null)
            loadTask.cancel(true);
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Takes the item from the adapter rather than from applyFriends and opens the profile for
        // its rid.
        BaseUtils.startPersonalProfile(this, ((ApplyFriend) parent.getAdapter().getItem(position)).getRid());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading here refreshes the list every time the screen returns to the foreground, not
        // just on first display.
        loadApplyFriends();
    }
}
