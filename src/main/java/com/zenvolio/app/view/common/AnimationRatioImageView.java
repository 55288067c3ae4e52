/*
 * Sizes a ThumbnailImageView so that its height follows its measured width times a ratio read from
 * layout attributes.
 */
package com.zenvolio.app.view.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.zenvolio.app3013.R;

/**
 * 按照给定的宽高比来显示图片,可以设定ratio
 */
public class AnimationRatioImageView  extends ThumbnailImageView {

    /**
     * Height-to-width factor taken from the first RatioView attribute; it defaults to 1, which
     * makes the view square.
     */
    private float ratio;

    public AnimationRatioImageView(Context context) {
        this(context,null);
    }

    public AnimationRatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AnimationRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioView,
                defStyleAttr, 0);
        ratio=a.getFloat(0,1);
        a.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int resultWidth = getMeasuredWidth();
        // Width stays as the superclass measured it, and height is width times ratio cut to an
        // int, so 400 px at ratio 0.75 gives 300.
        setMeasuredDimension(resultWidth, (int)(resultWidth*ratio));
    }
}
