package com.zenvolio.app.module.outdoors.activity;

import com.zenvolio.app.module.outdoors.activitylist.NoteDraftsFragment;

/**
 * Runnable for MyNotesActivity.
 * Selects the "草稿箱" (drafts) tab and loads note drafts.
 */
class SelectDraftTabRunnable implements Runnable {
    final MyNotesActivity activity;

    SelectDraftTabRunnable(MyNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Skipped once the activity is finishing. Index 2 is the drafts tab as MyNotesPagerAdapter
        // builds it.
        if (!activity.isFinishing()) {
            activity.viewPager.setCurrentItem(2);
            ((NoteDraftsFragment) activity.fragments[2]).loadDrafts();
        }
    }
}
