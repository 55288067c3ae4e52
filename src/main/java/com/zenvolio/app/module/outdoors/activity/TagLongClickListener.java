/*
 * Long-pressing a tag row toggles its delete icon. Showing the icon attaches a
 * TagDeleteClickListener bound to that row; hiding it removes the listener, so a hidden icon
 * cannot delete.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;
import android.widget.ImageView;

import com.zenvolio.app3013.R;

class TagLongClickListener
    implements android.view.View.OnLongClickListener
{

    final TagsEditActivity activity;

    TagLongClickListener(TagsEditActivity tagseditactivity)
    {
        super();
        activity = tagseditactivity;
    }

    @Override
    public boolean onLongClick(View view)
    {
        ImageView deleteIcon = (ImageView)view.findViewById(R.id.ivDelete);
        if(deleteIcon.getVisibility() == View.INVISIBLE)
        {
            deleteIcon.setVisibility(View.VISIBLE);
            deleteIcon.setOnClickListener(new TagDeleteClickListener(this, view));
        } else
        {
            deleteIcon.setVisibility(View.INVISIBLE);
            deleteIcon.setOnClickListener(null);
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
