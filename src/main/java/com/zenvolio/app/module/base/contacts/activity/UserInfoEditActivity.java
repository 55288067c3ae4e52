/*
 * Profile detail screen with two modes: viewing another person read-only, or editing one's own
 * nickname, signature, sex and avatar. onCreate reads the role ids, the avatar URL and the mode
 * from the intent, then onLeftLongClick fills the views and wires their listeners. Edits go
 * through updateRemoteRoles, which sends only the fields it is given and hands them to the
 * response and error listeners. updateLocalRole applies the same field conventions to the locally
 * saved role. A new avatar comes from an image crop screen started with request code 100 and is
 * uploaded through OSSManager.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.network.oss.OSSManager;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.RolesInfoUpdateParam;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.view.dialog.InputDialog;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人资料编辑页面
 */
public class UserInfoEditActivity extends TopBarActivity implements CompoundButton
        .OnCheckedChangeListener {
    /**
     * Ids of the roles an edit applies to; they are passed through to each update request and its
     * listener.
     */
    long[] roleIds;
    /**
     * True means read-only mode; it defaults to true when the extra is missing.
     */
    boolean otherPeople;

    RadioButton womanRadio;
    RadioButton manRadio;
    ImageView avatarView;
    TextView nameView;
    TextView signatureView;

    private long roleId;
    private String avatarUrl;

    /**
     * Background task that onDestroy cancels when it is set.
     */
    AsyncTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_user_info);
        otherPeople = getIntent().getBooleanExtra("extra_other_people", true);
        // Defaults to 0 when absent; it is used only to build the upload record id.
        roleId = getIntent().getLongExtra("role_id", 0L);
        roleIds = getIntent().getLongArrayExtra("extra_role_ids");
        avatarUrl=getIntent().getStringExtra("extra_avatar_url");

        onLeftLongClick();
    }

    private void onLeftLongClick() {
        // Missing extras default to level 1 and sex 1, so an unknown sex shows as man.
        int level=getIntent().getIntExtra("extra_level",1);
        int sex=getIntent().getIntExtra("user_sex",1);
        String title=getIntent().getStringExtra("extra_title");
        String signature=getIntent().getStringExtra("extra_signature");
        String name=getIntent().getStringExtra("user_name");
        // Title priority: an explicit extra title first, then a fixed title for other people, then
        // a personal title with the current role's interest name.
        if(title !=null){
            setTitle(title);
        }else if (otherPeople) {
            setTitle("详情");
        } else {
            setTitle("个人信息(" + AppApplication.getCurrentUserRole(userId).getInterestName() + ")");
        }
        avatarView= (ImageView) findViewById(R.id.avatar);
        nameView= (TextView) findViewById(R.id.nameTv);
        signatureView= (TextView) findViewById(R.id.signatureTv);
        manRadio= (RadioButton) findViewById(R.id.manRdt);
        womanRadio= (RadioButton) findViewById(R.id.womanRdt);
        // Only the owner's name and signature panels get click listeners; for others, the text
        // views' compound drawables are cleared and the views are made unclickable.
        if (!otherPeople) {
            findViewById(R.id.namePanel).setOnClickListener(this);
            findViewById(R.id.signaturePanel).setOnClickListener(this);
        }else {
            nameView.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            signatureView.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            nameView.setClickable(false);
            signatureView.setClickable(false);
        }
        // A missing or empty signature shows a placeholder that differs by mode;
        // showSignatureDialog recognises the owner's placeholder and edits it as empty.
        if (signature!=null && !signature.isEmpty()){
            signatureView.setText(signature);
        }else {
            if (otherPeople){
                signatureView.setText("暂无签名");
            }else {
                signatureView.setText("编辑签名");
            }
        }
        nameView.setText(name);
        TextView tvLevel = (TextView) findViewById(R.id.levelTv);
        tvLevel.setText(level+ "级");
        String descText="关闭后，在"+"\""+AppApplication.getCurrentUserRole(userId).getInterestName()+"\""+"社团你的手机联系人将不能通过\"添加手机联系人\"添加你为朋友";
        TextView descView= (TextView) findViewById(R.id.tvDesc);
        descView.setText(descText);
        // Sex 1 checks man and any other value checks woman, matching the 1 and 2 that
        // onCheckedChanged sends.
        if (sex==1){
            manRadio.setChecked(true);
        }else {
            womanRadio.setChecked(true);
        }
        // Listeners are attached after the initial setChecked, so filling the form does not send
        // an update request.
        if (!otherPeople) {
                womanRadio.setOnCheckedChangeListener(this);
                manRadio.setOnCheckedChangeListener(this);
        } else {
            // In read-only mode only the checked option stays visible, with its compound drawables
            // cleared.
            if(manRadio.isChecked()){
                womanRadio.setVisibility(View.GONE);
                manRadio.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            }else{
                manRadio.setVisibility(View.GONE);
                womanRadio.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            }
        }
        // An explicit title also hides the level, signature and privacy panels.
        if(title!=null){
            findViewById(R.id.levelPanel).setVisibility(View.GONE);
            findViewById(R.id.signaturePanel).setVisibility(View.GONE);
            findViewById(R.id.privatePanel).setVisibility(View.GONE);
        }
        if (!otherPeople) {
            List<UserRole> roles = AppApplication.getRoles();

            // Groups the roles by nickname and avatar; the result is not used further
            Map<String, List<UserRole>> rolesMap = new HashMap<>();
            // The key is the nickname joined with the image path, so roles that share both land in
            // one list.
            for (int i = 0; i < roles.size(); i++) {
                UserRole contactRole = roles.get(i);
                String nickname = contactRole.getNickname();
                String imgPath = contactRole.getImgPath();
                String keyMap = nickname + imgPath;
                if (rolesMap.containsKey(keyMap)) {
                    rolesMap.get(keyMap).add(contactRole);
                } else {
                    List<UserRole> roleIds = new ArrayList<>();
                    roleIds.add(contactRole);
                    rolesMap.put(keyMap, roleIds);
                }
            }
        }

        // The avatar is requested at the normal avatar size in pixels and circle-cropped, with a
        // placeholder while it loads.
        Glide.with(this)
                .load(BaseUtils.transformImageUrlWithSize(
                        avatarUrl,
                        getResources().getDimensionPixelSize(R.dimen.avatar_size_normal),
                        getResources().getDimensionPixelSize(R.dimen.avatar_size_normal)))
                .placeholder(R.drawable.placeholder_avatar144)
                .bitmapTransform(new Transformation[]{new CircleCrop(this)})
                .into(avatarView);

        // The avatar panel is clickable in both modes; onClick chooses between preview and crop.
        findViewById(R.id.avatarPanel).setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 100 is the request code that onClick passes to startImageCrop.
            case 100:
                if (resultCode == RESULT_OK) {
                    // A cancelled crop leaves the avatar unchanged; on success the cropped file
                    // path is uploaded.
                    String path = data.getStringExtra("extra_single_image_path");
                    uploadAvatar(path);
                }
                break;
        }

    }

    private void uploadAvatar(String path) {
        showProgress();
        AvatarUploadCallback button = new AvatarUploadCallback(this);
        // The record id is derived from roleId, and the returned upload handle is registered with
        // bindOssCallback.
        String recordId = BaseUtils.generateRequestId(roleId);
        bindOssCallback(OSSManager.upload(AppApplication.getLoginUserId().longValue(), 2, path, recordId, button));
    }

    // Restores the previous sex selection without triggering the listener
    void onIndexChanged(int checkedId) {
        // checkedId 1 re-checks woman and 2 re-checks man; any other value changes nothing.
        if (checkedId == 1) {
            womanRadio.setOnCheckedChangeListener(null);
            womanRadio.setChecked(true);
            womanRadio.setOnCheckedChangeListener(this);
        } else if (checkedId == 2) {
            manRadio.setOnCheckedChangeListener(null);
            manRadio.setChecked(true);
            manRadio.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking a button also fires this listener, so only the newly checked button sends a
        // request, e.g. tapping woman sends sex 2 once.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.manRdt:
                    updateRemoteRoles(roleIds, null, null, null, 1, null, null);
                    break;
                case R.id.womanRdt:
                    updateRemoteRoles(roleIds, null, null, null, 2, null, null);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The name and signature panel listeners are set only in edit mode, so those cases run
        // only for the owner.
        switch (v.getId()) {
            case R.id.namePanel:
                showNameDialog(nameView.getText().toString());
                break;
            case R.id.avatarPanel:
                // Another person's avatar goes to playVideoWithFavorite with both the sized URL
                // and the full URL; the owner gets a 1:1 crop, whose result returns with request
                // code 100.
                if (otherPeople) {
                    String transformImageUrl = BaseUtils.transformImageUrlWithSize(
                            avatarUrl,
                            getResources().getDimensionPixelSize(R.dimen.avatar_size_normal),
                            getResources().getDimensionPixelSize(R.dimen.avatar_size_normal));
                    BaseUtils.playVideoWithFavorite(this, transformImageUrl, avatarUrl, true);
                }else {
                    BaseUtils.startImageCrop(this, 1, 1, 100);
                }
                break;
            case R.id.signaturePanel:
                showSignatureDialog(signatureView.getText().toString());
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Null and 0 mean leave the field as it is, so one call can change a single field, e.g. sex 2
     * with the rest null updates only sex before saving.
     */
    final void updateLocalRole(long roleId, String nickname, int sex, String imgPath, String signature, Boolean rolePublic) {
        UserRole localRole = AppApplication.getRoleById(roleId);
        if (nickname != null) {
            localRole.setNickname(nickname);
        }
        if (sex != 0) {
            localRole.setSex(sex);
        }
        if (imgPath != null) {
            localRole.setImgPath(imgPath);
        }
        if (signature != null) {
            localRole.setSignature(signature);
        }
        if (rolePublic != null) {
            localRole.setRolePublic(rolePublic);
        }
        AppApplication.saveRole(localRole);
    }

    /**
     * 更新用户角色信息
     *
     * @param imgPath   头像，可空
     * @param nickname  昵称，可空
     */
    final void updateRemoteRoles(long[] roleIds, final String imgPath, String avatarUrl, final String nickname,
                           final int sex, String signature, Boolean rolePublic) {
        RolesInfoUpdateParam params = new RolesInfoUpdateParam(AppApplication.getAccessToken());
        // The role id and user id come from the current role, while roleIds goes only to the
        // listener.
        params.setApiRid(AppApplication.getCurrentUserRole(userId).getId());
        params.setApiUid(AppApplication.getCurrentUserRole(userId).getUid());
        if (imgPath != null) {
            params.setApiImgPath(imgPath);
        }
        if (nickname != null) {
            params.setApiNickname(nickname);
        }
        if (sex != 0) {
            params.setApiSex(sex);
        }
        // An empty signature is sent as a clear flag rather than an empty value; null leaves the
        // signature out.
        if (signature != null) {
            if (TextUtils.isEmpty(signature)) {
                params.setApiIsClearSignature(true);
            } else {
                params.setApiSignature(signature);
            }
        }
        if (rolePublic != null) {
            params.setApiRolePublic(rolePublic.booleanValue());
        }
        // The listener receives all the requested values plus avatarUrl and roleIds; the error
        // listener receives the image path, nickname and sex.
        UserInfoUpdateResponseListener listener = new UserInfoUpdateResponseListener(this, this,
                false, nickname, sex, imgPath, signature, rolePublic,avatarUrl,roleIds);
        UserInfoUpdateErrorListener errorListener = new UserInfoUpdateErrorListener(this, this,
                imgPath, nickname, sex);

        ApiRequest apiRequest = new ApiRequest(params, listener, errorListener);
        sendRequest(apiRequest);
    }

    private void showNameDialog(String nickname) {
        final InputDialog dialog = new InputDialog(this);
        dialog.setTitle("昵称");
        // Nickname input is capped at 10 characters; the confirm listener also receives the
        // nickname the dialog started with.
        dialog.setMaxLength(10);
        dialog.setHint("输入你的昵称");
        dialog.setText(nickname);
        dialog.setPositiveListener(new DismissDialogListener(this, dialog));
        dialog.setNegativeListener(new NicknameConfirmClickListener(this, dialog, nickname));
        dialog.show();
    }

    private void showSignatureDialog(String signature) {
        final InputDialog dialog = new InputDialog(this);
        dialog.setTitle("签名");
        // Signature input is capped at 15 characters.
        dialog.setMaxLength(15);
        dialog.setHint("输入你的个性签名");

        // The owner's placeholder text becomes an empty field, so it is not saved as a signature.
        if (signature.equals("编辑签名")) {
            signature = "";
        }
        dialog.setText(signature);
        dialog.setPositiveListener(new CloseDialogListener(this, dialog));
        dialog.setNegativeListener(new SignatureConfirmClickListener(this, dialog));
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Cancels with interruption allowed, before the base teardown runs.
        if (task != null) {
            task.cancel(true);
        }
        super.onDestroy();
    }

}
