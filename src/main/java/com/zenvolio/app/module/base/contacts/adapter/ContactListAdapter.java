/*
 * Binds a list of Contact records to rows with optional section headers, round avatars, names,
 * labels and check boxes, reusing ContactItemHolder through the view tag. The mode value picks how
 * many leading positions are fixed entry rows that show a static skin icon and no check box: none
 * in mode 0, two in mode 1, three in mode 2, one in mode 3. Any other mode loads no avatar and
 * shows no check box. Mode 2 also keeps the first row's tip view so setTipVisible can reach it.
 * Each name is the remark saved for the current user role, or the nickname when there is none.
 */
package com.zenvolio.app.module.base.contacts.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.handler.ApplyFriendHandler;
import com.zenvolio.app.database.handler.RemarksHandler;
import com.zenvolio.app.fragment.BaseFragment;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录adapter
 *
 */
public class ContactListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Both constructors replace this empty list with the list they are given, which may be null;
     * getCount treats null as zero rows.
     */
    private List<Contact> contacts = new ArrayList<Contact>();
    private Context context;
    private BaseFragment fragment;
    private BaseActivity activity;
    private boolean showCheck;
    /**
     * Set only while binding position 0 in mode 2; until then it stays null and setTipVisible does
     * nothing.
     */
    private TextView newFriendTipView;
    /**
     * Stays 0 when the activity constructor is used, so every row then loads a real avatar.
     */
    private int mode;

    /**
     * Activity-hosted form: fragment stays null, so getView always binds Glide to the activity.
     */
    public ContactListAdapter(BaseActivity activity, LayoutInflater inflater,
                              List<Contact> contacts, boolean showCheck) {
        this.inflater = inflater;
        this.context = activity;
        this.contacts = contacts;
        this.activity = activity;
        this.showCheck = showCheck;
    }

    /**
     * Fragment-hosted form: the activity comes from the fragment's activity field and the context
     * from getActivity().
     */
    public ContactListAdapter(BaseFragment fragment, LayoutInflater inflater,
                              List<Contact> contacts, boolean showCheck, int mode) {
        this.inflater = inflater;
        this.activity = fragment.activity;
        this.fragment = fragment;
        this.contacts = contacts;
        this.showCheck = showCheck;
        this.context = fragment.getActivity();
        this.mode = mode;
    }

    /**
     * No bounds check; a position outside the list makes List.get throw IndexOutOfBoundsException.
     */
    public Contact getContact(int position) {
        return contacts.get(position);
    }

    /**
     * Stores the caller's list reference as given and redraws, so later changes to that list also
     * need a notifyDataSetChanged call.
     */
    public void setContacts(List<Contact> contacts) {
        this.contacts = contacts;
        notifyDataSetChanged();
    }

    /**
     * Does nothing until a mode 2 adapter has bound position 0 and saved its tip view.
     */
    public void setTipVisible(boolean visible) {
        if (newFriendTipView != null) {
            newFriendTipView.setVisibility(visible ? View.VISIBLE : View.GONE);
            // 最终始终隐藏，并且不获取焦点
            newFriendTipView.setVisibility(View.GONE);
            newFriendTipView.setFocusable(false);
        }
    }

    @Override
    public int getCount() {
        return contacts == null ? 0 : contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return getContact(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactItemHolder holder = null;
        Contact contact = getContact(position);
        if (convertView == null) {
            holder = new ContactItemHolder();
            convertView = inflater.inflate(R.layout.list_item_contact_list, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.contact_title_tv);
            holder.avatar = (ImageView) convertView.findViewById(R.id.ivAvatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.tvName);
            holder.labelView = (TextView) convertView.findViewById(R.id.tv_user_label);
            holder.newFriendTipView = (TextView) convertView.findViewById(R.id.new_friend_tip_iv);
            holder.checkView = (ImageView) convertView.findViewById(R.id.ivCheck);
            convertView.setTag(holder);
        } else {
            holder = (ContactItemHolder) convertView.getTag();
        }
        // Recycled rows may still show a tip from an earlier row, so each bind hides it first;
        // only mode 2 position 0 shows it again.
        holder.newFriendTipView.setVisibility(View.GONE);
        // A title of "↑" marks a row that never gets a header, whatever the rows around it hold.
        if (contact.getTitle().equals("↑")) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            // A header appears on the first row and wherever the title differs from the row above.
            // For example, titles A, A, B give headers "A" at position 0 and "B" at position 2.
            // getTitle must not be null, or equals throws NullPointerException.
            if (position == 0) {
                holder.titleView.setVisibility(View.VISIBLE);
                holder.titleView.setText(contact.getTitle());
            } else if (contact.getTitle().equals(
                    contacts.get(position - 1).getTitle())) {
                holder.titleView.setVisibility(View.GONE);
            } else if (!contact.getTitle().equals(
                    contacts.get(position - 1).getTitle())) {
                holder.titleView.setVisibility(View.VISIBLE);
                holder.titleView.setText(contact.getTitle());
            }
        }
        // Glide is bound to the activity whenever one is set, and to the fragment otherwise, so
        // loads follow that host's lifecycle.
        RequestManager rm = null;
        if (activity != null) {
            rm = Glide.with(activity);
        } else {
            rm = Glide.with(fragment);
        }

        boolean needCheck = true;
        switch (mode) {
            // Mode 0: every row loads its contact image, resized to avatar_size_small on both
            // sides and circle-cropped, with the avatar placeholder.
            case 0:
                rm.load(BaseUtils
                        .transformImageUrlWithSize(
                                contact.getImgPath(),
                                context.getResources().getDimensionPixelSize(R.dimen.avatar_size_small),
                                context.getResources().getDimensionPixelSize(R.dimen.avatar_size_small)))
                        .placeholder(R.drawable.placeholder_avatar120)
                        .bitmapTransform(new Transformation[]{new CircleCrop(context)})
                        .into(holder.avatar);
                needCheck = true;

                break;
            case 1:

                // Fixed entry rows pass an empty string as the model and set a skin drawable as
                // the placeholder to supply the icon, and they get no check box.
                if (position == 0) {
                    rm.load("").placeholder(ContextCompat.getDrawable(context, R.drawable.skin_group_chat))
                            .into(holder.avatar);
                    needCheck = false;
                } else if (position == 1) {
                    rm.load("").placeholder(ContextCompat.getDrawable(context, R.drawable.skin_my_clubs))
                            .into(holder.avatar);
                    needCheck = false;
                } else {
                    rm.load(BaseUtils
                            .transformImageUrlWithSize(
                                    contact.getImgPath(),
                                    context.getResources().getDimensionPixelSize(R.dimen.avatar_size_small),
                                    context.getResources().getDimensionPixelSize(R.dimen.avatar_size_small)))
                            .placeholder(R.drawable.placeholder_avatar120)
                            .bitmapTransform(new Transformation[]{new CircleCrop(context)})
                            .into(holder.avatar);
                    needCheck = true;
                }
                break;
            case 2:
                if (position == 0) {
                    rm.load("").placeholder(ContextCompat.getDrawable(context, R.drawable.skin_new_friends))
                            .into(holder.avatar);
                    // Keeps the tip view of whichever recycled view currently holds position 0;
                    // because of the reset above, a later reuse of that view for another row hides
                    // it again.
                    newFriendTipView = holder.newFriendTipView;

                    // Queries the unread application count for the current role on each bind of
                    // this row. For example, a count of 3 shows "3"; a count of 0 leaves the tip
                    // hidden.
                    long count = ApplyFriendHandler.getInstance().getCountUnread(
                            AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
                    if (count > 0) {
                        newFriendTipView.setVisibility(View.VISIBLE);
                        newFriendTipView.setText(String.valueOf(count));
                    }
                    needCheck = false;
                } else if (position == 1) {
                    rm.load("").placeholder(ContextCompat.getDrawable(context, R.drawable.skin_group_chat))
                            .into(holder.avatar);
                    needCheck = false;
                } else if (position == 2) {
                    rm.load("").placeholder(ContextCompat.getDrawable(context, R.drawable.skin_my_clubs))
                            .into(holder.avatar);
                    needCheck = false;
                } else {
                    rm.load(BaseUtils
                            .transformImageUrlWithSize(
                                    contact.getImgPath(),
                                    context.getResources().getDimensionPixelSize(R.dimen.avatar_size_small),
                                    context.getResources().getDimensionPixelSize(R.dimen.avatar_size_small)))
                            .placeholder(R.drawable.placeholder_avatar120)
                            .bitmapTransform(new Transformation[]{new CircleCrop(context)})
                            .into(holder.avatar);
                    needCheck = true;
                }

                break;
            case 3:
                if (position == 0) {
                    rm.load("").placeholder(ContextCompat.getDrawable(context, R.drawable.skin_my_clubs))
                            .into(holder.avatar);
                    needCheck = false;
                } else {
                    rm.load(BaseUtils
                            .transformImageUrlWithSize(
                                    contact.getImgPath(),
                                    context.getResources().getDimensionPixelSize(R.dimen.avatar_size_small),
                                    context.getResources().getDimensionPixelSize(R.dimen.avatar_size_small)))
                            .placeholder(R.drawable.placeholder_avatar120)
                            .bitmapTransform(new Transformation[]{new CircleCrop(context)})
                            .into(holder.avatar);
                    needCheck = true;
                }

                break;
            // Any other mode value binds no avatar image and hides the check box.
            default:
                needCheck = false;
                break;
        }

        // The remark is looked up by the current role id, the literal 1 and the contact id as a
        // string; a null or empty remark falls back to the nickname.
        String remarks = RemarksHandler.getRemark(
                AppApplication.getCurrentUserRole(activity.getInterestId()).getId(), 1, contact.getId() + "");
        String name = remarks;
        if (TextUtils.isEmpty(name))
            name = contact.getNickename();
        holder.nameView.setText(name);
        // The contact id goes in the check view's tag so click handling can tell which contact the
        // box belongs to.
        holder.checkView.setTag(contact.getId());

        // A null or empty label hides the label view, so recycled rows do not keep an earlier
        // label.
        if (TextUtils.isEmpty(contact.getLabel())){
            holder.labelView.setVisibility(View.GONE);
        }else {
            holder.labelView.setVisibility(View.VISIBLE);
            holder.labelView.setText(contact.getLabel());
        }

        // The box shows only when the adapter was built with showCheck and the row is not a fixed
        // entry.
        if (showCheck && needCheck) {
            holder.checkView.setVisibility(View.VISIBLE);
        } else {
            holder.checkView.setVisibility(View.GONE);
        }

        // isChecked chooses the image: 0 is disabled, 1 is checked, 2 is unchecked, and any other
        // value keeps the previous image. Only case 0 changes the enabled flag.
        switch (contact.getIsChecked()) {
            case 0:
                holder.checkView.setImageResource(R.drawable.check_box_disabled);
                holder.checkView.setEnabled(false);
                break;

            case 1:
                holder.checkView.setImageResource(R.drawable.check_box_checked);
                break;

            case 2:
                holder.checkView.setImageResource(R.drawable.check_box_unchecked);
                break;
        }

        return convertView;
    }

}
