/*
 * Caches the single text view of a select row, found once by id, together with the adapter that
 * created it.
 */
package com.zenvolio.app.module.shopping.address;

import android.view.View;
import android.widget.TextView;

import com.zenvolio.app3013.R;

public class SelectItemViewHolder {
    final BaseSelectAdapter adapter;
    TextView textView;

    public SelectItemViewHolder(BaseSelectAdapter adapter, View itemView) {
        this.adapter = adapter;
        textView = (TextView) itemView.findViewById(R.id.textView);
    }
}
