/*
 * Decides where the app goes at launch. On the first launch with the intro video or guide images
 * enabled, it opens IntroductionActivity. A saved login with a token, user id, current role and
 * role list goes home. Every other case runs guest login. Guest login uses the cached
 * "login_guest" reply if one exists. Otherwise it shows a splash image, requests the reply and
 * caches it on success. In both paths applyGuestLogin stores the reply's fields and starts
 * GuestLoginTask. A failed request ends in navigateToLogin.
 */
package com.zenvolio.app.activity.start;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.activity.IndexActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.AppInfo;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.base.account.activity.LoginActivity;
import com.zenvolio.app.module.base.account.activity.NoVerifyCodeRegisterActivity;
import com.zenvolio.app.module.shopping.activity.signin.GuideViewActivity;
import com.zenvolio.app.network.restful.RestfulClient;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.RegisterV2LoginGuestResponse;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.config.ConfigGetV2Param;
import com.zenvolio.app3013.R;

import java.io.File;
import java.util.List;

/**
 * 启动页
 */
public class StartActivity extends BaseActivity {

    /**
     * A RESULT_OK reply for this request code starts guest login; other codes and results are
     * ignored.
     */
    private final static int REQUEST_CODE_REGISTER = 2;
    /**
     * 游客登录异步任务
     */
    private AsyncTask guestLoginTask;
    int pendingState;
    /**
     * Time the splash image was first shown. It stays 0 on the cached guest path and is set only
     * once, so repeated startGuestLogin calls keep the first time.
     */
    private long startTime;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent
            data) {
        switch (requestCode) {
            case REQUEST_CODE_REGISTER:
                if (resultCode == RESULT_OK) {
                    startGuestLogin();
                }
                break;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //首次激活
        boolean first = PreferenceUtil.getBoolean("first", true);
        boolean introductionVideo = getResources().getBoolean(R.bool
                .company_introduction_video);
        boolean guide = getResources().getBoolean(R.bool.company_guide_img);
        // "first" is cleared straight away, so the introduction is offered only on the very first
        // launch, even if it is left early.
        PreferenceUtil.putBoolean("first", false);
        if (first && (introductionVideo || guide)) {
            openIntroduction();
        } else if (!PreferenceUtil.getBoolean("logout", false) &&
                PreferenceUtil.getString("login_username",
                        null) != null &&
                PreferenceUtil
                        .getLong("current_role_id", 0) != 0) {
            // A saved login without an access token falls back to guest login.
            if (TextUtils.isEmpty(AppApplication.getAccessToken())) {
                startGuestLogin();
            } else {
                long userId = AppApplication.getLoginUserId();
                // The role is looked up by the company interest id. A zero user id, a missing role
                // or an empty role list each fall back to guest login.
                UserRole role = AppApplication.getCurrentUserRole(BaseUtils
                        .getCompanyInterestId(this));
                if (userId == 0 || role == null) {
                    startGuestLogin();
                } else {
                    List<UserRole> roles = AppApplication.getRoles();
                    if (roles != null && roles.size() > 0) {
                        openHome(true);
                    } else {
                        startGuestLogin();
                    }
                }
            }
        } else {
            startGuestLogin();
        }
    }

    /**
     * An empty cache shows the splash layout, records startTime and requests a guest login; the
     * listener then applies the reply with showFlash false. A cached reply is applied at once with
     * showFlash true.
     */
    final void startGuestLogin() {
        String result = PreferenceUtil.getString("login_guest", null);
        if (TextUtils.isEmpty(result)) {
            setTintStatusBarEnabled(false);
            setContentView(R.layout.activity_image_flash);
            setRootFitsSystemWindows(false);

            ImageView imageView = (ImageView) findViewById(R.id.imageView);
            String imgPath = this.getIntent().getStringExtra("extra_image_path");
            if (imgPath != null) {
                Glide.with(this).load(new File
                        (imgPath)).centerCrop().into(imageView);
            } else {
                imageView.setImageResource(R.drawable.placeholder_transition);
            }
            if (startTime == 0) {
                startTime = System.currentTimeMillis();
            }
            requestGuestLogin();
        } else {
            applyGuestLogin(JsonUtils.fromJson(result, RegisterV2LoginGuestResponse.class), true);
        }
    }

    /**
     * Stores the discovery type, the user id and the login name as the bound phone before the
     * async task starts. The task is kept in a field so that onDestroy can cancel it.
     */
    void applyGuestLogin(RegisterV2LoginGuestResponse result, boolean showFlash) {
        PreferenceUtil.putInt("discovery_show", result.getDiscoverType());
        AppApplication.setUserId(result.getUid());
        PreferenceUtil.putString("account_bind_phone", result
                .getLoginName());
        guestLoginTask = new GuestLoginTask(this, result, showFlash);
        BaseUtils.executeAsyncTask(guestLoginTask);
    }

    private void requestConfig() {
        ConfigGetV2Param param = new ConfigGetV2Param(AppApplication
                .getAccessToken());
        // When the stored config_version differs from the installed versionCode, the request
        // carries timestamp 0. Otherwise it uses the per-user stored timestamp; for user 42 the
        // key is "config_timestamp42", and it defaults to 0.
        if (PreferenceUtil.getInt("config_version", 0) != AppInfo
                .getPackageInfo(this).versionCode) {
            //版本发生变更
            param.setApiTimestamp(0L);
        } else {
            param.setApiTimestamp(PreferenceUtil.getLong("config_timestamp"
                    + AppApplication.getLoginUserId(), 0L));
        }
        ApiRequest request = new ApiRequest(param, new
                ConfigResponseListener(this, this), new ErrorListener(this, this));
        // The request is executed with the id of the current role for the company interest id, so
        // such a role must exist when requestConfig runs.
        RestfulClient.execute(request,
                AppApplication.getCurrentUserRole(BaseUtils.getCompanyInterestId(this)).getId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (guestLoginTask != null) {
            // cancel(true) also interrupts the task's thread if it is already running.
            guestLoginTask.cancel(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setImmersiveMode();
    }

    void openHome(boolean showFlash) {
        // Config is requested on every path before navigating. The flash screen opens only when
        // showFlash is set and the company type is 0. Every other case opens the index directly.
        requestConfig();
        boolean hasCompanyType = AppApplication.getCompanyType() != 0;
        if (!hasCompanyType && showFlash) {
            Intent i = new Intent(this, ImageFlashActivity.class);
            i.putExtra("extra_duration", 1000L);
            startActivity(i);
            finish();
        } else {
            Intent i = new Intent(this, IndexActivity.class);
            // Each step is checked because the launching intent may carry no extras; only an
            // existing "from" extra is forwarded.
            if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras
                    ().containsKey("from")) {
                i.putExtra("from", getIntent().getStringExtra("from"));
            }
            startActivity(i);
            finish();
        }
    }

    private void requestGuestLogin() {
        ApiParam param = new ApiParam("");
        param.setResponseClazz(RegisterV2LoginGuestResponse.class);
        param.setUrl(ApiUrls.GUEST_LOGIN_URL);
        ApiRequest request = new ApiRequest(param,
                new GuestLoginListener(this, this),
                new GuestLoginErrorListener(this, this));
        sendRequest(request, false);
    }

    /**
     * With showFlash, the remaining part of one second is waited for. For example, a startTime of
     * 5000 and a current time of 5300 give 300 ms used and a 700 ms delay, while 1400 ms used
     * gives -400, which is clamped to 0. If startTime is still 0, the difference is the current
     * clock time, so the delay is 0.
     */
    final void onGuestLoginReady(boolean showFlash) {
        PreferenceUtil.putBoolean("first_login",
                false);
        setResult(RESULT_OK);
        if (showFlash) {
            //获取起始时间并计算出时间差
            long wastedTime = System.currentTimeMillis() - startTime;
            long duration = 1000 - wastedTime;
            if (duration < 0) {
                duration = 0;
            }
            //延迟跳转
            new Handler().postDelayed(new OpenHomeRunnable(this, showFlash),
                    duration);
        } else {
            openHome(showFlash);
        }
    }

    /**
     * Chooses the same targets as IntroductionActivity.navigateAfterGuide, but this screen
     * finishes in both branches.
     */
    final void navigateToLogin() {
        if (PreferenceUtil.getBoolean("first_login", true)) {
            startActivity(TextUtils.equals(getString(R.string.company_type), "15") ? new Intent(this, GuideViewActivity.class) : new Intent(StartActivity.this, NoVerifyCodeRegisterActivity.class));
            finish();

        } else {

            if (TextUtils.equals(getString(R.string.company_type), "15")) {
                startActivity(new Intent(StartActivity.this, GuideViewActivity.class));
            } else {
                startActivity(new Intent(StartActivity.this, LoginActivity.class));
            }
            finish();
        }
    }

    /**
     * 跳转引导图
     */
    private void openIntroduction() {
        // This screen finishes after opening the introduction, so back from the introduction does
        // not return here.
        Intent i = new Intent(StartActivity.this, IntroductionActivity.class);
        startActivity(i);
        finish();

    }
}
