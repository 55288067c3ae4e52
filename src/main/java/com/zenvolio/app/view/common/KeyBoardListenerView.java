/*
 * A RelativeLayout that reports the keyboard being shown or hidden. It compares its layout bottom
 * with the height it had on the first layout, calling onShow when the bottom is smaller and onHide
 * when it is back to full.
 */
package com.zenvolio.app.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class KeyBoardListenerView extends RelativeLayout {

    private int fullHeight=-1;
    private int lastLayoutHeight;
    private VisibilityListener listener;

    public KeyBoardListenerView(Context context) {
        super(context);
    }

    public KeyBoardListenerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyBoardListenerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The check against lastLayoutHeight means a repeated bottom is reported only once. bottom
        // is used as a height, which holds while the view's top is 0.
        if (bottom != lastLayoutHeight){
            if(bottom>0&&fullHeight<0){
                fullHeight=getMeasuredHeight();
                lastLayoutHeight=fullHeight;
            }else if(changed){
                // Example: with a full height of 1920, a shrink to 1100 calls onShow, a later
                // shrink to 1000 calls onShow again, and a return to 1920 calls onHide. A bottom
                // above 1920 is ignored.
                if(fullHeight-bottom>0){
                    lastLayoutHeight=bottom;
                    if(listener!=null){
                        listener.onShow();
                    }
                }else if(bottom==fullHeight){
                    lastLayoutHeight=bottom;
                    if(listener!=null){
                        listener.onHide();
                    }
                }
            }
        }
    }

    public void setOnKeyBoardListener(VisibilityListener listener){
        this.listener=listener;
    }
}
