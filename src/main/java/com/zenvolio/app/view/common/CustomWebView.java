/*
 * A bridge web view that, on each finger up, reports how far the finger moved vertically since the
 * last down. It reports that distance together with the y of the very first down to an
 * OnBoundsChangedListener.
 */
package com.zenvolio.app.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zenvolio.app.third.jsbridge.MyBridgeWebView;

public class CustomWebView extends MyBridgeWebView {
    private float downY;
    /**
     * y of the first down ever seen, in view coordinates; it is -1 until then and is never reset.
     */
    private int initialY=-1;
    public OnBoundsChangedListener scrollListener;
    public CustomWebView(Context context) {
        this(context,null);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                downY=event.getY();
                if(initialY<0){
                    initialY= (int) downY;
                }
                break;
            case MotionEvent.ACTION_UP:
                if(scrollListener!=null){
                    // The distance ignores direction, so a down at 500 and an up at 320 give 180.
                    // It is sent as the second argument, initialY as the fourth, and 0 for the
                    // rest.
                    int y= (int)Math.abs(event.getY()-downY);
                    scrollListener.onBoundsChanged(0,y,0,initialY);
                }
                break;

        }

        // Every event is still passed on to the superclass.
        return super.onTouchEvent(event);
    }

    public void setOnScroolListener(OnBoundsChangedListener scrollListener){
        this.scrollListener  = scrollListener;
    }
}
