/*
 * Section holder that shows a section's items in a MyGridView. Each bind builds a new
 * HomeItemAdapter with the given corner transform, sets column count and spacing from the section
 * type, adjusts padding from the title and tail, and only then hands the data to the adapter. The
 * base vertical spacing and an 11 dp padding are captured once in the constructor, so every bind
 * starts from the same values.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.text.TextUtils;
import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.module.base.homepage.item.HomeItemAdapter;
import com.zenvolio.app.module.base.homepage.bean.HomeTypeContent;
import com.zenvolio.app.module.base.image.glide.direction.RoundedCornersTransformation;
import com.zenvolio.app.view.common.MyGridView;
import com.zenvolio.app3013.R;

public class GridHolder extends HomeSectionHolder {
    public MyGridView gridView;
    private int padding;
    private int verticalSpacing;
    public GridHolder(View itemView) {
        super(itemView);
        gridView = (MyGridView) itemView.findViewById(R.id.gridView);
        padding = ScreenUtil.dpToPx(11f);
        // Read from the layout before any bind changes it; type 17 sets vertical spacing to 1, so
        // every later bind restores it from this value.
        verticalSpacing = gridView.getVerticalSpacing();
        // The root view's tag points back at this holder.
        itemRootView.setTag(this);
    }
    
    public void bindData(HomeTypeContent data, BaseActivity activity,
                         RoundedCornersTransformation transform) {
        bindTitle(data, activity);
        HomeItemAdapter adapter = new HomeItemAdapter(activity);
        adapter.setImageTransform(transform);
        gridView.setAdapter(adapter);
        // Types 3, 6 and 14 use 3 columns, 4, 5 and 8 use 4, and 17 uses 2; any other type leaves
        // the grid's current column count unchanged.
        if (data.getType() == 3 || data.getType() == 6 || data.getType() == 14) {
            gridView.setNumColumns(3);
        } else if (data.getType() == 4 || data.getType() == 5 || data.getType() == 8) {
            gridView.setNumColumns(4);
        } else if (data.getType() == 17) {
            gridView.setNumColumns(2);
        }

        gridView.setVerticalSpacing(verticalSpacing);
        // Horizontal spacing values here are raw pixels, not dp; type 17 packs cells 1 px apart
        // with no side padding.
        if (data.getType() == 14) {
            gridView.setHorizontalSpacing(18);
            gridView.setPadding(padding, 0, padding, 0);
        } else if (data.getType() == 17) {
            gridView.setHorizontalSpacing(1);
            gridView.setVerticalSpacing(1);
            gridView.setPadding(0, 0, 0, 0);
        } else {
            gridView.setHorizontalSpacing(4);
            gridView.setPadding(padding, 0, padding, 0);
        }
        // These padding rules stack: with no title the top also gets the 11 dp padding, and with
        // no tail or an empty tail description the bottom does; e.g. type 14 with neither gets 11
        // dp on all four sides, while type 17 with neither gets it only top and bottom.
        if (data.getTitle() == null) {
            gridView.setPadding(gridView.getPaddingLeft(), padding,
                    gridView.getPaddingRight(), gridView.getPaddingBottom());
        }
        if (data.getTail() == null || TextUtils.isEmpty(data.getTail().getDesc())) {
            gridView.setPadding(gridView.getPaddingLeft(), gridView.getPaddingTop(), gridView.getPaddingRight(), padding);
        }
        adapter.setData(data);
    }
}
