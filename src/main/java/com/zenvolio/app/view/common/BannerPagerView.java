/*
 * Shows a row of article banners in a pager whose height is 40% of the screen width, along with a
 * caption, a dot indicator and a comment-notice strip. setBanners has to run before paging: it
 * fills two parallel lists of image views with one view per banner, attaches the adapter and
 * rebuilds the dots. Each page selection maps the pager position back to a banner index modulo the
 * banner count, then updates the lit dot and the caption. Auto-scroll is driven by the
 * autoScrolling flag and a handler post delayed by 5 seconds. Touches are swallowed while there is
 * at most one banner.
 */
package com.zenvolio.app.view.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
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
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.network.restful.api.request.config.ArticleBanner;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app3013.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BannerPagerView extends RelativeLayout implements ViewPager.OnPageChangeListener, View.OnTouchListener {
    private LinearLayout dotContainer;
    private View bannerBg, commentNotifyView;
    private TextView nameTv;
    private TextView articleMsgCountTv;
    private ImageView noticeIcon;
    ViewPager bannerPager;
    /**
     * One adapter instance is reused: setBanners attaches it again after each data change, and
     * null or empty data detaches it first.
     */
    private PagerAdapter pagerAdapter = new BannerPagerAdapter(this);
    private Handler handler = new Handler();
    /**
     * startAutoScroll sets this and stopAutoScroll clears it. It keeps a second start from
     * scheduling again, and isAutoScrolling reports it.
     */
    boolean autoScrolling = false;
    Context context;

    /**
     * Working copy of the banner data. setBanners clears and refills it, and onPageSelected
     * indexes it modulo its size.
     */
    List<ArticleBanner> banners = new ArrayList<ArticleBanner>();
    /**
     * Holds one dot per banner, but only when there are two or more banners; otherwise it stays
     * empty.
     */
    private List<ImageView> dotViews = new ArrayList<ImageView>();
    /**
     * Two parallel sets of page images. setBanners gives each slot one fresh ImageView per banner,
     * so both lists end up with banners.size() entries.
     */
    List<ImageView>[] pageViews = new List[2];

    public BannerPagerView(Context context) {
        this(context, null, 0);

    }

    public BannerPagerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Stored before initView, which inflates with it and casts it to Activity.
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.info_banner_pager, this);
        nameTv = (TextView) findViewById(R.id.module_name_tv);
        bannerBg = findViewById(R.id.bannerBg);
        commentNotifyView = findViewById(R.id.llCommentNofity);
        articleMsgCountTv = (TextView) findViewById(R.id.article_msg_count_tv);
        noticeIcon = (ImageView) findViewById(R.id.article_msg_icon);
        bannerPager = ((ViewPager) findViewById(R.id.adv_pager));

        // The pager height is 40% of the screen width; for example, 1080 px wide gives 432 px. The
        // context must be an Activity or this cast throws.
        int height = (int) (BaseUtils.getDisplayMetrics((Activity) context).widthPixels * 0.4f);
        ViewGroup.LayoutParams layoutParams = bannerPager.getLayoutParams();
        layoutParams.height = height;
        bannerPager.setLayoutParams(layoutParams);
        // The touch listener lets onTouch block swiping when there is a single banner. The page
        // listener drives the dots and the caption.
        bannerPager.setOnTouchListener(this);
        bannerPager.addOnPageChangeListener(this);
        dotContainer = (LinearLayout) findViewById(R.id.current_choose_v);
        try {
            // Reflection writes a BannerScroller with a 300 ms duration into the pager's field
            // named mScroller; any exception is only printed.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            BannerScroller scroller = new BannerScroller(this, bannerPager.getContext(), new AccelerateInterpolator());
            mScroller.set(bannerPager, scroller);
            scroller.setDuration(300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void scheduleAutoScroll() {
        // Each call replaces any pending post. stopAutoScroll only clears the flag and does not
        // remove posts.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new BannerAutoScrollTask(this), 5000);
    }

    private void setChooseDot(int index) {
        // Dots exist only for two or more banners, so with one banner dotViews is empty and
        // get(index) would throw. The early return prevents that.
        if (banners.size() == 1) {
            return;
        }
        // Resets every dot to the plain image, then lights only the selected one.
        for (ImageView iv : dotViews) {
            iv.setImageResource(R.drawable.banner_dot);
        }
        dotViews.get(index).setImageResource(R.drawable.skin_banner_dot_on);
    }

    public void startAutoScroll() {
        // Requires at least two banners and no run already in progress, so repeated calls schedule
        // only once.
        if (banners.size() > 1 && !autoScrolling) {
            autoScrolling = true;
            scheduleAutoScroll();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The position is reduced modulo the banner count; with 3 banners, position 7 selects
        // index 1. The caption and its background are shown only when that banner's name is
        // non-empty.
        setChooseDot(position % banners.size());
        if (!TextUtils.isEmpty(banners.get(position % banners.size()).getBannername())) {
            nameTv.setText(banners.get(position % banners.size()).getBannername());
            nameTv.setVisibility(VISIBLE);
            bannerBg.setVisibility(VISIBLE);
        } else {
            nameTv.setVisibility(GONE);
            bannerBg.setVisibility(GONE);
        }
    }

    @Override
    public void onPageScrolled(int oldPosition, float oldPositionOffset, int oldPositionOffsetPixels) {
    }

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
        return commentNotifyView.getVisibility();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes the event so the pager never handles it, which blocks swiping
        // with zero or one banner. Returning false lets the pager process the touch normally.
        if (banners.size() <= 1) {
            return true;
        }
        return false;
    }

    public void setBannerVisible(boolean visible) {
        findViewById(R.id.banner).setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBanners(List<ArticleBanner> articleBanners) {
        if (articleBanners == null || articleBanners.isEmpty()) {
            // Detached while the old banners are still held, which its adapter needs to remove pages.
            bannerPager.setAdapter(null);
        }
        // After clearing, a null list is treated the same as an empty one.
        banners.clear();
        if (articleBanners != null)
            banners.addAll(articleBanners);
        int screenWidth = BaseUtils.getDisplayMetrics((Activity) context).widthPixels;
        // The requested image height is 40% of the screen width, matching the pager height set in
        // initView, so 1080 gives 432.
        int screenHeight = (int) (BaseUtils.getDisplayMetrics((Activity) context).widthPixels * 0.4);
        if (banners.size() > 0) {
            for (int i = 0; i < pageViews.length; i++) {
                List<ImageView> iv = new ArrayList<ImageView>();
                for (ArticleBanner banner : banners) {
                    ImageView advIv = new ImageView(context);
                    String imageUrl = BaseUtils.transformImageUrlWithSize(banner.getBannerimage(), screenWidth, screenHeight);
                    // Image loading is skipped once the activity is finishing. The view is still
                    // created and given its click listener, so each list still holds one view per
                    // banner.
                    if (!((Activity) context).isFinishing()) {
                        Glide.with((Activity) context).load(imageUrl).placeholder(R.color.default_img).centerCrop().into(advIv);
                    }
                    advIv.setOnClickListener(new BannerClickListener(this, banner));
                    iv.add(advIv);
                }
                pageViews[i] = iv;
            }
            // Reattached only after both page lists have been rebuilt for the new data.
            bannerPager.setAdapter(pagerAdapter);
            if (bannerPager.getCurrentItem() >= 0) {
                // Repeats onPageSelected's caption logic for the page showing right after the data
                // changes.
                if (!TextUtils.isEmpty(banners.get(bannerPager.getCurrentItem()).getBannername())) {
                    nameTv.setText(banners.get(bannerPager.getCurrentItem()).getBannername());
                    nameTv.setVisibility(VISIBLE);
                    bannerBg.setVisibility(VISIBLE);
                } else {
                    bannerBg.setVisibility(GONE);
                    nameTv.setVisibility(GONE);
                }
            }
        }
        // Dots are rebuilt on every call, and none are added for fewer than two banners. The first
        // dot starts lit.
        dotContainer.removeAllViews();
        dotViews.clear();
        if (banners.size() > 1) {
            for (int i = 0, size = banners.size(); i < size; i++) {
                ImageView iv = new ImageView(context);
                iv.setImageResource(R.drawable.banner_dot);
                dotViews.add(iv);
                // Each dot gets a 4 dp left margin.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(ScreenUtil.dpToPx(4f), 0, 0, 0);
                dotContainer.addView(iv, lp);
            }
            dotViews.get(0).setImageResource(R.drawable.skin_banner_dot_on);
        }
    }

    public void setClickListener(OnClickListener listener) {
        commentNotifyView.setOnClickListener(listener);
    }

    public void setCommentNotifyVisible(boolean visible) {
        commentNotifyView.setVisibility(visible ? VISIBLE : GONE);
    }


    public void setNotifyCount(long count) {
        // The count is passed as the single format argument of the new_comment_alert string.
        articleMsgCountTv.setText(String.format(this.context.getString(R.string.new_comment_alert), count));

    }

    public void setNotifyIcon(String path) {
        // Loads the notice avatar at a 27 x 27 request size, circle-cropped, with a placeholder
        // shown while loading. The context must be an Activity.
        Glide.with((Activity) this.context)
                .load(BaseUtils.transformImageUrl(path, 27.0f, 27.0f))
                .placeholder(R.drawable.placeholder_avatar120)
                .bitmapTransform(new Transformation[]{new CircleCrop(this.context)})
                .into(noticeIcon);
    }
}
