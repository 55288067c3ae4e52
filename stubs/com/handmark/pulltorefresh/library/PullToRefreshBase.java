package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Small working replacement for the PullToRefresh library (com.handmark.pulltorefresh), which no
 * package registry serves; written from the app's callers. A vertical layout holding a header
 * line above a refreshable view: pulling the view down from its top past the header's height and
 * letting go starts a refresh, which calls the OnRefreshListener; onRefreshComplete() hides the
 * header again. Every change of state is reported to the OnPullEventListener.
 */
public abstract class PullToRefreshBase<V extends View> extends LinearLayout {

    /** Whether the view may be pulled: DISABLED never, PULL_FROM_START from the top. */
    public enum Mode {
        DISABLED, PULL_FROM_START
    }

    /** Where a pull stands: at rest, pulled short of or past the header height, refreshing. */
    public enum State {
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    public interface OnPullEventListener<V extends View> {
        void onPullEvent(PullToRefreshBase<V> refreshView, State state, Mode direction);
    }

    /** The line above the view that says what letting go does. */
    private final TextView header;
    /** Height of the header while refreshing, and the pull needed to start a refresh, in px. */
    private final int headerHeight;
    private final int touchSlop;
    /** Holds the refreshable view (and, for lists, their empty view). */
    protected final FrameLayout refreshableViewWrapper;
    private final V refreshableView;
    private Mode mode = Mode.PULL_FROM_START;
    private State state = State.RESET;
    private OnRefreshListener<V> onRefreshListener;
    private OnPullEventListener<V> onPullEventListener;
    /** Y of the touch that may start a pull, and whether a pull is under way. */
    private float downY;
    private boolean pulling;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        refreshableViewWrapper = new FrameLayout(context);
        addView(refreshableViewWrapper, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        refreshableView = createRefreshableView(context, attrs);
        refreshableViewWrapper.addView(refreshableView, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract V createRefreshableView(Context context, AttributeSet attrs);

    /** True when the view shows its very top, so that a pull down may start. */
    protected abstract boolean isReadyForPull();

    public final V getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<V> listener) {
        onRefreshListener = listener;
    }

    public final void setOnPullEventListener(OnPullEventListener<V> listener) {
        onPullEventListener = listener;
    }

    public final boolean isRefreshing() {
        return state == State.REFRESHING;
    }

    /**
     * Starts a refresh as a pull would, calling the OnRefreshListener. doScroll shows the header
     * while it runs. Does nothing while a refresh runs.
     */
    public final void setRefreshing(boolean doScroll) {
        if (!isRefreshing()) {
            setHeaderHeight(doScroll ? headerHeight : 0);
            setState(State.REFRESHING);
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh(this);
            }
        }
    }

    /** Ends the refresh under way: the header goes and the state is RESET. */
    public final void onRefreshComplete() {
        if (isRefreshing()) {
            setHeaderHeight(0);
            setState(State.RESET);
        }
    }

    private void setState(State newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        header.setText(newState == State.REFRESHING ? "正在刷新..."
                : newState == State.RELEASE_TO_REFRESH ? "松开刷新" : "下拉刷新");
        if (onPullEventListener != null) {
            onPullEventListener.onPullEvent(this, newState, mode);
        }
    }

    private void setHeaderHeight(int height) {
        header.getLayoutParams().height = height;
        header.requestLayout();
    }

    private boolean canPull() {
        return mode != Mode.DISABLED && !isRefreshing() && isReadyForPull();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            pulling = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !pulling) {
            pulling = event.getY() - downY > touchSlop && canPull();
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch (e.g. an empty list).
                downY = event.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!pulling) {
                    pulling = event.getY() - downY > touchSlop && canPull();
                }
                if (pulling) {
                    int pull = (int) Math.max(0, (event.getY() - downY) / 2);
                    setHeaderHeight(pull);
                    setState(pull >= headerHeight ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean release = pulling && state == State.RELEASE_TO_REFRESH;
                pulling = false;
                if (release) {
                    setRefreshing(true);
                } else if (!isRefreshing()) {
                    setHeaderHeight(0);
                    setState(State.RESET);
                }
                return true;
            default:
                return pulling;
        }
    }
}
