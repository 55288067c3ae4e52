/*
 * Builds a single-line, centred TextView from a TagItem's values, reading the item only in the
 * constructor.
 */
package com.zenvolio.app.view.tag;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.zenvolio.app3013.R;

/**
 * One tag of a TagListView, drawn from its TagItem.
 */
public class TagView extends TextView {

    public TagView(Context context, TagItem item) {
        super(context);
        setId(item.getId());
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setText(item.getTitle());
        setSelected(item.isChecked());
        setTextColor(getResources().getColorStateList(R.color.tag_text));
        if (item.getTextSize() > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTextSize());
        }
        // Background order is the item's drawable, then its colour, then the tag_bg drawable, with
        // 0 meaning unset at each step.
        if (item.getBackgroundResId() != 0) {
            setBackgroundResource(item.getBackgroundResId());
        } else if (item.getBackgroundColor() != 0) {
            setBackgroundColor(item.getBackgroundColor());
        } else {
            setBackgroundResource(R.drawable.tag_bg);
        }
        int vertical = getResources().getDimensionPixelSize(R.dimen.tag_padding_vertical);
        int horizontal = getResources().getDimensionPixelSize(R.dimen.tag_padding_horizontal);
        // Left and right padding come from the item when above 0, else from
        // tag_padding_horizontal. Top and bottom always use tag_padding_vertical.
        setPadding(item.getLeftPadding() > 0 ? item.getLeftPadding() : horizontal, vertical,
                item.getRightPadding() > 0 ? item.getRightPadding() : horizontal, vertical);
    }
}
