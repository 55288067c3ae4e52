/*
 * Manages mutes in one circle. A list header holds an all-mute switch and an entry for muting one
 * member, above a list of muted members. onCreate reads the club id and the caller's role,
 * restores the switch from shared preferences, and then onLeftLongClick requests the mute list.
 * Flipping the switch disables it and sends a mute-all or unmute-all request. unforbidMember
 * checks self and rank before it sends a single unmute. Muting one member goes through
 * CircleAllMembersActivity with request code 100, and the returned member is put in the adapter,
 * replacing any entry for the same role.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.circle.ClubMember;
import com.zenvolio.app.network.restful.api.request.circle.SilenceAddParam;
import com.zenvolio.app.network.restful.api.request.circle.SilenceDeleteParam;
import com.zenvolio.app.network.restful.api.request.circle.SilenceGetParam;
import com.zenvolio.app.network.restful.api.request.circle.SilenceMember;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app3013.R;
import com.kyleduo.switchbutton.SwitchButton;

public class CircleSettingForbidActivity extends TopBarActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * The editor is opened in onCreate on the same preferences file that the switch state is read
     * from.
     */
    SharedPreferences.Editor editor;
    SwitchButton forbidSwitch;
    private long clubId;
    SilenceMemberAdapter adapter;
    View forbidHint;

    private void unforbidAll() {
        // Sends only the club id, with no member id, unlike unforbidMember.
        SilenceDeleteParam param = new SilenceDeleteParam(AppApplication.getAccessToken());
        param.setApiCid(clubId);
        sendRequest(new ApiRequest(param, new ForbidAllOffListener(this, this),
                new ForbidAllOffErrorListener(this, this)));
    }


    private int clubRole;

    /**
     * The id is stored under "channel_id", and onCreate reads it back from that key as clubId.
     */
    public static Intent createIntent(Activity activtity, long channelId, int clubRole) {
        Intent intent = new Intent(activtity, CircleSettingForbidActivity.class);
        intent.putExtra("channel_id", channelId);
        intent.putExtra("club_role", clubRole);
        return intent;
    }

    SilenceMemberViewHolder getViewHolder(View convertView) {
        SilenceMemberViewHolder holder = (SilenceMemberViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new SilenceMemberViewHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    void unforbidMember(SilenceMember member) {
        // Unmuting yourself is refused first, by comparing role ids with the current user's role.
        if (member.getRole().getId() == AppApplication.getCurrentUserRole(userId).getId()) {
            BaseUtils.showToastShort(this, "不能给自己解禁");
            return;
        }
        // A lower clubRole number means a higher rank. A viewer of role 2 can unmute a role 3
        // member, but not another role 2 member or a role 1 member.
        if (member.getClubRole() <= clubRole) {
            BaseUtils.showToastShort(this, member.getRole().getNickname() + "是管理员，你没有权限对他解禁");
            return;
        }
        SilenceDeleteParam param = new SilenceDeleteParam(AppApplication.getAccessToken());
        param.setApiCid(clubId);
        param.setApiModifyRid(member.getRole().getId());
        sendRequest(new ApiRequest(param, new UnforbidMemberListener(this, this, member),
                new UnforbidMemberErrorListener(this, this)));
    }

    private void onLeftLongClick() {
        // Asks the server for the current mute list of this club.
        SilenceGetParam param = new SilenceGetParam(AppApplication.getAccessToken());
        param.setApiCid(clubId);
        sendRequest(new ApiRequest(param, new ForbidListLoadListener(this, this),
                new ForbidListErrorListener(this, this)));
    }

    private void forbidAll() {
        SilenceAddParam param = new SilenceAddParam(AppApplication.getAccessToken());
        param.setApiCid(clubId);
        sendRequest(new ApiRequest(param,
                new ForbidAllOnListener(this, this),
                new ForbidAllOnErrorListener(this, this)));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    String clubJson = data.getStringExtra("club_json");
                    // The mute time defaults to -1 when the result carries no time.
                    long time = data.getLongExtra("extra_time", -1);
                    ClubMember clubMember = JsonUtils.fromJson(clubJson, ClubMember.class);
                    SilenceMember member = new SilenceMember();
                    member.setRole(clubMember.getRole());
                    member.setWaitTime(time);
                    // The mute starts now, and the remaining time starts equal to the full wait
                    // time.
                    member.setOpenTime(System.currentTimeMillis());
                    member.setRemainTime(time);
                    member.setClubRole(clubMember.getClubRole());
                    //新增进去的之前局部禁言和全员禁言的去除
                    if (adapter.getItems() != null) {
                        for (SilenceMember m : adapter.getItems()) {
                            if (m.getRole().getId() == member.getRole().getId()) {
                                adapter.getItems().remove(m);
                                break;
                            }
                        }
                    }
                    // The hint is shown because the list now has at least one member.
                    forbidHint.setVisibility(View.VISIBLE);
                    adapter.addItem(member);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == forbidSwitch) {
            // The switch is disabled on every flip. While it stays disabled, the ll_all_forbid row
            // will not toggle it again.
            forbidSwitch.setEnabled(false);
            if (isChecked) {
                forbidAll();
            } else {
                unforbidAll();
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_all_forbid:
                if (forbidSwitch.isEnabled()) {
                    forbidSwitch.toggle();
                }
                break;
            case R.id.ll_one_forbid:
                // Request code 100 matches the branch in onActivityResult that adds the chosen
                // member.
                startActivityForResult(CircleAllMembersActivity.newIntent(this, clubId, clubRole),
                        100);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("设置群内禁言");
        setContentView(R.layout.activity_circle_forbid_chat);
        // The content layout starts hidden.
        getContentLayout().setVisibility(View.GONE);
        // Both values default to -1 when the extras are missing.
        clubId = getIntent().getLongExtra("channel_id", -1);
        this.clubRole = getIntent().getIntExtra("club_role", -1);
        editor = getSharedPreferences("clubsettingforbidactivity", MODE_PRIVATE).edit();
        // The stored "all_forbid" value defaults to false.
        boolean forbidOn = getSharedPreferences("clubsettingforbidactivity", MODE_PRIVATE)
                .getBoolean("all_forbid", false);

        ListView listView = (ListView) findViewById(R.id.list_view);
        View headView = getLayoutInflater().inflate(R.layout.activity_circle_forbid_chat_head, null);
        forbidHint = headView.findViewById(R.id.forbid_user_hint);
        forbidSwitch = (SwitchButton) headView.findViewById(R.id.forbidChatSwitchButton);
        // The header is added before setAdapter, which older Android versions require for a
        // ListView header.
        listView.addHeaderView(headView);
        this.adapter = new SilenceMemberAdapter(this, this, null);
        listView.setAdapter(adapter);
        headView.findViewById(R.id.ll_all_forbid).setOnClickListener(this);
        headView.findViewById(R.id.ll_one_forbid).setOnClickListener(this);

        // The switch is restored before its listener is attached, so the saved state does not send
        // a mute request.
        forbidSwitch.setCheckedImmediately(forbidOn);
        forbidSwitch.setOnCheckedChangeListener(this);
        // The mute list is requested last, once the header views and the adapter are in place.
        onLeftLongClick();
    }
}
