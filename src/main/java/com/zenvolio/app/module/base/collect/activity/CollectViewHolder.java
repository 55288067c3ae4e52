/*
 * Holds the four child views of a collect row, so CollectAdapter looks them up only once per
 * inflated row.
 */
package com.zenvolio.app.module.base.collect.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CollectViewHolder {
    ImageView avatar;
    LinearLayout content;
    TextView name;
    TextView time;

    CollectViewHolder() {
    }
}
