/*
 * Horizontally scrolling strip of tab views held in tabContainer, each tied to a HomeItemContent
 * in items. setCurrentItem reports the item to the HomeItemCallback, selects only the matching
 * child and posts a runnable that scrolls to it. That runnable is kept so it can be cancelled on
 * detach and posted again on attach. onMeasure works out tabMaxWidth, which each TabView reads to
 * cap its own width. Lifting a finger posts a TabScrollWatcher on the handler.
 */
package com.zenvolio.app.view.common;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;
import com.zenvolio.app.module.base.image.glide.direction.RoundedCornersTransformation;

import java.util.List;

public class TabPageIndicator extends HorizontalScrollView{
    private LinearLayout tabContainer;
    private List<HomeItemContent> items;
    private int selectedIndex;

    private RoundedCornersTransformation transformation;
    /**
     * childWidth and transformation are only stored and returned here.
     */
    private int childWidth;

    private Handler handler = new Handler();
    Runnable scrollRunnable;
    private HomeItemCallback eventListener;
    /**
     * Width cap for TabView children, or -1 for no cap; it is recomputed on every measure pass.
     */
    int tabMaxWidth;


    /**
     * The watcher is queued on the handler instead of running inside the touch event.
     */
    private void scheduleScroll(){
        handler.post(new TabScrollWatcher(this));
    }

    private void scrollToChild(int position){
        View child = tabContainer.getChildAt(position);
        // Only one scroll stays pending: the previous one is cancelled before the new one is
        // posted, so rapid selections end on the last position.
        if(scrollRunnable != null){
            removeCallbacks(scrollRunnable);
        }

        scrollRunnable = new ScrollToChildRunnable(this,child)
        ;
        post(scrollRunnable);
    }

    public int getChildWidth(){
        return childWidth;
    }

    public RoundedCornersTransformation getTransformation(){
        return transformation;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The last scroll runnable is kept after it is posted. Attaching therefore posts it again,
        // which also replays a scroll that a detach cancelled.
        if(scrollRunnable != null){
            post(scrollRunnable);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if(scrollRunnable != null){
            removeCallbacks(scrollRunnable);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        // With an exact width, fillViewport stretches a short row of tabs to fill the whole width.
        final boolean lockFiled = widthMode == MeasureSpec.EXACTLY;
        setFillViewport(lockFiled);

        final int childCount = tabContainer.getChildCount();
        // With more than two tabs, each may take 40% of the width; with exactly two, half; with
        // one tab or an unspecified width there is no cap. For example, at 1080px: five tabs give
        // 432, two give 540.
        if(childCount > 1 && (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)){
            if(childCount > 2){
                tabMaxWidth = (int)(MeasureSpec.getSize(widthMeasureSpec) * 0.4f);
            }else {
                tabMaxWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;
            }
        }else {
            tabMaxWidth = -1;
        }

        // tabMaxWidth is set before super.onMeasure, because that call measures the children and
        // TabView.onMeasure reads it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only a finger lift schedules the watcher, and the event still reaches super so normal
        // scrolling and flinging carry on.
        if(ev.getAction() == MotionEvent.ACTION_UP){
            scheduleScroll();
        }
        return super.onTouchEvent(ev);
    }

    public void setChildWidth(int width){
        this.childWidth = width;
    }

    public void setCurrentItem(int position){

        if(eventListener != null){
            // The callback runs before the selection changes. Whenever a callback is set, items
            // must hold an entry at position.
            eventListener.onItemClick(items.get(position));
        }

        selectedIndex = position;
        final int tabCount = tabContainer.getChildCount();
        for(int i=0; i< tabCount; i++){
            View child  = tabContainer.getChildAt(i);
            boolean isSelected = i == position;
            child.setSelected(isSelected);
            if(isSelected){
                scrollToChild(position);
            }
        }
    }

    public void setEvent(HomeItemCallback eventListener){
        this.eventListener = eventListener;
    }

    public void setTransformation(RoundedCornersTransformation trans){
        this.transformation = trans;
    }

    protected TabPageIndicator() {
        super(null);
    }

    public static class TabView extends LinearLayout{
        private Context context;
        private TabPageIndicator indicator;
        private HomeItemContent hic;
        private int index;

        public TabView(Context context, AttributeSet attrs) {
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

            // The tab is measured at its natural size first. If that is wider than the cap, it is
            // measured again at exactly the cap; for example, a natural width of 500 with a cap of
            // 432 is re-measured at exactly 432.
            if(indicator.tabMaxWidth > 0 && getMeasuredWidth() > indicator.tabMaxWidth){
                int newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(indicator.tabMaxWidth,MeasureSpec.EXACTLY);
                super.onMeasure(newWidthMeasureSpec, heightMeasureSpec);
            }
        }
    }
}
