/*
 * Keeps its own scroll listener registered on the list and forwards every scroll event to any
 * listener set from outside. On each scroll it also checks whether the last row is showing and, if
 * so, calls the load-more listener.
 */
package com.zenvolio.app.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A list that asks for more items whenever its last row comes into view. A scroll listener set
 * on it still gets every scroll event.
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    private LoadMoreListener lastItemVisibleListener;
    private OnScrollListener scrollListener;

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registers through super, because the override below only stores the outside listener
        // instead of installing it.
        super.setOnScrollListener(this);
    }

    public void setOnLastItemVisibleListener(LoadMoreListener listener) {
        this.lastItemVisibleListener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // Fires on every scroll callback while the last row stays visible, so loadMore can be
        // called many times in a row; an empty list never fires it.
        if (lastItemVisibleListener != null && totalItemCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            lastItemVisibleListener.loadMore();
        }
    }
}
