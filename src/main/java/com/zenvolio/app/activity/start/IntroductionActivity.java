/*
 * Shows the guide images full screen in a ViewPager while a guest login request runs in the
 * background. The last image's click and the back key both leave the screen. They go to the index
 * if guest login has succeeded by then, and otherwise to a registration, guide or login screen
 * chosen from the "first_login" flag and the company_type string. IntroGuestLoginListener and
 * IntroGuestLoginErrorListener write guestLogin and guestLoggedIn back into this activity or call
 * navigateAfterGuide.
 */
package com.zenvolio.app.activity.start;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zenvolio.app.activity.IndexActivity;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.util.LoginController;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.base.account.activity.LoginActivity;
import com.zenvolio.app.module.base.account.activity.NoVerifyCodeRegisterActivity;
import com.zenvolio.app.module.shopping.activity.signin.GuideViewActivity;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.RegisterV2LoginGuestResponse;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class IntroductionActivity extends TopBarActivity {

    // 引导图显示图片数组
    private int[] guideImages = new int[]{R.drawable.guide1, R.drawable.guide2,
            R.drawable.guide3, R.drawable.guide4};

    // 图片的View
    List<View> guideViews = new ArrayList<>();

    // ViewPager适配器
    private PagerAdapter pagerAdapter = new GuidePagerAdapter(this);

    //游客登录控制器
    LoginController guestLogin;
    //游客登录是否成功
    boolean guestLoggedIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTintStatusBarEnabled(false);
        setContentView(R.layout.activity_introduction);
        setRootFitsSystemWindows(false);

        setTopBarVisible(false);
        // 获取ViewPager控件
        ViewPager guidePager = (ViewPager) findViewById(R.id.guide_pager);


        // One ImageView is built per drawable in guideImages, and the array order becomes the page
        // order. GuidePagerAdapter reads guideViews, so the list must be filled before the adapter
        // is set.
        for (int aGuideImage : guideImages) {
            ImageView imageView = new ImageView(getApplicationContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(aGuideImage);
            // 最后一张引导图，给imageView添加点击事件，进入系统界面
            if (aGuideImage == R.drawable.guide4) {
                // The click handler is chosen by comparing drawable ids, so only the guide4 page
                // gets it, wherever it sits in the array. The handler is this activity's onClick,
                // which leaves the screen.
                imageView.setOnClickListener(this);
            }
            guideViews.add(imageView);
        }
        // 将图片列表数据与ViewPager视图联系起来
        guidePager.setAdapter(pagerAdapter);
        // The request is sent once per creation, after the pages are ready, so the user can browse
        // the guide while it is in flight.
        requestGuestLogin();
    }

    private void requestGuestLogin() {
        ApiParam param = new ApiParam("");
        param.setResponseClazz(RegisterV2LoginGuestResponse.class);
        param.setUrl(ApiUrls.GUEST_LOGIN_URL);
        ApiRequest request = new ApiRequest(param,
                new IntroGuestLoginListener(this, this),
                new IntroGuestLoginErrorListener(this, this));
        sendRequest(request, false);
    }

    /**
     * "first_login" defaults to true when it was never stored. On a first login it opens
     * GuideViewActivity when company_type equals "15", otherwise NoVerifyCodeRegisterActivity, and
     * finishes. Later logins open GuideViewActivity or LoginActivity without finishing, so this
     * screen stays in the back stack.
     */
    void navigateAfterGuide() {
        if (PreferenceUtil.getBoolean("first_login", true)) {
            startActivity(TextUtils.equals(getString(R.string.company_type), "15") ? new Intent(this, GuideViewActivity.class) : new Intent(IntroductionActivity.this, NoVerifyCodeRegisterActivity.class));
            finish();
        } else {
            if (TextUtils.equals(getString(R.string.company_type), "15")) {
                startActivity(new Intent(this, GuideViewActivity.class));
            } else {
                startActivity(new Intent(IntroductionActivity.this, LoginActivity.class));
            }

        }
    }

    /**
     * Back behaves exactly like a click: it goes to the index after a successful guest login, and
     * otherwise leaves through navigateAfterGuide.
     */
    public void onBackPressed() {
        if (guestLoggedIn) {
            finishToIndex();
        } else {
            navigateAfterGuide();
        }
    }

    @Override
    public void onClick(View v) {
        // The base click handling runs first. Any click that reaches this activity then leaves the
        // screen, and in onCreate only the last guide image registers it.
        super.onClick(v);
        if (guestLoggedIn) {
            finishToIndex();
        } else {
            navigateAfterGuide();
        }
    }

    /**
     * Storing first_login as false sends later navigateAfterGuide or navigateToLogin calls down
     * their non-first branch. RESULT_OK is set before finish() so the caller receives it.
     */
    private void finishToIndex() {
        PreferenceUtil.putBoolean("first_login",
                false);
        setResult(RESULT_OK);
        Intent i = new Intent(this, IndexActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setImmersiveMode();
    }

    @Override
    protected void onDestroy() {
        // guestLogin stays null unless a guest login reply succeeded, so it is checked before any
        // work the controller started is cancelled.
        if (guestLogin != null) {
            guestLogin.cancelTasks();
        }
        super.onDestroy();
    }
}
