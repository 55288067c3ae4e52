/*
 * Banner carousel view. It inflates a pager with a row of dots, sizes the pager's height as a
 * fraction of the screen width, and swaps in a custom scroller so page changes animate over
 * scrollDuration ms. setData copies the items, builds two matching sets of image views, then
 * resets the adapter and the dots. The adapter, page-change listener, touch listener and
 * auto-scroll task are separate classes handed this view, and they read its package-visible
 * fields. startAutoScroll posts a task after intervalMillis ms through scheduleAutoScroll;
 * stopAutoScroll and detaching from the window clear the flag and remove the pending post.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;
import com.zenvolio.app.view.common.ThumbnailImageView;
import com.zenvolio.app3013.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Ad 滚动图片
 *
 */
public class HomeAdvPager extends RelativeLayout {

    /**
     * Used for inflation, Glide and screen metrics; it is cast to Activity in several places, so
     * it must be an activity.
     */
    Context context;
    private LinearLayout dotContainer;//圆点容器
    ViewPager viewPager;
    /**
     * This view's own copy of the bound items; setData clears and refills it, and the touch
     * listener and dot logic read its size.
     */
    List<HomeItemContent> items = new ArrayList<HomeItemContent>();
    /**
     * setData fills both slots with one ImageView per item in the same order, so each item has two
     * separate views.
     */
    List<ImageView>[] pageViews = new List[2];
    /**
     * One dot per item, created only when there are two or more items; setChooseDot indexes into
     * it.
     */
    private List<ImageView> dotViews = new ArrayList<ImageView>();
    /**
     * Created on the first schedule and reused, so removeCallbacks can cancel the exact pending
     * post.
     */
    private HomeAdvAutoScrollTask autoScrollTask;
    /**
     * Set by startAutoScroll and cleared by stopAutoScroll; it keeps a second startAutoScroll call
     * from starting another chain.
     */
    boolean autoScrolling = false;
    private long intervalMillis = 5000;//滚动间隔ms
    private int scrollDuration = 300;//滚动动画的时长ms
    /**
     * One adapter instance is reused; setData sets it on the pager again so the pager reloads its
     * pages.
     */
    private PagerAdapter pagerAdapter = new HomeAdvPagerAdapter(this);
    /**
     * Posts the auto-scroll task; a no-argument Handler uses the looper of the thread that
     * constructs this view.
     */
    private Handler handler = new Handler();


    public HomeAdvPager(Context context) {
        this(context, null);
    }

    public HomeAdvPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public HomeAdvPager(Context context, AttributeSet attrs,
                        int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    @SuppressWarnings("deprecation")
    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.home_banner_pager, this);
        viewPager = (ViewPager) findViewById(R.id.adv_pager);

        // 高度为屏幕宽度的60%
        int screenHeight = BaseUtils.getDisplayMetrics((Activity) context).widthPixels;
        double percent = 0.6;//百分比
        // e.g. a 1080 px wide screen gives a 648 px pager; setData may resize it later from the
        // section's ratio.
        int imageShowH = (int) (screenHeight * percent);
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        layoutParams.height = imageShowH;
        viewPager.setLayoutParams(layoutParams);

