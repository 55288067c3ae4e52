package com.zenvolio.app.module.base.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.IndexActivity;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.oss.OSSManager;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.RolesV2CreateResponse;
import com.zenvolio.app.third.weibo.RoleResponse;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;

/**
 * 创建角色: the first role of a new account, or of one that has none: nickname, sex and avatar, in
 * the interest the account was invited to (0 when none). Started for a result, it answers
 * RESULT_OK once the role is saved; otherwise it opens the home screen.
 */
public class CreateRoleActivity extends TopBarActivity {

    /**
     * The avatar a role gets when none was picked or its upload failed.
     */
    static final String DEFAULT_AVATAR = "http://cdn.example/default/default_user_head.png";

    /**
     * Set once a role was created and saved here.
     */
    static boolean autoCreate;

    long uid;
    /**
     * The login name of the account; null for a third-party login.
     */
    String username;
    /**
     * The third-party profile the account signed in with, or null.
     */
    RoleResponse thirdUserInfo;
    /**
     * True when the account has no role yet, so the new one replaces the cached roles.
     */
    boolean firstRole;
    String avatarUrl;
    AsyncTask task;
    private long interestId;
    /**
     * 1 male, 2 female.
     */
    private int sex = 1;
    /**
     * The cropped image picked for the avatar, not uploaded yet.
     */
    private String avatarPath;
    private EditText nicknameEdit;
    private ImageView avatarView;
    private View manView;
    private View womanView;

    private static Intent buildIntent(Activity activity, long interestId, long uid, String loginName) {
        Intent intent = new Intent(activity, CreateRoleActivity.class);
        intent.putExtra("interest_id", interestId);
        intent.putExtra("uid", uid);
        intent.putExtra("user_name", loginName);
        return intent;
    }

    public static void start(Activity activity, long interestId, long uid, String loginName) {
        activity.startActivity(buildIntent(activity, interestId, uid, loginName));
    }

    public static void startForResultWithUid(Activity activity, int requestCode, long interestId, long uid, String loginName) {
        activity.startActivityForResult(buildIntent(activity, interestId, uid, loginName), requestCode);
    }

    public static void startForResultFirstRole(Activity activity, int requestCode, long uid, String loginName) {
        startForResultWithUid(activity, requestCode, 0L, uid, loginName);
    }

    /**
     * For a third-party login: the profile's nickname is offered as the role's.
     */
    public static void startWithThirdInfo(Activity activity, long interestId, long uid, String nickname, RoleResponse info) {
        Intent intent = buildIntent(activity, interestId, uid, null);
        intent.putExtra("nickname", nickname);
        intent.putExtra("third_info", JsonUtils.toJson(info));
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_role);
        setTitle("创建角色");
        interestId = getIntent().getLongExtra("interest_id", 0);
        uid = getIntent().getLongExtra("uid", 0);
        username = getIntent().getStringExtra("user_name");
        String thirdInfo = getIntent().getStringExtra("third_info");
        if (thirdInfo != null) {
            thirdUserInfo = JsonUtils.fromJson(thirdInfo, RoleResponse.class);
        }
        firstRole = AppApplication.getRoles().isEmpty();
        nicknameEdit = (EditText) findViewById(R.id.nicknameEdt);
        String nickname = getIntent().getStringExtra("nickname");
        if (!TextUtils.isEmpty(nickname)) {
            nicknameEdit.setText(nickname);
        }
        avatarView = (ImageView) findViewById(R.id.avatarIv);
        manView = findViewById(R.id.manTv);
        womanView = findViewById(R.id.womanTv);
        avatarView.setOnClickListener(this);
        manView.setOnClickListener(this);
        womanView.setOnClickListener(this);
        findViewById(R.id.okBtn).setOnClickListener(this);
        selectSex(1);
    }

    private void selectSex(int sex) {
        this.sex = sex;
        manView.setSelected(sex == 1);
        womanView.setSelected(sex == 2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.avatarIv:
                BaseUtils.startImageCrop(this, 1, 1, 100);
                break;
            case R.id.manTv:
                selectSex(1);
                break;
            case R.id.womanTv:
                selectSex(2);
                break;
            case R.id.okBtn:
                createRole();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * A picked avatar is uploaded first and the role is sent when the upload ends
     * (CreateRoleAvatarUploadCallback); without one the role gets the default avatar.
     */
    private void createRole() {
        String nickname = nicknameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            BaseUtils.showToastShort(this, "请输入昵称");
            return;
        }
        BaseUtils.hideSoftInput(this);
        if (avatarPath == null) {
            submitRole(nickname, sex, DEFAULT_AVATAR);
        } else {
            showProgress();
            bindOssCallback(OSSManager.upload(uid, 2, avatarPath, BaseUtils.generateRequestId(uid),
                    new CreateRoleAvatarUploadCallback(this, nickname, sex)));
        }
    }

    final void submitRole(String nickname, int sex, String imgPath) {
        showProgress();
        ApiParam param = new ApiParam();
        param.setUrl(ApiUrls.ROLES_V2_CREATE_URL);
        param.setResponseClazz(RolesV2CreateResponse.class);
        param.putParam("uid", uid);
        param.putParam("deviceInfo", BaseUtils.getRegisterParams());
        param.putParam("interestIds", interestId);
        param.putParam("nickname", nickname);
        param.putParam("sex", sex);
        param.putParam("imgPath", imgPath);
        sendRequest(new ApiRequest(param, new CreateRoleResponseListener(this, this, false, imgPath, nickname),
                new CreateRoleErrorListener(this, this)), false);
    }

    /**
     * The role is saved: back to the screen that asked for it, or on to the home screen.
     */
    final void checkAndProceed() {
        if (getCallingActivity() != null) {
            setResult(RESULT_OK);
        } else {
            startActivity(new Intent(this, IndexActivity.class));
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            avatarPath = data.getStringExtra("extra_single_image_path");
            Glide.with(this).load("file://" + avatarPath).centerCrop().into(avatarView);
        }
    }

    @Override
    public void onBackPressed() {
        TextButtonsDialog dialog = new TextButtonsDialog().show(this);
        // Touching outside the dialog keeps the screen; the button leaves it.
        dialog.setTitle("放弃创建角色？");
        dialog.addButton("确定", new CreateRoleCancelListener(this, dialog));
    }
}
