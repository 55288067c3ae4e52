/*
 * Lets the user edit a verification message and send a friend request for a role. onCreate reads
 * the role id and interest id from the intent and prefills the message with the current user's
 * nickname. The top bar's right button then builds a FriendsApplyParam from those ids and the
 * edited text and sends it.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.FriendsApplyParam;
import com.zenvolio.app3013.R;

public class FriendApplyVerifyActivity extends TopBarActivity {
    private EditText verifyContentEt;
    private long interestId;
    /**
     * -1 means no role id was supplied; onCreate overwrites it from the "role_id" extra.
     */
    private long roleId = -1;

    private void sendFriendApply(long applyId, long worldRid) {
        FriendsApplyParam param = new FriendsApplyParam(AppApplication.getAccessToken());
        param.setApiApplyId(applyId);
        param.setApiMessage(verifyContentEt.getText().toString());

        // -1 is the default when the "interest_id" extra is missing, and in that case no world rid
        // is set on the request.
        if (worldRid != -1) {
            param.setApiWorldRid(worldRid);
        }
        sendRequest(new ApiRequest(param, new FriendApplyResponseListener(this, this), new FriendApplyErrorListener(this, this)));
    }

    @Override
    public void onRightClick() {
        // The interest id read in onCreate is passed as the world rid argument.
        sendFriendApply(roleId, interestId);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.clear_iv:
                verifyContentEt.setText("");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify);
        setTitle("好友申请验证");
        setLeftIconResource(R.drawable.appbar_back_white_selector);
        setRightText("发送");


        interestId = getIntent().getLongExtra("interest_id", -1);

        roleId = getIntent().getLongExtra("role_id", -1);
        verifyContentEt = (EditText) findViewById(R.id.verify_content_et);
        verifyContentEt.setText("我是" + AppApplication.getCurrentUserRole(userId).getNickname());
        // Puts the cursor after the prefilled text so typing appends to it.
        verifyContentEt.setSelection(verifyContentEt.length());
        findViewById(R.id.clear_iv).setOnClickListener(this);
    }
}
