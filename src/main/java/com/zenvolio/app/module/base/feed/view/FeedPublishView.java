/*
 * A full-screen overlay offering three publish choices: text, image and video. show() makes it
 * visible and starts staggered pop-in animations, and each item turns visible when its own scale
 * animation starts and bounces when it ends. hide() cancels the animations and resets the items to
 * invisible. Touches on the items go to one shared ScaleTouchListener, which reads the layouts and
 * the item listener from this view.
 */
package com.zenvolio.app.module.base.feed.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenvolio.app3013.R;

/**
 * 发布一个feed提供的view
 */
public class FeedPublishView extends RelativeLayout {

    /**
     * These are package-private so that ItemClickAnimatorListener can tell which item was tapped.
     */
    LinearLayout textLayout;
    LinearLayout imageLayout;
    LinearLayout videoLayout;
    private AnimatorSet textAnim;
    private AnimatorSet imageAnim;
    private AnimatorSet videoAnim;
    private ObjectAnimator alphaAnim;

    private View.OnTouchListener touchListener = new ScaleTouchListener(this);

    FeedPublishItemListener listener;

    public FeedPublishView(Context context) {
        super(context);
        init(context);
    }

    public FeedPublishView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeedPublishView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private AnimatorSet createShowAnimator(View view) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator xAnim = ObjectAnimator.ofFloat(view, "scaleX", 0, 1);
        ObjectAnimator yAnim = ObjectAnimator.ofFloat(view, "scaleY", 0, 1);
        set.play(xAnim).with(yAnim);
        // Each item grows from zero to full size in 200 ms. The listener shows the item when the
        // animation starts and bounces it when it ends.
        set.setDuration(200);
        set.addListener(new ShowAnimatorListener(this, view));
        return set;
    }

    private void init(Context context) {
        setBackgroundColor(context.getResources().getColor(R.color.feed_publish_bg));
        inflate(context, R.layout.layout_feed_publish, this);
        setVisibility(View.GONE);

        textLayout = (LinearLayout) findViewById(R.id.feedPublishTextLL);
        imageLayout = (LinearLayout) findViewById(R.id.feedPublishImageLL);
        videoLayout = (LinearLayout) findViewById(R.id.feedPublishVideoLL);

        textLayout.setOnTouchListener(touchListener);
        imageLayout.setOnTouchListener(touchListener);
        videoLayout.setOnTouchListener(touchListener);

        // The items start invisible, so each one appears only when its delayed animation begins.
        textLayout.setVisibility(INVISIBLE);
        imageLayout.setVisibility(INVISIBLE);
        videoLayout.setVisibility(INVISIBLE);

        textAnim = new AnimatorSet();
        textAnim.play(createShowAnimator(textLayout));
        imageAnim = new AnimatorSet();
        // Start delays of 0, 50 and 150 ms make the items pop in one after another.
        imageAnim.play(createShowAnimator(imageLayout)).after(50);
        videoAnim = new AnimatorSet();
        videoAnim.play(createShowAnimator(videoLayout)).after(150);

        // The whole overlay fades from 0.3 to full opacity in 100 ms, alongside the item
        // animations.
        alphaAnim = ObjectAnimator.ofFloat(this, "alpha", 0.3f, 1.0f);
        alphaAnim.setDuration(100);

        setOnClickListener(new DismissOnClickListener(this));
    }

    final void bounceView(View view) {
        AnimatorSet set = new AnimatorSet();
        // The scale overshoots to 1.2, dips to 0.8, rebounds to 1.15 and settles at 1.0, evenly
        // paced over 300 ms.
        ObjectAnimator xAnim = ObjectAnimator.ofFloat(view, "scaleX", 1.2f, 0.8f, 1.15f, 1.0f);
        ObjectAnimator yAnim = ObjectAnimator.ofFloat(view, "scaleY", 1.2f, 0.8f, 1.15f, 1.0f);
        set.play(xAnim).with(yAnim);
        set.setDuration(300);
        set.setInterpolator(new LinearInterpolator());
        set.start();
    }

    public void show() {
        setVisibility(VISIBLE);
        textAnim.start();
        imageAnim.start();
        videoAnim.start();
        alphaAnim.start();
    }

    public void hide() {
        textAnim.cancel();
        imageAnim.cancel();
        videoAnim.cancel();
        alphaAnim.cancel();
        setVisibility(GONE);
        // The items go back to invisible after the cancels, so the next show() starts them hidden
        // again.
        textLayout.setVisibility(INVISIBLE);
        imageLayout.setVisibility(INVISIBLE);
        videoLayout.setVisibility(INVISIBLE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void setOnItemClick(FeedPublishItemListener listener) {
        this.listener = listener;
    }
}
