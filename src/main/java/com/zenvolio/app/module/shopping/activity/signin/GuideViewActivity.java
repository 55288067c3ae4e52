package com.zenvolio.app.module.shopping.activity.signin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;

/**
 * The start guide of the shop version: the guide text scrolls by (GuideHandler), the box opens and
 * the avatar appears, then the last login name shows and the user is asked to log in. Touches are
 * ignored while it plays.
 */
public class GuideViewActivity extends BaseActivity {

    ScrollView scrollView;
    View guideContent;
    View avatarView;
    private TextView userNameView;
    private GuideHandler handler;
    private TextButtonsDialog loginDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_view);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        guideContent = findViewById(R.id.guideContent);
        avatarView = findViewById(R.id.avatarIv);
        userNameView = (TextView) findViewById(R.id.userNameTv);
        scrollView.setOnTouchListener(new GuideTouchListener(this));
        handler = new GuideHandler(this);
        handler.sendEmptyMessageDelayed(1, 500);
        View box = findViewById(R.id.box_out);
        Animation open = new AlphaAnimation(0f, 1f);
        open.setDuration(800);
        open.setAnimationListener(new GuideAnimationListener(this, box));
        box.startAnimation(open);
    }

    /**
     * Asks the user to log in, beside anchor once it shows.
     */
    final void promptGuideWindow(View anchor) {
        Animation show = new AlphaAnimation(0f, 1f);
        show.setDuration(400);
        show.setAnimationListener(new GuideAnimationListener(this, userNameView));
        anchor.startAnimation(show);
        loginDialog = new TextButtonsDialog().show(this);
        loginDialog.setTitle("欢迎来到" + getString(R.string.app_name) + "，请先登录");
        loginDialog.addButton("登录", this);
    }

    /**
     * Shows the name of the last account that logged in here, if any.
     */
    final void showUserName() {
        String name = PreferenceUtil.getString2("login_username", null);
        if (!TextUtils.isEmpty(name)) {
            userNameView.setText(name);
            userNameView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The dialog's "登录" opens the buyer login, which comes back here on Back.
     */
    @Override
    public void onClick(View v) {
        loginDialog.dismiss();
        startActivity(new Intent(this, BuyerLoginActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeMessages(1);
        super.onDestroy();
    }
}
