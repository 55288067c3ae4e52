/*
 * Runnable that hides the owning pager fragment's bottom bar when run, and does nothing if the bar
 * is already hidden.
 */
package com.zenvolio.app.module.base.image.imagepicker;

class DelayedToolbarHide implements Runnable {

    final ImagePagerFragment owner;

    DelayedToolbarHide(ImagePagerFragment owner){

        this.owner = owner;
    }

    @Override
    public void run() {
        // 延时收起bottomBar
        if(this.owner.bottomBarShown){
            this.owner.hideBottomBar();
        }
    }
}
