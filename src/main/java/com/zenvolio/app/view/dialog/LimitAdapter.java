/*
 * Adapter behind ChooseLimitDialog. It counts and draws rows straight from the dialog's items list
 * and compares each row with the dialog's selected string.
 */
package com.zenvolio.app.view.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class LimitAdapter extends BaseAdapter {
    final ChooseLimitDialog chooser;

    LimitAdapter(ChooseLimitDialog chooser) {
        this.chooser = chooser;
    }

    @Override
    public int getCount() {
        return chooser.items.size();
    }

    /**
     * Returns the position itself, not the string at that position.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = chooser.inflater.inflate(R.layout.list_item_roles_grade, null);
        TextView textView = (TextView) view.findViewById(R.id.tvGrade);
        ImageView imageView = (ImageView) view.findViewById(R.id.ivGrade);
        textView.setText(chooser.items.get(position));
        // Rows match by string equality. Duplicate entries equal to selected are all checked, and
        // a null selected leaves every box unchecked.
        if (chooser.items.get(position).equals(chooser.selected)) {
            imageView.setImageResource(R.drawable.check_box_checked);
        } else {
            imageView.setImageResource(R.drawable.check_box_unchecked);
        }
        return view;
    }

}
