/*
 * Grid adapter for the share dialog's options. Each cell is a TextView with a label from
 * shareLabels and, above it, the matching icon from shareIcons.
 */
package com.zenvolio.app.view.dialog;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app3013.R;

class ShareOptionAdapter extends BaseAdapter {

    final CardShareDialog dialog;

    ShareOptionAdapter(CardShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public int getCount() {
        // The count comes from shareIcons, so shareLabels must hold at least as many entries.
        return dialog.shareIcons.size();
    }

    @Override
    public Object getItem(int position) {
        // Items are just their positions; callers look up the dialog's lists by index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is built on every call, and convertView is not reused.
        TextView textView = new TextView(dialog.activity);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTextColor(dialog.activity.getResources().getColor(R.color.black_pure));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setText(dialog.shareLabels.get(position));
        Drawable drawable = dialog.activity.getResources().getDrawable(dialog.shareIcons.get(position));
        // setCompoundDrawables draws nothing unless bounds are set, hence the intrinsic size here.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        textView.setCompoundDrawablePadding(ScreenUtil.dpToPx(6f));
        textView.setCompoundDrawables(null, drawable, null, null);
        return textView;
    }
}
