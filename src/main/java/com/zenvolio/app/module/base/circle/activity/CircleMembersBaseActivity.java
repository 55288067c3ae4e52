package com.zenvolio.app.module.base.circle.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.chat.ClubsMembersParam;
import com.zenvolio.app.network.restful.api.request.circle.ClubMember;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the circle member screens: loads the members of the circle given by the "channel_id"
 * extra (only those of club role "club_role" when that extra is set) into a list whose adapter the
 * subclass may replace.
 */
public class CircleMembersBaseActivity extends TopBarActivity {

    /**
     * The circle (club) id; the chat channel of a circle carries the same id.
     */
    long clubId;
    /**
     * The members shown; the adapter draws this same list.
     */
    List<ClubMember> members = new ArrayList<>();
    BaseListAdapter<ClubMember> adapter;
    ListView circleGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_members);
        clubId = getIntent().getLongExtra("channel_id", 0);
        circleGrid = (ListView) findViewById(R.id.listView);
        adapter = createAdapter();
        circleGrid.setAdapter(adapter);
        loadMembers();
    }

    /**
     * The read-only list; subclasses that act on members supply their own.
     */
    protected BaseListAdapter<ClubMember> createAdapter() {
        return new MemberListAdapter(this, this, members);
    }

    /**
     * Asks for every member at once (timestamp 0, Integer.MAX_VALUE as the count); a "club_role"
     * extra of 0 or none asks for all roles.
     */
    void loadMembers() {
        ClubsMembersParam param = new ClubsMembersParam(AppApplication.getAccessToken());
        param.setApiCid(clubId);
        int clubRole = getIntent().getIntExtra("club_role", 0);
        if (clubRole > 0) {
            param.setApiClubRole(clubRole);
        }
        param.setApiQueryTimestamp(0L);
        param.setApiNumber(Integer.MAX_VALUE);
        sendRequest(new ApiRequest(param, new MembersResponseListener(this, this),
                new MembersErrorListener(this, this)));
    }

    /**
     * The top bar's right text ("邀请" where a subclass shows it).
     */
    public void inviteMembers() {
    }

    @Override
    public void onRightClick() {
        inviteMembers();
    }

    static MemberViewHolder getViewHolder(CircleMembersBaseActivity activity, View convertView) {
        MemberViewHolder holder = (MemberViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new MemberViewHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }
}
