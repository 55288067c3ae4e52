/*
 * Lists club members so the user can mute one. A tap checks that the member is not the current
 * user and that the member's role value is greater than the caller's, then opens the mute-time
 * screen. When that screen returns OK, the matching member goes back to this activity's caller as
 * JSON, together with the chosen time.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.api.request.circle.ClubMember;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.JsonUtils;

public class CircleAllMembersActivity extends CircleMembersBaseActivity implements AdapterView.OnItemClickListener {

    private int clubRole;

    /**
     * Builds the launch intent. onCreate reads the club role stored here back, and a missing value
     * becomes -1.
     */
    public static Intent newIntent(Activity activity, long channel_id, int clubRole) {
        Intent intent = new Intent(activity, CircleAllMembersActivity.class);
        intent.putExtra("channel_id", channel_id);
        intent.putExtra("current_club_role", clubRole);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    final long roleId = data.getLongExtra("role_id", -1);
                    final long extraTime = data.getLongExtra("extra_time", -1);
                    // The member whose role id equals the returned role_id is serialised into the
                    // result along with extra_time, and the activity then finishes.
                    for (ClubMember c : adapter.getItems()) {
                        if (c.getRole().getId() == roleId) {
                            Intent intent = new Intent();
                            intent.putExtra("extra_time", extraTime);
                            intent.putExtra("club_json", JsonUtils.toJson(c));
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("成员禁言");
        clubRole = getIntent().getIntExtra("current_club_role", -1);
        circleGrid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ClubMember cm = (ClubMember) parent.getAdapter().getItem(position);
        if(cm.getRole().getId() == AppApplication.getCurrentUserRole(userId).getId()){
            BaseUtils.showToastShort(this, "不能对自己禁言");
            return;
        }
        // Smaller clubRole values rank higher, with 1 shown as creator and 2 as admin. For
        // example, a caller with 2 cannot mute a member with 2 but can mute one with 3. With the
        // -1 default, no member with a non-negative role is blocked.
        if (cm.getClubRole() <= clubRole) {
            if (cm.getClubRole() == 1) {
                BaseUtils.showToastShort(this, cm.getRole().getNickname() + "是创建者，你没有权限对他禁言");
            } else if (cm.getClubRole() == 2) {
                BaseUtils.showToastShort(this, cm.getRole().getNickname() + "是管理员，你没有权限对他禁言");
            }
            return;
        }
        startActivityForResult(CircleMemberForbidTimeActivity.createIntent(this, clubId, cm.getRole().getId()), 100);
    }
}
