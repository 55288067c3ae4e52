/*
 * Shows details of an interest passed as JSON in the extra_data intent extra and lets the user
 * join or enter it. onCreate closes the screen with a toast when the extra is empty; otherwise
 * showInterest parses it with Gson and fills the name, description and round image. The button's
 * text and click listener depend on whether the current user already has a role for that interest.
 * joinInterest posts a role-creation request built from the current role's profile. onRoleLoaded
 * switches to a given role, opens the index screen when roles exist, and always finishes.
 */
package com.zenvolio.app.activity.qc;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.IndexActivity;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.Interest;
import com.zenvolio.app.network.restful.api.request.account.RolesV2CreateResponse;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app3013.R;
import com.google.gson.Gson;

import java.util.List;

public class ScanInterestInfoActivity extends TopBarActivity {

    private TextView nameView;
    private TextView introduceView;
    private Button actionButton;
    private ImageView headImage;

    void joinInterest(long iid) {
        // Sex, uid, nickname and image path are copied from the current role, so the request
        // carries the same profile values.
        int sex = AppApplication.getCurrentUserRole(userId).getSex();
        long uid = AppApplication.getCurrentUserRole(userId).getUid();
        String nickName = AppApplication.getCurrentUserRole(userId).getNickname();
        String imgPath = AppApplication.getCurrentUserRole(userId).getImgPath();

        ApiParam apiParam = new ApiParam();
        apiParam.setUrl(ApiUrls.ROLES_V2_CREATE_URL);
        apiParam.setResponseClazz(RolesV2CreateResponse.class);
        apiParam.putParam("uid", uid);
        apiParam.putParam("deviceInfo", BaseUtils.getRegisterParams());
        // interestIds receives a single id here.
        apiParam.putParam("interestIds", iid);
        apiParam.putParam("nickname", nickName);
        apiParam.putParam("sex", sex);
        apiParam.putParam("imgPath", imgPath);

        ApiRequest apiRequest = new ApiRequest(apiParam, new JoinInterestResponseListener(this, this, false, imgPath), new JoinInterestErrorListener(this, this));

        sendRequest(apiRequest);
    }

    void onRoleLoaded(UserRole role) {
        // The switch happens before the checks below, so it runs even when role is null or no user
        // is logged in.
        AppApplication.switchRole(role, true);
        if (AppApplication.getLoginUserId() != 0 && role != null) {
            List<UserRole> roles = AppApplication.getRoles();
            // The index screen opens only with a logged-in user, a non-null role and a non-empty
            // role list; finish runs in every case.
            if (roles != null && roles.size() > 0) {
                Intent intent = new Intent(this, IndexActivity.class);
                startActivity(intent);
            }
        }
        finish();
    }

    boolean isValidRole(long roleId, int roleSex) {
        // A role counts as valid only with a nonzero id and a sex value other than 1; e.g. (5, 0)
        // gives true, while (5, 1) and (0, 0) give false.
        if (roleId == 0) {
            return false;
        }
        if (roleSex == 1) {
            return false;
        }
        return true;
    }

    private void showInterest(String jsonInterest) {
        Gson gson = new Gson();
        // Gson throws on malformed JSON, and nothing here catches it.
        Interest interest = gson.fromJson(jsonInterest, Interest.class);

        nameView.setText(interest.getIname());
        // An empty or missing description shows placeholder text instead.
        if (TextUtils.isEmpty(interest.getInterestDesc())) {
            introduceView.setText("暂无介绍");
        } else {
            introduceView.setText(interest.getInterestDesc());
        }
        Glide.with(this).load(
                    BaseUtils.transformImageUrl(interest.getImage(), 60.0F, 60.0F))
                    .placeholder(R.drawable.placeholder_me_avatar)
                    .centerCrop().bitmapTransform(new CircleCrop(this))
                    .into(headImage);
        // A role id of 0 for the interest means the user has no role there yet, so the button
        // offers joining; any other id offers entering.
        if (AppApplication.getRoleIdByInterest(interest.getIid()) == 0) {
            actionButton.setText("加入");
            actionButton.setOnClickListener(new InterestJoinClickListener(this, interest));
        } else {
            actionButton.setText("进入社团");
            actionButton.setOnClickListener(new InterestEnterClickListener(this, interest));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("详细资料");
        setContentView(R.layout.activity_scaned_interest_info);
        nameView = (TextView) findViewById(R.id.name);
        actionButton = (Button) findViewById(R.id.action);
        headImage = (ImageView) findViewById(R.id.head_img);
        introduceView = (TextView) findViewById(R.id.real_introduce);

        String extraData = getIntent().getStringExtra("extra_data");
        // Without the extra there is nothing to show, so the screen closes after a toast and
        // showInterest is never reached.
        if (TextUtils.isEmpty(extraData)) {
            BaseUtils.showToastShort(this, "数据加载失败");
            finish();
            return;
        }
        showInterest(extraData);
    }
}
