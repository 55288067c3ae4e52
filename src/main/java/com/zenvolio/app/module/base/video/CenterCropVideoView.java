/*
 * Lets a VideoView measure itself larger than its area so the video covers it at its own aspect
 * ratio, and the excess falls outside the view. computeCenterCrop stores a target size in two
 * fields and logs it through EventStats. onMeasure then reports that size in place of the default
 * measurement, so computeCenterCrop must run before a measure pass for the crop to apply.
 */
package com.zenvolio.app.module.base.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.zenvolio.app.util.EventStats;

public class CenterCropVideoView extends VideoView {

    public CenterCropVideoView(Context context) {
        this(context, null);
    }

    public CenterCropVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterCropVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Both stay 0 until computeCenterCrop sets them, and while either is 0 onMeasure keeps the
     * size VideoView measured.
     */
    private int measuredWidth;
    private int measuredHeight;

    public void computeCenterCrop(int videoWidth, int videoHeight, int width, int height) {
        // Equal sizes leave the fields as they were, so an earlier result stays in force.
        if (videoWidth == width && videoHeight == height) {
            // no need to scale or crop
        } else if (videoWidth > width && videoHeight < height) {
            // scale to fit height
            measuredWidth = (int)((float)height / videoHeight * videoWidth);
            measuredHeight = height;
        } else if (videoWidth < width && videoHeight > height) {
            // scale to fit width
            measuredWidth = width;
            measuredHeight = (int)((float)width / videoWidth * videoHeight);
        } else if ((videoWidth >= width && videoHeight >= height)
            || (videoWidth <= width && videoHeight <= height)){
            // scale and find the max dimension and crop the other dim
            float dx = (float)videoWidth / width;
            float dy = (float)videoHeight / height;
            // The smaller ratio sets the scale so that both dimensions cover the view. Example:
            // 640x480 video in 1080x1920 gives dx 0.59 and dy 0.25, so the width becomes 640 /
            // 0.25 = 2560 and the height 1920.
            if (dx > dy) {
                measuredWidth = (int)(videoWidth / dy);
                measuredHeight = height;
            } else if (dx == dy) {
                measuredWidth = width;
                measuredHeight = height;
            } else {
                measuredWidth = width;
                measuredHeight = (int)(videoHeight / dx);
            }
        }
        EventStats.trackEvent("CenterCropVideoView", "video width=" + videoWidth + " , video height=" + videoHeight + ", target width=" + width + ", target height=" + height + ", measured width=" + measuredWidth + ", measured height=" + measuredHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so that valid default dimensions are set whenever no crop size has been
        // computed.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (measuredWidth != 0 && measuredHeight != 0) {
            setMeasuredDimension(measuredWidth, measuredHeight);
            EventStats.trackEvent("CenterCropVideoView", "setMeasuredDimension" + measuredWidth + " " + measuredHeight);
        }
    }
}
