/*
 * Runs the screen for creating a club: the user picks a logo through an image-crop screen (request
 * 100), picks a place on a map screen (request 101) and types a name. The results are stored in
 * shared fields (logoPath, location, lat, lng), and the confirm button is enabled only once all
 * three inputs are present. Confirming validates the inputs, stores the name and starts the logo
 * upload. createClub then builds the create request from those fields, so it depends on
 * onRightClick having set clubName first.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.MapShowActivity;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.network.oss.OSSManager;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.circle.ClubsCreateParam;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

import java.io.File;

public class CircleCreateActivity extends TopBarActivity {

    /**
     * Set only in onRightClick after the emptiness check, so createClub uses the name as it was at
     * the last confirm, not the live text in the field.
     */
    private String clubName;
    private EditText clubNameEdit;
    private ImageView logoImage;
    private EditText positionEdit;
    /**
     * Filled from the map screen's result; they stay 0 until a location result arrives.
     */
    private double lat, lng;

    /**
     * Both start empty, so the checks in onRightClick and onActivityResult treat "not chosen yet"
     * the same as an empty result.
     */
    String location = "", logoPath = "";

    /**
     * Combines the logo value it is given with the stored name, coordinates and location, plus the
     * interest id of the current user role. It then sends one request whose response and error
     * listeners both receive this activity.
     */
    void createClub(String logo) {
        ClubsCreateParam param = new ClubsCreateParam(AppApplication.getAccessToken());
        param.setApiImgPath(logo);
        param.setApiClubName(clubName);
        // Narrowing to float keeps about seven significant digits, so a latitude of 31.2304167 is
        // sent as roughly 31.230417.
        param.setApiLat((float) lat);
        param.setApiLng((float) lng);
        param.setApiLoc(location);
        param.setApiInterestId(
                AppApplication.getCurrentUserRole(getInterestId()).getInterestId());
        ApiRequest request = new ApiRequest(param,
                new CircleCreateResponseListener(this, this),
                new CircleCreateErrorListener(this, this));
        sendRequest(request, false);
    }

    /**
     * Looks up the views and attaches listeners, so it must run after setContentView. Clicks on
     * the position field also reach onClick, but the switch there has cases only for the logo and
     * the map marker ids.
     */
    private void onLeftLongClick() {
        clubNameEdit = (EditText) findViewById(R.id.club_name_et);
        logoImage = (ImageView) findViewById(R.id.add_club_logo);
        positionEdit = (EditText) findViewById(R.id.club_position_tv);
        logoImage.setOnClickListener(this);
        positionEdit.setOnClickListener(this);
        findViewById(R.id.mark_position_iv).setOnClickListener(this);
        positionEdit.addTextChangedListener(new CircleCreateTextWatcher(this));
        clubNameEdit.addTextChangedListener(new ClubNameTextWatcher(this));
    }

    // Uploads the logo first; the club is created once the upload has finished
    private void uploadLogo() {
        // The progress indicator is shown before the upload starts; nothing in this method hides
        // it again.
        showProgress();
        bindOssCallback(
                OSSManager
                        .upload(
                                AppApplication.getLoginUserId(),
                                2,
                                logoPath,
                                BaseUtils.generateRequestId(AppApplication.getCurrentUserRole(getInterestId())
                                        .getId()), new CircleCreateOssListener(this)));
    }

    @Override
    public void onRightClick() {
        // The checks run in order: logo, name, location, then length. The first failure shows a
        // toast and returns, so each tap gives at most one message.
        if (TextUtils.isEmpty(logoPath)) {
            BaseUtils.showToastShort(getApplicationContext(), "请设置圈子头像");
            return;
        }
        clubName = clubNameEdit.getText().toString();
        if (TextUtils.isEmpty(clubName)) {
            BaseUtils.showToastShort(getApplicationContext(), "请输入圈子名称");
            return;
        }

        if (TextUtils.isEmpty(location)) {
            BaseUtils.showToastShort(getApplicationContext(), "请设置圈子地址");
            return;
        }

        // length() counts UTF-16 chars, so a 10-character name passes and uploads, while an
        // 11-character name only shows a toast.
        if (clubName.length() > 10) {
            BaseUtils.showToastShort(getApplicationContext(), "圈子名称不能超过10个字。创建圈子失败");
        } else {
            uploadLogo();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_circle);
        setTitle("创建圈子");
        setRightText("确定");
        // Confirm starts disabled; onActivityResult turns it on once the logo path, location and
        // name are all non-empty.
        setRightViewsEnabled(false);
        onLeftLongClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Matches the request code 100 that onClick passes to startImageCrop.
            case 100:
                if (resultCode == Activity.RESULT_OK) {
                    String path = data.getStringExtra("extra_single_image_path");
                    Glide.with(this)
                            .load(new File(path))
                            .bitmapTransform(new CircleCrop(this))
                            .into(logoImage);
                    logoPath = path;
                    // The same rule appears in both branches, so whichever result arrives last
                    // decides whether confirm is enabled.
                    if (TextUtils.isEmpty(logoPath) ||
                            TextUtils.isEmpty(location) ||
                            clubNameEdit.getText().length() <= 0) {
                        setRightViewsEnabled(false);
                    } else {
                        setRightViewsEnabled(true);
                    }
                }
                break;
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    location = data.getStringExtra("location");
                    // If an extra is absent, the coordinate falls back to 0.
                    lat = data.getDoubleExtra("lat", 0);
                    lng = data.getDoubleExtra("lng", 0);
                    positionEdit.setText(location);
                    // Moves the cursor to the end of the location text that was just inserted.
                    positionEdit.setSelection(positionEdit.length());

                    if (TextUtils.isEmpty(logoPath) ||
                            TextUtils.isEmpty(location) ||
                            clubNameEdit.getText().length() <= 0) {
                        setRightViewsEnabled(false);
                    } else {
                        setRightViewsEnabled(true);
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.add_club_logo:
                // The last argument, 100, is the request code that onActivityResult handles for
                // the logo.
                BaseUtils.startImageCrop(this, 1, 1, 100);
                break;
            case R.id.mark_position_iv:
                Intent intent = new Intent(this, MapShowActivity.class);
                startActivityForResult(intent, 101);
                break;
        }
    }
}
