/*
 * The same pop-in publish overlay, with a fourth, live item and a correction that evens the outer
 * margins of the text and image items. init wires the items, the staggered show animations and the
 * dismiss-on-click background as in the three-item view, adding the live item with a 250 ms delay.
 * Each measure pass computes the wanted margin, and when the text item's left margin differs it
 * posts MarginAdjuster to apply the margin after the pass. The new margins cause another measure,
 * which stops posting once they match.
 */
package com.zenvolio.app.module.base.feed.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app3013.R;

public class FeedPublishViewHasLive extends RelativeLayout {

    LinearLayout textLayout;
    LinearLayout imageLayout;
    LinearLayout videoLayout;
    View liveLayout;
    View anchorView;

    private AnimatorSet textAnim;
    private AnimatorSet imageAnim;
    private AnimatorSet videoAnim;
    private AnimatorSet liveAnim;
    private ObjectAnimator alphaAnim;

    /**
     * The Handler is created on the thread that runs init, so posted margin updates run on that
     * thread's looper after the current measure pass.
     */
    private Handler handler;
    private Runnable marginRunnable;

    FeedActionCallbacks listener;

    private View.OnTouchListener touchListener = new PressScaleListener(this);

    public FeedPublishViewHasLive(Context context) {
        super(context);
        init(context);
    }

    public FeedPublishViewHasLive(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeedPublishViewHasLive(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private AnimatorSet createShowAnimator(View view) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator xAnim = ObjectAnimator.ofFloat(view, "scaleX", 0, 1);
        ObjectAnimator yAnim = ObjectAnimator.ofFloat(view, "scaleY", 0, 1);
        set.play(xAnim).with(yAnim);
        set.setDuration(200);
        set.addListener(new HasLiveShowAnimatorListener(this, view));
        return set;
    }

    private void init(Context context) {
        setBackgroundColor(context.getResources().getColor(R.color.feed_publish_bg));
        inflate(context, R.layout.layout_feed_publish_has_live, this);
        setVisibility(View.GONE);

        textLayout = (LinearLayout) findViewById(R.id.feedPublishTextLL);
        imageLayout = (LinearLayout) findViewById(R.id.feedPublishImageLL);
        videoLayout = (LinearLayout) findViewById(R.id.feedPublishVideoLL);
        liveLayout = findViewById(R.id.feedPublishLiveVideo);

        textLayout.setOnTouchListener(touchListener);
        imageLayout.setOnTouchListener(touchListener);
        videoLayout.setOnTouchListener(touchListener);
        liveLayout.setOnTouchListener(touchListener);

        textLayout.setVisibility(INVISIBLE);
        imageLayout.setVisibility(INVISIBLE);
        videoLayout.setVisibility(INVISIBLE);
        liveLayout.setVisibility(INVISIBLE);

        textAnim = new AnimatorSet();
        textAnim.play(createShowAnimator(textLayout));
        imageAnim = new AnimatorSet();
        imageAnim.play(createShowAnimator(imageLayout)).after(50);
        videoAnim = new AnimatorSet();
        videoAnim.play(createShowAnimator(videoLayout)).after(150);
        liveAnim = new AnimatorSet();
        // The delays are 0, 50, 150 and 250 ms, so the live item appears last.
        liveAnim.play(createShowAnimator(liveLayout)).after(250);

        alphaAnim = ObjectAnimator.ofFloat(this, "alpha", 0.3f, 1.0f);
        alphaAnim.setDuration(100);

        setOnClickListener(new HasLiveDismissListener(this));

        handler = new Handler();
        marginRunnable = new MarginAdjuster(this);
    }

    final void bounceView(View view) {
        AnimatorSet set = new AnimatorSet();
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
        liveAnim.start();
    }

    public void hide() {
        textAnim.cancel();
        imageAnim.cancel();
        videoAnim.cancel();
        alphaAnim.cancel();
        liveAnim.cancel();
        setVisibility(GONE);
        textLayout.setVisibility(INVISIBLE);
        imageLayout.setVisibility(INVISIBLE);
        videoLayout.setVisibility(INVISIBLE);
        // All four items return to invisible, so the next show() starts from hidden items.
        liveLayout.setVisibility(INVISIBLE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This runs after super.onMeasure so the measured widths are current. For example, with a
        // width of 1080 px, 60 dp at 3 px per dp equal to 180 px, and an item width of 300 px, the
        // margin is (1080 - 180 - 600) / 2 = 150 px. Integer division drops an odd remainder, and
        // the result goes negative when the items are wider than the space.
        int margin = (getMeasuredWidth() - ScreenUtil.dpToPx(60.0f) - textLayout.getMeasuredWidth() * 2) / 2;
        RelativeLayout.LayoutParams lp_text = (RelativeLayout.LayoutParams) textLayout.getLayoutParams();
        // Both values are sent to EventStats on every measure pass.
        EventStats.trackEventValue("onMeasure ", "current margin" + lp_text.leftMargin);
        EventStats.trackEventValue("onMeasure ", "result margin" + margin);
        // Layout params are not changed inside onMeasure; the update is posted to run after this
        // pass. Once the margin matches, no more posts are made.
        if (lp_text.leftMargin != margin) {
            handler.post(marginRunnable);
        }
    }

    public void setOnItemClick(FeedActionCallbacks listener) {
        this.listener = listener;
    }

}
