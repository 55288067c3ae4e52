package com.zenvolio.app.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvolio.app3013.R;

/**
 * A screen under a top bar: a back button on the left (icon and text), a title or title image in
 * the middle, and on the right a text button and two icon buttons, each icon with a red dot. The
 * subclass's layout goes below the bar. Taps reach onLeftClick, onRightTextClick, onRightClick,
 * onRightIcon2Click and onTopViewClick.
 */
public class TopBarActivity extends BaseActivity {

    private FrameLayout contentFrame;
    private View topBar;
    private TextView leftIcon;
    private TextView leftText;
    private TextView titleView;
    private ImageView titleImage;
    private TextView rightText;
    private ImageView rightIcon;
    private ImageView rightIcon2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_top_bar);
        contentFrame = (FrameLayout) findViewById(R.id.topBarContent);
        topBar = findViewById(R.id.topBar);
        leftIcon = (TextView) findViewById(R.id.leftIcon);
        leftText = (TextView) findViewById(R.id.leftTextView);
        titleView = (TextView) findViewById(R.id.topBarTitle);
        titleImage = (ImageView) findViewById(R.id.topBarTitleImage);
        rightText = (TextView) findViewById(R.id.rightText);
        rightIcon = (ImageView) findViewById(R.id.rightIcon);
        rightIcon2 = (ImageView) findViewById(R.id.rightIcon2);
        for (View v : new View[]{topBar, leftIcon, leftText, rightText, rightIcon, rightIcon2}) {
            v.setOnClickListener(this);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        contentFrame.removeAllViews();
        layoutInflater.inflate(layoutResID, contentFrame, true);
    }

    @Override
    public void setContentView(View view) {
        contentFrame.removeAllViews();
        contentFrame.addView(view);
    }

    @Override
    public ViewGroup getContentLayout() {
        return contentFrame;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.leftIcon || id == R.id.leftTextView) {
            onLeftClick();
        } else if (id == R.id.rightText) {
            onRightTextClick();
        } else if (id == R.id.rightIcon) {
            onRightClick();
        } else if (id == R.id.rightIcon2) {
            onRightIcon2Click();
        } else if (id == R.id.topBar) {
            onTopViewClick();
        }
    }

    /**
     * The back button: goes back as the system back key does.
     */
    public void onLeftClick() {
        onBackPressed();
    }

    /**
     * The right text button; unless overridden it acts as the right icon.
     */
    public void onRightTextClick() {
        onRightClick();
    }

    public void onRightClick() {
    }

    public void onRightIcon2Click() {
    }

    /**
     * A tap on the bar itself, outside its buttons.
     */
    public void onTopViewClick() {
    }

    public View getTopView() {
        return topBar;
    }

    /**
     * Shows or hides the bar; hidden, the layout takes its place.
     */
    public void setTopBarVisible(boolean visible) {
        setTitleVisible(visible);
        setTopMargin(visible ? getResources().getDimensionPixelSize(R.dimen.topbar_height) : 0);
    }

    /**
     * Shows or hides the bar only; the layout keeps its top margin, so a hidden bar leaves it
     * drawn over the layout's top.
     */
    public void setTitleVisible(boolean visible) {
        topBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Distance in pixels from the top of the screen to the top of the layout.
     */
    public void setTopMargin(int px) {
        ((FrameLayout.LayoutParams) contentFrame.getLayoutParams()).topMargin = px;
        contentFrame.requestLayout();
    }

    /**
     * Makes the bar's background transparent, so what lies under it shows through.
     */
    public void onHide() {
        setTopBarBackgroundColor(android.graphics.Color.TRANSPARENT);
    }

    /**
     * Lays the layout from the top of the screen, under the bar, as a header image behind a
     * transparent bar wants.
     */
    public void onShow() {
        setTopMargin(0);
    }

    public void setTopBarBackgroundColor(int color) {
        topBar.setBackgroundColor(color);
    }

    public void setTopBarColor(int color) {
        setTopBarBackgroundColor(color);
    }

    public void setTopBarBackgroundResource(int resId) {
        topBar.setBackgroundResource(resId);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        titleImage.setVisibility(View.GONE);
    }

    public void setTopBarTitle(String title) {
        setTitle(title);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void setAppBarTitle(String title) {
        setTitle(title);
    }

    /**
     * Shows an image in place of the title text.
     */
    public void setTitleImage(int resId) {
        titleImage.setImageResource(resId);
        titleImage.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.GONE);
    }

    public void setCenterIconResource(int resId) {
        setTitleImage(resId);
    }

    public void setTitleHorizontalPadding(int px) {
        titleView.setPadding(px, titleView.getPaddingTop(), px, titleView.getPaddingBottom());
    }

    public void setLeftIconResource(int resId) {
        leftIcon.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        leftIcon.setVisibility(View.VISIBLE);
    }

    public void setLeftIconVisible(boolean visible) {
        leftIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Puts a text on the left button, beside the back icon.
     */
    public void setLeftText(String text) {
        leftText.setText(text);
        leftText.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the back icon by a text with the given drawables on its left and right (0: none).
     */
    public void setLeftTextWithDrawables(String text, int leftResId, int rightResId) {
        setLeftIconVisible(false);
        leftText.setCompoundDrawablesWithIntrinsicBounds(leftResId, 0, rightResId, 0);
        setLeftText(text);
    }

    public void setRightText(String text) {
        rightText.setText(text);
        rightText.setVisibility(View.VISIBLE);
    }

    public String getRightText() {
        return rightText.getText().toString();
    }

    public TextView getRightTextView() {
        return rightText;
    }

    public void setRightTextVisible(boolean visible) {
        rightText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setAppBarActionVisible(boolean visible) {
        setRightTextVisible(visible);
    }

    public void setRightTextSize(int px) {
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    public void setRightTextColor(int color) {
        rightText.setTextColor(color);
    }

    public void setRightTextColorList(ColorStateList colors) {
        rightText.setTextColor(colors);
    }

    /**
     * The right text in one colour, with the given drawables on its left and right (0: none).
     */
    public void setRightTextWithColorList(String text, int color, int leftResId, int rightResId) {
        setRightTextWithColorList(text, ColorStateList.valueOf(color), leftResId, rightResId);
    }

    public void setRightTextWithColorList(String text, ColorStateList colors, int leftResId, int rightResId) {
        rightText.setCompoundDrawablesWithIntrinsicBounds(leftResId, 0, rightResId, 0);
        setRightTextColorList(colors);
        setRightText(text);
    }

    /**
     * Enables or disables the right text and both right icons, e.g. a send button until the
     * input is valid.
     */
    public void setRightViewsEnabled(boolean enabled) {
        rightText.setEnabled(enabled);
        rightIcon.setEnabled(enabled);
        rightIcon2.setEnabled(enabled);
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public void setRightIconResource(int resId) {
        rightIcon.setImageResource(resId);
        rightIcon.setVisibility(View.VISIBLE);
    }

    public void setRightIcon(int resId) {
        setRightIconResource(resId);
    }

    public void setAppBarRightIcon(int resId) {
        setRightIconResource(resId);
    }

    public void setRightIconVisible(boolean visible) {
        rightIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setAppBarRightVisible(boolean visible) {
        setRightIconVisible(visible);
    }

    /**
     * Tells the right icon's meaning to its click handler, which reads it back with getTag.
     */
    public void setRightIconTag(int tag) {
        rightIcon.setTag(tag);
    }

    /**
     * Space in pixels between the right icon and the second icon.
     */
    public void setAppBarRightIconMargin(int px) {
        ((LinearLayout.LayoutParams) ((View) rightIcon.getParent()).getLayoutParams()).leftMargin = px;
        rightIcon.requestLayout();
    }

    public void setRightIcon2Resource(int resId) {
        rightIcon2.setImageResource(resId);
        rightIcon2.setVisibility(View.VISIBLE);
    }

    public void setAppBarRightSecondIcon(int resId) {
        setRightIcon2Resource(resId);
    }

    public void setRightIcon2Visible(boolean visible) {
        rightIcon2.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setAppBarRightSecondVisible(boolean visible) {
        setRightIcon2Visible(visible);
    }

    /**
     * The red dot on the right icon, e.g. for unread news.
     */
    public void setRightTopDotVisible(boolean visible) {
        findViewById(R.id.rightIconRightTopDot).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Called once the user has joined another interest (a "world"); a screen whose top bar shows
     * the joined worlds redraws them here. The plain bar shows none.
     */
    public void refreshOtherWorldIcon() {
    }
}
