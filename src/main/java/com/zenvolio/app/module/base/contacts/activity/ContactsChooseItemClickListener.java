/*
 * Toggles a contact's selection when its row in the chooser list is tapped, keeping the activity's
 * selectedContacts, the row's checkbox icon and the selection display in step. The contact's
 * isChecked value holds the state: 0 means the row can't be toggled, 1 means selected and 2 means
 * unselected.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app3013.R;

class ContactsChooseItemClickListener implements AdapterView.OnItemClickListener
{

    ContactsChooseItemClickListener(ContactsChooseActivity activity)
    {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Contact contact = (Contact)parent.getAdapter().getItem(position);
        if (contact.getIsChecked() == 0)
            return;
        // The checkbox is found by a view tag equal to the contact id.
        ImageView iconView = (ImageView)parent.findViewWithTag(contact.getId());
        int resId = R.drawable.check_box_unchecked;
        // Any other state falls to default, so the icon is set to unchecked and nothing is added
        // or removed.
        switch (contact.getIsChecked())
        {
        default:
            break;

        case 1:
            activity.selectedContacts.remove(contact);
            contact.setIsChecked(2);
            resId = R.drawable.check_box_unchecked;
            break;

        case 2:
            // Selection is refused once the list is full. With maxCount 10 and 10 already chosen,
            // a toast picked by chooseMode (and by maxCount for mode 5) is shown, and the method
            // returns with the state and icon unchanged.
            if (activity.selectedContacts.size() >= activity.maxCount)
            {
                if (activity.chooseMode == 3)
                    BaseUtils.showToastShort(activity.getApplicationContext(), "\u6700\u591A\u9009\u62E910\u4E2A\u4EBA");
                else
                if (activity.chooseMode == 5)
                {
                    if (activity.maxCount == 10)
                        BaseUtils.showToastShort(activity.getApplicationContext(), "\u9080\u8BF7\u4EBA\u6570\u4E0D\u80FD\u8D85\u8FC710\u4E2A\u4EBA");
                    else
                        BaseUtils.showToastShort(activity.getApplicationContext(), "\u60A8\u7684\u5708\u5B50\u4EBA\u6570\u5DF2\u5230\u8FBE\u4E0A\u9650");
                } else
                {
                    BaseUtils.showToastShort(activity.getApplicationContext(), "\u60A8\u7684\u7FA4\u804A\u4EBA\u6570\u5DF2\u5230\u8FBE\u4E0A\u9650");
                }
                return;
            }
            activity.selectedContacts.add(contact);
            contact.setIsChecked(1);
            resId = R.drawable.check_box_checked;
            break;
        }
        iconView.setImageResource(resId);
        activity.refreshSelected(activity.selectedContacts);
        // isMultiSelect is true while search text is entered, so each toggle made during a search
        // also calls onLeftLongClick.
        if (activity.isMultiSelect)
            activity.onLeftLongClick();
    }

    final ContactsChooseActivity activity;
}
