package com.zenvolio.app.module.shopping.activity;

import android.support.v4.view.du;

class RecommendWordsPageChangeListener implements du {

    private final RecommendWordsActivity activity;

    RecommendWordsPageChangeListener(RecommendWordsActivity recommendWordsActivity) {
        this.activity = recommendWordsActivity;
    }

    public void a(int i, float f, int i2) {
    }

    /**
     * Stores the virtual page, then highlights the pointer for its real image by modulo. The size
     * check avoids a modulo by zero.
     */
    public void a(int i) {
        this.activity.currentPosition = i;
        if (this.activity.titles.size() > 0) {
            this.activity.selectPointer(i % this.activity.titles.size());
        }
    }

    public void b(int i) {
    }
}
