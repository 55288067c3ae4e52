/*
 * Arranges TagView children left to right and starts a new row when the next tag would pass the
 * inner width. The same spacing goes between tags and between rows. The tags list and the child
 * views are kept in step: addTag appends to both, removeAllTags clears both, and a click in delete
 * mode removes the item and its view together. Measuring and layout run the same wrapping rule, so
 * the rows laid out match the measured height.
 */
package com.zenvolio.app.view.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags laid out in rows, wrapping to a new row when one is full. A tap reaches the tag listener;
 * in delete mode it also takes the tag away.
 */
public class TagListView extends ViewGroup {

    /**
     * Same order as the child views, because each add and remove touches both.
     */
    private final List<TagItem> tags = new ArrayList<TagItem>();
    private final int spacing;
    private boolean deleteMode;
    private OnTagClickListener tagClickListener;

    public TagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Used as the gap both between tags in a row and between rows.
        spacing = getResources().getDimensionPixelSize(R.dimen.tag_spacing);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.tagClickListener = listener;
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
    }

    /**
     * Shows the given tags in place of the current ones.
     */
    public void setTags(List<TagItem> items) {
        // Clears first, so a repeated call does not append to the old tags.
        removeAllTags();
        for (TagItem item : items) {
            addTag(item);
        }
    }

    public void addTag(TagItem item) {
        tags.add(item);
        TagView view = new TagView(getContext(), item);
        // Each view's listener is bound to its own item, so a click reaches onTagClick with the
        // matching view and item.
        view.setOnClickListener(new TagClickListener(this, item));
        addView(view);
    }

    public void removeAllTags() {
        tags.clear();
        removeAllViews();
    }

    public void clearTags() {
        removeAllTags();
    }

    void onTagClick(TagView view, TagItem item) {
        if (deleteMode) {
            // The removal happens before the listener is told, so the listener sees the tag
            // already gone.
            tags.remove(item);
            removeView(view);
        }
        if (tagClickListener != null) {
            tagClickListener.onTagClick(view, item);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, rowHeight = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 check keeps a tag at the start of a row even if it is wider than the row,
            // instead of opening an empty row. Example: with an inner width of 300, spacing of 10
            // and three tags 100 wide, x becomes 110 and then 220. Since 220 + 100 > 300, the
            // third tag moves to a second row.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                height += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The last row has no spacing below it, and the padding is added once.
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                y += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, y, getPaddingLeft() + x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }

    static class TagClickListener implements OnClickListener {
        final TagListView list;
        final TagItem item;

        TagClickListener(TagListView list, TagItem item) {
            this.list = list;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            list.onTagClick((TagView) v, item);
        }
    }
}
