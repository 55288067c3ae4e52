/*
 * Shows a home section as a horizontally paged grid with three items per page, a row of dot
 * indicators and optional timed auto-scrolling. bind builds the pages into pageViews, rebuilds the
 * dots, then starts or stops the scroll. Auto-scroll is a Handler posting an AutoScrollTask after
 * 5000 ms. The pager adapter, page change listener and scroll task are each given this holder, and
 * pageViews, pageCount, autoScrolling and viewPager are package-visible for them.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;
import com.zenvolio.app.module.base.homepage.bean.HomeTypeContent;
import com.zenvolio.app.module.base.image.glide.direction.RoundedCornersTransformation;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.view.common.AnimationRatioImageView;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

public class GridPageHolder extends HomeSectionHolder {

    private final long autoScrollDelay = 5000;
    private Handler handler = new Handler();
    private AutoScrollTask autoScrollTask;
    ViewPager viewPager;
    private LinearLayout pointerContainer;

    private List<ImageView> pointerViews = new ArrayList<ImageView>();

    List<View>[] pageViews = new List[2];

    int pageCount;
    boolean autoScrolling = false;

    private PagerAdapter pagerAdapter;
    public GridPageHolder(View itemView) {
        super(itemView);
		pagerAdapter = new AdvPagerAdapter(this);
        viewPager = (ViewPager) itemView.findViewById(R.id.grid_pager);
		pointerContainer = (LinearLayout) itemView.findViewById(R.id.current_choose_v);
        viewPager.setOnPageChangeListener(new AdvPageChangeListener(this));
    }


    private void bindChild(View childRoot, HomeItemContent item, BaseActivity activity,
                           RoundedCornersTransformation transform) {
        View rootView = childRoot.findViewById(R.id.child_root_view);
        AnimationRatioImageView iv = (AnimationRatioImageView) rootView.findViewById(R.id.grid_img);
        TextView tv = (TextView) rootView.findViewById(R.id.grid_name);
        String imageUrl = BaseUtils.transformImageUrlWithSize(item.getImage(),304,216);
        Glide.with(activity).load(imageUrl)
                .placeholder(R.drawable.placeholder_rounded_corners_16px)
                .bitmapTransform(new Transformation[]{transform})
                .into(iv);
        tv.setText(item.getTitle());
		rootView.setOnClickListener(new ActionClickListener(this, activity, item));
    }


    /**
     * Marks the dot at page index item and resets the rest, so item must be within 0..pageCount-1.
     * With one page no dots exist, so nothing is done.
     */
    final void setChooseDot(int item) {
        if (pageCount != 1) {
            for (ImageView iv : pointerViews) {
                iv.setImageResource(R.drawable.home_banner_pointer);
            }
            pointerViews.get(item).setImageResource(R.drawable.skin_banner_dot_on);
        }
    }

    /**
     * Removing before posting keeps at most one pending task on the handler; the task is made once
     * and reused so that removeCallbacks can find it.
     */
    final void scheduleAutoScroll() {
        if (autoScrollTask == null) {
            autoScrollTask = new AutoScrollTask(this);
        }
        handler.removeCallbacks(autoScrollTask);
        handler.postDelayed(autoScrollTask, autoScrollDelay);
    }

    public void bind(HomeTypeContent data, BaseActivity activity, DisplayMetrics displayMetrics,
                     RoundedCornersTransformation transform) {
        // The pager is 30% of the screen width tall, for example 324px on a 1080px-wide screen;
        // params are reapplied only when the height changes.
        int lh = (int) (0.3 * displayMetrics.widthPixels);
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        if (params.height != lh) {
            params.height = lh;
            viewPager.setLayoutParams(params);
        }

        if (data.getContent() != null && data.getContent().size() > 0) {
            // Pages round up: 7 items give 7/3 = 2 pages plus one for the remainder, so 3 pages.
            pageCount = data.getContent().size() / 3;
            if (data.getContent().size() % 3 != 0) {
                pageCount++;
            }

            for (int i = 0; i < pageViews.length; i++) {// 生成两组相同的页面
                List<View> pageList = new ArrayList<>();
                for (int j = 0; j < pageCount; j++) {
                    ViewGroup tabsContainer = (ViewGroup) activity.getLayoutInflater()
                            .inflate(R.layout.list_item_home_grid_child_page, null, false);
                    pageList.add(tabsContainer);
                    // Page j holds items from j*3 up to but not including min((j+1)*3, size); with
                    // 7 items, the last page binds only item 6, into its first child.
                    int type = j * 3;
                    int type2 = (j + 1) * 3 > data.getContent().size() ? data.getContent().size() : (j + 1) * 3;
                    for (int k = type; k < type2; k++) {
                        bindChild(tabsContainer.getChildAt(k - type), data.getContent().get(k), activity, transform);
                    }
                }
                pageViews[i] = pageList;
            }
            // The adapter is set again after pageViews is rebuilt, so the pager takes its pages
            // from the new views.
            viewPager.setAdapter(pagerAdapter);
			pointerContainer.removeAllViews();
			pointerViews.clear();
			// Dots are added only when there is more than one page; each is 6dp square with a 4dp
			// left margin, and the first starts selected.
			if (pageCount > 1) {
				int len = ScreenUtil.dpToPx(6.0f);
				// 添加底部位置指示器
				for (int i = 0; i < pageCount; i++) {
					ImageView imageView = new ImageView(activity);
					imageView.setImageResource(R.drawable.home_banner_pointer);
					pointerViews.add(imageView);
					LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(len, len);
					lParams.setMargins(ScreenUtil.dpToPx(4.0f), 0, 0, 0);
					pointerContainer.addView(imageView, lParams);
				}
				pointerViews.get(0).setImageResource(R.drawable.skin_banner_dot_on);
			}
        }
        if (data.isSlide()) {
            startAutoSlide();
        } else {
            stopAutoScroll();
        }
    }

    /**
     * Any pending task is cleared first, so a rebind restarts the 5-second wait; a new task is
     * scheduled only when there is more than one page.
     */
    public void startAutoSlide() {
        stopAutoScroll();
        if (pageCount > 1 && !autoScrolling) {
            autoScrolling = true;
            scheduleAutoScroll();
        }
    }

    /**
     * The task is created lazily by scheduleAutoScroll, so it can still be null here.
     */
    public void stopAutoScroll() {
        autoScrolling = false;
        if (autoScrollTask != null)
            handler.removeCallbacks(autoScrollTask);
    }
}
