package com.zenvolio.app.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;

public class TabPageIndicator$TabView extends LinearLayout{
        private Context context;
        private TabPageIndicator indicator;
        private HomeItemContent hic;
        private int index;

        public TabPageIndicator$TabView(Context context, AttributeSet attrs) {
            super(context,attrs);
            this.context = context;
            setGravity(Gravity.CENTER_VERTICAL);
        }

        public HomeItemContent getHic() {
            return this.hic;
        }

        public int getIndex() {
            return this.index;
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            if(indicator.tabMaxWidth > 0 && getMeasuredWidth() > indicator.tabMaxWidth){
                int newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(indicator.tabMaxWidth,MeasureSpec.EXACTLY);
                super.onMeasure(newWidthMeasureSpec, heightMeasureSpec);
            }
        }
    }
