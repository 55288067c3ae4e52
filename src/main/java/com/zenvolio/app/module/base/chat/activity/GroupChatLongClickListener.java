/*
 * A long press on a group row opens a ListDialog offering one item that removes the group from the
 * contact list through RemoveGroupClickListener.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.database.bean.GroupChatListItem;
import com.zenvolio.app.view.dialog.ListDialog;

/**
 * 列表项长按事件
 */
class GroupChatLongClickListener implements AdapterView.OnItemLongClickListener {

    final ChatGroupListActivity activity;

    GroupChatLongClickListener(ChatGroupListActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // 从通讯录移除
        final GroupChatListItem item = (GroupChatListItem) parent.getAdapter().getItem(position);
        final ListDialog dialog = new ListDialog();
        dialog.show(activity);
        // The title is the group name, or the default name when the name is null or empty.
        dialog.setTitle(item.getGroupName() != null && !item.getGroupName().isEmpty() ? item.getGroupName() : item.getGroupDefaultName());
        dialog.addItem("从通讯录移除", new RemoveGroupClickListener(this, dialog, item));
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }
}
