/*
 * Binds a horizontally scrolling one-row grid whose width gives each item a quarter of the usable
 * screen width. The scroll view receives both arrow views in the constructor. Top and bottom
 * padding switch between the layout's own values and 11 dp, depending on whether the section has a
 * title and a tail description. bind creates a new HomeItemAdapter each time and gives it the
 * image transformation and then the data.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.module.base.homepage.bean.HomeTypeContent;
import com.zenvolio.app.module.base.homepage.item.HomeItemAdapter;
import com.zenvolio.app.module.base.image.glide.direction.RoundedCornersTransformation;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.view.common.MyGridView;
import com.zenvolio.app.view.common.ScrollListenerHorizontalScrollView;
import com.zenvolio.app3013.R;

public class HomeScrollGridHolder extends HomeSectionHolder {

    public final MyGridView gridView;
    public final ImageView leftArrow,rightArrow;
    public final ScrollListenerHorizontalScrollView scrollView;
    private int verticalPadding;
    private final int defaultTopPadding;
    private final int defaultBottomPadding;

    public HomeScrollGridHolder(View itemView) {
        super(itemView);
        gridView = (MyGridView) itemView.findViewById(R.id.gridView);
        leftArrow = (ImageView) itemView.findViewById(R.id.leftIv);
        rightArrow = (ImageView) itemView.findViewById(R.id.rightIv);
        scrollView = (ScrollListenerHorizontalScrollView) itemView.findViewById(R.id.scrollView);
        scrollView.setLeftArrow(leftArrow);
        scrollView.setRightArrow(rightArrow);
        // The root view's tag holds this holder, so code that has only the view can reach it.
        itemRootView.setTag(this);
        // Converted once. For example, 11 dp is 33 px at a density of 3.
        verticalPadding=ScreenUtil.dpToPx(11);
        // The layout's own paddings are read before any bind changes them, so rows with a title or
        // tail can get them back.
        defaultTopPadding=gridView.getPaddingTop();
        defaultBottomPadding=gridView.getPaddingBottom();
    }

    public void bind(HomeTypeContent data, BaseActivity activity, DisplayMetrics metrics, RoundedCornersTransformation imgTransformation) {
        bindTitle(data, activity);
        HomeItemAdapter gridAdapter = new HomeItemAdapter(activity);
        gridView.setAdapter(gridAdapter);
        ViewGroup.LayoutParams lp = gridView.getLayoutParams();

        if (data.getContent() != null) {
            //根据元素个数，设置gridview的宽度和每行显示列数
            int col = data.getContent().size();
            int col2 = (metrics.widthPixels - activity.getResources().getDimensionPixelOffset(R.dimen.item_home_recycle_verticalSpacing)) / 4;
            lp.width = col2 * col;
            gridView.setLayoutParams(lp);
            gridView.setNumColumns(col);
        }
        //根据标题的有无设置 上下间距
        if (data.getTitle() == null) {
            // With no title the grid uses the 11 dp top padding. With a title, the layout's
            // original top padding is restored.
            gridView.setPadding(gridView.getPaddingLeft(),verticalPadding,gridView.getPaddingRight(),gridView.getPaddingBottom());
        } else {
            gridView.setPadding(gridView.getPaddingLeft(),defaultTopPadding,gridView.getPaddingRight(),gridView.getPaddingBottom());
        }

        // A missing tail or an empty tail description gets the 11 dp bottom padding. Otherwise the
        // original bottom padding is restored.
        if(data.getTail()==null||TextUtils.isEmpty(data.getTail().getDesc())){
            gridView.setPadding(gridView.getPaddingLeft(),gridView.getPaddingTop(),gridView.getPaddingRight(),verticalPadding);
        } else {
            gridView.setPadding(gridView.getPaddingLeft(),gridView.getPaddingTop(),gridView.getPaddingRight(),defaultBottomPadding);
        }

        gridAdapter.setImageTransform(imgTransformation);
        gridAdapter.setData(data);
    }
}
