/*
 * A ScrollView whose scroll range from 0 to maxScroll works as a collapsible header: at maxScroll
 * the header rests collapsed, at 0 it is fully shown, and negative t values stretch it while the
 * user pulls down. Scroll changes in that range either snap back to maxScroll, when no touch or
 * animation is active, or turn scrollY/maxScroll into a progress f. That progress pins topView,
 * fades the six tags and slides them toward one point, blends the avatar border and sizes the
 * ArcLayout notch. The sizes come from TopLayoutListener after the first layout, and the tag
 * positions come from the six tag location listeners; all of these write package fields here.
 * open, close and springBack animate the "t" property through setT, while the animator listeners
 * set animating and state.
 */
package com.zenvolio.app.view.deboostview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenvolio.app.module.outdoors.util.InterestTagHelper;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.util.view.ViewAnimHelper;
import com.zenvolio.app.view.common.CircleImageView;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

public class PullLayout extends ScrollView {

    // 标签收拢的目标位置
    private int[] tagOrigin;
    /**
     * Screen positions of the six tags, each filled once by its location listener. A position
     * stays null until then, and applyProgress does not translate a tag whose position is still
     * null.
     */
    int[] tag1Location;
    int[] tag2Location;
    int[] tag3Location;
    int[] tag4Location;
    int[] tag5Location;
    int[] tag6Location;

    View topView;
    RelativeLayout contentLayout;
    private CircleImageView avatarView;
    private ArcLayout arcLayout;
    Context context;
    /**
     * -1 never equals a real margin, so the first setContentMargin call always applies.
     */
    private int currentMargin = -1;
    /**
     * Height available to the header, set by TopLayoutListener; it is 0 until that listener runs.
     */
    int visibleHeight;
    /**
     * Scroll position where the header is fully collapsed, and the divisor that turns a scroll
     * into progress.
     */
    int maxScroll;
    private int touchSlop;
    private float downX;
    private float downY;
    private float touchStartY = -1;
    /**
     * Vertical finger travel since touchStartY while scrolled to 0. It is reset to 0 whenever the
     * view is scrolled away from 0, and starts at -1.
     */
    private float dragOffset = -1;
    /**
     * contentLayout's side margin as first laid out, read by TopLayoutListener and applied again
     * whenever progress is at least 0.003.
     */
    int contentMarginStart;
    private ObjectAnimator animator;
    PullState state;
    private SingleClickListener clickListener;
    List<TextView> tagViews;

    long roleId;

    /**
     * True while a finger is down or an animation runs. When false, onScrollChanged pulls any
     * scroll below maxScroll back to maxScroll.
     */
    boolean animating;

    /**
     * Set once the current gesture has been turned into a release. Until the next ACTION_DOWN,
     * onTouchEvent then returns false for every event.
     */
    private boolean touchConsumed;

    public PullLayout(Context context) {
        this(context, null);
    }

