/*
 * Binds a home section as a horizontally scrolling one-row grid with one column per item, arrow
 * images handed to the scroll view, and an optional bottom strip of up to two tail images. The
 * grid's items are shown through a new HomeItemAdapter on each bind. Its top and bottom padding is
 * tightened when the section has no title or no tail description.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;
import com.zenvolio.app.module.base.homepage.bean.HomeTypeContent;
import com.zenvolio.app.module.base.homepage.item.HomeItemAdapter;
import com.zenvolio.app.module.base.image.glide.direction.RoundedCornersTransformation;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.view.common.AnimationRatioImageView;
import com.zenvolio.app.view.common.MyGridView;
import com.zenvolio.app.view.common.ScrollListenerHorizontalScrollView;
import com.zenvolio.app3013.R;

public class ScrollGridHolder extends HomeSectionHolder {

    public final MyGridView gridView;
    public final ImageView leftArrow;
    public final ImageView rightArrow;
    public final ScrollListenerHorizontalScrollView scrollView;

    private final View bottomLayout;
    private final AnimationRatioImageView oneItemImage;
    private final AnimationRatioImageView twoItemImage;

    private int padding;
    /**
     * Both defaults are read from the layout in the constructor, before bind ever changes the
     * padding, so they can be restored on a recycled holder.
     */
    private final int defaultPaddingTop;
    private final int defaultPaddingBottom;

    public ScrollGridHolder(View itemView) {
        super(itemView);
        gridView = (MyGridView) itemView.findViewById(R.id.gridView);
        leftArrow = (ImageView) itemView.findViewById(R.id.leftIv);
        rightArrow = (ImageView) itemView.findViewById(R.id.rightIv);
        scrollView = (ScrollListenerHorizontalScrollView) itemView.findViewById(R.id.scrollView);
        defaultPaddingTop = gridView.getPaddingTop();
        defaultPaddingBottom = gridView.getPaddingBottom();

        bottomLayout = itemView.findViewById(R.id.layout_bottom);
        oneItemImage = (AnimationRatioImageView) itemView.findViewById(R.id.one_item);
        twoItemImage = (AnimationRatioImageView) itemView.findViewById(R.id.two_item);

        scrollView.setLeftArrow(leftArrow);
        scrollView.setRightArrow(rightArrow);

        itemRootView.setTag(this);

        // Compact padding of 11dp, used in place of a default when the title or the tail text is
        // absent.
        padding = ScreenUtil.dpToPx(11.0f);
    }

    private void bindItem(HomeItemContent item, BaseActivity activity, AnimationRatioImageView img) {
        img.setVisibility(View.VISIBLE);

        Glide.with((Activity) activity).load(item.getImage())
                .placeholder(R.color.default_img)
                .centerCrop()
                .into(img);
        img.setOnClickListener(new ScrollGridClickListener(this, activity, item));
    }

    public void bind(final HomeTypeContent data, final BaseActivity activity,
                     DisplayMetrics displayMetrics, RoundedCornersTransformation transform) {
        bindTitle(data, activity);

        HomeItemAdapter adapter = new HomeItemAdapter(activity);
        gridView.setAdapter(adapter);
        ViewGroup.LayoutParams llp = gridView.getLayoutParams();
        if (data.getContent() != null) {
            int cnt = data.getContent().size();
            // Each item gets a quarter of the screen width, so more than four items make the grid
            // wider than the screen; 6 items on a 1080px screen give 270*6 = 1620px. A null list
            // leaves the earlier width and column count in place.
            llp.width = displayMetrics.widthPixels / 4 * cnt;
            gridView.setLayoutParams(llp);//这里主要是要另组件的总长度大于屏幕后就可以滑动了
            gridView.setNumColumns(cnt);//根据个数设置列数
        }
        // Top padding is set first, and the bottom step below reads getPaddingTop, so both choices
        // are kept together.
        if (data.getTitle() == null) {
            gridView.setPadding(gridView.getPaddingLeft(), padding, gridView.getPaddingRight(), gridView.getPaddingBottom());
        } else {
            gridView.setPadding(gridView.getPaddingLeft(), defaultPaddingTop, gridView.getPaddingRight(), gridView.getPaddingBottom());
        }
        if (data.getTail() == null || TextUtils.isEmpty(data.getTail().getDesc())) {
            gridView.setPadding(gridView.getPaddingLeft(), gridView.getPaddingTop(), gridView.getPaddingRight(), padding);
        } else {
            gridView.setPadding(gridView.getPaddingLeft(), gridView.getPaddingTop(), gridView.getPaddingRight(), defaultPaddingBottom);
        }
        adapter.setImageTransform(transform);
        adapter.setData(data);

        // Both tail images are reset before each bind; with one tail item, the second stays
        // invisible but keeps its space.
        oneItemImage.setVisibility(View.INVISIBLE);
        twoItemImage.setVisibility(View.INVISIBLE);

        // Tail items after the second are ignored, and an empty or null tail list hides the whole
        // bottom strip.
        if (data.getTailContent() != null && data.getTailContent().size() > 0) {
            bottomLayout.setVisibility(View.VISIBLE);
            bindItem(data.getTailContent().get(0), activity, oneItemImage);
            if (data.getTailContent().size() > 1) {
                bindItem(data.getTailContent().get(1), activity, twoItemImage);
            }
        }
        else{
            bottomLayout.setVisibility(View.GONE);
        }
    }
}
