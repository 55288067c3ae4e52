/*
 * Shows the profile of a role read from a scanned code and offers one action based on how that
 * role relates to the current user. onCreate parses the role from the "extra_data" JSON and wires
 * the action button to one of the listener classes. Those listeners call back into canJoin,
 * joinInterest, openIndexIfJoined and applyFriend. The join-and-befriend path chains
 * JoinRoleResponseListener, SaveRolesAndFriendTask and applyFriend, and the friend request reply
 * then closes the screen.
 */
package com.zenvolio.app.activity.qc;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.activity.IndexActivity;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.FriendsApplyParam;
import com.zenvolio.app.network.restful.api.request.account.RoleScanInfo;
import com.zenvolio.app.network.restful.api.request.account.RolesV2CreateResponse;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;
import com.google.gson.Gson;

import java.util.List;

public class ScanRoleInfoActivity extends TopBarActivity {
    private TextView nameView;
    private TextView signView;
    private TextView hintView;
    private Button actionButton;
    private TextView worldView;
    private ImageView headView;
    /**
     * This is package-visible so the listener classes can read it. It is set only by bindRoleInfo,
     * so it stays null if the extra is missing.
     */
    RoleScanInfo roleInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sacned_role_info);
        setTopBarTitle("详细资料");
        nameView = (TextView) findViewById(R.id.name);
        hintView = (TextView) findViewById(R.id.hint);
        actionButton = (Button) findViewById(R.id.action);
        worldView = (TextView) findViewById(R.id.world);
        signView = (TextView) findViewById(R.id.sign_result);
        headView = (ImageView) findViewById(R.id.head_img);
        // A null or empty extra shows a toast and finishes the screen before anything is bound.
        String json = getIntent().getStringExtra("extra_data");
        if (TextUtils.isEmpty(json)) {
            BaseUtils.showToastShort(this, "数据加载失败");
            finish();
        } else {
            bindRoleInfo(json);
        }
    }

    private void bindRoleInfo(String json) {
        // Gson maps the JSON onto RoleScanInfo, and every later view and action reads from this
        // parsed object.
        roleInfo = new Gson().fromJson(json, RoleScanInfo.class);
        nameView.setText(roleInfo.getNickname());
        // An empty or null signature falls back to a fixed placeholder text.
        if (TextUtils.isEmpty(roleInfo.getSignature()))
            signView.setText("暂无签名");
        else
            signView.setText(roleInfo.getSignature());
        worldView.setText("来自 " + "“" + roleInfo.getInterestName() + "”" + " 的人物");
        // The image URL is resized for a 60 by 60 size, shown with a circular placeholder while
        // loading, then center-cropped and clipped to a circle.
        Glide.with(this).load(BaseUtils.transformImageUrl(roleInfo.getImgPath(), 60.0F, 60.0F)).placeholder(R.drawable.placeholder_circle_head_image).centerCrop().bitmapTransform(new Transformation[]{new CircleCrop(this)}).into(headView);
        // A sex of 1 picks the first pronoun, and any other value picks the second. The pronoun is
        // used only in the hint for case 4.
        String sex = roleInfo.getSex() == 1 ? "他" : "她";
        // the action button depends on how the scanned role relates to the current user
        switch (roleInfo.getFriendType()) {
            // Case 5 opens friend verification and also passes the current user's role in that
            // interest.
            case 5:
                actionButton.setText("加好友");
                actionButton.setOnClickListener(new FriendVerifyClickListener(this));
                break;
            // Case 4 is the only case that shows the hint, and its button joins the interest and
            // then sends the friend request automatically.
            case 4:
                hintView.setVisibility(View.VISIBLE);
                hintView.setText("你必须加入 ”" + roleInfo.getInterestName() + "” 才能添加" + sex + "为你的好友，加入后自动发送好友申请");
                actionButton.setText("加入 ”" + roleInfo.getInterestName() + "“并加好友");
                actionButton.setOnClickListener(new JoinAndAddFriendClickListener(this));
                break;
            // Cases 3 and 2 share the same label, but 3 creates and saves a conversation, while 2
            // opens the chat from a contact.
            case 3:
                actionButton.setText("发消息");
                actionButton.setOnClickListener(new ChatConversationClickListener(this));
                break;
            case 2:
                actionButton.setText("发消息");
                actionButton.setOnClickListener(new ChatContactClickListener(this));
                break;
            // Case 1 opens friend verification with only the role id.
            case 1:
                actionButton.setText("加好友");
                actionButton.setOnClickListener(new FriendApplyClickListener(this));
                break;
            // Any other friend type leaves the button with its layout text and no click listener.
            default:

                break;
        }
    }

    /**
     * An interest id of 0 or an operate type of 1 blocks joining. For example, (7, 0) returns true
     * and (7, 1) returns false.
     */
    boolean canJoin(long interestId, int operateType) {
        return interestId != 0 && operateType != 1;
    }

    /**
     * This sends the join request using the current user's own profile: uid, nickname, sex and
     * avatar. The roleId and name are not sent and are only kept in the response listener for the
     * friend request that follows.
     */
    void joinInterest(long interestId, final long roleId, final String name) {
        final int sex = AppApplication.getCurrentUserRole(userId).getSex();
        final long uid = AppApplication.getCurrentUserRole(userId).getUid();
        final String nickname = AppApplication.getCurrentUserRole(userId).getNickname();
        final String avatarUrl = AppApplication.getCurrentUserRole(userId).getImgPath();
        ApiParam apiParam = new ApiParam();
        apiParam.setUrl(ApiUrls.JOIN_INTEREST);
        apiParam.setResponseClazz(RolesV2CreateResponse.class);
        apiParam.putParam("uid", uid);
        apiParam.putParam("deviceInfo", BaseUtils.getRegisterParams());
        apiParam.putParam("interestIds", interestId);
        apiParam.putParam("nickname", nickname);
        apiParam.putParam("sex", sex);
        apiParam.putParam("imgPath", avatarUrl);
        // The false flag is passed to the base listener's isDisplayDialog. The avatar URL is
        // handed on so SaveRolesAndFriendTask can store it.
        ApiRequest request = new ApiRequest(apiParam, new JoinRoleResponseListener(this, this, false, avatarUrl, roleId, name, interestId),
                new JoinRoleErrorListener(this, this));
        sendRequest(request);
    }

    /**
     * This opens the index screen only when a user is logged in, the role is non-null and the
     * application holds at least one role.
     */
    void openIndexIfJoined(UserRole userRole) {
        if (AppApplication.getLoginUserId().longValue() != 0L && userRole != null) {
            List<UserRole> roles = AppApplication.getRoles();
            if (roles != null && roles.size() > 0) {
                this.startActivity(new Intent(this, IndexActivity.class));
            }
        }
        // The screen finishes whether or not the index screen was opened.
        finish();
    }

    /**
     * This sends a friend request to roleId using the current access token. The reply goes to
     * FriendApplyResponseListener, whose fromJoin flag decides what happens on success.
     */
    void applyFriend(long roleId, String nickname, long interestId, boolean fromJoin) {
        String token = AppApplication.getAccessToken();
        FriendsApplyParam friendsApplyParam = new FriendsApplyParam(token);
        friendsApplyParam.setApiApplyId(roleId);
        // The request message is a fixed prefix followed by the given nickname, which on the join
        // path is the current user's own nickname.
        friendsApplyParam.setApiMessage("我是" + nickname);
        // The world role id is the current user's role in the interest, so on the join path it
        // depends on the roles SaveRolesAndFriendTask has just added.
        friendsApplyParam.setApiWorldRid(AppApplication.getRoleIdByInterest(interestId));
        ApiRequest request = new ApiRequest(friendsApplyParam, new FriendApplyResponseListener(this, this, fromJoin),
                new FriendApplyErrorListener(this, this));
        sendRequest(request);
    }
}
