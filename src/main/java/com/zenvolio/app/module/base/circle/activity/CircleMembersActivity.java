/*
 * Shows a circle's member grid and lets the viewer remove members or invite more. createIntent
 * packs a channel id, a club type and a list of club ids, and onCreate reads the type and the list
 * back from the intent. Only types 1 and 2 get the right-hand top-bar text, and inviteMembers
 * passes clubId and the club id list on to the contact picker. showRemoveDialog gates removal on
 * rank, and removeMember sends the request with listeners built on this activity and the member.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.base.contacts.activity.ContactsChooseActivity;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.circle.ClubMember;
import com.zenvolio.app.network.restful.api.request.circle.ClubsMembersRemoveParam;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

import java.util.ArrayList;

public class CircleMembersActivity extends CircleMembersBaseActivity {

    /**
     * Starts at 4, but onCreate always replaces it with the intent's "clubtype" extra, or 0 when
     * that extra is absent.
     */
    private int clubType = 4;
    private ArrayList<Long> clubIds;

    final void returnMemberCount() {
        Intent intent = new Intent();
        // The result carries only the current size of the inherited members list, under "members".
        intent.putExtra("members", members.size());
        setResult(RESULT_OK, intent);
    }

    public static Intent createIntent(Activity activtity, long channelId, int clubType,ArrayList<Long> clubId) {
        Intent intent = new Intent(activtity, CircleMembersActivity.class);
        intent.putExtra("channel_id", channelId);
        intent.putExtra("clubtype",clubType);
        intent.putExtra("club_id",clubId);
        return intent;
    }

    CircleMemberViewHolder getViewHolder(View convertView) {
        CircleMemberViewHolder holder = (CircleMemberViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new CircleMemberViewHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    void removeMember(final ClubMember clubMember) {
        ClubsMembersRemoveParam param = new ClubsMembersRemoveParam(AppApplication.getAccessToken());
        param.setApiCid(clubId);
        // The member is identified to the server by its role id, and the circle by the inherited
        // clubId.
        param.setApiRemoveRid(clubMember.getRole().getId());
        sendRequest(new ApiRequest(param,
                new RemoveMemberResponseListener(this, this, clubMember),
                new RemoveMemberErrorListener(this, this)));
    }

    void showRemoveDialog(final ClubMember clubMember, int clubRole) {
        // A lower clubRole number outranks a higher one. A viewer of role 2 gets the dialog for a
        // role 3 member, but not for an equal role, a higher rank or a null member.
        if (clubMember != null && clubRole < clubMember.getClubRole()) {
            TextButtonsDialog tbd = new TextButtonsDialog().show(this);
            tbd.setTitle("确定将" + clubMember.getRole().getNickname() + "移出圈子？");
            tbd.addButton("取消", new DismissClickListener(this,tbd));
            tbd.addButton("确定", new ConfirmRemoveClickListener(this,clubMember, tbd));
        }
    }

    @Override
    protected BaseListAdapter<ClubMember> createAdapter() {
        // The adapter takes its type straight from the intent, defaulting to 0, and does not use
        // the clubType field.
        int type = getIntent().getIntExtra("clubtype", 0);
        return new CircleMemberAdapter(this, this, members,type);
    }

    @Override
    public void inviteMembers() {
        Intent intent = new Intent(this, ContactsChooseActivity.class);
        intent.putExtra("from", 5);
        intent.putExtra("apiCid", clubId);
        //添加选择的其他圈子的id
        intent.putExtra("club_id",clubIds);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("成员");
        clubType = getIntent().getIntExtra("clubtype",0);
        clubIds = (ArrayList<Long> ) getIntent().getSerializableExtra("club_id");
        // Types 1 and 2 are the only ones given the top-bar right text.
        if(clubType ==1 || clubType ==2) {
            setRightText("邀请");
        }

        circleGrid.setOnItemClickListener(new MembersItemClickListener(this));
    }
}
