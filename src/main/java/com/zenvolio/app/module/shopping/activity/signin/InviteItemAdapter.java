/*
 * Displays ApplyInviteActivity.items as a list of questions and their answers. An item with an
 * empty title is drawn as a question row, and any other item as an answer row with a select icon.
 * All data is read from the activity on each call, so changing items and calling
 * notifyDataSetChanged refreshes the list.
 */
package com.zenvolio.app.module.shopping.activity.signin;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class InviteItemAdapter extends BaseAdapter {

    final ApplyInviteActivity activity;

    InviteItemAdapter(ApplyInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.items.size();
    }

    @Override
    public Object getItem(int itemPosition) {
        return activity.items.get(itemPosition);
    }

    @Override
    public long getItemId(int itemPosition) {
        // Every row reports id 0, so stable ids cannot be used.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty title gives type 1, the question row. Any other title gives type 2, the
        // answer row.
        return TextUtils.isEmpty(((InviteQuestion) activity.items.get(position)).getTitle()) ? 1 : 2;
    }

    @Override
    public int getViewTypeCount() {
        // Android requires view types in the range 0 to count - 1, so the count of 3 covers the
        // values 1 and 2 used here.
        return 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is only reused for the same view type, so each branch can trust
        // the layout it finds.
        switch (getItemViewType(position)) {
            case 1:
                if (convertView == null) {
                    convertView = activity.layoutInflater.inflate(R.layout.list_item_business_invite_question, parent, false);
                }
                ((TextView) convertView.findViewById(R.id.question_content)).setText(((InviteQuestion) activity.items.get(position)).getContent());
                ((TextView) convertView.findViewById(R.id.column)).setText(String.format("%d/%d", new Object[]{Integer.valueOf(((InviteQuestion) activity.items.get(position)).getNumber()), Integer.valueOf(activity.groupCount)}));
                // The column shows the item's number over the activity's groupCount. For example,
                // number 3 with groupCount 5 shows "3/5".
                break;
            case 2:
                if (convertView == null) {
                    convertView = activity.layoutInflater.inflate(R.layout.list_item_business_invite_answer, parent, false);
                }
                TextView answerTv = (TextView) convertView.findViewById(R.id.answer_content);
                ImageView select = (ImageView) convertView.findViewById(R.id.choose_iv);
                InviteQuestion item2 = (InviteQuestion) activity.items.get(position);
                // The icon follows the item's selected flag, which is read again on every bind, so
                // it stays correct after a view is recycled.
                if (item2.isSelected()) {
                    select.setImageResource(R.drawable.skin_login_select);
                } else {
                    select.setImageResource(R.drawable.skin_login_unselect);
                }
                answerTv.setText(item2.getContent());
                break;
            default:
                break;
        }
        return convertView;
    }

}
