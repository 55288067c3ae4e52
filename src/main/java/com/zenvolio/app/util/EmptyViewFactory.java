/*
 * Builds the view shown when a list has no content. createEmptyView inflates one layout and fills
 * in and shows an icon, a message and an action button, each only when its input is given. The
 * other two methods call it with no button.
 */
package com.zenvolio.app.util;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

public class EmptyViewFactory {
    public static View createEmptyViewWithIcon(LayoutInflater inflater, int iconRes, String instruction) {
        return createEmptyView(inflater, iconRes, instruction, null, null);
    }

    public static View createEmptyView(LayoutInflater inflater, int iconRes, String instruction, View.OnClickListener onClickListener, String actionText) {
        // Inflated with no parent, so the result is not attached and can be added wherever the
        // caller needs.
        View emptyView = inflater.inflate(R.layout.layout_empty_view, null);

        if (iconRes != 0) {
            ImageView imageView = (ImageView) emptyView.findViewById(R.id.ivEmptyIcon);
            imageView.setImageResource(iconRes);
            imageView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(instruction)) {
            TextView textView = (TextView) emptyView.findViewById(R.id.tvEmptyText);
            textView.setText(instruction);
            textView.setVisibility(View.VISIBLE);
        }

        // The button needs both a label and a listener; if either is missing the button is left
        // untouched.
        if (!TextUtils.isEmpty(actionText) && onClickListener != null) {
            Button button = (Button) emptyView.findViewById(R.id.btnEmptyAction);
            button.setText(actionText);
            button.setOnClickListener(onClickListener);
            button.setVisibility(View.VISIBLE);
        }

        return emptyView;
    }

    public static View createEmptyViewWithText(LayoutInflater inflater, String text) {
        return createEmptyView(inflater, 0, text, null, null);
    }
}
