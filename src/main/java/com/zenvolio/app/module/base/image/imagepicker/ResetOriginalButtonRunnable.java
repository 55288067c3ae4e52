/*
 * Runs one second after an original download finishes and sets the pager's view-original button to
 * false, skipping the update when the activity is gone or finishing.
 */
package com.zenvolio.app.module.base.image.imagepicker;

class ResetOriginalButtonRunnable implements Runnable {
    final ImageDownloadCallback callback;

    ResetOriginalButtonRunnable(ImageDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.owner.getActivity() != null &&
                (!callback.owner.getActivity().isFinishing()))
            ((ImagePagerActivity) callback.owner.getActivity())
                    .updateViewOriginalButton(false);

    }
}
