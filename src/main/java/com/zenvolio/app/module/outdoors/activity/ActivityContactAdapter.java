/*
 * Draws each ActivityContact as a selectable row, and shows address and group picker fields only
 * for selected contacts. The constructor builds two AddressDialog pickers. One is fed with the
 * address list passed in, the other with the activity's groupInfos. getView wires each row to
 * listeners that receive this adapter and the row's contact. Selection, address and group name are
 * stored on the ActivityContact items themselves, so each bind rebuilds the row from them. When a
 * picker holds exactly one entry, binding copies that entry into the contact without asking.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.outdoors.bean.ActivityContact;
import com.zenvolio.app.view.dialog.ActivityAddressAdapter;
import com.zenvolio.app.view.dialog.AddressDialog;
import com.zenvolio.app.view.dialog.GroupInfoAdapter;
import com.zenvolio.app3013.R;

import java.util.ArrayList;

class ActivityContactAdapter extends BaseListAdapter<ActivityContact> {

    final ActivityContactActivity activity;
    /**
     * Backs addressPicker; its item count decides whether a selected contact's address is filled
     * in automatically.
     */
    final ActivityAddressAdapter memberAdapter;
    AddressDialog addressPicker;
    AddressDialog groupPicker;
    GroupInfoAdapter groupPickerAdapter;

    /**
     * arraylist becomes the address choices; the activity's groupInfos must already be set,
     * because the group adapter reads it here.
     */
    public ActivityContactAdapter(ActivityContactActivity activitycontactactivity, Activity activity1, ArrayList arraylist)
    {
        super(activity1);
        activity = activitycontactactivity;
        memberAdapter = new ActivityAddressAdapter(activity1);
        addressPicker = new AddressDialog(activity1);
        addressPicker.setAdapter(memberAdapter);
        // Items are set and the adapter is notified right away, so the address picker has its
        // choices before any row is bound.
        memberAdapter.setItems(arraylist);
        memberAdapter.notifyDataSetChanged();
        groupPicker = new AddressDialog(activity1);
        groupPickerAdapter = new GroupInfoAdapter(activity1, activitycontactactivity.groupInfos);
        groupPicker.setAdapter(groupPickerAdapter);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewgroup)
    {
        // This is standard row recycling: a new row stores a ContactViewHolder in its tag, and a
        // recycled row reuses it. Every branch below therefore sets the visibility of all three
        // picker views, so no state is carried over from a previous contact.
        if(view == null)
        {
            view = inflater.inflate(R.layout.list_item_join_activities_member, viewgroup, false);
            view.setTag(new ContactViewHolder(view));
        }
        ContactViewHolder holder = (ContactViewHolder)view.getTag();
        ActivityContact activitycontact = getItem(position);
        holder.nameView.setText(activitycontact.getNickName());
        if(activitycontact.isSelect())
        {
            holder.selectView.setBackgroundResource(R.drawable.skin_single_choice_click);
            // fromType 1 or 2 hides the picker fields, even for a selected contact.
            if(activity.fromType == 1 || activity.fromType == 2)
            {
                holder.addressView.setVisibility(View.GONE);
                holder.divider.setVisibility(View.GONE);
                holder.groupView.setVisibility(View.GONE);
            } else
            {
                holder.addressView.setVisibility(View.VISIBLE);
                holder.divider.setVisibility(View.VISIBLE);
                // With a single address choice the contact takes it automatically. For example, a
                // one-item list copies item 0's address, so the row shows that address instead of
                // the prompt.
                if(memberAdapter.getCount() == 1)
                {
                    holder.addressView.setOnClickListener(null);
                    activitycontact.setAddress(memberAdapter.getItem(0).getAddress());
                }
                holder.addressView.setOnClickListener(new AddressSelectListener(this, activitycontact));
                // Group picking is shown only when the activity's subType, passed through
                // nonNullNumber, equals 3; otherwise the group view is hidden.
                if(BaseUtils.nonNullNumber(Integer.valueOf(activity.activityInfo.getSubType())).intValue() != 3)
                {
                    holder.groupView.setVisibility(View.GONE);
                } else
                {
                    holder.groupView.setVisibility(View.VISIBLE);
                    // Same rule as for the address: exactly one group means item 0's name is
                    // written into the contact.
                    if(groupPickerAdapter.getCount() == 1)
                    {
                        holder.groupView.setOnClickListener(null);
                        activitycontact.setGroupName(groupPickerAdapter.getItem(0).getName());
                    }
                    holder.groupView.setOnClickListener(new GroupSelectListener(this, activitycontact));
                }
                // A null or zero-length address (the TextUtils.isEmpty test) shows a fixed prompt
                // string in place of a value.
                if(TextUtils.isEmpty(activitycontact.getAddress()))
                    holder.addressView.setText("\u9009\u62E9\u96C6\u5408\u5730");
                else
                    holder.addressView.setText(activitycontact.getAddress());
                if(TextUtils.isEmpty(activitycontact.getGroupName()))
                    holder.groupView.setText("\u9009\u62E9\u5206\u7EC4");
                else
                    holder.groupView.setText(activitycontact.getGroupName());
            }
        } else
        {
            // An unselected row hides all picker views, so a recycled row from a selected contact
            // does not keep them visible.
            holder.selectView.setBackgroundResource(R.drawable.single_choice_unchecked);
            holder.addressView.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
            holder.groupView.setVisibility(View.GONE);
        }
        // The edit listener is attached in every state, selected or not.
        holder.editView.setOnClickListener(new ContactEditListener(this, activitycontact));
        return view;
    }
}
