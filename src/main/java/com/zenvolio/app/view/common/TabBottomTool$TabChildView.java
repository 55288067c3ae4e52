package com.zenvolio.app.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app3013.R;

public class TabBottomTool$TabChildView extends LinearLayout {
        TabState childitem;
        private ImageView imageView;
        private TextView unreadView;
        private TextView nameView;
        private TabBottomTool parent;
        private int index;

        public TabBottomTool$TabChildView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * Must run after inflation, since it looks up its own children. item.count is used as a
         * drawable resource id.
         */
        public void bind(TabBottomTool parent, TabState item, int index) {
            this.childitem = item;
            imageView = (ImageView) findViewById(R.id.tab_img);
            nameView = (TextView) findViewById(R.id.tab_title);
            nameView.setText(item.title);
            if (!item.enabled) {
                imageView.setBackgroundResource(item.count);
            } else {//圆圈按钮
                // The cast requires the image's parent in main_item_tab to be a RelativeLayout.
                // The image becomes a fixed 53.34dp icon scaled to fit, and the title is hidden.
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
            // Returns an empty string until bind has run.
            return this.childitem != null ? this.childitem.getName() : "";
        }

        public void setChecked(boolean checked) {
            // Selection goes through the parent so the previously selected tab is cleared.
            if (!isSelected())
                parent.setItemSelect(this.index);
        }

        @Override
        public void setSelected(boolean selected) {
            imageView.setSelected(selected);
            nameView.setSelected(selected); //跟随图标的状态改变
        }
    }
