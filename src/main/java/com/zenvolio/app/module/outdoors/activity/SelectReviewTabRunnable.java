package com.zenvolio.app.module.outdoors.activity;

import com.zenvolio.app.module.outdoors.activitylist.ServerNotesFragment;

/**
 * Runnable for MyNotesActivity.
 * Selects the "审核" (review) tab and loads its server notes.
 */
class SelectReviewTabRunnable implements Runnable {
    final MyNotesActivity activity;

    SelectReviewTabRunnable(MyNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Skipped once the activity is finishing. Index 1 is the review tab as MyNotesPagerAdapter
        // builds it.
        if (!activity.isFinishing()) {
            activity.viewPager.setCurrentItem(1);
            ((ServerNotesFragment) activity.fragments[1]).loadWhenReady();
        }
    }
}
