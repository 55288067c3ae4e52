/*
 * Shows a horizontal row of round user avatars whose size and margins come from dimension
 * resources. setUser builds the row on the first call that finds no children, creating as many
 * fixed-size image views as fit in the measured width. It then loads one avatar per child in list
 * order and hides the children beyond the user count. Later calls reuse the existing children, so
 * the column count stays fixed by the width at the time they were created.
 */
package com.zenvolio.app.view.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

import java.util.List;

/**
 * 观看视频的用户头像列表
 */
public class WatchVideoUserListView extends LinearLayout {

    private int itemSize;
    private int itemMargin;

    public WatchVideoUserListView(Context context) {
        super(context);
        initSizes();
    }

    public WatchVideoUserListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSizes();
    }

    public WatchVideoUserListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSizes();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WatchVideoUserListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initSizes();
    }

    /**
     * Each column takes the item size plus both margins, and integer division drops any partial
     * column; width 700 with item 60 and margin 5 gives 700 / 70 = 10.
     */
    private int calculateColumnCount(int width) {
        return width / (itemSize + itemMargin * 2);
    }

    private void initSizes() {
        setOrientation(HORIZONTAL);
        itemSize = getResources().getDimensionPixelOffset(R.dimen.watch_video_image);
        itemMargin = getResources().getDimensionPixelOffset(R.dimen.watch_video_image_margin);
    }

    private LayoutParams getChildLayoutParams() {
        LayoutParams params = new LayoutParams(itemSize, itemSize);
        params.leftMargin = itemMargin;
        params.rightMargin = itemMargin;
        return params;
    }

    public void setUser(List<UserRole> users) {
        // If the view has not been measured yet, the width is 0, so no columns are made and the
        // next call tries again.
        if (getChildCount() <= 0) {
            int itemCount = calculateColumnCount(getMeasuredWidth());
            // A single params object is shared by every child added in this loop.
            LayoutParams params = getChildLayoutParams();
            for (int i = 0; i < itemCount; i++) {
                ImageView iv = new ImageView(getContext());
                addView(iv, params);
            }
        }
        // A null list counts as zero users, so every child is hidden.
        int userCount = users == null ? 0 : users.size();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ImageView imageView = (ImageView) child;
            // Users beyond the number of columns are not shown.
            if (i < userCount) {
                imageView.setVisibility(VISIBLE);
                UserRole user = users.get(i);
                String imgname = user.getImgPath();
                // The avatar is requested at the item size in both directions, centre-cropped and
                // then circle-cropped, with a placeholder shown while loading.
                Glide.with(getContext())
                        .load(BaseUtils.transformImageUrlWithSize(imgname, itemSize, itemSize))
                        .placeholder(R.drawable.placeholder_avatar96)
                        .centerCrop()
                        .bitmapTransform(new Transformation[]{new CircleCrop(getContext())})
                        .into(imageView);
            } else {
                imageView.setVisibility(GONE);
            }
        }
    }
}
