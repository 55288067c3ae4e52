/*
 * Measures a BVideoView so the video fills the area it is given and keeps its aspect ratio,
 * overflowing on one axis as a center-crop would. setVideoDimensions stores the video size and
 * requests a layout. onMeasure then passes that size and the offered size to computeCropSize,
 * which writes its result into measuredWidth and measuredHeight. onMeasure hands those two values
 * on to the superclass as exact specs.
 */
package com.zenvolio.app.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.cyberplayer.core.BVideoView;
import com.zenvolio.app.util.EventStats;

public class BaiduVideoView extends BVideoView {

    /**
     * Video size from setVideoDimensions; while it is zero, onMeasure takes the plain superclass
     * path.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * Output of computeCropSize, which onMeasure reads right after the call.
     */
    private int measuredHeight;
    private int measuredWidth;

    public BaiduVideoView(Context context) {
        super(context);
    }

    public BaiduVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduVideoView(Context context, AttributeSet attrs, int defStyleAttr, String ak) {
        super(context, attrs, defStyleAttr, ak);
    }

    public BaiduVideoView(Context context, AttributeSet attrs, String ak) {
        super(context, attrs, ak);
    }

    public BaiduVideoView(Context context, String ak) {
        super(context, ak);
    }

    public void setVideoDimensions(int videoWidth, int videoHeight){
        this.videoWidth=videoWidth;
        this.videoHeight=videoHeight;
        requestLayout();
    }

    /**
     * Scales the video so it covers the target on both axes. The four branches together cover
     * every pair of sizes, so both outputs are always written. Example: video 1920x1080 into a
     * 1080x1920 target takes the second branch and gives 3413x1920.
     */
    public void computeCropSize(int videoWidth,int videoHeight,int targetWidth, int targetHeight){
        if(videoWidth==targetWidth&&videoHeight==targetHeight){
            this.measuredWidth=targetWidth;
            this.measuredHeight=targetHeight;
        }else if(videoWidth>targetWidth&&videoHeight<targetHeight){
            this.measuredWidth=(int)((float)targetHeight/videoHeight * videoWidth);
            this.measuredHeight=targetHeight;
        }else if(videoWidth<targetWidth&&videoHeight>targetHeight){
            this.measuredWidth=targetWidth;
            this.measuredHeight=(int)((float)targetWidth/videoWidth * videoHeight);
        }else if(videoWidth>=targetWidth&&videoHeight>=targetHeight||
                videoWidth<=targetWidth&&videoHeight<=targetHeight){
            // When both sides are larger or both are smaller, the axis with the smaller ratio is
            // matched to the target and the other axis is scaled by that same ratio. Example:
            // 640x360 into 1280x1080 gives ratios 0.5 and 0.333, so height becomes 1080 and width
            // becomes 640/0.333 = 1920.
            float widthRatio= (float) videoWidth / (float)targetWidth;
            float heightRatio= (float) videoHeight/(float)targetHeight;
            if(widthRatio > heightRatio){
                measuredWidth=(int)(videoWidth/heightRatio);
                measuredHeight=targetHeight;
            }else if(widthRatio==heightRatio){
                measuredWidth=targetWidth;
                measuredHeight=targetHeight;
            }else{
                measuredWidth=targetWidth;
                measuredHeight=(int) (videoHeight/widthRatio);
            }
        }
        // Reports the inputs and the computed size through EventStats under the
        // CenterCropVideoView tag.
        EventStats.trackEvent("CenterCropVideoView", new StringBuilder("video width=")
                .append(videoWidth).append(" , video height=")
                .append(videoHeight).append(", target width=")
                .append(targetWidth).append(", target height=")
                .append(targetHeight).append(", measured width=")
                .append(measuredWidth).append(", measured height=")
                .append(measuredHeight).toString());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both modes are forced to EXACTLY, so BVideoView gets the cropped size as it is, even
        // when it exceeds what the parent offered. Only the sizes of the incoming specs are used.
        int widthMode = View.MeasureSpec.EXACTLY;
        int widthSize =View.MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = View.MeasureSpec.EXACTLY;
        int heightSize =View.MeasureSpec.getSize(heightMeasureSpec);
        // Both video sides must be positive because computeCropSize divides by them.
        if(videoWidth>0&&videoHeight>0){
            computeCropSize(videoWidth, videoHeight, widthSize, heightSize);
            if(measuredWidth!=0&&measuredHeight!=0){
                EventStats.trackEvent("CenterCropVideoView","setMeasuredDimension"+measuredWidth+" "+measuredHeight);
                super.onMeasure(
                        View.MeasureSpec.makeMeasureSpec(measuredWidth, widthMode),
                        View.MeasureSpec.makeMeasureSpec(measuredHeight, heightMode));
            }else{
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