        // The touch listener swallows touches when there are fewer than two items, so a lone
        // banner cannot be swiped.
        viewPager.setOnTouchListener(new PagerTouchListener(this));
        viewPager.setOnPageChangeListener(new HomeAdvPageChangeListener(this));
        dotContainer = (LinearLayout) findViewById(R.id.current_choose_v);
        try {
            // ViewPager keeps its Scroller in a private field named mScroller; replacing it
            // through reflection is what lets the slide duration be set.
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            HomeAdvScroller mScroller = new HomeAdvScroller(this, viewPager.getContext(), new
                    AccelerateInterpolator());
            mField.set(viewPager, mScroller);
            mScroller.setDuration(scrollDuration);
        } catch (Exception e) {
            // A reflection failure is only reported as an event; the pager then keeps its own
            // scroller and default slide duration.
            EventStats.trackEvent("", e.getMessage());
        }
    }

    /**
     * 再切换一次scheduleAutoScroll 自动滚动
     */
    final void scheduleAutoScroll() {
        if (autoScrollTask == null) {
            autoScrollTask = new HomeAdvAutoScrollTask(this);
        }
        // Removing first leaves at most one pending post, so repeated calls restart the interval
        // instead of stacking runs.
        handler.removeCallbacks(autoScrollTask);
        handler.postDelayed(autoScrollTask, intervalMillis);
    }

    /**
     * 重新设置本次小圆圈准备选择标志
     */
    final void setChooseDot(int index) {
        if(items.size()==1){//广告条item只有1个时，不需要显示小圆圈（图标）导航
            return;
        }
        for (ImageView v : dotViews) {
            v.setImageResource(R.drawable.banner_dot);
        }
        // Every dot is reset first so exactly one shows as selected; index must be within
        // dotViews.
        dotViews.get(index).setImageResource(R.drawable.skin_banner_dot_on);
    }


    public void startAutoScroll() {
        // Needs at least two items; a call while already scrolling does nothing.
        if (items.size() > 1 && !autoScrolling) {
            autoScrolling = true;
            scheduleAutoScroll();
        }
    }

    /**
     * 设置广告条内容
     *
     * @param percentage 百分比
     */
    public void setData(List<HomeItemContent> items, float percentage) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        // A ratio of 0 falls back to 0.6, matching the initial height; e.g. 0.5 on a 1080 px wide
        // screen gives 540 px.
        if (percentage == 0) {
            percentage = 0.6f;
        }

        int height = (int) (BaseUtils.getDisplayMetrics((Activity) context).widthPixels * percentage);
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        // Layout params are reassigned only when the height actually changes, since
        // setLayoutParams requests a new layout.
        if (height != layoutParams.height) {
            layoutParams.height = height;
            viewPager.setLayoutParams(layoutParams);
        }
        int widthPixels = BaseUtils.getDisplayMetrics((Activity) context).widthPixels;
        // Pages are rebuilt only when there is at least one item.
        if (this.items.size() > 0) {
            for (int pp = 0; pp < pageViews.length; pp++) {
                List<ImageView> topics = new ArrayList<ImageView>();
                for (HomeItemContent homeItemContent : this.items) {
                    ImageView thumbnail;
                    thumbnail = new ThumbnailImageView(context);
                    // The image URL is built from the item's image plus the pager's width and
                    // height.
                    String imageUrl = BaseUtils.transformImageUrlWithSize
                            (homeItemContent.getImage(), widthPixels, height);
                    // On a finishing activity no Glide load is started, but the view is still
                    // created and added without an image.
                    if (!((Activity) context).isFinishing())
                        Glide.with((Activity) context)
                                .load(imageUrl)
                                .placeholder(R.color.default_img)
                                .centerCrop()
                                .into(thumbnail);
                    // Each copy gets its own click listener bound to the same item.
                    thumbnail.setOnClickListener(new HomeAdvClickListener(this, homeItemContent));
                    topics.add(thumbnail);
                }

                // Each slot gets a fresh list, so views from an earlier call are dropped from
                // pageViews.
                pageViews[pp] = topics;
            }
        }
        // The adapter is set after both sets are filled, so the pager reads the new pages (or
        // none, when the list is empty).
        viewPager.setAdapter(pagerAdapter);

        // Dots are rebuilt on every call; with one item or none the container stays empty.
        dotContainer.removeAllViews();
        dotViews.clear();

        if (this.items.size() > 1) {
            for (HomeItemContent homeItemContent : this.items) {
                ImageView dotView = new ImageView(context);
                dotView.setImageResource(R.drawable.banner_dot);
                dotViews.add(dotView);
                LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                dotParams.setMargins(ScreenUtil.dpToPx(8f), 0, 0, 0);
                dotContainer.addView(dotView, dotParams);
            }
            // The first dot starts selected, matching the pager's first page after setAdapter.
            dotViews.get(0).setImageResource(R.drawable.skin_banner_dot_on);
        }
    }

    public void stopAutoScroll() {
        // Clears the flag and drops any pending post; startAutoScroll can start the cycle again
        // later.
        autoScrolling = false;
        handler.removeCallbacks(autoScrollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping here means no post stays queued on the handler after the view leaves the
        // window.
        stopAutoScroll();
    }
    public void setBannerVisible(boolean showBanner) {
        // GONE hides the child with id banner and also frees its space; VISIBLE shows it again.
        findViewById(R.id.banner).setVisibility(showBanner?View.VISIBLE:View.GONE);
    }
}
