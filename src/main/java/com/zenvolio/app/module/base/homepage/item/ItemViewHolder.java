/*
 * Holds the views of one RecyclerView row for the section: the root, the content area, the
 * progress bar and the title text. Each is looked up once by id when the holder is built, and any
 * id missing from the row layout leaves its field null.
 */
package com.zenvolio.app.module.base.homepage.item;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class ItemViewHolder extends RecyclerView.ViewHolder {

    final HomeAdapter section;
    final ProgressBar progressBar;
    final TextView titleView;
    View rootView;
    View contentView;

    public ItemViewHolder(HomeAdapter section, View itemView) {
        super(itemView);
        this.section = section;
        rootView = itemView.findViewById(R.id.item_rootView);
        contentView = itemView.findViewById(R.id.content);
        progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        titleView = (TextView) itemView.findViewById(R.id.textView);
    }
}
