/*
 * Binds each entry of the activity's localContacts list to a row with a circular avatar, the
 * contact name, the in-app nickname and an add button whose look follows the contact's friend
 * state. The adapter keeps no list of its own and reads localContacts on every call, so callers
 * change that list and then call notifyDataSetChanged.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.module.base.contacts.bean.LocalUserContacts;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

class ContactsAddAdapter extends BaseAdapter {

    final PhoneContactsAddActivity activity;

    ContactsAddAdapter(PhoneContactsAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.localContacts.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.localContacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change whenever the list is filtered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when there is no recycled view to reuse; the holder lookup below
        // serves both cases.
        if (convertView == null) {
            convertView = activity.layoutInflater.inflate(R.layout.list_item_contact_add, null);

        }
        ContactsAddViewHolder holder = activity.getViewHolder(convertView);
        LocalUserContacts contacts = activity.localContacts.get(position);
        // Requests the avatar at the avatar_size_normal dimension in pixels on both sides, then
        // crops it to a circle.
        Glide.with(activity).load(BaseUtils.transformImageUrlWithSize(contacts.getHeadImg(),
                activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal),
                activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal))
        ).placeholder(R.drawable.placeholder_avatar144).bitmapTransform(new Transformation[]{new CircleCrop(activity)}).into(holder.avatarView);
        holder.nicknameView.setText(contacts.getContactsName());

        // Every branch sets colour, background, text and enabled state, because a recycled row
        // keeps whatever the previous contact left on it.
        if (contacts.isFriend()) {
            holder.addButton.setTextColor(activity.getResources().getColor(R.color.navigation_text_disabled));
            holder.addButton.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
            // Friends get a disabled grey label on a transparent background.
            holder.addButton.setText("已添加");
            holder.addButton.setEnabled(false);
        } else {
            // isWait marks a request already sent that is still awaiting verification, so the
            // button is disabled in the same way.
            if (contacts.isWait) {
                holder.addButton.setTextColor(activity.getResources().getColor(R.color.navigation_text_disabled));
                holder.addButton.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
                holder.addButton.setText("等待验证");
                holder.addButton.setEnabled(false);
            } else {
                holder.addButton.setTextColor(activity.getResources().getColor(R.color.blue));
                holder.addButton.setBackgroundResource(R.drawable.skin_btn_blue_selector2);
                holder.addButton.setText("添加");
                holder.addButton.setEnabled(true);
            }
        }
        // A new listener is attached on each bind, so the captured contact and position match this
        // row and not the one the recycled view showed before.
        holder.addButton.setOnClickListener(new AddContactClickListener(this, contacts,position));
        holder.addButton.setTag(contacts.getRid());
        // The label is built as the app name plus a colon, with the nickname appended.
        holder.nameView.setText(activity.getString(R.string.app_name) + ":");
        holder.nameView.append(contacts.getNickname());
        return convertView;
    }
}
