/*
 * Horizontal bottom tab bar built from a list of TabState items, each inflated into a
 * TabChildView. setTabItem rebuilds every tab. addTab chooses the size and background from
 * tabState.enabled, binds the child and sends its clicks to the OnTabSelectedListener. The
 * selection lives in selectView, which TabChildView.setChecked also reads and clears. When changes
 * go through setItemSelect and setChecked, the previously selected tab is deselected as a new one
 * is selected.
 */
package com.zenvolio.app.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app3013.R;

import java.util.List;

/**
 * 底部tab
 */
public class TabBottomTool extends LinearLayout {

    /**
     * The currently selected child, or null. TabChildView.setChecked reads and clears it directly.
     */
    View selectView;
    Context context;
    OnTabSelectedListener listener;

    private LayoutInflater inflater;

    /**
     * Reports the tapped tab.
     */
    private View.OnClickListener clickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // A click only reports the tab; the selection changes only through setItemSelect
                // or setChecked. The cast holds because this listener is attached only to
                // TabChildView instances.
                listener.onTabSelected((TabChildView) v);
            }
        }
    };

    public TabBottomTool(Context context) {
        this(context, null);
    }

    public TabBottomTool(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addTab(TabState tabState, int index) {
        // Inflated with no parent, so the layout's root must be a TabChildView and its XML layout
        // params are dropped; the params built below are used instead.
        TabChildView tabChildView = (TabChildView) inflater.inflate(R.layout.main_item_tab, null);
        LayoutParams params;
        // Width 0 with a weight splits the bar by weight. An enabled tab weighs 1.4, is taller and
        // uses the circular background. For example, one enabled tab among four gets 1.4/4.4,
        // about 32% of the width, and each other tab gets about 23%.
        if (tabState.enabled) {
            params = new LayoutParams(0
                    , getResources().getDimensionPixelOffset(R.dimen.main_big_bottom_bar_height), 1.4f);
            tabChildView.setBackgroundResource(R.drawable.main_tab_shadow_circularity);

        } else {
            params = new LayoutParams(0, getResources().getDimensionPixelOffset(R.dimen.main_bottom_bar_view_height), 1);
            tabChildView.setBackgroundResource(R.drawable.main_tab_shadow_beeline);
            //padding默认=top7.34di bottom5.67di
            tabChildView.setPadding(0, ScreenUtil.dpToPx(7.34f), 0, ScreenUtil.dpToPx(5.67f));
        }
        // bind must run before the tab is selected, because setSelected uses the icon and title
        // views that bind looks up.
        tabChildView.bind(this, tabState, index);

        addView(tabChildView, params);
        // The view id comes from tabState.getIndex(), while setItemSelect works with child
        // positions.
        tabChildView.setId(tabState.getIndex());
        tabChildView.setOnClickListener(clickListener);
    }

    public View getSelectView() {
        return selectView;
    }

    public void setItemSelect(int index) {
        // Positions at or beyond the child count are ignored.
        if (index < getChildCount()) {
            View target = getChildAt(index);
            // The new tab is selected before the old one is cleared, and the old one is skipped
            // when it is the same view, so reselecting a tab keeps it selected.
            target.setSelected(true);
            if (selectView != null && selectView != target)
                selectView.setSelected(false);
            selectView = target;
        }
    }

    public void setListner(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setTabItem(List<TabState> list) {
        // All existing tabs are dropped first; a null list leaves the bar empty.
        this.removeAllViews();
        if (list != null) {
            for (int i = 0; i < list.size(); i++)
                this.addTab(list.get(i), i);
        }
    }

    public static class TabChildView extends LinearLayout {
        TabState item;
        private ImageView imageView;
        private TextView unreadView;
        private TextView nameView;
        private TabBottomTool parent;
        private int index;

        public TabChildView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * item.count is used as a drawable resource id. A plain tab shows it as the icon
         * background, while an enabled tab shows it as a centered 53.34dp image with its title
         * hidden.
         */
        public void bind(TabBottomTool parent, TabState item, int index) {
            this.item = item;
            imageView = (ImageView) findViewById(R.id.tab_img);
            nameView = (TextView) findViewById(R.id.tab_title);
            nameView.setText(item.title);
            if (!item.enabled) {
                imageView.setBackgroundResource(item.count);
            } else {//圆圈按钮
                // The cast requires the icon's parent in main_item_tab to be a RelativeLayout.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                params.width = ScreenUtil.dpToPx(53.34f);
                params.height = ScreenUtil.dpToPx(53.34f);
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imageView.setImageResource(item.count);
                nameView.setVisibility(GONE);
            }
            unreadView = (TextView) findViewById(R.id.unread_tv);
            this.parent = parent;
            this.index = index;
        }

        public TextView getUnreadTv() {
            return unreadView;
        }

        public String getName() {
            // Before bind has run, the name is an empty string.
            return this.item != null ? this.item.getTitle() : "";
        }

        public void setChecked(boolean checked) {
            // Checking goes through the parent so that the previously selected tab is cleared.
            // Unchecking clears the parent's record only when that record points to this tab.
            if (checked && !isSelected())
                parent.setItemSelect(this.index);
            else if (!checked && isSelected()) {
                setSelected(false);
                if (parent.selectView == this)
                    parent.selectView = null;
            }
        }

        @Override
        public void setSelected(boolean selected) {
            // The selected state is passed to the icon and title so their state-based drawables
            // and colors follow the tab.
            super.setSelected(selected);
            imageView.setSelected(selected);
            nameView.setSelected(selected); //跟随图标的状态改变
        }
    }
}
