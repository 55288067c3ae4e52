/*
 * Hosts a profile fragment for a role and lets the user edit a remark name. onCreate requires
 * login, reads the nickname, role id and flags from the intent, and adds either the shopping
 * ProfileFragment or the general one, depending on the current interest's operate type. initRemark
 * shows the right-hand button and stores the values that onRightClick passes to RemarkActivity.
 * The edited remark comes back in onActivityResult and is pushed to whichever fragment was
 * created.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Intent;
import android.os.Bundle;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.PendingAction;
import com.zenvolio.app.fragment.ProfileFragment;
import com.zenvolio.app3013.R;

/**
 * 个人信息详情页
 *
 */
public class PersonalProfileActivity extends TopBarActivity {
    /**
     * ProfileFragment会提供个人信息详情页
     */
    private ProfileFragment profileFragment;

    /**
     * 如果这个模块是在购物内打开的
     */
    private com.zenvolio.app.module.shopping.fragment.ProfileFragment shoppingFragment;

    private String nickname;
    private long roleId;

    /**
     * 初始化修改备注，当标题栏右侧修改备注按钮点击时，两位的值
     */
    public void initRemark(long roleId, String nickname) {
        setRightText("修改备注");
        this.roleId = roleId;
        this.nickname = nickname;
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // The role id is passed as a string; request code 100 is matched in onActivityResult.
        startActivityForResult(RemarkActivity.createIntent(this, 1, roleId + "", nickname), 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 100 is handled. The new remark is read from
        // "result_new_remark" and forwarded to whichever fragment exists.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            String result = data.getStringExtra("result_new_remark");
            if (shoppingFragment != null)
                shoppingFragment.updateNickname(result);
            if (profileFragment != null)
                profileFragment.setDisplayName(result);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置透明标题栏
        setTransparentStatusBar(true);
        // The transparent status bar is requested before super.onCreate runs.
        super.onCreate(savedInstanceState);

        onHide();
        onShow();
        setLeftIconResource(R.drawable.appbar_back_white_selector);

        // When ensureLoggedIn returns true, the activity finishes and returns early, so no layout
        // or fragment is created.
        if (PendingAction.ensureLoggedIn(this)) {//如果没有登录，直接返回
            finish();
            return;
        }

        setContentView(R.layout.activity_personal_page);

        int from = getIntent().getIntExtra("from", 0);//是由哪个页面打开的
        String nickname = getIntent().getStringExtra("extra_nickname");
        boolean isWheat = getIntent().getBooleanExtra("extra_is_wheat", false);
        // A role id is required only when no nickname is given. With a nickname, roleId keeps its
        // default of 0, and that value is what the fragment receives.
        if (nickname == null) {
            roleId = getIntent().getLongExtra("extra_role_id", -1);
            if (roleId == -1) {
                throw new IllegalArgumentException("please set role id.");
            }
        }

        // Adds a fragment only on first creation, because on recreation the fragment manager
        // restores the earlier fragment and adding again would create a duplicate.
        if (savedInstanceState == null) {


            Bundle arguments = new Bundle();
            arguments.putLong("roleId", roleId);//这是个人的id
            arguments.putString("nickname", nickname);
            arguments.putBoolean("wheat", isWheat);
            if (from != 0)
                arguments.putInt("from", from);

            // An operate type of 15 selects the shopping profile fragment; every other value uses
            // the general one.
            if (AppApplication.getCurrentUserRole(userId).getInterest().getOperateType() == 15) {
                shoppingFragment = new com.zenvolio.app.module.shopping.fragment.ProfileFragment();
                shoppingFragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction().add(R.id.container, shoppingFragment).commit();
            } else {
                profileFragment = new ProfileFragment();
                profileFragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction().add(R.id.container, profileFragment).commit();
            }




        }
    }
}
