/*
 * Shows a club's details decoded from the "club" JSON extra and lets members whose role is 1 or 2
 * edit them. onCreate inflates the layout and calls onLeftLongClick, which fills the views and
 * wires click listeners according to role. onClick opens the description editor, the announcement
 * editor, a name dialog, the image cropper or the map. onActivityResult folds their results back
 * into the shared club object. Each accepted change calls returnResult, so the caller receives the
 * whole updated club as JSON. Avatar changes go through an OSS upload before uploadAvatarUrl saves
 * them, while name and location requests go straight to the server.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.activity.MapShowActivity;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.network.oss.OSSManager;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.circle.Club;
import com.zenvolio.app.network.restful.api.request.circle.ClubsUpdateImgParam;
import com.zenvolio.app.network.restful.api.request.circle.ClubsUpdateLocationParam;
import com.zenvolio.app.network.restful.api.request.circle.ClubsUpdateNameParam;
import com.zenvolio.app.view.dialog.InputDialog;
import com.zenvolio.app3013.R;

/**
 * @ModuleName: 圈子详情
 */
public class CircleInfoEditActivity extends TopBarActivity{
    /**
     * Decoded once in onLeftLongClick and then mutated in place by every edit; each handler
     * dereferences it, so it must be set before any click or result arrives.
     */
    Club club;
    TextView nameView;
    ImageView iconView;
    private TextView descView;
    private EditText addressView;
    private TextView activityView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_club_info);
        setTitle("详情");
        // Must run after setContentView, because it looks views up by id and parses the club that
        // onClick and onActivityResult rely on.
        onLeftLongClick();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent;
        // Of the ids wired in onLeftLongClick, roles other than 1 and 2 only get avatarPanel, so
        // the edit cases are reached only by those two roles.
        switch (v.getId()){
            case R.id.club_des_v:
                intent = new Intent(this,CircleDescEditActivity.class);
                // The club id travels as apiCid, the same key the description editor, announcement
                // editor and map screen receive.
                intent.putExtra("apiCid",club.getId());
                intent.putExtra("club_desc",club.getClubDesc());
                startActivityForResult(intent,REQUEST_CODE_FOR_DES);
                break;
            case R.id.club_activity_v:
                intent = new Intent(this,CircleAdPublishActivity.class);
                intent.putExtra("apiCid",club.getId());
                startActivityForResult(intent,REQUEST_CODE_FOR_ANN);
                break;
            case R.id.club_name_v:
                InputDialog inputDialog = new InputDialog(this);
                inputDialog.setTitle("名称");
                // The dialog is capped at 10 characters and pre-filled with the current name.
                inputDialog.setMaxLength(10);
                inputDialog.setHint("输入圈子的名称");
                inputDialog.setText(club.getClubName());
                inputDialog.setPositiveListener(new CircleInfoEditCancelClickListener(this,inputDialog));
                inputDialog.setNegativeListener(new CircleInfoEditNameConfirmListener(this,inputDialog));
                inputDialog.show();
                break;
            case R.id.avatarPanel:
                // Roles 1 and 2 may replace the avatar with a 1:1 crop whose result returns under
                // REQUEST_CODE_FOR_AVATAR; everyone else only opens the current image, passing a
                // 60 by 60 transformed URL alongside the full path.
                if(club.getUseRoleClubRole()==1 || club.getUseRoleClubRole()==2){
                    BaseUtils.startImageCrop(this,1,1,REQUEST_CODE_FOR_AVATAR);
                }else{
                    BaseUtils.playVideoWithFavorite(this, BaseUtils.transformImageUrl(club.getImgPath(), 60.0F, 60.0F),club.getImgPath(), true);
                }
                break;
            case R.id.goto_2:
                intent = new Intent(this, MapShowActivity.class);
                intent.putExtra("type",2);
                intent.putExtra("apiCid",club.getId());
                startActivityForResult(intent,REQUEST_CODE_FOR_LOC);
                break;
        }
    }

    /**
     * Request codes routing each child screen's result to its case in onActivityResult; they must
     * stay distinct.
     */
    final static int REQUEST_CODE_FOR_AVATAR = 100;
    final static int REQUEST_CODE_FOR_ANN = 101;
    final static int REQUEST_CODE_FOR_DES = 102;
    final static int REQUEST_CODE_FOR_LOC = 103;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed child screens leave the views, the club and the returned result
        // untouched.
        if(resultCode==RESULT_OK){
            String desc;
            switch (requestCode){
                case REQUEST_CODE_FOR_AVATAR:
                    // Local path of the cropped file; it is uploaded first, and the club only
                    // learns the new image once a remote URL comes back.
                    String imgPath = data.getStringExtra("extra_single_image_path");
                    uploadAvatar(imgPath);
                    break;
                case REQUEST_CODE_FOR_ANN:
                    desc = data.getStringExtra("club_ANN");
                    // An empty announcement is ignored, so neither the view, the club nor the
                    // returned result change.
                    if(!TextUtils.isEmpty(desc)){
                        activityView.setText(desc);
                        club.setAnnouncement(desc);
                        returnResult();
                    }
                    break;
                case REQUEST_CODE_FOR_LOC:
                    String loc = data.getStringExtra("location");
                    if(!TextUtils.isEmpty(loc)){
                        addressView.setText(loc);
                        // Puts the cursor after the new text; this setText also fires the watcher
                        // attached at the end of onLeftLongClick.
                        addressView.setSelection(addressView.length());
                        club.setLoc(loc);
                        returnResult();
                    }
                    break;
                case REQUEST_CODE_FOR_DES:
                    // Unlike the announcement and location cases there is no empty check, so an
                    // empty description is stored and returned.
                    desc = data.getStringExtra("club_desc");
                    descView.setText(desc);
                    club.setClubDesc(desc);
                    returnResult();
                    break;
            }
        }
    }

    /**
     * Serializes the whole current club into the "club" extra; each call replaces the previous
     * result, so the caller gets the state after the last accepted edit.
     */
    final void returnResult(){
        Intent intent = new Intent();
        intent.putExtra("club",JsonUtils.gson.toJson(club));
        setResult(RESULT_OK,intent);
    }

    private void onLeftLongClick() {
        descView = (TextView) findViewById(R.id.club_des_tv);
        nameView = (TextView)findViewById(R.id.club_name_tv);
        iconView = (ImageView) findViewById(R.id.club_icon_iv);
        addressView = (EditText)findViewById(R.id.club_address_tv);
        activityView = (TextView)findViewById(R.id.club_activity_tv);
        String json = getIntent().getStringExtra("club");

        // The caller must pass a "club" extra; its role value decides what can be edited, with 1
        // and 2 treated alike.
        club = JsonUtils.gson.fromJson(json,Club.class);
        boolean isOwner = club.getUseRoleClubRole()== 1;
        boolean isAdmin = club.getUseRoleClubRole()==2;
        if(isOwner | isAdmin){
            findViewById(R.id.club_des_v).setOnClickListener(this);
            findViewById(R.id.club_name_v).setOnClickListener(this);

            findViewById(R.id.goto_2).setOnClickListener(this);
            findViewById(R.id.club_activity_v).setOnClickListener(this);
        }else{
            // Non-editors get no listeners on the edit rows and lose the arrow icons, so the rows
            // read as display only.
            findViewById(R.id.go_iv).setVisibility(View.GONE);
            findViewById(R.id.goto_1).setVisibility(View.GONE);
            findViewById(R.id.goto_2).setVisibility(View.GONE);

            findViewById(R.id.go_iv).setClickable(false);
            findViewById(R.id.goto_1).setClickable(false);
            findViewById(R.id.goto_2).setClickable(false);
        }

        // Wired for every role, because onClick itself splits an avatar tap into crop or view by
        // role.
        findViewById(R.id.avatarPanel).setOnClickListener(this);

        //圈子头像
        Glide.with(this).load(BaseUtils.transformImageUrlWithSize(
                club.getImgPath(),
                getResources().getDimensionPixelSize(R.dimen.avatar_size_normal),
                getResources().getDimensionPixelSize(R.dimen.avatar_size_normal))).placeholder(R.drawable.placeholder_club_icon)
                .bitmapTransform(new Transformation[]{new CircleCrop(this)})
                .into(iconView);
        // The fields are filled before the watcher below is attached, so loading the initial
        // address does not notify it.
        addressView.setText(club.getLoc());
        addressView.setSelection(addressView.length());
        descView.setText(club.getClubDesc());
        nameView.setText(club.getClubName());
        activityView.setText(club.getAnnouncement());

        addressView.addTextChangedListener(new AddressTextWatcher(this));
    }

    private void uploadAvatar(String path){
        // Progress shows before the upload starts; the upload callback receives this activity and
        // the local path.
        showProgress();
        long uid = AppApplication.getLoginUserId();
        String requestId = BaseUtils.generateRequestId(AppApplication.getCurrentUserRole(userId).getId());
        //上传头像
        OSSAsyncTask task = OSSManager.upload(uid, 2,path, requestId, new CircleInfoEditUploadCallback(this, path));
        bindOssCallback(task);
    }

    void updateName(String newName) {
        // Only sends the rename request; neither club nor nameView changes here, and the response
        // listener is handed newName.
        ClubsUpdateNameParam clubsUpdateNameParam = new ClubsUpdateNameParam(AppApplication.getAccessToken());
        clubsUpdateNameParam.setApiCid(club.getId());
        clubsUpdateNameParam.setApiClubName(newName);
        sendRequest(new ApiRequest(clubsUpdateNameParam, new CircleInfoEditNameResponseListener(this, this, newName), new CircleInfoEditAvatarErrorListener(this, this)));
    }

    /**
     * 保存头像url
     */
    void uploadAvatarUrl(String imgPath,String imgUrl){
        // imgPath is the local file and imgUrl the uploaded location; only imgUrl goes to the
        // server, both go to the response listener.
        ClubsUpdateImgParam clubsUpdateImgParam = new ClubsUpdateImgParam(AppApplication.getAccessToken());
        clubsUpdateImgParam.setApiCid(club.getId());
        clubsUpdateImgParam.setApiImgPath(imgUrl);
        sendRequest(new ApiRequest(clubsUpdateImgParam,new CircleInfoEditAvatarResponseListener(this,this,imgPath,imgUrl),new CircleInfoEditErrorListener(this,this)));
    }

    void updateLocation(String value) {
        // The club and the activity result change before the request is sent, so the caller sees
        // the new location even if the request later fails.
        club.setLoc(value);
        returnResult();
        ClubsUpdateLocationParam clubsUpdateLocationParam = new ClubsUpdateLocationParam(AppApplication.getAccessToken());
        clubsUpdateLocationParam.setApiLoc(value);
        clubsUpdateLocationParam.setApiCid(club.getId());
        // Latitude and longitude are sent from the club unchanged; only the location text is
        // replaced by value.
        clubsUpdateLocationParam.setApiLat(club.getLatitude());
        clubsUpdateLocationParam.setApiLng(club.getLongitude());
        // Passes false as a second sendRequest argument, unlike updateName and uploadAvatarUrl,
        // which use the one-argument form.
        sendRequest(new ApiRequest(clubsUpdateLocationParam, new CircleInfoEditResponseListener(this, this), new CircleInfoEditSaveErrorListener(this, this)), false);
    }

}
