/*
 * Spawns heart images that fly up across the view. addHeart adds an ImageView with a random heart
 * drawable at bottom center and starts a set of animations on it. The set first fades and scales
 * the heart in over 300 ms, then moves it for 3000 ms along a path evaluated by BezierEvaluator.
 * The path and its control points come from the size stored in onMeasure and the size of the
 * newest heart.
 */
package com.zenvolio.app.view.common;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenvolio.app3013.R;

import java.util.Random;

public class HeartFlyView extends RelativeLayout {

    /**
     * Candidate drawables; addHeart picks one of them uniformly at random.
     */
    public static final int[] heartDrawables = new int[]{
            R.drawable.heart_1,R.drawable.heart_2,R.drawable.heart_3,R.drawable.heart_4
    };

    private static final Interpolator[] interpolators = new Interpolator[]{
            new LinearInterpolator(),new AccelerateInterpolator(),
            new DecelerateInterpolator(),new AccelerateDecelerateInterpolator()
    };

    private Random random = new Random();

    /**
     * Measured size from onMeasure. randomPoint needs both values above 100 because Random.nextInt
     * requires a positive bound, so addHeart must wait until the view has been measured.
     */
    private int viewWidth,viewHeight;
    /**
     * Intrinsic size of the most recent heart, overwritten by each addHeart call before that
     * heart's path is built.
     */
    private int heartWidth,heartHeight;

    public HeartFlyView(Context context) {
        super(context);
        init();
    }

    public HeartFlyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeartFlyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HeartFlyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
    }

    private Animator createFlyAnimator(View v){
        AnimatorSet animatorSet = createAlphaScaleAnimator(v);
        ValueAnimator valueAnimator = createPathAnimator(v);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(animatorSet);
        set.playSequentially(animatorSet,valueAnimator);
        // One of the four interpolators is picked at random for each heart.
        set.setInterpolator(interpolators[random.nextInt(4)]);
        set.setTarget(v);
        return set;
    }

    /**
     * x falls in [0, viewWidth-100) and y in [0, viewHeight-100) divided by heightIndex with
     * integer division, so index 2 keeps the point in the upper half of that range.
     */
    private PointF randomPoint(int heightIndex){
        PointF point = new PointF();
        point.x=random.nextInt(viewWidth-100);
        point.y=random.nextInt(viewHeight-100)/heightIndex;
        return  point;
    }


    private AnimatorSet createAlphaScaleAnimator(View v){

        ObjectAnimator alpha = ObjectAnimator.ofFloat(v,View.ALPHA,0.2f,1.f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(v,View.SCALE_X,0.2f,1.f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(v,View.SCALE_Y,0.2f,1.f);

        AnimatorSet set = new AnimatorSet();
        set.setDuration(300);
        set.setInterpolator(new LinearInterpolator());
        set.playTogether(alpha, scaleX, scaleY);
        set.setTarget(v);
        return set;
    }

    private ValueAnimator createPathAnimator(final View v){
        // Two random control points, the first limited to the upper half, go to BezierEvaluator.
        // The start centers the heart on the bottom edge: a 600x1000 view with a 60x50 heart
        // starts at (270, 950). The end is a random x on the top edge.
        ValueAnimator bezierAnimator = ValueAnimator.ofObject(new BezierEvaluator(randomPoint(2),randomPoint(1)),
                new PointF((viewWidth- heartWidth)/2,viewHeight- heartHeight),
                // 终点位置为屏幕的尽头
                new PointF(random.nextInt(viewWidth),0));
        // HeartFlyUpdateListener is given this view and the heart, and it is notified on every
        // frame of the path animation.
        bezierAnimator.addUpdateListener(new HeartFlyUpdateListener(this,v));
        bezierAnimator.setTarget(v);
        bezierAnimator.setDuration(3000);
        return bezierAnimator;
    }

    private RelativeLayout.LayoutParams createLayoutParams() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These rules place every new heart at the bottom center before it animates.
        layoutParams.addRule(CENTER_HORIZONTAL, TRUE);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM, TRUE);
        return layoutParams;
    }

    public void addHeart() {
        ImageView heart = new ImageView(getContext());
        Drawable drawable = getResources().getDrawable(heartDrawables[random.nextInt(heartDrawables.length)]);
        heartHeight = drawable.getIntrinsicHeight();
        heartWidth = drawable.getIntrinsicWidth();
        heart.setImageDrawable(drawable);
        RelativeLayout.LayoutParams layoutParams = createLayoutParams();
        heart.setLayoutParams(layoutParams);
        addView(heart);
        Animator fly = createFlyAnimator(heart);
        // HeartFlyEndListener gets this view and the heart and is registered on the whole fly set.
        fly.addListener(new HeartFlyEndListener(this,heart));
        fly.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stored for later addHeart calls; a heart added before the first measure sees 0.
        viewWidth=getMeasuredWidth();
        viewHeight=getMeasuredHeight();
    }
}
