/*
 * Forwards a tapped share grid item to the dialog as the icon resource id at that position, which
 * serves as the option's key.
 */
package com.zenvolio.app.view.dialog;

import android.view.View;
import android.widget.AdapterView;

class SelectItemListener implements AdapterView.OnItemClickListener {

    final CardShareDialog dialog;

    SelectItemListener(CardShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.onShareOptionSelected(dialog.shareIcons.get(position));
    }
}
