/*
 * Toggles a tag TextView in TagsChooseActivity and keeps three things in step: the view's Integer
 * tag, its colors, and the activity's selectedTags. openButton is enabled only while at least one
 * tag is selected.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class TagToggleClickListener
    implements android.view.View.OnClickListener
{

    final TagsChooseActivity activity;

    TagToggleClickListener(TagsChooseActivity tagschooseactivity)
    {
        super();
        activity = tagschooseactivity;
    }

    @Override
    public void onClick(View view)
    {
        if(!(view instanceof TextView))
            return;
        // tag 1 marks a selected label; null or 0 an unselected one
        if(view.getTag() == null)
        {
            // A view that has never been tapped has no tag, so its first tap selects it.
            view.setTag(Integer.valueOf(1));
            ((TextView)view).setTextColor(activity.getResources().getColor(R.color.blue));
            view.setBackgroundResource(R.drawable.skin_label_tag_selected_shape);
            // A selected label is stored by its displayed text, and the removal below uses that
            // same text.
            activity.selectedTags.add(((TextView)view).getText().toString());
        } else
        if(1 == ((Integer)view.getTag()).intValue())
        {
            view.setTag(Integer.valueOf(0));
            ((TextView)view).setTextColor(activity.getResources().getColor(R.color.gray_light));
            view.setBackgroundResource(R.drawable.skin_label_tag_normal_shape);
            activity.selectedTags.remove(((TextView)view).getText().toString());
        } else
        {
            // A tag of 0, set by an earlier deselect, selects the view again, just like a null
            // tag.
            view.setTag(Integer.valueOf(1));
            ((TextView)view).setTextColor(activity.getResources().getColor(R.color.blue));
            view.setBackgroundResource(R.drawable.skin_label_tag_selected_shape);
            activity.selectedTags.add(((TextView)view).getText().toString());
        }
        // This is recomputed after every tap. For example, removing the last selection leaves size
        // 0 and disables openButton.
        if(activity.selectedTags.size() > 0)
            activity.openButton.setEnabled(true);
        else
            activity.openButton.setEnabled(false);
    }
}
