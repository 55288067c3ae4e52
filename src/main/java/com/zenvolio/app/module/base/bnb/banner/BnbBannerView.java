/*
 * Shows a swipeable, auto-advancing strip of article banners with page dots, plus a
 * comment-notification row with an icon and a count. setBanners builds two identical sets of image
 * views that BannerPagerAdapter alternates between, installs the adapter and rebuilds one dot per
 * banner, while onPageSelected keeps the highlighted dot in step with the pager. Auto-scroll is a
 * loop of AutoScrollTask posts on one Handler, each advancing one page and rescheduling itself
 * while autoScrolling is true. The context passed in must be an Activity, since sizing and image
 * loading cast it.
 */
package com.zenvolio.app.module.base.bnb.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.network.restful.api.request.config.ArticleBanner;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app3013.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BnbBannerView extends RelativeLayout implements ViewPager.OnPageChangeListener, View.OnTouchListener {

    ViewPager pager;
    /**
     * Read by AutoScrollTask on every tick; clearing it is what stops the loop.
     */
    boolean autoScrolling = false;
    /**
     * Cleared and refilled in setBanners; the adapter, the dots and the page-to-dot mapping all
     * size themselves from it.
     */
    List<ArticleBanner> banners = new ArrayList<ArticleBanner>();
    Context context;
    private List<ImageView> dots = new ArrayList<>();
    /**
     * Two lists of views, one per set, each holding one ImageView per banner; the adapter picks a
     * set by which pass over the banners a position falls in.
     */
    List<ImageView>[] pageViews = new List[2];
    private LinearLayout dotContainer;
    /**
     * Bound to the looper of the thread that builds the view, which is where the scroll ticks run.
     */
    private Handler handler = new Handler();
    private View commentNotifyLayout;
    private ImageView notifyIcon;
    private TextView notifyCountText;

    private PagerAdapter pagerAdapter = new BannerPagerAdapter(this);

    public BnbBannerView(Context context) {
        this(context, null, 0);
    }

    public BnbBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.bnb_list_banner_pager,
                this);
        commentNotifyLayout = findViewById(R.id.llCommentNofity);
        notifyCountText = (TextView) findViewById(R.id.article_msg_count_tv);
        notifyIcon = (ImageView) findViewById(R.id.article_msg_icon);
        pager = (ViewPager) findViewById(R.id.adv_pager);
        // Pager height is 60% of screen width, e.g. 648 px on a 1080 px wide screen.
        int height = (int) (BaseUtils.getDisplayMetrics((Activity) context).widthPixels * 0.6f);
        ViewGroup.LayoutParams layoutParams = pager.getLayoutParams();
        layoutParams.height = height;
        pager.setLayoutParams(layoutParams);
        // Touches reach onTouch first, which blocks swiping when there is at most one banner.
        pager.setOnTouchListener(this);
        pager.addOnPageChangeListener(this);
        dotContainer = (LinearLayout) findViewById(R.id.current_choose_v);
        // Swap the pager's private scroller to control the page-change animation duration
        try {
            Field mScroller = null;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            BannerScroller scroller = new BannerScroller(this, pager
                    .getContext(), new AccelerateInterpolator());
            mScroller.set(pager, scroller);
            // Page changes then animate over 300 ms instead of the scroller's 1500 ms default; if
            // reflection fails the pager keeps its stock scroller and the error is only printed.
            scroller.setDuration(300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing every pending post on the handler before queuing one tick 5 s ahead means repeated
     * calls never stack ticks.
     */
    final void scheduleAutoScroll() {
        // 开始自动滚动
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new AutoScrollTask(this), 1000 * 5);
    }

    private void setChooseDot(int position) {
        // With one banner no dots are created, so there is nothing to highlight.
        if (banners.size() == 1) {
            return;
        }
        for (ImageView dot : dots) {
            dot.setImageResource(R.drawable.banner_dot);
        }
        // position must already be reduced to 0..banners.size()-1, which onPageSelected does.
        dots.get(position).setImageResource(R.drawable.skin_banner_dot_on);
    }

    /**
     * Has no effect with fewer than two banners or when the loop is already running; the flag is
     * set before scheduling so the first tick sees it.
     */
    public void startAutoScroll() {
        if (banners.size() <= 1) return;
        if (autoScrolling) return;
        autoScrolling = true;
        scheduleAutoScroll();
    }

    @Override
    public void onPageSelected(int position) {
        // Folds the virtual pager position back to a banner index, e.g. position 7 with 3 banners
        // highlights dot 1.
        setChooseDot(position % banners.size());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Only clears the flag: a tick already queued still fires once, sees the flag off and does not
     * reschedule.
     */
    public void stopAutoScroll() {
        autoScrolling = false;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public boolean isAutoScrolling() {
        return autoScrolling;
    }

    public int getCommentNotifyVisible() {
        return commentNotifyLayout.getVisibility();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes the touch so the pager cannot be dragged when there is nothing
        // to swipe to; with two or more banners the pager handles it as usual.
        return banners.size() <= 1;
    }

    public void setBannerVisible(boolean visible) {
        findViewById(R.id.banner).setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Replaces the shown banners; null or an empty list leaves the view with no banners and no
     * dots.
     */
    public void setBanners(List<ArticleBanner> banners) {
        this.banners.clear();
        if (banners != null) this.banners.addAll(banners);
        int widthPix = BaseUtils.getDisplayMetrics((Activity) context).widthPixels;
        // Images are requested at screen width by 40% of that width, e.g. 1080 x 432 on a 1080 px
        // wide screen.
        int height = (int) (BaseUtils.getDisplayMetrics((Activity) context).widthPixels * 0.4);
        if (this.banners.size() > 0) {
            // Both view sets are rebuilt from scratch with their own ImageView per banner, so the
            // adapter never needs one view in two places.
            for (int i = 0; i < pageViews.length; i++) {
                List<ImageView> views = new ArrayList<>();
                for (ArticleBanner image : this.banners) {
                    ImageView iv = new ImageView(context);
                    String url = BaseUtils.transformImageUrlWithSize(image.getBannerimage(), widthPix, height);
                    // Skips the image load while the activity is finishing, but the view and its
                    // click listener are still created.
                    if (!((Activity) context).isFinishing()) {
                        Glide.with((Activity) context).load(url)
                                .placeholder(R.color.default_img).centerCrop().into(iv);
                    }
                    iv.setOnClickListener(new BannerClickListener(this, image));
                    views.add(iv);
                }
                pageViews[i] = views;
            }
            // Setting the adapter again makes the pager rebuild its pages from the new view sets.
            pager.setAdapter(pagerAdapter);
            // Restarts the 5 s countdown after new data when the loop was already running.
            if (autoScrolling && this.banners.size() > 1) scheduleAutoScroll();
        } else {
            // With no banners any queued scroll tick is dropped; it is scheduled again when banners return.
            handler.removeCallbacksAndMessages(null);
        }

        dotContainer.removeAllViews();
        dots.clear();
        // Dots appear only for two or more banners, one per banner, spaced 8 dp apart, with the
        // first one highlighted.
        if (this.banners.size() > 1) {
            int size = this.banners.size();
            for (int i = 0; i < size; i++) {
                ImageView iv = new ImageView(context);
                iv.setImageResource(R.drawable.banner_dot);
                dots.add(iv);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(ScreenUtil.dpToPx(8.0f), 0, 0, 0);
                dotContainer.addView(iv, layoutParams);
            }
            dots.get(0).setImageResource(R.drawable.skin_banner_dot_on);
        }
    }

    public void setClickListener(View.OnClickListener listener) {
        commentNotifyLayout.setOnClickListener(listener);
    }

    public void setCommentNotifyVisible(boolean flag) {
        commentNotifyLayout.setVisibility(flag ? VISIBLE : GONE);
    }

    public void setNotifyCount(long count) {
        // The new_comment_alert string must hold one format slot that accepts a long.
        notifyCountText.setText(String.format(context.getString(R.string.new_comment_alert), count));
    }

    public void setNotifyIcon(String url) {
        // Loads the avatar through the URL transform at 27 x 27 and crops it to a circle, showing
        // a placeholder until it arrives.
        Glide.with((Activity) context)
                .load(BaseUtils.transformImageUrl(url, 27.0f, 27.0f))
                .placeholder(R.drawable.placeholder_avatar120)
                .bitmapTransform(new CircleCrop(context))
                .into(notifyIcon);
    }
}
