/*
 * System tip row with time, text and new-message divider, no BaseHolder views.
 */
package com.zenvolio.app.module.base.chat.adapter;

import android.view.View;
import android.widget.TextView;

class TipHolder {
    public TextView sendTimeText;
    public TextView systemText;
    public View newMessageDivider;
}