    public PullLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Subtracts the arc panel's height and top margin from fullHeight; for example, 1600 - (400 +
     * 200) gives 1000. The arc panel must already be laid out with RelativeLayout params.
     */
    int adjustForArc(int fullHeight) {
        int arcHeight = arcLayout.getHeight();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) arcLayout.getLayoutParams();
        return fullHeight - (arcHeight + lp.topMargin);
    }

    /**
     * Interpolates each ARGB channel linearly, truncating toward zero. For example, going from
     * 0x55ffffff to 0 at progress 0.5 gives alpha 85-42=43 and 255-127=128 for each colour
     * channel, which is 0x2B808080.
     */
    private Integer blendColor(float progress, Object startValue,
                               Integer endValue) {
        int startInt = (Integer) startValue;
        int startA = (startInt >> 24) & 0xff;
        int startR = (startInt >> 16) & 0xff;
        int startG = (startInt >> 8) & 0xff;
        int startB = startInt & 0xff;

        int endInt = endValue;
        int endA = (endInt >> 24) & 0xff;
        int endR = (endInt >> 16) & 0xff;
        int endG = (endInt >> 8) & 0xff;
        int endB = endInt & 0xff;

        return (int) ((startA + (int) (progress * (endA - startA))) << 24)
                | (int) ((startR + (int) (progress * (endR - startR))) << 16)
                | (int) ((startG + (int) (progress * (endG - startG))) << 8)
                | (int) ((startB + (int) (progress * (endB - startB))));
    }

    /**
     * f is 0 with the header fully shown and 1 when collapsed. Each tag's alpha is 1-f, and the
     * tag moves by f times the offset from its recorded position to tagOrigin, so at f=1 every tag
     * sits invisible on that point. Below 0.003, which includes the negative f produced while
     * stretching, the content's side margins drop to 0.
     */
    private void applyProgress(float f) {
        if (f < 0.003) {
            setContentMargin(0);
        } else {
            setContentMargin(contentMarginStart);
        }
        ViewAnimHelper.setAlpha(tagViews.get(0), 1.0f - f);
        if (tag1Location != null) {
            ViewAnimHelper.setTranslationX(tagViews.get(0),
                    (tagOrigin[0] - tag1Location[0]) * f);
            ViewAnimHelper.setTranslationY(tagViews.get(0),
                    (tagOrigin[1] - tag1Location[1]) * f);
        }
        ViewAnimHelper.setAlpha(tagViews.get(1), 1.0f - f);
        if (tag2Location != null) {
            ViewAnimHelper.setTranslationX(tagViews.get(1),
                    (tagOrigin[0] - tag2Location[0]) * f);
            ViewAnimHelper.setTranslationY(tagViews.get(1),
                    (tagOrigin[1] - tag2Location[1]) * f);
        }
        ViewAnimHelper.setAlpha(tagViews.get(2), 1.0f - f);
        if (tag3Location != null) {
            ViewAnimHelper.setTranslationX(tagViews.get(2),
                    (tagOrigin[0] - tag3Location[0]) * f);
            ViewAnimHelper.setTranslationY(tagViews.get(2),
                    (tagOrigin[1] - tag3Location[1]) * f);
        }
        ViewAnimHelper.setAlpha(tagViews.get(3), 1.0f - f);
        if (tag4Location != null) {
            ViewAnimHelper.setTranslationX(tagViews.get(3),
                    (tagOrigin[0] - tag4Location[0]) * f);
            ViewAnimHelper.setTranslationY(tagViews.get(3),
                    (tagOrigin[1] - tag4Location[1]) * f);
        }
        ViewAnimHelper.setAlpha(tagViews.get(4), 1.0f - f);
        if (tag5Location != null) {
            ViewAnimHelper.setTranslationX(tagViews.get(4),
                    (tagOrigin[0] - tag5Location[0]) * f);
            ViewAnimHelper.setTranslationY(tagViews.get(4),
                    (tagOrigin[1] - tag5Location[1]) * f);
        }
        ViewAnimHelper.setAlpha(tagViews.get(5), 1.0f - f);
        if (tag6Location != null) {
            ViewAnimHelper.setTranslationX(tagViews.get(5),
                    (tagOrigin[0] - tag6Location[0]) * f);
            ViewAnimHelper.setTranslationY(tagViews.get(5),
                    (tagOrigin[1] - tag6Location[1]) * f);
        }
        // Negative f from stretching, and any f above 1, leave the border colour unchanged.
        if (f <= 1 && f >= 0) {
            // 给头像改颜色
            avatarView.setBorderColor((int) blendColor(f, 0x55ffffff, 0x0));
        }
    }

    private void updateArc(int scrollViewT) {
        float d = (float) scrollViewT / maxScroll;
        // Translating topView down by the scroll amount cancels the scroll, so the header stays
        // fixed on screen while the content slides over it.
        ViewAnimHelper.setTranslationY(topView, scrollViewT);
        applyProgress(d);
        this.arcLayout.setRadius(d);
    }

    private void stretchTopView(int t) {
        // Only reached with a negative t, so the height grows past maxScroll: with maxScroll 1000
        // and t -20 it becomes 1020, and the progress becomes negative.
        topView.getLayoutParams().height = maxScroll - t;
        topView.requestLayout();
        applyProgress((float) t / maxScroll);
    }

    private void springBack() {
        if (animator == null || !animator.isRunning()) {
            // The animation starts from a fifth of the last drag and returns to 0 in 150 ms. The
            // int cast applies before the division, so a dragOffset of 52.7 starts at -52/5 = -10.
            int target = -(int) this.dragOffset / 5;
            animator = ObjectAnimator.ofInt(this, "t", new int[]{target, 0});
            animator.setDuration(150);
            animator.start();
        }
    }

    final void setContentMargin(int left) {
        // applyProgress calls this on every scroll frame, so the equality check avoids a relayout
        // when the margin has not changed. Left and right margins are always set together.
        if (currentMargin != left) {
            currentMargin = left;
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
            lp.leftMargin = left;
            lp.rightMargin = left;
            contentLayout.setLayoutParams(lp);
            contentLayout.requestLayout();
        }
    }

    /**
     * On the next layout pass, this raises contentLayout to at least visibleHeight, once.
     */
    public void observeContentLayout() {
        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ContentMinHeightListener(this));
    }

    public void toggle() {
        if (isOpen()) {
            open();
        } else {
            close();
        }
    }

    public boolean isOpen() {
        return state == PullState.Open;
    }

    public void open() {
        // Animates t from the current scroll to maxScroll over 250 ms. It does nothing while
        // another animation runs, and its listener keeps animating set so onScrollChanged does not
        // snap mid-run.
        if (animator == null || !animator.isRunning()) {
            animator = ObjectAnimator.ofInt(this, "t", new int[]{getScrollY(),
                    maxScroll});
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addListener(new CloseAnimatorListener(this));
            animator.setDuration(250);
            animator.start();
        }
    }

    public void close() {
        if (animator == null || !animator.isRunning()) {
            // The middle keyframe goes below 0, stretching the header before it settles at 0; from
            // scrollY 1000 the keyframes are 1000, -454 and 0 over 400 ms.
            animator = ObjectAnimator.ofInt(this, "t", new int[]{getScrollY(),
                    (int) (-getScrollY() / 2.2f), 0});
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addListener(new OpenAnimatorListener(this));
            animator.setDuration(400);
            animator.start();
        }
    }

    public long getRoleId() {
        return roleId;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setVerticalScrollBarEnabled(false);
        // The inflated children must include rl_top, ll_content, userInfoPanel, avatar and tag1 to
        // tag6, with the view types cast here. The starting border colour matches blendColor's
        // start value, and all sizes wait for TopLayoutListener after the first layout.
        topView = findViewById(R.id.rl_top);
        contentLayout = (RelativeLayout) findViewById(R.id.ll_content);
        arcLayout = (ArcLayout) findViewById(R.id.userInfoPanel);
        avatarView = (CircleImageView) findViewById(R.id.avatar);
        avatarView.setBorderColor(0x55ffffff);
        initTags();
        topView.getViewTreeObserver().addOnGlobalLayoutListener(
                new TopLayoutListener(this));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Setting animating on ACTION_DOWN keeps onScrollChanged from snapping to
                // maxScroll during the drag, and touchStartY seeds the pull distance. The
                // interception decision itself is left to ScrollView.
                touchConsumed = false;
                animating = true;
                this.touchStartY = ev.getY();
                break;
            default:
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Scrolls past maxScroll are plain content scrolls and leave the header alone.
        if (t <= maxScroll) {
            if (!animating && t != maxScroll) {
                scrollTo(0, maxScroll);
            } else {
                updateArc(t);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch during an animation is rewritten as a release and flagged, and the check below
        // then drops it.
        if (animator != null && animator.isRunning()) {
            event.setAction(MotionEvent.ACTION_UP);
            touchConsumed = true;
        }
        if (touchConsumed && event.getAction() != MotionEvent.ACTION_DOWN)
            return false;
        // A second pointer while the header is partly open ends the gesture as a release.
        if (event.getActionIndex() != 0 && getScrollY() < maxScroll) {
            event.setAction(MotionEvent.ACTION_UP);
            touchConsumed = true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
                animating = false;
                if (getScrollY() < maxScroll) {
                    // At scroll 0, a release with no downward pull, or with under 10 px of
                    // vertical travel, is treated as a possible tap, which also needs under 10 px
                    // of horizontal travel. Any other release springs back after a pull or runs
                    // toggle. Releases at or past maxScroll fall through to ScrollView.
                    if (getScrollY() == 0 && (dragOffset <= 0 || Math.abs(event.getY() - downY) < 10)) {
						/*
						 * 手指拉伸头部高度不够并且手指松开时，判断点击事件。
						 */
                        if (clickListener != null && Math.abs(event.getX() - downX) < 10
                                && Math.abs(event.getY() - downY) < 10) {
                            clickListener.onSingleClick();
                        }
                        return false;
                    } else {
						/*
						 * 判断手指拉起还是释放
						 */
                        if (dragOffset != 0) {
                            springBack();
                        } else {
                            toggle();
                        }
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                animating = true;
                // While scrolled away from 0, the pull baseline follows the finger, so dragOffset
                // later counts only the travel made at scroll 0.
                if (getScrollY() != 0) {
                    dragOffset = 0;
                    touchStartY = event.getY();
                } else {
                    dragOffset = event.getY() - touchStartY;
                    // Only pulls smaller than touchSlop stretch the header, at a fifth of the
                    // travel: 12.7 px becomes t = (int)-12.7 / 5 = -2. Larger pulls go to
                    // ScrollView.
                    if (dragOffset > 0 && dragOffset < touchSlop) {
                        this.setT((int) -dragOffset / 5);
                        return true;
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setOnSingleClickListner(SingleClickListener listener) {
        this.clickListener = listener;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    /**
     * Setter that ObjectAnimator calls for "t". The scroll is applied first, so any scroll change
     * runs onScrollChanged before negative values stretch topView.
     */
    public void setT(int t) {
        scrollTo(0, t);
        if (t < 0) {
            stretchTopView(t);
        }
    }

    private void initTags() {
        // Tags converge on tagOrigin, which is 25dp left of screen centre and 25dp below
        // content_view_margin_top. On a 1080 px screen at 3x density with a 300 px margin, that
        // point is (465, 375).
        int screenWidth = ScreenUtil.getScreenWidth();
        int tagTop = getResources().getDimensionPixelOffset(R.dimen.content_view_margin_top)
                + ScreenUtil.dpToPx(25);
        tagOrigin = new int[]{screenWidth / 2 - ScreenUtil.dpToPx(25), tagTop};
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // The order of this list fixes which index each location listener, applyProgress and
        // setTags use for a tag.
        tagViews = new ArrayList<TextView>();
        tagViews.add((TextView) findViewById(R.id.tag1));
        tagViews.add((TextView) findViewById(R.id.tag2));
        tagViews.add((TextView) findViewById(R.id.tag3));
        tagViews.add((TextView) findViewById(R.id.tag4));
        tagViews.add((TextView) findViewById(R.id.tag5));
        tagViews.add((TextView) findViewById(R.id.tag6));
        tagViews.get(0).getViewTreeObserver()
                .addOnGlobalLayoutListener(new Tag1LocationListener(this));
        tagViews.get(1).getViewTreeObserver()
                .addOnGlobalLayoutListener(new Tag2LocationListener(this));
        tagViews.get(2).getViewTreeObserver()
                .addOnGlobalLayoutListener(new Tag3LocationListener(this));
        tagViews.get(3).getViewTreeObserver()
                .addOnGlobalLayoutListener(new Tag4LocationListener(this));
        tagViews.get(4).getViewTreeObserver()
                .addOnGlobalLayoutListener(new Tag5LocationListener(this));
        tagViews.get(5).getViewTreeObserver()
                .addOnGlobalLayoutListener(new Tag6LocationListener(this));
    }

    public void setTags(String[] interestTags) {
        // Hides all six tags, then shows interestTags[i] in the slot that pickIndices returns at
        // position i. A null or empty tag array, or a null index array, leaves every tag hidden.
        for (int i = 0; i < tagViews.size(); i++) {
            tagViews.get(i).setVisibility(GONE);
        }
        if (interestTags != null && interestTags.length > 0) {
            int[] indices = InterestTagHelper.pickIndices(
                    interestTags.length, tagViews.size());
            if (indices != null) {
                for (int i = 0; i < indices.length; i++) {
                    tagViews.get(indices[i]).setVisibility(VISIBLE);
                    tagViews.get(indices[i]).setText(interestTags[i]);
                }
            }
        }
    }

}
