package com.zenvolio.app.view.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.zenvolio.app3013.R;

/**
 * A row of tab titles above a ViewPager, one a page, with a line under the current one that
 * follows the swipe. A tap on a title turns to its page; each title has a tip badge.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    final LinearLayout tabsContainer;
    ViewPager pager;
    /**
     * The page listener given by the user of the strip; the strip keeps the pager's own.
     */
    ViewPager.OnPageChangeListener pageChangeListener;
    IndexCallback indexCallback;
    int tabCount;
    int currentPosition;
    float currentPositionOffset;
    int selectedTextColor;
    int unselectedTextColor;

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    /**
     * Distance from the left edge at which the current tab is held while scrolling.
     */
    private final int scrollOffset;
    private int lastScrollX;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = getResources().getDimensionPixelSize(R.dimen.tab_indicator_height);
        scrollOffset = getResources().getDimensionPixelSize(R.dimen.tab_scroll_offset);
        selectedTextColor = getResources().getColor(R.color.tab_text_selected);
        unselectedTextColor = getResources().getColor(R.color.tab_text_unselected);
        indicatorPaint.setColor(selectedTextColor);
    }

    /**
     * Builds one title a page from the pager's adapter and follows the pager from then on.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new TabPageChangeListener(this));
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        tabCount = adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            TabTitleView tab = new TabTitleView(getContext(), false, false);
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title != null ? title.toString() : "");
            tab.setOnClickListener(new TabSelectClickListener(pager, i));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        currentPosition = pager.getCurrentItem();
        updateTabColors();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public void setIndicatorColorResource(int resId) {
        indicatorPaint.setColor(getResources().getColor(resId));
        invalidate();
    }

    /**
     * Colour of the current page's title.
     */
    public void setTextColor(int color) {
        selectedTextColor = color;
        updateTabColors();
    }

    /**
     * Shows text in the badge of the tab at index.
     */
    public void setTipText(int index, String text) {
        TabTitleView tab = (TabTitleView) tabsContainer.getChildAt(index);
        tab.getTipTv().setText(text);
        tab.getTipTv().setVisibility(View.VISIBLE);
    }

    public void setTipGone(int index) {
        ((TabTitleView) tabsContainer.getChildAt(index)).getTipTv().setVisibility(View.GONE);
    }

    private void updateTabColors() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TabTitleView) tabsContainer.getChildAt(i)).getTitleTv()
                    .setTextColor(pager != null && i == pager.getCurrentItem() ? selectedTextColor : unselectedTextColor);
        }
    }

    /**
     * Scrolls so that the tab at position, moved by offset pixels, stands scrollOffset from the
     * left edge (the first tab stays at the edge).
     */
    void scrollToChild(int position, int offset) {
        if (tabCount == 0) {
            return;
        }
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        if (position > 0 || offset > 0) {
            newScrollX -= scrollOffset;
        }
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode() || tabCount == 0 || currentPosition >= tabsContainer.getChildCount()) {
            return;
        }
        // The line slides from the current tab to the next one as the swipe goes on.
        View current = tabsContainer.getChildAt(currentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
        }
        int height = getHeight();
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }

    /**
     * Turns the pager to the tapped tab's page.
     */
    static class TabSelectClickListener implements OnClickListener {
        final ViewPager pager;
        final int position;

        TabSelectClickListener(ViewPager pager, int position) {
            this.pager = pager;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            pager.setCurrentItem(position);
        }
    }
}
