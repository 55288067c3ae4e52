package com.zenvolio.app.module.shopping.activity.signin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app3013.R;

/**
 * 引导页 of the shop edition (company type 15): the guide text scrolls down by itself while a box
 * slides out; then the avatar shows with a window that leads to the buyer login, and the last
 * login name fades in. Opened at start, after the introduction, and by
 * AppApplication.startLoginOrGuide ("from" is handed on to the login).
 */
public class GuideViewActivity extends BaseActivity {

    ScrollView scrollView;
    /**
     * The guide text inside scrollView; GuideHandler scrolls while it is taller than the view.
     */
    View guideContent;
    View avatarView;
    private TextView userNameView;
    private PopupWindow guideWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_view);
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        guideContent = findViewById(R.id.guide_content);
        avatarView = findViewById(R.id.avatar);
        userNameView = (TextView) findViewById(R.id.user_name);
        scrollView.setOnTouchListener(new GuideTouchListener(this));
        new GuideHandler(this).sendEmptyMessageDelayed(1, 500);

        View box = findViewById(R.id.box_out);
        Animation boxOut = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        boxOut.setDuration(800);
        boxOut.setFillAfter(true);
        boxOut.setAnimationListener(new GuideAnimationListener(this, box));
        box.startAnimation(boxOut);
    }

    /**
     * Shows, below the anchor, the window that leads to the buyer login.
     */
    void promptGuideWindow(View anchor) {
        TextView prompt = (TextView) getLayoutInflater().inflate(R.layout.popup_guide_login, null);
        prompt.setOnClickListener(this);
        guideWindow = new PopupWindow(prompt, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        guideWindow.showAsDropDown(anchor);
        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setDuration(600);
        fadeIn.setAnimationListener(new GuideAnimationListener(this, userNameView));
        userNameView.startAnimation(fadeIn);
    }

    /**
     * The name of the last login on this device, or the greeting when there is none.
     */
    void showUserName() {
        String name = PreferenceUtil.getString("login_username", null);
        userNameView.setText(TextUtils.isEmpty(name) ? getString(R.string.guide_welcome) : name);
        userNameView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.guide_login) {
            Intent intent = new Intent(this, BuyerLoginActivity.class);
            intent.putExtra("from", getIntent().getIntExtra("from", 0));
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (guideWindow != null) {
            guideWindow.dismiss();
        }
        super.onDestroy();
    }
}
