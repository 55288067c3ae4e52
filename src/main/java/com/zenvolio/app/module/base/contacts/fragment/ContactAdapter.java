/*
 * Supplies rows for the contact search list from the fragment's searchResults. Each row shows an
 * avatar, the nickname, an optional label and a check mark whose look follows the contact's
 * checked state. Rows are recycled through a ContactViewHolder kept in the view's tag, so every
 * field is set again on each bind rather than only when the row is first inflated.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

class ContactAdapter extends BaseAdapter {
    public ContactAdapter(ContactsListFragment listFragment, ContactsListFragment pcontext) {
        super();
        fragment = listFragment;
        fragmentContext = pcontext;
    }

    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return fragment.searchResults == null ? 0 : fragment.searchResults.size();
    }

    public Object getItem(int position) {
        return fragment.searchResults.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup viewgroup) {
        ContactViewHolder holder = null;
        Contact contact = fragment.searchResults.get(position);
        // Child views are looked up only for a newly inflated row; a recycled row reuses the
        // holder stored in its tag.
        if (view == null) {
            holder = new ContactViewHolder();
            view = fragment.inflater.inflate(R.layout.layout_search_contact, null);
            holder.avatarView = (ImageView) view.findViewById(R.id.ivAvatar);
            holder.nameView = (TextView) view.findViewById(R.id.tvName);
            holder.checkView = (ImageView) view.findViewById(R.id.ivCheck);
            holder.labelView = (TextView) view.findViewById(R.id.tv_user_label);
            view.setTag(holder);
        } else {
            holder = (ContactViewHolder) view.getTag();
        }
        // The avatar is requested at the normal avatar size for both width and height, shows a
        // placeholder while loading and is cropped to a circle.
        Glide.with(fragmentContext).load(BaseUtils.transformImageUrlWithSize(contact.getImgPath(), fragment.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal), fragment.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal))).placeholder(R.drawable.placeholder_avatar144).bitmapTransform(new Transformation[]{new CircleCrop(fragment.getActivity())}).into(holder.avatarView);
        holder.nameView.setText(contact.getNickename());
        if (TextUtils.isEmpty(contact.getLabel())) {
            holder.labelView.setVisibility(View.GONE);
        } else {
            holder.labelView.setVisibility(View.VISIBLE);
            holder.labelView.setText(contact.getLabel());
        }
        // The contact id is kept on the check view's tag so the contact can be recovered from that
        // view.
        holder.checkView.setTag(Long.valueOf(contact.getId()));
        if (fragment.showCheck) {
            holder.checkView.setVisibility(View.VISIBLE);
        } else {
            holder.checkView.setVisibility(View.GONE);
        }
        // Re-enabled on every bind because a recycled row may have been disabled by state 0 below.
        holder.checkView.setEnabled(true);
        // State 0 shows a disabled box that cannot be pressed, 1 shows it checked and 2 unchecked;
        // any other value keeps the current image.
        switch (contact.getIsChecked()) {
            default:
                break;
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
        return view;
    }

    final ContactsListFragment fragment;
    private ContactsListFragment fragmentContext;
}
