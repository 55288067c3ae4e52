/*
 * A ScrollView that ignores drag moves in its own touch handling, so a finger moving on it does
 * not scroll it, while down, up and other events keep their normal handling.
 */
package com.zenvolio.app.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CancelScrollView extends ScrollView {
    public CancelScrollView(Context context) {
        super(context);
    }

    public CancelScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CancelScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            // Down still reaches ScrollView so it sees the start of each gesture; only the moves
            // that would drive scrolling are cut, and onInterceptTouchEvent is left as inherited.
            case MotionEvent.ACTION_DOWN:
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                //不处理滑动事件，ScrollView自身不滚动
                return false;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
