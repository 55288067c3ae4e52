package com.zenvolio.app.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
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

    /**
     * The bar with the content frame (R.id.content) below it, the screen's whole view.
     */
    private View barRoot;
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
        ensureTopBar();
        super.setContentView(barRoot);
    }

    /**
     * Inflates the bar and the content frame once, so that a setter called before onCreate (as
     * ImagePagerActivity does) acts on the views that onCreate then shows.
     */
    private void ensureTopBar() {
        if (barRoot != null) {
            return;
        }
        barRoot = LayoutInflater.from(this).inflate(R.layout.activity_top_bar, null);
        contentFrame = (FrameLayout) barRoot.findViewById(R.id.content);
        topBar = barRoot.findViewById(R.id.topBar);
        leftIcon = (TextView) barRoot.findViewById(R.id.leftIcon);
        leftText = (TextView) barRoot.findViewById(R.id.leftTextView);
        titleView = (TextView) barRoot.findViewById(R.id.topBarTitle);
        titleImage = (ImageView) barRoot.findViewById(R.id.topBarTitleImage);
        rightText = (TextView) barRoot.findViewById(R.id.rightText);
        rightIcon = (ImageView) barRoot.findViewById(R.id.rightIcon);
        rightIcon2 = (ImageView) barRoot.findViewById(R.id.rightIcon2);
        for (View v : new View[]{topBar, leftIcon, leftText, rightText, rightIcon, rightIcon2}) {
            v.setOnClickListener(this);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        ensureTopBar();
        contentFrame.removeAllViews();
        layoutInflater.inflate(layoutResID, contentFrame, true);
    }

    @Override
    public void setContentView(View view) {
        ensureTopBar();
        contentFrame.removeAllViews();
        contentFrame.addView(view);
    }

    @Override
    public ViewGroup getContentLayout() {
        ensureTopBar();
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
        ensureTopBar();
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
        ensureTopBar();
        topBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Distance in pixels from the top of the screen to the top of the layout.
     */
    public void setTopMargin(int px) {
        ensureTopBar();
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
        ensureTopBar();
        topBar.setBackgroundColor(color);
    }

    public void setTopBarColor(int color) {
        setTopBarBackgroundColor(color);
    }

    public void setTopBarBackgroundResource(int resId) {
        ensureTopBar();
        topBar.setBackgroundResource(resId);
    }

    @Override
    public void setTitle(CharSequence title) {
        ensureTopBar();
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
        ensureTopBar();
        titleImage.setImageResource(resId);
        titleImage.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.GONE);
    }

    public void setCenterIconResource(int resId) {
        setTitleImage(resId);
    }

    public void setTitleHorizontalPadding(int px) {
        ensureTopBar();
        titleView.setPadding(px, titleView.getPaddingTop(), px, titleView.getPaddingBottom());
    }

    public void setLeftIconResource(int resId) {
        ensureTopBar();
        leftIcon.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        leftIcon.setVisibility(View.VISIBLE);
    }

    public void setLeftIconVisible(boolean visible) {
        ensureTopBar();
        leftIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Puts a text on the left button, beside the back icon.
     */
    public void setLeftText(String text) {
        ensureTopBar();
        leftText.setText(text);
        leftText.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the back icon by a text with the given drawables on its left and right (0: none).
     */
    public void setLeftTextWithDrawables(String text, int leftResId, int rightResId) {
        ensureTopBar();
        setLeftIconVisible(false);
        leftText.setCompoundDrawablesWithIntrinsicBounds(leftResId, 0, rightResId, 0);
        setLeftText(text);
    }

    public void setRightText(String text) {
        ensureTopBar();
        rightText.setText(text);
        rightText.setVisibility(View.VISIBLE);
    }

    public String getRightText() {
        ensureTopBar();
        return rightText.getText().toString();
    }

    public TextView getRightTextView() {
        ensureTopBar();
        return rightText;
    }

    public void setRightTextVisible(boolean visible) {
        ensureTopBar();
        rightText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setAppBarActionVisible(boolean visible) {
        setRightTextVisible(visible);
    }

    public void setRightTextSize(int px) {
        ensureTopBar();
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    public void setRightTextColor(int color) {
        ensureTopBar();
        rightText.setTextColor(color);
    }

    public void setRightTextColorList(ColorStateList colors) {
        ensureTopBar();
        rightText.setTextColor(colors);
    }

    /**
     * The right text in one colour, with the given drawables on its left and right (0: none).
     */
    public void setRightTextWithColorList(String text, int color, int leftResId, int rightResId) {
        setRightTextWithColorList(text, ColorStateList.valueOf(color), leftResId, rightResId);
    }

    public void setRightTextWithColorList(String text, ColorStateList colors, int leftResId, int rightResId) {
        ensureTopBar();
        rightText.setCompoundDrawablesWithIntrinsicBounds(leftResId, 0, rightResId, 0);
        setRightTextColorList(colors);
        setRightText(text);
    }

    /**
     * Enables or disables the right text and both right icons, e.g. a send button until the
     * input is valid.
     */
    public void setRightViewsEnabled(boolean enabled) {
        ensureTopBar();
        rightText.setEnabled(enabled);
        rightIcon.setEnabled(enabled);
        rightIcon2.setEnabled(enabled);
    }

    public ImageView getRightIcon() {
        ensureTopBar();
        return rightIcon;
    }

    public void setRightIconResource(int resId) {
        ensureTopBar();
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
        ensureTopBar();
        rightIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setAppBarRightVisible(boolean visible) {
        setRightIconVisible(visible);
    }

    /**
     * Tells the right icon's meaning to its click handler, which reads it back with getTag.
     */
    public void setRightIconTag(int tag) {
        ensureTopBar();
        rightIcon.setTag(tag);
    }

    /**
     * Space in pixels between the right icon and the second icon.
     */
    public void setAppBarRightIconMargin(int px) {
        ensureTopBar();
        ((LinearLayout.LayoutParams) ((View) rightIcon.getParent()).getLayoutParams()).leftMargin = px;
        rightIcon.requestLayout();
    }

    public void setRightIcon2Resource(int resId) {
        ensureTopBar();
        rightIcon2.setImageResource(resId);
        rightIcon2.setVisibility(View.VISIBLE);
    }

    public void setAppBarRightSecondIcon(int resId) {
        setRightIcon2Resource(resId);
    }

    public void setRightIcon2Visible(boolean visible) {
        ensureTopBar();
        rightIcon2.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setAppBarRightSecondVisible(boolean visible) {
        setRightIcon2Visible(visible);
    }

    /**
     * The red dot on the right icon, e.g. for unread news.
     */
    public void setRightTopDotVisible(boolean visible) {
        ensureTopBar();
        barRoot.findViewById(R.id.rightIconRightTopDot).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Called once the user has joined another interest (a "world"); a screen whose top bar shows
     * the joined worlds redraws them here. The plain bar shows none.
     */
    public void refreshOtherWorldIcon() {
    }
}
