/*
 * Shows a circle's managers and lets the user add one or change a member to club role 3. onCreate
 * reads the channel id, wires a footer add row to this activity's onClick, and loads members of
 * club role 2. The footer opens CircleNormalMembersActivity with request code 100, and a picked
 * member comes back as JSON and is appended to members. The edit toggle hides the footer while
 * editing, and updateMemberRole sends the role change, whose reply goes to DeleteMemberListener.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.chat.ClubsMembersParam;
import com.zenvolio.app.network.restful.api.request.circle.ClubMember;
import com.zenvolio.app.network.restful.api.request.circle.ClubMembersUpdateParam;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子设置-管理员管理
 */
public class CircleSettingManagerActivity extends TopBarActivity {
    /**
     * Taken from the "channel_id" extra, or -1 when missing. It is sent as apiCid in every request
     * here, so a missing extra sends -1.
     */
    private long channelId;
    private View footerView;
    ManagerMemberAdapter adapter;

    TextView hintView;
    /**
     * %s is filled with the current member count; for example, 3 managers give "（3/10）". The 10
     * matches the limit checked in onClick.
     */
    String memberCountFormat = "圈子管理员（%s/10）";
    /**
     * editing follows the right button label: it is true while the button reads 完成, and
     * toggleEditMode is its only writer in this class.
     */
    boolean editing;
    /**
     * Each picked manager is appended here, and the list's size drives both the hint text and the
     * 10-manager limit.
     */
    List<ClubMember> members = new ArrayList<>();

    public static Intent newIntent(Activity activity, long channelId) {
        Intent intent = new Intent(activity, CircleSettingManagerActivity.class);
        intent.putExtra("channel_id", channelId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_setting_manager);
        setTitle("设置管理员");
        setRightText("编辑");
        channelId = getIntent().getLongExtra("channel_id", -1);

        hintView = (TextView) findViewById(R.id.hint);

        footerView = View.inflate(this, R.layout.footer_circle_manager, null);
        View footerText = footerView.findViewById(R.id.foot_view);
        // The activity itself handles the footer click; see onClick.
        footerText.setOnClickListener(this);

        ListView listView = (ListView) findViewById(R.id.club_manager_list);
        listView.addFooterView(footerView);

        adapter = new ManagerMemberAdapter(this);
        listView.setAdapter(adapter);

        loadManagers();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    // data is read only under RESULT_OK, so a cancelled pick, which can carry null
                    // data, is skipped.
                    String result = data.getStringExtra("club_role");
                    ClubMember m = JsonUtils.fromJson(result, ClubMember.class);
                    members.add(m);
                    adapter.notifyDataSetChanged();
                    hintView.setText(String.format(memberCountFormat, String.valueOf(members.size())));
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.foot_view:
                // Adding is allowed only below 10: with 9 managers the picker opens, and with 10 a
                // toast says at most 10 managers can be added.
                if (members.size() < 10) {
                    Intent intent = CircleNormalMembersActivity.createIntent(this, channelId, 3);
                    startActivityForResult(intent, 100);
                } else {
                    BaseUtils.showToastShort(this, "最多只能添加10个管理员");
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    ManagerMemberViewHolder getViewHolder(View view) {
        // The holder stored in the view's tag is reused, so a recycled row keeps its holder. A
        // view without one gets a new holder, which is stored in its tag.
        ManagerMemberViewHolder holder = (ManagerMemberViewHolder) view.getTag();
        if (holder == null) {
            holder = new ManagerMemberViewHolder(view);
            view.setTag(holder);
        }
        return holder;
    }

    /**
     * Static bridge that only forwards to getViewHolder.
     */
    static ManagerMemberViewHolder access$600(CircleSettingManagerActivity activity, View view) {
        return activity.getViewHolder(view);
    }

    /**
     * Static bridge that only forwards to updateMemberRole.
     */
    static void access$800(CircleSettingManagerActivity activity, ClubMember member) {
        activity.updateMemberRole(member);
    }

    void updateMemberRole(ClubMember member) {
        // The request sets club role 3 for the member's role id in this circle. Its reply goes to
        // DeleteMemberListener, which is given the member.
        ClubMembersUpdateParam param = new ClubMembersUpdateParam(AppApplication.getAccessToken());
        param.setApiCid(channelId);
        param.setApiClubRole(3);
        param.setApiModifyRid(member.getRole().getId());
        ApiRequest request = new ApiRequest(
                param,
                new DeleteMemberListener(this, this, member),
                new DeleteMemberErrorListener(this, this));
        sendRequest(request);
    }

    private void loadManagers() {
        ClubsMembersParam param = new ClubsMembersParam(AppApplication.getAccessToken());
        param.setApiCid(channelId);
        // Asks for club role 2 from timestamp 0, with Integer.MAX_VALUE as the count, in a single
        // request rather than page by page.
        param.setApiClubRole(2);
        param.setApiQueryTimestamp(0L);
        param.setApiNumber(Integer.MAX_VALUE);
        ApiRequest request = new ApiRequest(
                param,
                new ClubMembersListener(this, this),
                new ClubMembersErrorListener(this, this));
        sendRequest(request);
    }

    final void toggleEditMode() {
        // The mode is decided by the button's current label: 编辑 switches into editing and hides
        // the add row, and any other label switches back.
        if ("编辑".equals(getRightTextView().getText())) {
            setRightText("完成");
            editing = true;
            footerView.findViewById(R.id.foot_view).setVisibility(View.GONE);
        } else {
            setRightText("编辑");
            editing = false;
            footerView.findViewById(R.id.foot_view).setVisibility(View.VISIBLE);
        }
        // The adapter is notified in both branches, so the rows redraw after every toggle.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRightClick() {
        // The base handling runs before the mode flips.
        super.onRightClick();
        toggleEditMode();
    }
}
