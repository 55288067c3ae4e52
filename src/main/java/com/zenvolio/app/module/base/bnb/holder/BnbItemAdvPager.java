/*
 * Displays a list of image URLs as an auto-advancing, swipeable pager with page dots, used inside
 * list rows. setImages rebuilds two identical sets of ThumbnailImageViews that BnbAdvPagerAdapter
 * alternates between, resizes the pager to the requested width ratio and rebuilds the dots, while
 * PageChangeListener keeps the highlighted dot in step. Auto-scroll reuses one AutoScrollRunnable
 * on one Handler, and detaching the view stops it. The context must be an Activity, because
 * sizing, image loading and clicks cast it.
 */
package com.zenvolio.app.module.base.bnb.holder;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.view.common.ThumbnailImageView;
import com.zenvolio.app3013.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BnbItemAdvPager extends RelativeLayout {

    Context context;
    ViewPager pager;
    List<String> images = new ArrayList<>();
    List<ImageView>[] pageViews = new List[2];
    private LinearLayout dotContainer;
    private List<ImageView> dots = new ArrayList<>();
    boolean autoScrolling = false;
    /**
     * Delay between automatic page advances, 5000 ms.
     */
    private long interval = 5 * 1000;
    /**
     * Page-change animation length handed to the custom scroller.
     */
    private int duration = 300;
    /**
     * Created lazily on the first schedule and then reused, so removeCallbacks can find the queued
     * instance.
     */
    private AutoScrollRunnable autoScrollTask;

    private PagerAdapter pagerAdapter = new BnbAdvPagerAdapter(this);

    public BnbItemAdvPager(Context context) {
        this(context, null, 0);
    }

    public BnbItemAdvPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BnbItemAdvPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private Handler handler = new Handler();

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.home_banner_pager, this);
        pager = (ViewPager) findViewById(R.id.adv_pager);
        // Starting height is 60% of screen width; setImages may change it.
        int height = (int) (BaseUtils.getDisplayMetrics((Activity) context).widthPixels * 0.6);
        ViewGroup.LayoutParams layoutParams = pager.getLayoutParams();
        layoutParams.height = height;
        pager.setLayoutParams(layoutParams);
        pager.setOnTouchListener(new PagerTouchListener(this));
        pager.setOnPageChangeListener(new PageChangeListener(this));
        dotContainer = (LinearLayout) findViewById(R.id.current_choose_v);
        // Swap the pager's private scroller to control the page-change animation duration
        try {
            Field mScroller = null;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            BnbPagerScroller scroller = new BnbPagerScroller(this, pager.getContext(), new AccelerateInterpolator());
            mScroller.set(pager, scroller);
            // If the reflective swap fails, the pager keeps its stock scroller and the exception
            // message is sent to EventStats.
            scroller.setDuration(duration);
        } catch (Exception e) {
            EventStats.trackEvent("", e.getMessage());
        }
    }

    final void scheduleAutoScroll() {
        if (autoScrollTask == null) {
            autoScrollTask = new AutoScrollRunnable(this);
        }
        // Removing this one runnable first keeps at most one tick queued, while other posts on the
        // handler are left alone.
        handler.removeCallbacks(autoScrollTask);
        handler.postDelayed(autoScrollTask, interval);
    }

    final void setChooseDot(int position) {
        // Dots exist only for more than one image, so a single image has nothing to highlight.
        if (images.size() == 1) {
            return;
        }
        for (ImageView dot : dots) {
            dot.setImageResource(R.drawable.banner_dot);
        }
        dots.get(position).setImageResource(R.drawable.skin_banner_dot_on);
    }

    /**
     * No effect with fewer than two images or while already running.
     */
    public void startAutoScroll() {
        if (images.size() <= 1) return;
        if (autoScrolling) return;
        autoScrolling = true;
        scheduleAutoScroll();
    }

    /**
     * ratio is the pager height as a fraction of screen width; 0 falls back to 0.6.
     */
    public void setImages(List<String> images, float ratio) {
        if (images == null || images.isEmpty()) {
            // Detached while the old images are still held, which its adapter needs to remove pages.
            pager.setAdapter(null);
        }
        this.images.clear();
        if (images != null) {
            this.images.addAll(images);
        }
        if (ratio == 0) {
            ratio = 0.6f;
        }
        // For example, a 1080 px wide screen at ratio 0.6 gives 648 px.
        int height = (int) (BaseUtils.getDisplayMetrics((Activity) context).widthPixels * ratio);
        ViewGroup.LayoutParams layoutParams = pager.getLayoutParams();
        // Layout params are touched only when the height changes, so a rebind at the same size
        // does not request a new layout.
        if (height != layoutParams.height) {
            layoutParams.height = height;
            pager.setLayoutParams(layoutParams);
        }
        int widthPix = BaseUtils.getDisplayMetrics((Activity) context).widthPixels;
        // With no images the view sets are left as they were and no adapter is attached.
        if (this.images.size() > 0) {
            for (int i = 0; i < pageViews.length; i++) {
                List<ImageView> views = new ArrayList<>();
                for (String image : this.images) {
                    ImageView iv = new ThumbnailImageView(context);
                    String url = BaseUtils.transformImageUrlWithSize(image, widthPix, height);
                    if (!((Activity) context).isFinishing()) {
                        Glide.with((Activity) context).load(url).placeholder(R.color.default_img).centerCrop().into(iv);
                    }
                    // The listener receives i, the view-set index (0 or 1), which it passes on as
                    // the starting index.
                    iv.setOnClickListener(new ImageClickListener(this, i));
                    views.add(iv);
                }
                pageViews[i] = views;
            }
            // Re-setting the adapter makes the pager rebuild its pages from the new view sets.
            pager.setAdapter(pagerAdapter);
        }

        dotContainer.removeAllViews();
        dots.clear();
        // One dot per image for two or more images, spaced 8 dp apart, with the first highlighted.
        if (this.images.size() > 1) {
            for (String url : this.images) {
                ImageView iv = new ImageView(context);
                iv.setImageResource(R.drawable.banner_dot);
                dots.add(iv);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams1.setMargins(ScreenUtil.dpToPx(8.0f), 0, 0, 0);
                dotContainer.addView(iv, layoutParams1);
            }
            dots.get(0).setImageResource(R.drawable.skin_banner_dot_on);
        }
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        // Clears the flag and drops the queued tick, so scrolling stops at once rather than after
        // one more run.
        handler.removeCallbacks(autoScrollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the tick loop when the row leaves the window, so the handler does not keep
        // advancing an off-screen pager.
        stopAutoScroll();
    }

    public void setBannerVisible(boolean visible) {
        findViewById(R.id.banner).setVisibility(visible ? VISIBLE : GONE);
    }
}
