/*
 * A RelativeLayout whose height never shrinks: it remembers the largest positive height it has
 * been offered and always measures itself to exactly that.
 */
package com.zenvolio.app.view.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class FillRelativeLayout extends RelativeLayout {


    private int maxHeight;

    public FillRelativeLayout(Context context) {
        super(context);
    }

    public FillRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FillRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FillRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Offers of 0 are ignored and the incoming mode is not used, so an offer of 1800 followed
        // by 1100 still measures 1800. If no positive height has been offered yet, the exact
        // height is 0.
        if(height>0&&maxHeight<height){
            maxHeight=height;
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY));
    }
}
