/*
 * Click listener that LoadingFooter installs on its root view, holding a reference to that footer.
 */
package com.zenvolio.app.view.common;

import android.view.View;

class FooterClickListener implements View.OnClickListener {
    final LoadingFooter owner;

    FooterClickListener(LoadingFooter loadingFooter) {
        this.owner = loadingFooter;
    }

    @Override
    public void onClick(View arg0) {

    }
}
