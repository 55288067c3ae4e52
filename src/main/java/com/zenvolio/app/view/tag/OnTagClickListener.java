package com.zenvolio.app.view.tag;

public interface OnTagClickListener {
    /**
     * Called when a tag is tapped.
     */
    void onTagClick(TagView tagView, TagItem tagItem);
}
